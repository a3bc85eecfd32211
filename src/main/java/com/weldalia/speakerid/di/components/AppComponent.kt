/*
 * Declares the root Dagger graph, built from AppModule alone and created in App.onCreate. Its
 * provision methods are the only app-wide bindings that ActivityComponent can see, and through it
 * FragmentComponent. @Singleton makes each singleton provider in AppModule run once per instance
 * of this component, so the HTTP client, database and error adapter are shared.
 */
package com.weldalia.speakerid.di.components

import android.content.Context
import com.weldalia.speakerid.App
import com.weldalia.speakerid.di.AppContext
import com.weldalia.speakerid.di.modules.AppModule
import com.weldalia.speakerid.model.LoginRepository
import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.model.VoiceRepository
import com.weldalia.speakerid.model.data.ErrorModel
import com.weldalia.speakerid.model.db.ProfileDao
import com.weldalia.speakerid.model.prefs.PrefsLoader
import com.weldalia.speakerid.util.WavRecorder
import com.squareup.moshi.JsonAdapter
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {

    fun inject(app: App)

    @AppContext
    fun provideContext(): Context

    fun providePrefsLoader(): PrefsLoader

    fun provideLoginRepository(): LoginRepository

    fun provideVoiceRepository(): VoiceRepository

    fun provideResourceProvider(): ResourceProvider

    fun provideProfileDao(): ProfileDao

    fun provideWavRecorder(): WavRecorder

    fun provideErrorJSONAdapter(): JsonAdapter<ErrorModel>
}
