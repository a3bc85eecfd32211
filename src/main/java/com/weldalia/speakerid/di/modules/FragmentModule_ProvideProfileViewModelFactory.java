/*
 * Supplies a ProfileViewModel by passing a MainViewModelFactory from factoryProvider to
 * FragmentModule.provideProfileViewModel, then null-checking what comes back. When factoryProvider
 * is MainViewModelFactory_Factory, one get() here also resolves its ProfileDao, which can in turn
 * come from a CacheDatabase built from a Context. No result is kept between calls.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.di.view_model_factory.MainViewModelFactory;
import com.weldalia.speakerid.ui.main.profile.ProfileViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets the ProfileViewModel from the provided MainViewModelFactory.
 */
public final class FragmentModule_ProvideProfileViewModelFactory
    implements Factory<ProfileViewModel> {
  private final FragmentModule module;

  private final Provider<MainViewModelFactory> factoryProvider;

  public FragmentModule_ProvideProfileViewModelFactory(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    return provideInstance(module, factoryProvider);
  }

  public static ProfileViewModel provideInstance(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    // The factory lookup happens before the module call, so failures in its dependencies surface
    // first.
    return proxyProvideProfileViewModel(module, factoryProvider.get());
  }

  public static FragmentModule_ProvideProfileViewModelFactory create(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    return new FragmentModule_ProvideProfileViewModelFactory(module, factoryProvider);
  }

  public static ProfileViewModel proxyProvideProfileViewModel(
      FragmentModule instance, MainViewModelFactory factory) {
    return Preconditions.checkNotNull(
        instance.provideProfileViewModel(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
