/*
 * Fills a MainFragment's three injectable members after construction: the view model, the
 * RecyclerMenuAdapter and the MenuDecorator. The view model goes through the shared BaseFragment
 * helper. The other two go through static helpers in this class that call the fragment's own
 * setters.
 */
package com.weldalia.speakerid.ui.main;

import com.weldalia.speakerid.ui.base.BaseFragment_MembersInjector;
import com.weldalia.speakerid.ui.main.menu.MenuDecorator;
import com.weldalia.speakerid.ui.main.menu.RecyclerMenuAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainViewModel> viewModelProvider;

  private final Provider<RecyclerMenuAdapter> menuAdapterProvider;

  private final Provider<MenuDecorator> menuDecoratorProvider;

  public MainFragment_MembersInjector(Provider<MainViewModel> viewModelProvider,
      Provider<RecyclerMenuAdapter> menuAdapterProvider,
      Provider<MenuDecorator> menuDecoratorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.menuAdapterProvider = menuAdapterProvider;
    this.menuDecoratorProvider = menuDecoratorProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MainViewModel> viewModelProvider,
      Provider<RecyclerMenuAdapter> menuAdapterProvider,
      Provider<MenuDecorator> menuDecoratorProvider) {
    return new MainFragment_MembersInjector(viewModelProvider, menuAdapterProvider, menuDecoratorProvider);
  }

  /**
   * Members are set in a fixed order: the view model, then the menu adapter, then the decorator.
   * Every provider is queried on each call, so each injection may deliver new objects, depending
   * on provider scope.
   */
  @Override
  public void injectMembers(MainFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, viewModelProvider.get());
    injectSetMenuAdapter(instance, menuAdapterProvider.get());
    injectSetMenuDecorator(instance, menuDecoratorProvider.get());
  }

  /**
   * These static setter helpers let a single member be assigned without going through a provider.
   */
  public static void injectSetMenuAdapter(MainFragment instance, RecyclerMenuAdapter menuAdapter) {
    instance.setMenuAdapter(menuAdapter);
  }

  public static void injectSetMenuDecorator(MainFragment instance,
      MenuDecorator menuDecorator) {
    instance.setMenuDecorator(menuDecorator);
  }
}
