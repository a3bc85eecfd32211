/*
 * Supplies a CacheDatabase by resolving a Context from contextProvider and passing it to
 * AppModule.provideCacheDataBase. The Context is read inside each get(), not in the constructor,
 * so creating this factory triggers no Context lookup. Nothing is stored here, so repeated get()
 * calls reach the module each time.
 */
package com.weldalia.speakerid.di.modules;

import android.content.Context;

import com.weldalia.speakerid.model.db.CacheDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Room CacheDatabase from the provided Context.
 */
public final class AppModule_ProvideCacheDataBaseFactory implements Factory<CacheDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideCacheDataBaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static CacheDatabase provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is resolved before the module runs, so a failing Context provider stops the
    // database from being built at all.
    return proxyProvideCacheDataBase(module, contextProvider.get());
  }

  public static AppModule_ProvideCacheDataBaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideCacheDataBaseFactory(module, contextProvider);
  }

  public static CacheDatabase proxyProvideCacheDataBase(AppModule instance, Context context) {
    // A null database from the module becomes a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(
        instance.provideCacheDataBase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
