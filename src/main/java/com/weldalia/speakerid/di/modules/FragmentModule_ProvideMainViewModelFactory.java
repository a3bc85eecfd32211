/*
 * Supplies the MainViewModel by passing a MainViewModelFactory from factoryProvider to
 * FragmentModule.provideMainViewModel and null-checking the result. create() is how a component
 * obtains the Factory, and get() does the actual work each time it is invoked. The class holds
 * only the module and the provider, never a built view model.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.di.view_model_factory.MainViewModelFactory;
import com.weldalia.speakerid.ui.main.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets the MainViewModel from the provided MainViewModelFactory.
 */
public final class FragmentModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  private final FragmentModule module;

  private final Provider<MainViewModelFactory> factoryProvider;

  public FragmentModule_ProvideMainViewModelFactory(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MainViewModel get() {
    return provideInstance(module, factoryProvider);
  }

  public static MainViewModel provideInstance(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    // A MainViewModelFactory is resolved per request; with MainViewModelFactory_Factory as the
    // provider, each call constructs a new one.
    return proxyProvideMainViewModel(module, factoryProvider.get());
  }

  public static FragmentModule_ProvideMainViewModelFactory create(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    return new FragmentModule_ProvideMainViewModelFactory(module, factoryProvider);
  }

  public static MainViewModel proxyProvideMainViewModel(
      FragmentModule instance, MainViewModelFactory factory) {
    return Preconditions.checkNotNull(
        instance.provideMainViewModel(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
