/*
 * Adapts ActivityModule.provideContext, which returns the held activity, to Dagger's Factory
 * interface so a component can request that Context. get() and provideInstance both end in
 * proxyProvideContext, which calls the module and rejects a null result. No instance is cached
 * here, so every get() asks the module again.
 */
package com.weldalia.speakerid.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the activity held by the module as its Context.
 */
public final class ActivityModule_ProvideContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(ActivityModule module) {
    return proxyProvideContext(module);
  }

  public static ActivityModule_ProvideContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(ActivityModule instance) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
