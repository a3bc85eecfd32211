/*
 * Declares the activity-level Dagger graph, built on AppComponent plus ActivityModule, which
 * injects MainActivity. A dependent Dagger component sees only the provision methods of the
 * component it depends on. The methods here re-export the app-wide bindings so that
 * FragmentComponent, which depends on this one, can reach them. Dropping a method from this list
 * makes that binding unavailable to fragments.
 */
package com.weldalia.speakerid.di.components

import android.content.Context
import com.weldalia.speakerid.di.ActivityContext
import com.weldalia.speakerid.di.modules.ActivityModule
import com.weldalia.speakerid.di.scopes.PerActivity
import com.weldalia.speakerid.model.LoginRepository
import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.model.VoiceRepository
import com.weldalia.speakerid.model.data.ErrorModel
import com.weldalia.speakerid.model.db.ProfileDao
import com.weldalia.speakerid.model.prefs.PrefsLoader
import com.weldalia.speakerid.ui.MainActivity
import com.weldalia.speakerid.util.WavRecorder
import com.squareup.moshi.JsonAdapter
import dagger.Component

@PerActivity
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class])
interface ActivityComponent {

    fun inject(activity: MainActivity)

    @ActivityContext
    fun provideContext(): Context

    fun providePrefsLoader(): PrefsLoader

    fun provideLoginRepository(): LoginRepository

    fun provideVoiceRepository(): VoiceRepository

    fun provideResourceProvider(): ResourceProvider

    fun provideProfileDao(): ProfileDao

    fun provideWavRecorder(): WavRecorder

    fun provideErrorJSONAdapter(): JsonAdapter<ErrorModel>
}
