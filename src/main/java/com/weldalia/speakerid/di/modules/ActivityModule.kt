package com.weldalia.speakerid.di.modules

import android.app.Activity
import android.content.Context
import com.weldalia.speakerid.di.ActivityContext
import com.weldalia.speakerid.di.scopes.PerActivity
import dagger.Module
import dagger.Provides

/**
 * Holds the activity so its Context can be bound for the activity's lifetime.
 */
@Module
class ActivityModule(private val activity: Activity) {

    @Provides
    @PerActivity
    @ActivityContext
    fun provideContext(): Context = activity
}
