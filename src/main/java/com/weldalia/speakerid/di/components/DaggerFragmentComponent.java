/*
 * Builds and holds the object graph that gives each fragment its view model and, for some fragment
 * types, an adapter or menu decorator. The Builder takes a FragmentModule and an
 * ActivityComponent, both required, and build() hands them to the private constructor, which keeps
 * the module and calls initialize once to wire every provider. Login and voice repositories, the
 * resource provider and the profile DAO are fetched from the ActivityComponent through small
 * adapter classes and fed into one shared MainViewModelFactory, which every view model provider is
 * built from. Each inject method gives the fragment its view model through
 * BaseFragment_MembersInjector, then any extra members its type needs.
 */
package com.weldalia.speakerid.di.components;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import com.weldalia.speakerid.di.modules.FragmentModule;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvideAboutViewModelFactory;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvideAddViewModelFactory;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvideAuthPageAdapterFactory;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvideBaseVoiceViewModelFactory;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvideListViewModelFactory;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvideLoginViewModelFactory;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvideMainViewModelFactory;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvideNullBundleFactory;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvidePageLoginViewModelFactory;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvideProfileViewModelFactory;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvideRegViewModelFactory;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvideSavedStateFactory;
import com.weldalia.speakerid.di.modules.FragmentModule_ProvideStateManagerFactory;
import com.weldalia.speakerid.di.view_model_factory.MainViewModelFactory;
import com.weldalia.speakerid.di.view_model_factory.MainViewModelFactory_Factory;
import com.weldalia.speakerid.model.LoginRepository;
import com.weldalia.speakerid.model.ResourceProvider;
import com.weldalia.speakerid.model.VoiceRepository;
import com.weldalia.speakerid.model.db.ProfileDao;
import com.weldalia.speakerid.ui.auth.login.LoginFragment;
import com.weldalia.speakerid.ui.auth.login.LoginFragment_MembersInjector;
import com.weldalia.speakerid.ui.auth.login.LoginViewModel;
import com.weldalia.speakerid.ui.auth.login.pages.PageLoginFragment;
import com.weldalia.speakerid.ui.auth.login.pages.PageLoginViewModel;
import com.weldalia.speakerid.ui.auth.registration.RegFragment;
import com.weldalia.speakerid.ui.auth.registration.RegViewModel;
import com.weldalia.speakerid.ui.base.BaseFragment_MembersInjector;
import com.weldalia.speakerid.ui.main.MainFragment;
import com.weldalia.speakerid.ui.main.MainFragment_MembersInjector;
import com.weldalia.speakerid.ui.main.MainViewModel;
import com.weldalia.speakerid.ui.main.about.AboutFragment;
import com.weldalia.speakerid.ui.main.about.AboutViewModel;
import com.weldalia.speakerid.ui.main.base_voice.BasePageAddViewModel;
import com.weldalia.speakerid.ui.main.base_voice.BasePageListViewModel;
import com.weldalia.speakerid.ui.main.base_voice.BaseVoiceFragment;
import com.weldalia.speakerid.ui.main.base_voice.BaseVoiceViewModel;
import com.weldalia.speakerid.ui.main.base_voice.PageAddFragment;
import com.weldalia.speakerid.ui.main.base_voice.PageListFragment;
import com.weldalia.speakerid.ui.main.base_voice.PageListFragment_MembersInjector;
import com.weldalia.speakerid.ui.main.base_voice.adapter.RecyclerVoiceFileAdapter;
import com.weldalia.speakerid.ui.main.base_voice.adapter.RecyclerVoiceFileAdapter_Factory;
import com.weldalia.speakerid.ui.main.base_voice.adapter.StateManager;
import com.weldalia.speakerid.ui.main.menu.MenuDecorator;
import com.weldalia.speakerid.ui.main.menu.MenuDecorator_Factory;
import com.weldalia.speakerid.ui.main.menu.RecyclerMenuAdapter;
import com.weldalia.speakerid.ui.main.menu.RecyclerMenuAdapter_Factory;
import com.weldalia.speakerid.ui.main.profile.ProfileFragment;
import com.weldalia.speakerid.ui.main.profile.ProfileViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Kept after construction because injectLoginFragment calls the module directly on every
   * LoginFragment injection; that auth page adapter is not cached the way the DoubleCheck
   * providers are.
   */
  private FragmentModule fragmentModule;

  private Provider<RecyclerVoiceFileAdapter> recyclerVoiceFileAdapterProvider;

  private Provider<MenuDecorator> menuDecoratorProvider;

  private Provider<RecyclerMenuAdapter> recyclerMenuAdapterProvider;

  /**
   * These four fields are not wrapped in DoubleCheck, so each get() asks the ActivityComponent
   * again. Whether the same repository or DAO comes back each time depends on that component.
   */
  private ActivityLoginRepositoryProvider provideLoginRepositoryProvider;

  private ActivityResourceProviderProvider provideResourceProvider;

  private ActivityVoiceRepositoryProvider provideVoiceRepositoryProvider;

  private ActivityProfileDaoProvider provideProfileDaoProvider;

  private Provider<SavedStateRegistryOwner> provideSavedStateProvider;

  private Provider<Bundle> provideNullBundleProvider;

  /**
   * One factory instance serves all nine view model providers below, so they all see the same
   * repositories, DAO, saved state owner and bundle.
   */
  private Provider<MainViewModelFactory> mainViewModelFactoryProvider;

  private Provider<LoginViewModel> provideLoginViewModelProvider;

  private Provider<PageLoginViewModel> providePageLoginViewModelProvider;

  private Provider<RegViewModel> provideRegViewModelProvider;

  private Provider<MainViewModel> provideMainViewModelProvider;

  private Provider<ProfileViewModel> provideProfileViewModelProvider;

  private Provider<AboutViewModel> provideAboutViewModelProvider;

  private Provider<BasePageAddViewModel> provideAddViewModelProvider;

  private Provider<BasePageListViewModel> provideListViewModelProvider;

  private Provider<StateManager> provideStateManagerProvider;

  private Provider<BaseVoiceViewModel> provideBaseVoiceViewModelProvider;

  /**
   * Reached only through Builder.build(), which has already checked that both the module and the
   * activity component are set.
   */
  private DaggerFragmentComponent(Builder builder) {
    this.fragmentModule = builder.fragmentModule;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter keeps a reference to the activity component and reads from it only when get()
    // is called. Building them here does not touch the activity component yet.
    this.provideLoginRepositoryProvider = new ActivityLoginRepositoryProvider(builder.activityComponent);
    this.provideResourceProvider = new ActivityResourceProviderProvider(builder.activityComponent);
    this.provideVoiceRepositoryProvider = new ActivityVoiceRepositoryProvider(builder.activityComponent);
    this.provideProfileDaoProvider = new ActivityProfileDaoProvider(builder.activityComponent);
    // DoubleCheck makes the saved state owner and the bundle be computed once per component and
    // then reused by the shared factory.
    this.provideSavedStateProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideSavedStateFactory.create(builder.fragmentModule));
    this.provideNullBundleProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideNullBundleFactory.create(builder.fragmentModule));
    // All six inputs are providers, not values. This is why the view model factory can be wired
    // here before any repository has been fetched.
    this.mainViewModelFactoryProvider =
        DoubleCheck.provider(
            MainViewModelFactory_Factory.create(
                provideLoginRepositoryProvider,
                provideResourceProvider,
                provideVoiceRepositoryProvider,
                provideProfileDaoProvider,
                provideSavedStateProvider,
                provideNullBundleProvider));
    this.provideLoginViewModelProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideLoginViewModelFactory.create(builder.fragmentModule, mainViewModelFactoryProvider));
    this.providePageLoginViewModelProvider =
        DoubleCheck.provider(
            FragmentModule_ProvidePageLoginViewModelFactory.create(builder.fragmentModule, mainViewModelFactoryProvider));
    this.provideRegViewModelProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideRegViewModelFactory.create(builder.fragmentModule, mainViewModelFactoryProvider));
    this.provideMainViewModelProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideMainViewModelFactory.create(builder.fragmentModule, mainViewModelFactoryProvider));
    // Neither the menu adapter nor the decorator takes dependencies. Being cached, a second
    // MainFragment injected from the same component gets the same adapter and decorator objects.
    this.recyclerMenuAdapterProvider = DoubleCheck.provider(RecyclerMenuAdapter_Factory.create());
    this.menuDecoratorProvider = DoubleCheck.provider(MenuDecorator_Factory.create());
    this.provideProfileViewModelProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideProfileViewModelFactory.create(builder.fragmentModule, mainViewModelFactoryProvider));
    this.provideAboutViewModelProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideAboutViewModelFactory.create(builder.fragmentModule, mainViewModelFactoryProvider));
    this.provideAddViewModelProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideAddViewModelFactory.create(builder.fragmentModule, mainViewModelFactoryProvider));
    this.provideListViewModelProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideListViewModelFactory.create(builder.fragmentModule, mainViewModelFactoryProvider));
    // Chain: list view model provider, then StateManager, then RecyclerVoiceFileAdapter. The
    // StateManager factory gets the same cached list view model provider that
    // injectPageListFragment uses for the fragment's own view model.
    this.provideStateManagerProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideStateManagerFactory.create(builder.fragmentModule, provideListViewModelProvider));
    // Must come after provideStateManagerProvider is assigned, for the same capture-by-value
    // reason noted at the top of initialize.
    this.recyclerVoiceFileAdapterProvider =
        DoubleCheck.provider(RecyclerVoiceFileAdapter_Factory.create(provideStateManagerProvider));
    this.provideBaseVoiceViewModelProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideBaseVoiceViewModelFactory.create(builder.fragmentModule, mainViewModelFactoryProvider));
  }

  /**
   * Each public inject overload forwards to a private helper. The helper's return value is
   * discarded here. Overload resolution picks the helper by the argument's static type.
   */
  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(PageLoginFragment fragment) {
    injectPageLoginFragment(fragment);
  }

  @Override
  public void inject(RegFragment fragment) {
    injectRegFragment(fragment);
  }

  @Override
  public void inject(MainFragment fragment) {
    injectMainFragment(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  @Override
  public void inject(AboutFragment fragment) {
    injectAboutFragment(fragment);
  }

  @Override
  public void inject(PageAddFragment fragment) {
    injectPageAddFragment(fragment);
  }

  @Override
  public void inject(PageListFragment fragment) {
    injectPageListFragment(fragment);
  }

  @Override
  public void inject(BaseVoiceFragment fragment) {
    injectBaseVoiceFragment(fragment);
  }

  /**
   * The view model comes from a cached provider, so repeated LoginFragment injections share it.
   * The auth page adapter is requested from the module on every call.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, provideLoginViewModelProvider.get());
    LoginFragment_MembersInjector.injectSetAuthPageAdapter(
        instance, FragmentModule_ProvideAuthPageAdapterFactory.proxyProvideAuthPageAdapter(fragmentModule));
    return instance;
  }

  /**
   * Sets only the base view model; this fragment type needs nothing else from the graph.
   */
  private PageLoginFragment injectPageLoginFragment(PageLoginFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, providePageLoginViewModelProvider.get());
    return instance;
  }

  private RegFragment injectRegFragment(RegFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, provideRegViewModelProvider.get());
    return instance;
  }

  /**
   * Three members are set: the view model, then the menu adapter, then the menu decorator. All
   * three come from cached providers, so they are the same objects for every MainFragment this
   * component injects.
   */
  private MainFragment injectMainFragment(MainFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, provideMainViewModelProvider.get());
    MainFragment_MembersInjector.injectSetMenuAdapter(instance, recyclerMenuAdapterProvider.get());
    MainFragment_MembersInjector.injectSetMenuDecorator(instance, menuDecoratorProvider.get());
    return instance;
  }

  /**
   * Profile screen gets only its cached view model.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, provideProfileViewModelProvider.get());
    return instance;
  }

  private AboutFragment injectAboutFragment(AboutFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, provideAboutViewModelProvider.get());
    return instance;
  }

  /**
   * The add page and the list page draw from separate view model providers, so their view models
   * are distinct objects even though both come from the same factory.
   */
  private PageAddFragment injectPageAddFragment(PageAddFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, provideAddViewModelProvider.get());
    return instance;
  }

  /**
   * The adapter set here owns a StateManager built from the same cached list view model provider
   * used on the line below. Both sides of the page therefore work from one provider within this
   * component.
   */
  private PageListFragment injectPageListFragment(PageListFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, provideListViewModelProvider.get());
    PageListFragment_MembersInjector.injectSetAdapter(instance, recyclerVoiceFileAdapterProvider.get());
    return instance;
  }

  /**
   * Cached per component like the others, so every BaseVoiceFragment injected here shares one view
   * model.
   */
  private BaseVoiceFragment injectBaseVoiceFragment(BaseVoiceFragment instance) {
    BaseFragment_MembersInjector.injectSetViewModel(instance, provideBaseVoiceViewModelProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs fluently. Each setter rejects null at once. Calling a setter twice
   * keeps the last value.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Preconditions.checkNotNull throws a NullPointerException right here, so a null module is
      // reported at the call site rather than later during injection.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws if either input was never set. Both must be supplied before
     * build(), in any order.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFragmentComponent(this);
    }
  }

  /**
   * Turns one ActivityComponent accessor into a Provider so it can be passed into factory create
   * calls. get() throws a NullPointerException with the given message if the activity component
   * returns null.
   */
  private static class ActivityLoginRepositoryProvider implements Provider<LoginRepository> {
    private final ActivityComponent activityComponent;

    ActivityLoginRepositoryProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LoginRepository get() {
      return Preconditions.checkNotNull(
          activityComponent.provideLoginRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the login repository adapter, for the resource provider. The null check runs
   * on every get().
   */
  private static class ActivityResourceProviderProvider implements Provider<ResourceProvider> {
    private final ActivityComponent activityComponent;

    ActivityResourceProviderProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(
          activityComponent.provideResourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the voice repository. It is read through the shared view model factory only.
   */
  private static class ActivityVoiceRepositoryProvider implements Provider<VoiceRepository> {
    private final ActivityComponent activityComponent;

    ActivityVoiceRepositoryProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public VoiceRepository get() {
      return Preconditions.checkNotNull(
          activityComponent.provideVoiceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the profile DAO. The DAO reaches fragments only indirectly, as an input to
   * MainViewModelFactory.
   */
  private static class ActivityProfileDaoProvider implements Provider<ProfileDao> {
    private final ActivityComponent activityComponent;

    ActivityProfileDaoProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ProfileDao get() {
      return Preconditions.checkNotNull(
          activityComponent.provideProfileDao(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
