/*
 * Returns whatever FragmentModule.provideNullBundle gives, and that value may be null. Unlike the
 * other module factories here it skips Preconditions.checkNotNull and marks get(), provideInstance
 * and the proxy @Nullable, so null can reach Provider<Bundle> consumers such as
 * MainViewModelFactory_Factory's defaultArgsProvider.
 */
package com.weldalia.speakerid.di.modules;

import android.os.Bundle;

import dagger.internal.Factory;

import org.jetbrains.annotations.Nullable;

/**
 * Always yields null, the default args for the view model factory.
 */
public final class FragmentModule_ProvideNullBundleFactory implements Factory<Bundle> {
  private final FragmentModule module;

  public FragmentModule_ProvideNullBundleFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public Bundle get() {
    return provideInstance(module);
  }

  @Nullable
  public static Bundle provideInstance(FragmentModule module) {
    return proxyProvideNullBundle(module);
  }

  public static FragmentModule_ProvideNullBundleFactory create(FragmentModule module) {
    return new FragmentModule_ProvideNullBundleFactory(module);
  }

  @Nullable
  public static Bundle proxyProvideNullBundle(FragmentModule instance) {
    // With no null check, the module's return value is passed on as is.
    return instance.provideNullBundle();
  }
}
