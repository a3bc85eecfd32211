package com.weldalia.speakerid.di.scopes

import javax.inject.Scope

/**
 * Скоуп для DI дочерних DaggerComponent на уровне Fragment
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
