/*
 * Builds the app-wide Dagger graph once per process from the Application itself, and keeps it in a
 * static field that the rest of the code reads.
 */
package com.weldalia.speakerid

import android.app.Application
import com.weldalia.speakerid.di.components.AppComponent
import com.weldalia.speakerid.di.components.DaggerAppComponent
import com.weldalia.speakerid.di.modules.AppModule

class App : Application() {
    companion object {
        /**
         * Reading this before App.onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var component: AppComponent
    }

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
    }
}
