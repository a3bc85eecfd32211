/*
 * Fills a LoginFragment's injectable members after construction, taking each value from its
 * provider at injection time. The view model is set through the shared BaseFragment setter helper,
 * and the page adapter through the fragment's own setAuthPageAdapter.
 */
package com.weldalia.speakerid.ui.auth.login;

import com.weldalia.speakerid.ui.auth.login.pages.LoginPageAdapter;
import com.weldalia.speakerid.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<LoginPageAdapter> authPageAdapterProvider;

  public LoginFragment_MembersInjector(Provider<LoginViewModel> viewModelProvider,
      Provider<LoginPageAdapter> authPageAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.authPageAdapterProvider = authPageAdapterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginViewModel> viewModelProvider,
      Provider<LoginPageAdapter> authPageAdapterProvider) {
    return new LoginFragment_MembersInjector(viewModelProvider, authPageAdapterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The order is fixed: the view model first, then the adapter. Injecting the same fragment
    // again calls both providers and both setters again, which replaces both values.
    BaseFragment_MembersInjector.injectSetViewModel(instance, viewModelProvider.get());
    injectSetAuthPageAdapter(instance, authPageAdapterProvider.get());
  }

  /**
   * A static entry point that sets only the adapter, with no provider involved.
   */
  public static void injectSetAuthPageAdapter(LoginFragment instance,
      LoginPageAdapter authPageAdapter) {
    instance.setAuthPageAdapter(authPageAdapter);
  }
}
