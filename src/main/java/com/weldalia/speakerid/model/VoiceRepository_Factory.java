/*
 * Builds VoiceRepository instances for Dagger from providers of the service API, the WAV recorder,
 * the file saver and a Context. get() passes the stored providers to provideInstance, which
 * resolves each at call time and hands the values to the constructor. create() wraps providers in
 * a factory, and newVoiceRepository builds a repository straight from values already at hand.
 */
package com.weldalia.speakerid.model;

import android.content.Context;

import com.weldalia.speakerid.model.api.ServiceApi;
import com.weldalia.speakerid.util.FileSaver;
import com.weldalia.speakerid.util.WavRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new VoiceRepository from the current values of its four providers.
 */
public final class VoiceRepository_Factory implements Factory<VoiceRepository> {
  private final Provider<ServiceApi> apiProvider;

  private final Provider<WavRecorder> wavRecorderProvider;

  private final Provider<FileSaver> fileSaverProvider;

  private final Provider<Context> contextProvider;

  public VoiceRepository_Factory(Provider<ServiceApi> apiProvider,
      Provider<WavRecorder> wavRecorderProvider, Provider<FileSaver> fileSaverProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.wavRecorderProvider = wavRecorderProvider;
    this.fileSaverProvider = fileSaverProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VoiceRepository get() {
    return provideInstance(apiProvider, wavRecorderProvider, fileSaverProvider, contextProvider);
  }

  public static VoiceRepository provideInstance(Provider<ServiceApi> apiProvider,
      Provider<WavRecorder> wavRecorderProvider, Provider<FileSaver> fileSaverProvider,
      Provider<Context> contextProvider) {
    // Providers are asked in constructor order, api, recorder, saver and then context; a throwing
    // provider stops construction before the later ones are asked.
    return new VoiceRepository(apiProvider.get(), wavRecorderProvider.get(),
        fileSaverProvider.get(), contextProvider.get());
  }

  public static VoiceRepository_Factory create(Provider<ServiceApi> apiProvider,
      Provider<WavRecorder> wavRecorderProvider, Provider<FileSaver> fileSaverProvider,
      Provider<Context> contextProvider) {
    return new VoiceRepository_Factory(
        apiProvider, wavRecorderProvider, fileSaverProvider, contextProvider);
  }

  /**
   * Reads no provider, so the caller decides whether these objects are shared or new.
   */
  public static VoiceRepository newVoiceRepository(ServiceApi api, WavRecorder wavRecorder,
      FileSaver fileSaver, Context context) {
    return new VoiceRepository(api, wavRecorder, fileSaver, context);
  }
}
