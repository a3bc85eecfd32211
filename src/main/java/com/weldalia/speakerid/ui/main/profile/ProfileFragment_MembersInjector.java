/*
 * Injects a ProfileFragment by asking the provider for a ProfileViewModel and passing it to the
 * base fragment's view model setter, so the fragment gets its model through
 * BaseFragment_MembersInjector.
 */
package com.weldalia.speakerid.ui.main.profile;

import com.weldalia.speakerid.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector
    implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileViewModel> profileViewModelProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfileViewModel> profileViewModelProvider) {
    this.profileViewModelProvider = profileViewModelProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileViewModel> profileViewModelProvider) {
    return new ProfileFragment_MembersInjector(profileViewModelProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The provider is queried on every injection, so whether fragments share one view model rests
    // on how that provider is scoped.
    BaseFragment_MembersInjector.injectSetViewModel(instance, profileViewModelProvider.get());
  }
}
