/*
 * Provides the JsonAdapter for ErrorModel by calling AppModule.provideErrorJSONAdapter, which
 * takes no inputs, so this factory holds only the module. Each get() runs the module method again
 * and this class keeps no copy of the adapter, so whether callers share one adapter depends on the
 * module.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.model.data.ErrorModel;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a Moshi adapter for ErrorModel bodies.
 */
public final class AppModule_ProvideErrorJSONAdapterFactory
    implements Factory<JsonAdapter<ErrorModel>> {
  private final AppModule module;

  public AppModule_ProvideErrorJSONAdapterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public JsonAdapter<ErrorModel> get() {
    return provideInstance(module);
  }

  public static JsonAdapter<ErrorModel> provideInstance(AppModule module) {
    return proxyProvideErrorJSONAdapter(module);
  }

  public static AppModule_ProvideErrorJSONAdapterFactory create(AppModule module) {
    return new AppModule_ProvideErrorJSONAdapterFactory(module);
  }

  public static JsonAdapter<ErrorModel> proxyProvideErrorJSONAdapter(AppModule instance) {
    // A null adapter throws here rather than reaching the code that asked for it.
    return Preconditions.checkNotNull(
        instance.provideErrorJSONAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
