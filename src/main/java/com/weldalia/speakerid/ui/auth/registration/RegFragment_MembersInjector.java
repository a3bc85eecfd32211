/*
 * Supplies a RegFragment with its RegViewModel. It reuses the BaseFragment helper, so the value
 * reaches the fragment through BaseFragment's setViewModel.
 */
package com.weldalia.speakerid.ui.auth.registration;

import com.weldalia.speakerid.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegFragment_MembersInjector implements MembersInjector<RegFragment> {
  private final Provider<RegViewModel> viewModelProvider;

  public RegFragment_MembersInjector(Provider<RegViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegFragment> create(Provider<RegViewModel> viewModelProvider) {
    return new RegFragment_MembersInjector(viewModelProvider);
  }

  /**
   * Fetches a view model from the provider at each injection. Nothing is stored here apart from
   * the provider itself.
   */
  @Override
  public void injectMembers(RegFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, viewModelProvider.get());
  }
}
