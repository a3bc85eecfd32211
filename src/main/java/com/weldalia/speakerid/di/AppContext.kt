/*
 * Qualifier for the Context that AppModule binds to the Application instance.
 */
package com.weldalia.speakerid.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppContext
