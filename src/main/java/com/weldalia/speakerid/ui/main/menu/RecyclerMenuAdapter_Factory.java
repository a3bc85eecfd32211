/*
 * Supplies RecyclerMenuAdapter objects through Dagger's Factory interface; both get and
 * provideInstance construct a new adapter each time.
 */
package com.weldalia.speakerid.ui.main.menu;

import dagger.internal.Factory;

public final class RecyclerMenuAdapter_Factory implements Factory<RecyclerMenuAdapter> {
  /**
   * Since the factory holds no state, create hands back this one shared instance.
   */
  private static final RecyclerMenuAdapter_Factory INSTANCE = new RecyclerMenuAdapter_Factory();

  @Override
  public RecyclerMenuAdapter get() {
    return provideInstance();
  }

  public static RecyclerMenuAdapter provideInstance() {
    return new RecyclerMenuAdapter();
  }

  public static RecyclerMenuAdapter_Factory create() {
    return INSTANCE;
  }

  public static RecyclerMenuAdapter newRecyclerMenuAdapter() {
    return new RecyclerMenuAdapter();
  }
}
