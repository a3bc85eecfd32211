/*
 * Injects the view model into any BaseFragment, generic over the view model and ViewBinding types.
 * Its static injectSetViewModel is the path the fragment-specific injectors call to set the view
 * model.
 */
package com.weldalia.speakerid.ui.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends BaseViewModel, B extends ViewBinding> implements MembersInjector<BaseFragment<VM, B>> {
  private final Provider<VM> viewModelProvider;

  public BaseFragment_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The binding type B appears only in the signatures and does not change what gets injected.
   */
  public static <VM extends BaseViewModel, B extends ViewBinding> MembersInjector<BaseFragment<VM, B>> create(
      Provider<VM> viewModelProvider) {
    return new BaseFragment_MembersInjector<VM, B>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM, B> instance) {
    injectSetViewModel(instance, viewModelProvider.get());
  }

  public static <VM extends BaseViewModel, B extends ViewBinding> void injectSetViewModel(
      BaseFragment<VM, B> instance, VM viewModel) {
    instance.setViewModel(viewModel);
  }
}
