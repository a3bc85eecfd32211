/*
 * Supplies a PageLoginViewModel by resolving a MainViewModelFactory and passing it to
 * FragmentModule.providePageLoginViewModel. get() delegates to provideInstance, which does the
 * provider lookup, then to proxyProvidePageLoginViewModel, which calls the module and enforces a
 * non-null result. The constructor only stores the module and provider, so building this factory
 * creates no view model and no MainViewModelFactory.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.di.view_model_factory.MainViewModelFactory;
import com.weldalia.speakerid.ui.auth.login.pages.PageLoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets the PageLoginViewModel from the provided MainViewModelFactory.
 */
public final class FragmentModule_ProvidePageLoginViewModelFactory
    implements Factory<PageLoginViewModel> {
  private final FragmentModule module;

  private final Provider<MainViewModelFactory> factoryProvider;

  public FragmentModule_ProvidePageLoginViewModelFactory(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PageLoginViewModel get() {
    return provideInstance(module, factoryProvider);
  }

  public static PageLoginViewModel provideInstance(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    // Each call asks factoryProvider anew; backed by MainViewModelFactory_Factory, that means a
    // fresh MainViewModelFactory per request.
    return proxyProvidePageLoginViewModel(module, factoryProvider.get());
  }

  public static FragmentModule_ProvidePageLoginViewModelFactory create(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    return new FragmentModule_ProvidePageLoginViewModelFactory(module, factoryProvider);
  }

  public static PageLoginViewModel proxyProvidePageLoginViewModel(
      FragmentModule instance, MainViewModelFactory factory) {
    return Preconditions.checkNotNull(
        instance.providePageLoginViewModel(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
