/*
 * Gives an AboutFragment its AboutViewModel through the BaseFragment view model setter. The view
 * model is the only member injected.
 */
package com.weldalia.speakerid.ui.main.about;

import com.weldalia.speakerid.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutViewModel> viewModelProvider;

  public AboutFragment_MembersInjector(Provider<AboutViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<AboutViewModel> viewModelProvider) {
    return new AboutFragment_MembersInjector(viewModelProvider);
  }

  /**
   * The provider is called once per injection, and its result is passed straight to the base
   * helper.
   */
  @Override
  public void injectMembers(AboutFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, viewModelProvider.get());
  }
}
