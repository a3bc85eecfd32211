/*
 * Supplies an AboutViewModel by taking a MainViewModelFactory from factoryProvider and passing it
 * to FragmentModule.provideAboutViewModel. MainViewModelFactory_Factory builds a new
 * MainViewModelFactory on every get(), so when that is the provider wired in, each request here
 * also constructs a fresh factory before the module runs. The returned view model is checked for
 * null and then handed back.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.di.view_model_factory.MainViewModelFactory;
import com.weldalia.speakerid.ui.main.about.AboutViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets the AboutViewModel from the provided MainViewModelFactory.
 */
public final class FragmentModule_ProvideAboutViewModelFactory implements Factory<AboutViewModel> {
  private final FragmentModule module;

  private final Provider<MainViewModelFactory> factoryProvider;

  public FragmentModule_ProvideAboutViewModelFactory(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AboutViewModel get() {
    return provideInstance(module, factoryProvider);
  }

  public static AboutViewModel provideInstance(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    return proxyProvideAboutViewModel(module, factoryProvider.get());
  }

  public static FragmentModule_ProvideAboutViewModelFactory create(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    return new FragmentModule_ProvideAboutViewModelFactory(module, factoryProvider);
  }

  public static AboutViewModel proxyProvideAboutViewModel(
      FragmentModule instance, MainViewModelFactory factory) {
    // A null view model throws a NullPointerException here with this message.
    return Preconditions.checkNotNull(
        instance.provideAboutViewModel(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
