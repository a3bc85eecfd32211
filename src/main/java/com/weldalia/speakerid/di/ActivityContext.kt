/*
 * Qualifier that keeps this Context binding apart from the @AppContext one.
 */
package com.weldalia.speakerid.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
