/*
 * Fills a PageListFragment's view model and RecyclerVoiceFileAdapter after construction. The view
 * model is assigned through the BaseFragment helper and the adapter through injectSetAdapter. Both
 * values come from providers held since construction.
 */
package com.weldalia.speakerid.ui.main.base_voice;

import com.weldalia.speakerid.ui.base.BaseFragment_MembersInjector;
import com.weldalia.speakerid.ui.main.base_voice.adapter.RecyclerVoiceFileAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageListFragment_MembersInjector implements MembersInjector<PageListFragment> {
  private final Provider<BasePageListViewModel> viewModelProvider;

  private final Provider<RecyclerVoiceFileAdapter> adapterProvider;

  public PageListFragment_MembersInjector(Provider<BasePageListViewModel> viewModelProvider,
      Provider<RecyclerVoiceFileAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PageListFragment> create(
      Provider<BasePageListViewModel> viewModelProvider,
      Provider<RecyclerVoiceFileAdapter> adapterProvider) {
    return new PageListFragment_MembersInjector(viewModelProvider, adapterProvider);
  }

  /**
   * The view model is set first, then the adapter. Both providers are queried on every call, so no
   * instance is cached here.
   */
  @Override
  public void injectMembers(PageListFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, viewModelProvider.get());
    injectSetAdapter(instance, adapterProvider.get());
  }

  /**
   * Sets only the adapter, for callers that hold one directly.
   */
  public static void injectSetAdapter(PageListFragment instance,
      RecyclerVoiceFileAdapter adapter) {
    instance.setAdapter(adapter);
  }
}
