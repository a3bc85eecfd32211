/*
 * Supplies a BasePageAddViewModel: get() pulls a MainViewModelFactory from factoryProvider, hands
 * it to FragmentModule.provideAddViewModel, then rejects a null result. The factory is resolved
 * per call, not held; with MainViewModelFactory_Factory as the provider, a new
 * MainViewModelFactory, with its repositories and saved-state owner, is built for every request.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.di.view_model_factory.MainViewModelFactory;
import com.weldalia.speakerid.ui.main.base_voice.BasePageAddViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets the BasePageAddViewModel from the provided MainViewModelFactory.
 */
public final class FragmentModule_ProvideAddViewModelFactory
    implements Factory<BasePageAddViewModel> {
  private final FragmentModule module;

  private final Provider<MainViewModelFactory> factoryProvider;

  public FragmentModule_ProvideAddViewModelFactory(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BasePageAddViewModel get() {
    return provideInstance(module, factoryProvider);
  }

  public static BasePageAddViewModel provideInstance(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    // Resolving the factory before the module call means any failure in building
    // MainViewModelFactory surfaces here, before the module runs.
    return proxyProvideAddViewModel(module, factoryProvider.get());
  }

  public static FragmentModule_ProvideAddViewModelFactory create(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    return new FragmentModule_ProvideAddViewModelFactory(module, factoryProvider);
  }

  public static BasePageAddViewModel proxyProvideAddViewModel(
      FragmentModule instance, MainViewModelFactory factory) {
    return Preconditions.checkNotNull(
        instance.provideAddViewModel(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
