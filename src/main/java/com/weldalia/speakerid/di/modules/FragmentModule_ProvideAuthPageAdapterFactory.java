/*
 * Supplies a LoginPageAdapter straight from FragmentModule.provideAuthPageAdapter, which takes no
 * arguments, so the module is the only dependency. Each get() calls the module anew; this class
 * stores no adapter.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.ui.auth.login.pages.LoginPageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates a LoginPageAdapter for the module's fragment.
 */
public final class FragmentModule_ProvideAuthPageAdapterFactory
    implements Factory<LoginPageAdapter> {
  private final FragmentModule module;

  public FragmentModule_ProvideAuthPageAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public LoginPageAdapter get() {
    return provideInstance(module);
  }

  public static LoginPageAdapter provideInstance(FragmentModule module) {
    return proxyProvideAuthPageAdapter(module);
  }

  public static FragmentModule_ProvideAuthPageAdapterFactory create(FragmentModule module) {
    return new FragmentModule_ProvideAuthPageAdapterFactory(module);
  }

  public static LoginPageAdapter proxyProvideAuthPageAdapter(FragmentModule instance) {
    // If the module hands back null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null into a consumer.
    return Preconditions.checkNotNull(
        instance.provideAuthPageAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
