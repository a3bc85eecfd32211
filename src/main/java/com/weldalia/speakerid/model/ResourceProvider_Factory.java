/*
 * Builds ResourceProvider instances for Dagger. get() goes through provideInstance, which asks the
 * Context provider for a value only at call time, so the factory stores no Context itself.
 * newResourceProvider takes a ready Context instead of a provider.
 */
package com.weldalia.speakerid.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ResourceProvider around the Context the provider yields.
 */
public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  private final Provider<Context> contextProvider;

  public ResourceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideInstance(contextProvider);
  }

  public static ResourceProvider provideInstance(Provider<Context> contextProvider) {
    return new ResourceProvider(contextProvider.get());
  }

  public static ResourceProvider_Factory create(Provider<Context> contextProvider) {
    return new ResourceProvider_Factory(contextProvider);
  }

  public static ResourceProvider newResourceProvider(Context context) {
    return new ResourceProvider(context);
  }
}
