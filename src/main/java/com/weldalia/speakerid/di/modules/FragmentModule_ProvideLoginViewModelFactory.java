/*
 * Supplies a LoginViewModel by calling FragmentModule.provideLoginViewModel with a
 * MainViewModelFactory resolved from factoryProvider. The static methods let callers build the
 * value without a factory object: provideInstance takes the provider, while
 * proxyProvideLoginViewModel takes an already resolved MainViewModelFactory.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.di.view_model_factory.MainViewModelFactory;
import com.weldalia.speakerid.ui.auth.login.LoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets the LoginViewModel from the provided MainViewModelFactory.
 */
public final class FragmentModule_ProvideLoginViewModelFactory implements Factory<LoginViewModel> {
  private final FragmentModule module;

  private final Provider<MainViewModelFactory> factoryProvider;

  public FragmentModule_ProvideLoginViewModelFactory(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return provideInstance(module, factoryProvider);
  }

  public static LoginViewModel provideInstance(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    // The provider is asked on every call, so no MainViewModelFactory is reused between requests
    // unless the provider itself returns the same one.
    return proxyProvideLoginViewModel(module, factoryProvider.get());
  }

  public static FragmentModule_ProvideLoginViewModelFactory create(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    return new FragmentModule_ProvideLoginViewModelFactory(module, factoryProvider);
  }

  public static LoginViewModel proxyProvideLoginViewModel(
      FragmentModule instance, MainViewModelFactory factory) {
    // Null results throw here.
    return Preconditions.checkNotNull(
        instance.provideLoginViewModel(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
