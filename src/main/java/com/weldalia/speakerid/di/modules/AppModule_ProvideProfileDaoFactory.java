/*
 * Supplies the ProfileDao by asking dbProvider for a CacheDatabase and passing it to
 * AppModule.provideProfileDao. With the CacheDatabase factory behind dbProvider, the chain runs
 * Context to CacheDatabase to ProfileDao, each link resolved only when get() is called. No DAO or
 * database is stored in this class.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.model.db.CacheDatabase;
import com.weldalia.speakerid.model.db.ProfileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes the ProfileDao from the provided CacheDatabase.
 */
public final class AppModule_ProvideProfileDaoFactory implements Factory<ProfileDao> {
  private final AppModule module;

  private final Provider<CacheDatabase> dbProvider;

  public AppModule_ProvideProfileDaoFactory(AppModule module, Provider<CacheDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProfileDao get() {
    return provideInstance(module, dbProvider);
  }

  public static ProfileDao provideInstance(AppModule module, Provider<CacheDatabase> dbProvider) {
    // dbProvider.get() runs on each request; if that provider builds a fresh database each time,
    // so does every DAO lookup.
    return proxyProvideProfileDao(module, dbProvider.get());
  }

  public static AppModule_ProvideProfileDaoFactory create(
      AppModule module, Provider<CacheDatabase> dbProvider) {
    return new AppModule_ProvideProfileDaoFactory(module, dbProvider);
  }

  public static ProfileDao proxyProvideProfileDao(AppModule instance, CacheDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideProfileDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
