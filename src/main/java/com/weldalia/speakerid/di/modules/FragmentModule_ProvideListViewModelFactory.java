/*
 * Supplies a BasePageListViewModel by resolving a MainViewModelFactory and passing it to
 * FragmentModule.provideListViewModel. FragmentModule_ProvideStateManagerFactory consumes this
 * same type, so when it is wired to this factory, each StateManager request also runs this path:
 * new MainViewModelFactory, module call, null check.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.di.view_model_factory.MainViewModelFactory;
import com.weldalia.speakerid.ui.main.base_voice.BasePageListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets the BasePageListViewModel from the provided MainViewModelFactory.
 */
public final class FragmentModule_ProvideListViewModelFactory
    implements Factory<BasePageListViewModel> {
  private final FragmentModule module;

  private final Provider<MainViewModelFactory> factoryProvider;

  public FragmentModule_ProvideListViewModelFactory(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BasePageListViewModel get() {
    return provideInstance(module, factoryProvider);
  }

  public static BasePageListViewModel provideInstance(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    return proxyProvideListViewModel(module, factoryProvider.get());
  }

  public static FragmentModule_ProvideListViewModelFactory create(
      FragmentModule module, Provider<MainViewModelFactory> factoryProvider) {
    return new FragmentModule_ProvideListViewModelFactory(module, factoryProvider);
  }

  public static BasePageListViewModel proxyProvideListViewModel(
      FragmentModule instance, MainViewModelFactory factory) {
    // A null list view model fails here with a NullPointerException, which also stops any
    // StateManager that would be built from it.
    return Preconditions.checkNotNull(
        instance.provideListViewModel(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
