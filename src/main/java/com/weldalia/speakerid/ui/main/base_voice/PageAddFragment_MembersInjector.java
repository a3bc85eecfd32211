/*
 * Injects a PageAddFragment with a BasePageAddViewModel, routing it through BaseFragment's
 * setViewModel via the shared static helper. No other member is set.
 */
package com.weldalia.speakerid.ui.main.base_voice;

import com.weldalia.speakerid.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageAddFragment_MembersInjector implements MembersInjector<PageAddFragment> {
  private final Provider<BasePageAddViewModel> viewModelProvider;

  public PageAddFragment_MembersInjector(Provider<BasePageAddViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PageAddFragment> create(
      Provider<BasePageAddViewModel> viewModelProvider) {
    return new PageAddFragment_MembersInjector(viewModelProvider);
  }

  /**
   * The provider is called once per injection. Injecting the same fragment again replaces its view
   * model with whatever the provider returns at that time.
   */
  @Override
  public void injectMembers(PageAddFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, viewModelProvider.get());
  }
}
