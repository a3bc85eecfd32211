/*
 * Builds the activity-level dependency graph. The Context comes from an ActivityModule, and every
 * other requested object is fetched from the AppComponent it wraps, so the activity sees whatever
 * instances that component hands out. A Builder must receive both the module and the app component
 * before build. The constructor then copies the component and wires the single Context provider,
 * and each provide method either reads that provider or delegates.
 */
package com.weldalia.speakerid.di.components;

import android.content.Context;

import com.weldalia.speakerid.di.modules.ActivityModule;
import com.weldalia.speakerid.di.modules.ActivityModule_ProvideContextFactory;
import com.weldalia.speakerid.model.LoginRepository;
import com.weldalia.speakerid.model.ResourceProvider;
import com.weldalia.speakerid.model.VoiceRepository;
import com.weldalia.speakerid.model.data.ErrorModel;
import com.weldalia.speakerid.model.db.ProfileDao;
import com.weldalia.speakerid.model.prefs.PrefsLoader;
import com.weldalia.speakerid.ui.MainActivity;
import com.weldalia.speakerid.util.WavRecorder;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerActivityComponent implements ActivityComponent {
  // Parent graph to which all non-Context requests are forwarded. It is set once in the
  // constructor from the builder.
  private AppComponent appComponent;

  private Provider<Context> provideContextProvider;

  private DaggerActivityComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the factory, so the module's context method runs at most once, and
    // later calls, even from different threads, return that same Context.
    this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));
  }



  @Override
  public Context provideContext() {

    // Unlike the other provide methods, this one never consults appComponent.
    return provideContextProvider.get();
  }

  @Override
  public PrefsLoader providePrefsLoader() {

    // Each delegating method rechecks the app component's result and throws NullPointerException
    // with this message if it is null, because these methods are not marked @Nullable.
    return Preconditions.checkNotNull(
        appComponent.providePrefsLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LoginRepository provideLoginRepository() {

    return Preconditions.checkNotNull(
        appComponent.provideLoginRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public VoiceRepository provideVoiceRepository() {

    return Preconditions.checkNotNull(
        appComponent.provideVoiceRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ResourceProvider provideResourceProvider() {

    return Preconditions.checkNotNull(
        appComponent.provideResourceProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileDao provideProfileDao() {

    return Preconditions.checkNotNull(
        appComponent.provideProfileDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public JsonAdapter<ErrorModel> provideErrorJSONAdapter() {

    return Preconditions.checkNotNull(
        appComponent.provideErrorJSONAdapter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WavRecorder provideWavRecorder() {

    return Preconditions.checkNotNull(
        appComponent.provideWavRecorder(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(MainActivity mainActivity) {
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class, so calling
     * build before both setters fails here rather than later in initialize.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Setters reject null immediately with NullPointerException and return the builder for
      // chaining. Calling one twice keeps the last value.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
