/*
 * Supplies a SavedStateRegistryOwner from FragmentModule.provideSavedState, with only the module
 * as input. MainViewModelFactory_Factory takes this type through ownerProvider, so this factory
 * can feed the owner used each time a MainViewModelFactory is constructed.
 */
package com.weldalia.speakerid.di.modules;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's fragment as the SavedStateRegistryOwner.
 */
public final class FragmentModule_ProvideSavedStateFactory
    implements Factory<SavedStateRegistryOwner> {
  private final FragmentModule module;

  public FragmentModule_ProvideSavedStateFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public SavedStateRegistryOwner get() {
    return provideInstance(module);
  }

  public static SavedStateRegistryOwner provideInstance(FragmentModule module) {
    return proxyProvideSavedState(module);
  }

  public static FragmentModule_ProvideSavedStateFactory create(FragmentModule module) {
    return new FragmentModule_ProvideSavedStateFactory(module);
  }

  public static SavedStateRegistryOwner proxyProvideSavedState(FragmentModule instance) {
    // A null owner throws here, so it never reaches a MainViewModelFactory.
    return Preconditions.checkNotNull(
        instance.provideSavedState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
