/*
 * Builds PrefsLoader objects for Dagger, taking a SharedPreferences instance from the injected
 * provider each time get is called.
 */
package com.weldalia.speakerid.model.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsLoader_Factory implements Factory<PrefsLoader> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  public PrefsLoader_Factory(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * Nothing is cached here, so every get call asks the provider again and constructs a new
   * PrefsLoader. Whether callers share one SharedPreferences depends on how that provider is
   * scoped.
   */
  @Override
  public PrefsLoader get() {
    return provideInstance(sharedPrefsProvider);
  }

  public static PrefsLoader provideInstance(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new PrefsLoader(sharedPrefsProvider.get());
  }

  public static PrefsLoader_Factory create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new PrefsLoader_Factory(sharedPrefsProvider);
  }

  /**
   * Skips providers for callers that already hold the preferences.
   */
  public static PrefsLoader newPrefsLoader(SharedPreferences sharedPrefs) {
    return new PrefsLoader(sharedPrefs);
  }
}
