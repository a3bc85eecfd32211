/*
 * Builds MainViewModelFactory instances from six providers: login and voice repositories, a
 * ResourceProvider, a ProfileDao, a SavedStateRegistryOwner and a default-args Bundle. The
 * constructor only stores the providers, and get() forwards them to provideInstance, which
 * resolves each one and calls the MainViewModelFactory constructor. newMainViewModelFactory does
 * the same from already resolved values, and create() is how a component obtains this factory.
 * Unlike the module factories, it calls a constructor directly and runs no Preconditions check on
 * the arguments.
 */
package com.weldalia.speakerid.di.view_model_factory;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import com.weldalia.speakerid.model.LoginRepository;
import com.weldalia.speakerid.model.ResourceProvider;
import com.weldalia.speakerid.model.VoiceRepository;
import com.weldalia.speakerid.model.db.ProfileDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new MainViewModelFactory; the Bundle provider may yield null.
 */
public final class MainViewModelFactory_Factory implements Factory<MainViewModelFactory> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<VoiceRepository> voiceRepositoryProvider;

  private final Provider<ProfileDao> profileDBProvider;

  private final Provider<SavedStateRegistryOwner> ownerProvider;

  private final Provider<Bundle> defaultArgsProvider;

  public MainViewModelFactory_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VoiceRepository> voiceRepositoryProvider, Provider<ProfileDao> profileDBProvider,
      Provider<SavedStateRegistryOwner> ownerProvider, Provider<Bundle> defaultArgsProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.voiceRepositoryProvider = voiceRepositoryProvider;
    this.profileDBProvider = profileDBProvider;
    this.ownerProvider = ownerProvider;
    this.defaultArgsProvider = defaultArgsProvider;
  }

  @Override
  public MainViewModelFactory get() {
    return provideInstance(loginRepositoryProvider, resourceProvider, voiceRepositoryProvider,
        profileDBProvider, ownerProvider, defaultArgsProvider);
  }

  public static MainViewModelFactory provideInstance(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VoiceRepository> voiceRepositoryProvider, Provider<ProfileDao> profileDBProvider,
      Provider<SavedStateRegistryOwner> ownerProvider, Provider<Bundle> defaultArgsProvider) {
    // Providers are resolved in argument order, left to right, so if resourceProvider throws,
    // voiceRepositoryProvider, profileDBProvider, ownerProvider and defaultArgsProvider are never
    // asked.
    return new MainViewModelFactory(loginRepositoryProvider.get(), resourceProvider.get(),
        voiceRepositoryProvider.get(), profileDBProvider.get(), ownerProvider.get(),
        defaultArgsProvider.get());
  }

  public static MainViewModelFactory_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<VoiceRepository> voiceRepositoryProvider, Provider<ProfileDao> profileDBProvider,
      Provider<SavedStateRegistryOwner> ownerProvider, Provider<Bundle> defaultArgsProvider) {
    return new MainViewModelFactory_Factory(loginRepositoryProvider, resourceProvider,
        voiceRepositoryProvider, profileDBProvider, ownerProvider, defaultArgsProvider);
  }

  /**
   * Takes already resolved dependencies, for callers that hold the values rather than providers;
   * like provideInstance, it passes defaultArgs on without checking it.
   */
  public static MainViewModelFactory newMainViewModelFactory(LoginRepository loginRepository,
      ResourceProvider resourceProvider, VoiceRepository voiceRepository, ProfileDao profileDB,
      SavedStateRegistryOwner owner, Bundle defaultArgs) {
    return new MainViewModelFactory(
        loginRepository, resourceProvider, voiceRepository, profileDB, owner, defaultArgs);
  }
}
