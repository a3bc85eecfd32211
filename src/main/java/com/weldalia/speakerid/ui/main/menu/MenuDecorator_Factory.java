/*
 * Supplies MenuDecorator objects through Dagger's Factory interface, building a new one on every
 * get call.
 */
package com.weldalia.speakerid.ui.main.menu;

import dagger.internal.Factory;

public final class MenuDecorator_Factory implements Factory<MenuDecorator> {
  /**
   * The factory has no fields, so create returns this single shared instance.
   */
  private static final MenuDecorator_Factory INSTANCE = new MenuDecorator_Factory();

  @Override
  public MenuDecorator get() {
    return provideInstance();
  }

  public static MenuDecorator provideInstance() {
    return new MenuDecorator();
  }

  public static MenuDecorator_Factory create() {
    return INSTANCE;
  }

  public static MenuDecorator newMenuDecorator() {
    return new MenuDecorator();
  }
}
