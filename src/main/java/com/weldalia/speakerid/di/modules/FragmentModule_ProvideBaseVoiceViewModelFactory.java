/*
 * Supplies the BaseVoiceViewModel through FragmentModule.provideBaseVoiceViewModel, fed with a
 * MainViewModelFactory from factoryProvider. Each get() runs four steps: resolve the factory, call
 * the module with it, null-check the view model, return it. Nothing is cached here, so whether
 * calls share an instance depends on the module and the factory it receives.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.di.view_model_factory.MainViewModelFactory;
import com.weldalia.speakerid.ui.main.base_voice.BaseVoiceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets the BaseVoiceViewModel from the provided MainViewModelFactory.
 */
public final class FragmentModule_ProvideBaseVoiceViewModelFactory
    implements Factory<BaseVoiceViewModel> {
  private final FragmentModule module;

  private final Provider<MainViewModelFactory> factoryProvider;

  public FragmentModule_ProvideBaseVoiceViewModelFactory(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BaseVoiceViewModel get() {
    return provideInstance(module, factoryProvider);
  }

  public static BaseVoiceViewModel provideInstance(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    // factoryProvider.get() runs once per request; with MainViewModelFactory_Factory behind it,
    // every call here creates a new MainViewModelFactory.
    return proxyProvideBaseVoiceViewModel(module, factoryProvider.get());
  }

  public static FragmentModule_ProvideBaseVoiceViewModelFactory create(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    return new FragmentModule_ProvideBaseVoiceViewModelFactory(module, factoryProvider);
  }

  public static BaseVoiceViewModel proxyProvideBaseVoiceViewModel(
      FragmentModule instance, MainViewModelFactory factory) {
    return Preconditions.checkNotNull(
        instance.provideBaseVoiceViewModel(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
