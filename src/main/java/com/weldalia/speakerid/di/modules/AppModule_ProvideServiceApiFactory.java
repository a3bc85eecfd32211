/*
 * Supplies the ServiceApi by handing an OkHttpClient from httpClientProvider to
 * AppModule.provideServiceApi. Together with the HttpClient factory this can form the chain
 * HeaderInterceptor to OkHttpClient to ServiceApi, each step resolved when get() runs.
 */
package com.weldalia.speakerid.di.modules;

import com.weldalia.speakerid.model.api.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the Retrofit ServiceApi on top of the provided OkHttpClient.
 */
public final class AppModule_ProvideServiceApiFactory implements Factory<ServiceApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public AppModule_ProvideServiceApiFactory(
      AppModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ServiceApi get() {
    return provideInstance(module, httpClientProvider);
  }

  public static ServiceApi provideInstance(
      AppModule module, Provider<OkHttpClient> httpClientProvider) {
    // The client is resolved before the module call, so the module receives a concrete instance,
    // not a provider.
    return proxyProvideServiceApi(module, httpClientProvider.get());
  }

  public static AppModule_ProvideServiceApiFactory create(
      AppModule module, Provider<OkHttpClient> httpClientProvider) {
    return new AppModule_ProvideServiceApiFactory(module, httpClientProvider);
  }

  public static ServiceApi proxyProvideServiceApi(AppModule instance, OkHttpClient httpClient) {
    // A null API object from the module throws here with the message below.
    return Preconditions.checkNotNull(
        instance.provideServiceApi(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
