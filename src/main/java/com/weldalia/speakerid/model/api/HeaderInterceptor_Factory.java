/*
 * Builds HeaderInterceptor instances for Dagger around a PrefsLoader. get() goes through
 * provideInstance, which resolves the prefs provider at call time, and newHeaderInterceptor
 * accepts a PrefsLoader directly when one is already at hand.
 */
package com.weldalia.speakerid.model.api;

import com.weldalia.speakerid.model.prefs.PrefsLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new HeaderInterceptor reading tokens from the provided PrefsLoader.
 */
public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<PrefsLoader> prefsProvider;

  public HeaderInterceptor_Factory(Provider<PrefsLoader> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return provideInstance(prefsProvider);
  }

  public static HeaderInterceptor provideInstance(Provider<PrefsLoader> prefsProvider) {
    return new HeaderInterceptor(prefsProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<PrefsLoader> prefsProvider) {
    return new HeaderInterceptor_Factory(prefsProvider);
  }

  public static HeaderInterceptor newHeaderInterceptor(PrefsLoader prefs) {
    return new HeaderInterceptor(prefs);
  }
}
