/*
 * Declares the per-fragment Dagger graph, made of FragmentModule's bindings on top of what
 * ActivityComponent re-exports. Each fragment type has its own inject overload because Dagger
 * injects members by the declared parameter type. A fragment passed through another type's
 * overload gets only that type's fields filled. @PerFragment bindings are cached per component
 * instance, so two fragments share a scoped view model only when they share a component instance.
 */
package com.weldalia.speakerid.di.components

import com.weldalia.speakerid.di.modules.FragmentModule
import com.weldalia.speakerid.di.scopes.PerFragment
import com.weldalia.speakerid.ui.auth.login.LoginFragment
import com.weldalia.speakerid.ui.auth.login.pages.PageLoginFragment
import com.weldalia.speakerid.ui.auth.registration.RegFragment
import com.weldalia.speakerid.ui.main.MainFragment
import com.weldalia.speakerid.ui.main.about.AboutFragment
import com.weldalia.speakerid.ui.main.base_voice.BaseVoiceFragment
import com.weldalia.speakerid.ui.main.base_voice.PageAddFragment
import com.weldalia.speakerid.ui.main.base_voice.PageListFragment
import com.weldalia.speakerid.ui.main.profile.ProfileFragment
import dagger.Component

@PerFragment
@Component(dependencies = [ActivityComponent::class], modules = [FragmentModule::class])
interface FragmentComponent {

    fun inject(fragment: LoginFragment)
    fun inject(fragment: PageLoginFragment)
    fun inject(fragment: RegFragment)
    fun inject(fragment: MainFragment)
    fun inject(fragment: AboutFragment)
    fun inject(fragment: BaseVoiceFragment)
    fun inject(fragment: PageAddFragment)
    fun inject(fragment: PageListFragment)
    fun inject(fragment: ProfileFragment)
}
