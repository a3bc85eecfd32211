/*
 * Injects a PageLoginFragment's only injectable member, its PageLoginViewModel, by delegating to
 * the BaseFragment setter helper.
 */
package com.weldalia.speakerid.ui.auth.login.pages;

import com.weldalia.speakerid.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageLoginFragment_MembersInjector implements MembersInjector<PageLoginFragment> {
  private final Provider<PageLoginViewModel> viewModelProvider;

  public PageLoginFragment_MembersInjector(Provider<PageLoginViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PageLoginFragment> create(
      Provider<PageLoginViewModel> viewModelProvider) {
    return new PageLoginFragment_MembersInjector(viewModelProvider);
  }

  /**
   * The provider is queried on each injection, so repeated calls may hand the fragment a different
   * view model, depending on the provider's scope.
   */
  @Override
  public void injectMembers(PageLoginFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, viewModelProvider.get());
  }
}
