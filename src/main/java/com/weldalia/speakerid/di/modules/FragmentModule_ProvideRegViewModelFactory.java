/*
 * Supplies a RegViewModel by resolving a MainViewModelFactory and giving it to
 * FragmentModule.provideRegViewModel. It follows the same path as the other view-model factories
 * in this package: provider lookup in provideInstance, then the module call and null check in
 * proxyProvideRegViewModel, then the result returned from get(). No view model or
 * MainViewModelFactory is kept between calls.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.di.view_model_factory.MainViewModelFactory;
import com.weldalia.speakerid.ui.auth.registration.RegViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets the RegViewModel from the provided MainViewModelFactory.
 */
public final class FragmentModule_ProvideRegViewModelFactory implements Factory<RegViewModel> {
  private final FragmentModule module;

  private final Provider<MainViewModelFactory> factoryProvider;

  public FragmentModule_ProvideRegViewModelFactory(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RegViewModel get() {
    return provideInstance(module, factoryProvider);
  }

  public static RegViewModel provideInstance(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    return proxyProvideRegViewModel(module, factoryProvider.get());
  }

  public static FragmentModule_ProvideRegViewModelFactory create(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    return new FragmentModule_ProvideRegViewModelFactory(module, factoryProvider);
  }

  public static RegViewModel proxyProvideRegViewModel(
      FragmentModule instance, MainViewModelFactory factory) {
    // A null RegViewModel throws a NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideRegViewModel(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
