/*
 * Creates WavRecorder objects for Dagger, reading a Context from the held provider on each get
 * call and passing it to the constructor. newWavRecorder skips the provider for callers that
 * already hold a Context.
 */
package com.weldalia.speakerid.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WavRecorder_Factory implements Factory<WavRecorder> {
  private final Provider<Context> contextProvider;

  public WavRecorder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WavRecorder get() {
    return provideInstance(contextProvider);
  }

  public static WavRecorder provideInstance(Provider<Context> contextProvider) {
    // Each call asks the provider again, so every recorder gets whatever Context the provider
    // returns at that moment.
    return new WavRecorder(contextProvider.get());
  }

  public static WavRecorder_Factory create(Provider<Context> contextProvider) {
    return new WavRecorder_Factory(contextProvider);
  }

  public static WavRecorder newWavRecorder(Context context) {
    return new WavRecorder(context);
  }
}
