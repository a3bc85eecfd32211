/*
 * Builds the fragment-scoped ViewModels by hand, giving each one only the injected dependencies it
 * needs. The lifecycle library calls create with the requested class, and a chain of type checks
 * picks the first matching constructor. Because every branch is typed as BaseViewModel, each
 * listed model must extend it. One factory instance passes the same repositories, resource
 * provider and profile DAO to every model it creates.
 */
package com.weldalia.speakerid.di.view_model_factory

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.weldalia.speakerid.di.scopes.PerFragment
import com.weldalia.speakerid.model.LoginRepository
import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.model.VoiceRepository
import com.weldalia.speakerid.model.db.ProfileDao
import com.weldalia.speakerid.ui.auth.login.LoginViewModel
import com.weldalia.speakerid.ui.auth.login.pages.PageLoginViewModel
import com.weldalia.speakerid.ui.auth.login.pages.PageVoiceViewModel
import com.weldalia.speakerid.ui.auth.registration.RegViewModel
import com.weldalia.speakerid.ui.base.BaseViewModel
import com.weldalia.speakerid.ui.main.MainViewModel
import com.weldalia.speakerid.ui.main.about.AboutViewModel
import com.weldalia.speakerid.ui.main.base_voice.BaseVoiceViewModel
import com.weldalia.speakerid.ui.main.profile.ProfileViewModel
import com.weldalia.speakerid.ui.main.voice_check.CheckPageAddViewModel
import com.weldalia.speakerid.ui.main.voice_check.CheckPageListViewModel
import com.weldalia.speakerid.ui.main.voice_print.PrintPageAddViewModel
import com.weldalia.speakerid.ui.main.voice_print.PrintPageListViewModel

import javax.inject.Inject

/**
 * Фабрика для создания ViewModel на уровне Fragment
 */
@PerFragment
class MainViewModelFactory @Inject constructor(
    val loginRepository: LoginRepository,
    val resourceProvider: ResourceProvider,
    val voiceRepository: VoiceRepository,
    val profileDB: ProfileDao,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Called through the saved-state base class for each model the owner requests; only modelClass
     * decides what gets built.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so branch order matters: asking for ViewModel or BaseViewModel itself matches the first
        // branch and yields a LoginViewModel.
        val model: BaseViewModel = when {
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(loginRepository)
            modelClass.isAssignableFrom(PageLoginViewModel::class.java) -> PageLoginViewModel(loginRepository, resourceProvider)
            modelClass.isAssignableFrom(PageVoiceViewModel::class.java) -> PageVoiceViewModel(loginRepository, voiceRepository, resourceProvider)
            modelClass.isAssignableFrom(RegViewModel::class.java) -> RegViewModel(loginRepository, resourceProvider)
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> ProfileViewModel(profileDB)
            // MainViewModel is the only model given all four dependencies.
            modelClass.isAssignableFrom(MainViewModel::class.java) ->
                MainViewModel(loginRepository, profileDB, resourceProvider, voiceRepository)
            modelClass.isAssignableFrom(BaseVoiceViewModel::class.java) -> BaseVoiceViewModel(voiceRepository)
            modelClass.isAssignableFrom(CheckPageAddViewModel::class.java) -> CheckPageAddViewModel(voiceRepository, resourceProvider)
            modelClass.isAssignableFrom(CheckPageListViewModel::class.java) -> CheckPageListViewModel(voiceRepository, resourceProvider)
            modelClass.isAssignableFrom(PrintPageAddViewModel::class.java) -> PrintPageAddViewModel(voiceRepository, resourceProvider)
            modelClass.isAssignableFrom(PrintPageListViewModel::class.java) -> PrintPageListViewModel(voiceRepository, resourceProvider)
            modelClass.isAssignableFrom(AboutViewModel::class.java) -> {
                AboutViewModel(resourceProvider)
            }
            else -> throw IllegalArgumentException("Unknown ViewModel")
        }
        // The cast to T cannot fail at runtime, because the matched branch built an instance of a
        // class that modelClass is assignable from.
        return model as T
    }
}
