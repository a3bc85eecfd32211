/*
 * Supplies an OkHttpClient built by AppModule.provideHttpClient from a HeaderInterceptor. The
 * interceptor is pulled from headerInterceptorProvider on every get(), and the client the module
 * returns passes a null check before use. No instance is held here, so two get() calls mean two
 * module calls; sharing one client depends on how the component wraps this factory.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.model.api.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient around the provided HeaderInterceptor.
 */
public final class AppModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public AppModule_ProvideHttpClientFactory(
      AppModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, headerInterceptorProvider);
  }

  public static OkHttpClient provideInstance(
      AppModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
    // The interceptor is fetched first, so a failure in its provider stops the client from being
    // built.
    return proxyProvideHttpClient(module, headerInterceptorProvider.get());
  }

  public static AppModule_ProvideHttpClientFactory create(
      AppModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new AppModule_ProvideHttpClientFactory(module, headerInterceptorProvider);
  }

  public static OkHttpClient proxyProvideHttpClient(
      AppModule instance, HeaderInterceptor headerInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideHttpClient(headerInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
