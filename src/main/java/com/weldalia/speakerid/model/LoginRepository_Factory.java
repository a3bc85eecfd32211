/*
 * Builds LoginRepository instances for Dagger from four providers: the service API, the prefs
 * loader, the profile DAO and the Moshi adapter for ErrorModel. get() hands its stored providers
 * to the static provideInstance, which asks each one for a value at that moment and passes the
 * results to the constructor, so the factory keeps providers, never resolved values. create()
 * makes a factory from providers, while newLoginRepository serves callers that already hold the
 * four values.
 */
package com.weldalia.speakerid.model;

import com.weldalia.speakerid.model.api.ServiceApi;
import com.weldalia.speakerid.model.data.ErrorModel;
import com.weldalia.speakerid.model.db.ProfileDao;
import com.weldalia.speakerid.model.prefs.PrefsLoader;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new LoginRepository from the current values of its four providers.
 */
public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<ServiceApi> apiProvider;

  private final Provider<PrefsLoader> prefsLoaderProvider;

  private final Provider<ProfileDao> dbProvider;

  private final Provider<JsonAdapter<ErrorModel>> jsonAdapterProvider;

  public LoginRepository_Factory(Provider<ServiceApi> apiProvider,
      Provider<PrefsLoader> prefsLoaderProvider, Provider<ProfileDao> dbProvider,
      Provider<JsonAdapter<ErrorModel>> jsonAdapterProvider) {
    this.apiProvider = apiProvider;
    this.prefsLoaderProvider = prefsLoaderProvider;
    this.dbProvider = dbProvider;
    this.jsonAdapterProvider = jsonAdapterProvider;
  }

  @Override
  public LoginRepository get() {
    return provideInstance(apiProvider, prefsLoaderProvider, dbProvider, jsonAdapterProvider);
  }

  public static LoginRepository provideInstance(Provider<ServiceApi> apiProvider,
      Provider<PrefsLoader> prefsLoaderProvider, Provider<ProfileDao> dbProvider,
      Provider<JsonAdapter<ErrorModel>> jsonAdapterProvider) {
    // Providers are asked in constructor order, api first and the error adapter last; if one
    // throws, the later ones are never asked and no repository is made.
    return new LoginRepository(
        apiProvider.get(), prefsLoaderProvider.get(), dbProvider.get(), jsonAdapterProvider.get());
  }

  public static LoginRepository_Factory create(Provider<ServiceApi> apiProvider,
      Provider<PrefsLoader> prefsLoaderProvider, Provider<ProfileDao> dbProvider,
      Provider<JsonAdapter<ErrorModel>> jsonAdapterProvider) {
    return new LoginRepository_Factory(
        apiProvider, prefsLoaderProvider, dbProvider, jsonAdapterProvider);
  }

  public static LoginRepository newLoginRepository(ServiceApi api, PrefsLoader prefsLoader,
      ProfileDao db, JsonAdapter<ErrorModel> jsonAdapter) {
    return new LoginRepository(api, prefsLoader, db, jsonAdapter);
  }
}
