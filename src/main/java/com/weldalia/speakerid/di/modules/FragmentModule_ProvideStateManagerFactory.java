/*
 * Supplies a StateManager by resolving a BasePageListViewModel from vmProvider and passing it to
 * FragmentModule.provideStateManager. The list view model is resolved on every get(), so if
 * vmProvider creates a new view model per call, each StateManager request is built from a
 * different one.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.ui.main.base_voice.BasePageListViewModel;
import com.weldalia.speakerid.ui.main.base_voice.adapter.StateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the provided list view model as the StateManager.
 */
public final class FragmentModule_ProvideStateManagerFactory implements Factory<StateManager> {
  private final FragmentModule module;

  private final Provider<BasePageListViewModel> vmProvider;

  public FragmentModule_ProvideStateManagerFactory(
      FragmentModule module, Provider<BasePageListViewModel> vmProvider) {
    this.module = module;
    this.vmProvider = vmProvider;
  }

  @Override
  public StateManager get() {
    return provideInstance(module, vmProvider);
  }

  public static StateManager provideInstance(
      FragmentModule module, Provider<BasePageListViewModel> vmProvider) {
    // The view model is resolved first, and the module receives the instance, not the provider.
    return proxyProvideStateManager(module, vmProvider.get());
  }

  public static FragmentModule_ProvideStateManagerFactory create(
      FragmentModule module, Provider<BasePageListViewModel> vmProvider) {
    return new FragmentModule_ProvideStateManagerFactory(module, vmProvider);
  }

  public static StateManager proxyProvideStateManager(
      FragmentModule instance, BasePageListViewModel vm) {
    return Preconditions.checkNotNull(
        instance.provideStateManager(vm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
