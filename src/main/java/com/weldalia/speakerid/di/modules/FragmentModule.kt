/*
 * Binds per-fragment objects for FragmentComponent, all tied to the fragment the module is built
 * with. Most bindings are view models fetched through ViewModelProvider with the shared
 * MainViewModelFactory. The add and list view models are picked from the page of the parent
 * BaseVoiceFragment, and StateManager is served by that same list view model. ViewModelProvider
 * keys instances by class, so two bindings that ask for the same class within one fragment get the
 * same object.
 */
package com.weldalia.speakerid.di.modules

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.weldalia.speakerid.di.scopes.PerFragment
import com.weldalia.speakerid.di.view_model_factory.MainViewModelFactory
import com.weldalia.speakerid.ui.auth.login.LoginViewModel
import com.weldalia.speakerid.ui.auth.login.pages.LoginPageAdapter
import com.weldalia.speakerid.ui.auth.login.pages.PageLoginViewModel
import com.weldalia.speakerid.ui.auth.login.pages.PageVoiceViewModel
import com.weldalia.speakerid.ui.auth.registration.RegViewModel
import com.weldalia.speakerid.ui.main.MainViewModel
import com.weldalia.speakerid.ui.main.about.AboutViewModel
import com.weldalia.speakerid.ui.main.base_voice.BasePageAddViewModel
import com.weldalia.speakerid.ui.main.base_voice.BasePageListViewModel
import com.weldalia.speakerid.ui.main.base_voice.BaseVoiceFragment
import com.weldalia.speakerid.ui.main.base_voice.BaseVoiceViewModel
import com.weldalia.speakerid.ui.main.base_voice.Page
import com.weldalia.speakerid.ui.main.base_voice.adapter.StateManager
import com.weldalia.speakerid.ui.main.profile.ProfileViewModel
import com.weldalia.speakerid.ui.main.voice_check.CheckPageAddViewModel
import com.weldalia.speakerid.ui.main.voice_check.CheckPageListViewModel
import com.weldalia.speakerid.ui.main.voice_print.PrintPageAddViewModel
import com.weldalia.speakerid.ui.main.voice_print.PrintPageListViewModel
import dagger.Module
import dagger.Provides

@Module
class FragmentModule(private val fragment: Fragment) {

    @PerFragment
    @Provides
    fun provideSavedState(): SavedStateRegistryOwner {
        // An androidx Fragment is a SavedStateRegistryOwner.
        return fragment
    }

    @PerFragment
    @Provides
    fun provideStateManager(vm:BasePageListViewModel): StateManager {
        // No new object is made here: within one component StateManager and BasePageListViewModel
        // are the same instance, so a change made through either is seen through both.
        return vm
    }

    @PerFragment
    @Provides
    fun provideNullBundle(): Bundle? {
        // Any Bundle? injected from this component is always null.
        return null
    }

    /**
     * Unscoped, so each injection point gets a new LoginPageAdapter bound to this fragment.
     */
    @Provides
    fun provideAuthPageAdapter() = LoginPageAdapter(fragment)

    @PerFragment
    @Provides
    fun provideAddViewModel(factory: MainViewModelFactory): BasePageAddViewModel {
        // Outside a BaseVoiceFragment the page is treated as the login page
        val page = (fragment.parentFragment as? BaseVoiceFragment)?.page ?: Page.LOGIN
        // For example, a fragment under a BaseVoiceFragment whose page is AUTHENTICATION gets
        // CheckPageAddViewModel, and one with no such parent gets PageVoiceViewModel; the when has
        // no else branch, so a new Page value must get a branch here.
        return when (page) {
            Page.PRINT -> ViewModelProvider(fragment, factory).get(PrintPageAddViewModel::class.java)
            Page.AUTHENTICATION -> ViewModelProvider(fragment, factory).get(CheckPageAddViewModel::class.java)
            Page.LOGIN -> ViewModelProvider(fragment, factory).get(PageVoiceViewModel::class.java)
        }
    }

    @PerFragment
    @Provides
    fun provideListViewModel(factory: MainViewModelFactory): BasePageListViewModel {
        // Unlike the add provider, this cast has no fallback, so asking for the list view model or
        // StateManager from a fragment whose parent is not a BaseVoiceFragment throws
        // ClassCastException.
        val page = (fragment.parentFragment as BaseVoiceFragment).page
        // PRINT and LOGIN both resolve to PrintPageListViewModel, so they share one instance in a
        // given fragment.
        return when (page) {
            Page.PRINT -> ViewModelProvider(fragment, factory).get(PrintPageListViewModel::class.java)
            Page.AUTHENTICATION -> ViewModelProvider(fragment, factory).get(CheckPageListViewModel::class.java)
            Page.LOGIN -> ViewModelProvider(fragment, factory).get(PrintPageListViewModel::class.java)
        }
    }

    /**
     * Each view model below comes from the shared factory through the fragment's view model store,
     * which clears it when the fragment ends, and is cached once per fragment component by
     * PerFragment.
     */
    @PerFragment
    @Provides
    fun provideAboutViewModel(factory: MainViewModelFactory): AboutViewModel {
        return ViewModelProvider(fragment, factory).get(AboutViewModel::class.java)
    }

    @PerFragment
    @Provides
    fun provideLoginViewModel(factory: MainViewModelFactory): LoginViewModel {
        return ViewModelProvider(fragment, factory).get(LoginViewModel::class.java)
    }

    @PerFragment
    @Provides
    fun providePageLoginViewModel(factory: MainViewModelFactory): PageLoginViewModel {
        return ViewModelProvider(fragment, factory).get(PageLoginViewModel::class.java)
    }

    @PerFragment
    @Provides
    fun providePageVoiceViewModel(factory: MainViewModelFactory): PageVoiceViewModel {
        // In the LOGIN case this is the same object that provideAddViewModel returns, since both
        // ask this fragment's store for PageVoiceViewModel.
        return ViewModelProvider(fragment, factory).get(PageVoiceViewModel::class.java)
    }

    @PerFragment
    @Provides
    fun provideRegViewModel(factory: MainViewModelFactory): RegViewModel {
        return ViewModelProvider(fragment, factory).get(RegViewModel::class.java)
    }

    @PerFragment
    @Provides
    fun provideBaseVoiceViewModel(factory: MainViewModelFactory): BaseVoiceViewModel {
        return ViewModelProvider(fragment, factory).get(BaseVoiceViewModel::class.java)
    }

    @PerFragment
    @Provides
    fun provideProfileViewModel(factory: MainViewModelFactory): ProfileViewModel {
        return ViewModelProvider(fragment, factory).get(ProfileViewModel::class.java)
    }

    @PerFragment
    @Provides
    fun provideMainViewModel(factory: MainViewModelFactory): MainViewModel {
        // The owner passed is the fragment, not its activity, so sibling fragments never share the
        // view model obtained here.
        return ViewModelProvider(fragment, factory).get(MainViewModel::class.java)
    }

}
