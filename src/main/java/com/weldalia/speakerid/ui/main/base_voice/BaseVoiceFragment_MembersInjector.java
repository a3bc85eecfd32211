/*
 * Injects a BaseVoiceFragment's BaseVoiceViewModel. The assignment is delegated to the
 * BaseFragment setter helper, so the fragment's base setViewModel receives it.
 */
package com.weldalia.speakerid.ui.main.base_voice;

import com.weldalia.speakerid.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVoiceFragment_MembersInjector implements MembersInjector<BaseVoiceFragment> {
  private final Provider<BaseVoiceViewModel> viewModelProvider;

  public BaseVoiceFragment_MembersInjector(Provider<BaseVoiceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BaseVoiceFragment> create(
      Provider<BaseVoiceViewModel> viewModelProvider) {
    return new BaseVoiceFragment_MembersInjector(viewModelProvider);
  }

  /**
   * Each injection takes a new result from the provider. Whether that result is a shared instance
   * is up to the provider.
   */
  @Override
  public void injectMembers(BaseVoiceFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, viewModelProvider.get());
  }
}
