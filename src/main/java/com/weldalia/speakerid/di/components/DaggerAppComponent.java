/*
 * Builds the application-wide object graph from a single AppModule. initialize wires one provider
 * per dependency, each wrapped in DoubleCheck, so every object is created lazily on first request
 * and then reused for the life of this component. Dependencies flow out from the Context:
 * preferences feed PrefsLoader, which feeds the header interceptor, the HTTP client and
 * ServiceApi, and the Context also opens the cache database and its ProfileDao. The two
 * repositories combine these objects, and the provide methods just read the matching provider.
 */
package com.weldalia.speakerid.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldalia.speakerid.App;
import com.weldalia.speakerid.di.modules.AppModule;
import com.weldalia.speakerid.di.modules.AppModule_ProvideCacheDataBaseFactory;
import com.weldalia.speakerid.di.modules.AppModule_ProvideContextFactory;
import com.weldalia.speakerid.di.modules.AppModule_ProvideErrorJSONAdapterFactory;
import com.weldalia.speakerid.di.modules.AppModule_ProvideHttpClientFactory;
import com.weldalia.speakerid.di.modules.AppModule_ProvideProfileDaoFactory;
import com.weldalia.speakerid.di.modules.AppModule_ProvideServiceApiFactory;
import com.weldalia.speakerid.di.modules.AppModule_ProvideSharedPreferenceFactory;
import com.weldalia.speakerid.model.LoginRepository;
import com.weldalia.speakerid.model.LoginRepository_Factory;
import com.weldalia.speakerid.model.ResourceProvider;
import com.weldalia.speakerid.model.ResourceProvider_Factory;
import com.weldalia.speakerid.model.VoiceRepository;
import com.weldalia.speakerid.model.VoiceRepository_Factory;
import com.weldalia.speakerid.model.api.HeaderInterceptor;
import com.weldalia.speakerid.model.api.HeaderInterceptor_Factory;
import com.weldalia.speakerid.model.api.ServiceApi;
import com.weldalia.speakerid.model.data.ErrorModel;
import com.weldalia.speakerid.model.db.CacheDatabase;
import com.weldalia.speakerid.model.db.ProfileDao;
import com.weldalia.speakerid.model.prefs.PrefsLoader;
import com.weldalia.speakerid.model.prefs.PrefsLoader_Factory;
import com.weldalia.speakerid.util.FileSaver;
import com.weldalia.speakerid.util.FileSaver_Factory;
import com.weldalia.speakerid.util.WavRecorder;
import com.weldalia.speakerid.util.WavRecorder_Factory;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Providers are assigned in initialize. Each is a memoizing DoubleCheck wrapper, so get returns
  // the same instance on every call.
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferenceProvider;

  private Provider<PrefsLoader> prefsLoaderProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  // Shared by LoginRepository and VoiceRepository, so both use one ServiceApi, and through it one
  // OkHttpClient and one interceptor.
  private Provider<ServiceApi> provideServiceApiProvider;

  private Provider<CacheDatabase> provideCacheDataBaseProvider;

  private Provider<ProfileDao> provideProfileDaoProvider;

  private Provider<JsonAdapter<ErrorModel>> provideErrorJSONAdapterProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<WavRecorder> wavRecorderProvider;

  private Provider<FileSaver> fileSaverProvider;

  private Provider<VoiceRepository> voiceRepositoryProvider;

  private Provider<ResourceProvider> resourceProvider;

  // All wiring happens here, but no dependency object is constructed until some provider's get is
  // first called.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters. Each factory receives the provider fields it depends on at creation time, so a
  // field used before it is assigned here would be passed as null. For example,
  // provideHttpClientProvider is built after headerInterceptorProvider, which comes after
  // prefsLoaderProvider and provideSharedPreferenceProvider.
  private void initialize(final Builder builder) {
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // Takes the memoized Context provider, so the preferences are opened from the same Context
    // instance that the database, recorder, file saver and resource provider use.
    this.provideSharedPreferenceProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferenceFactory.create(builder.appModule, provideContextProvider));
    this.prefsLoaderProvider = DoubleCheck.provider(PrefsLoader_Factory.create(provideSharedPreferenceProvider));
    // Requesting the HTTP client later walks the chain from interceptor to PrefsLoader to
    // SharedPreferences to Context, and each link is created only once.
    this.headerInterceptorProvider = DoubleCheck.provider(HeaderInterceptor_Factory.create(prefsLoaderProvider));
    this.provideHttpClientProvider = DoubleCheck.provider(AppModule_ProvideHttpClientFactory.create(builder.appModule, headerInterceptorProvider));
    this.provideServiceApiProvider = DoubleCheck.provider(AppModule_ProvideServiceApiFactory.create(builder.appModule, provideHttpClientProvider));
    this.provideCacheDataBaseProvider = DoubleCheck.provider(AppModule_ProvideCacheDataBaseFactory.create(builder.appModule, provideContextProvider));
    this.provideProfileDaoProvider = DoubleCheck.provider(AppModule_ProvideProfileDaoFactory.create(builder.appModule, provideCacheDataBaseProvider));
    // Depends only on the module, with no other provider.
    this.provideErrorJSONAdapterProvider = DoubleCheck.provider(AppModule_ProvideErrorJSONAdapterFactory.create(builder.appModule));
    // LoginRepository receives the same PrefsLoader instance as the header interceptor, so both
    // hold one PrefsLoader.
    this.loginRepositoryProvider = DoubleCheck.provider(LoginRepository_Factory.create(provideServiceApiProvider, prefsLoaderProvider, provideProfileDaoProvider, provideErrorJSONAdapterProvider));
    this.wavRecorderProvider = DoubleCheck.provider(WavRecorder_Factory.create(provideContextProvider));
    this.fileSaverProvider = DoubleCheck.provider(FileSaver_Factory.create(provideContextProvider));
    // VoiceRepository receives the same WavRecorder that provideWavRecorder returns, along with
    // the shared ServiceApi and Context.
    this.voiceRepositoryProvider = DoubleCheck.provider(VoiceRepository_Factory.create(provideServiceApiProvider, wavRecorderProvider, fileSaverProvider, provideContextProvider));
    this.resourceProvider = DoubleCheck.provider(ResourceProvider_Factory.create(provideContextProvider));
  }



  @Override
  public Context provideContext() {

    // Each provide method is a plain lookup. The first call to any of them constructs that object
    // and any of its dependencies not yet built.
    return provideContextProvider.get();
  }

  @Override
  public PrefsLoader providePrefsLoader() {

    return prefsLoaderProvider.get();
  }

  @Override
  public LoginRepository provideLoginRepository() {

    return loginRepositoryProvider.get();
  }

  @Override
  public VoiceRepository provideVoiceRepository() {

    return voiceRepositoryProvider.get();
  }

  @Override
  public ResourceProvider provideResourceProvider() {

    return resourceProvider.get();
  }

  @Override
  public ProfileDao provideProfileDao() {

    return provideProfileDaoProvider.get();
  }

  @Override
  public JsonAdapter<ErrorModel> provideErrorJSONAdapter() {

    return provideErrorJSONAdapterProvider.get();
  }

  @Override
  public WavRecorder provideWavRecorder() {

    return wavRecorderProvider.get();
  }

  @Override
  public void inject(App app) {
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException unless appModule was set, because every provider chain
     * starts from the module.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once, and the last value set before build is the one used.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
