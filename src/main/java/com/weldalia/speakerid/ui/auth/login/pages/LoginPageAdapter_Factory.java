/*
 * Creates LoginPageAdapter instances for Dagger. Each one is built around a Fragment taken from
 * the injected parent-fragment provider when get runs.
 */
package com.weldalia.speakerid.ui.auth.login.pages;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPageAdapter_Factory implements Factory<LoginPageAdapter> {
  private final Provider<Fragment> parentFragmentProvider;

  public LoginPageAdapter_Factory(Provider<Fragment> parentFragmentProvider) {
    this.parentFragmentProvider = parentFragmentProvider;
  }

  /**
   * Nothing is cached here: every get call pulls a Fragment from the provider and constructs a new
   * adapter.
   */
  @Override
  public LoginPageAdapter get() {
    return provideInstance(parentFragmentProvider);
  }

  public static LoginPageAdapter provideInstance(
      Provider<Fragment> parentFragmentProvider) {
    return new LoginPageAdapter(parentFragmentProvider.get());
  }

  public static LoginPageAdapter_Factory create(
      Provider<Fragment> parentFragmentProvider) {
    return new LoginPageAdapter_Factory(parentFragmentProvider);
  }

  /**
   * Constructs an adapter directly for a caller that already has the parent Fragment.
   */
  public static LoginPageAdapter newLoginPageAdapter(Fragment parentFragment) {
    return new LoginPageAdapter(parentFragment);
  }
}
