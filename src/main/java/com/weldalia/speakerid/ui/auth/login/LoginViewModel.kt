/*
 * Exposes the repository's loading and blocked streams on the Android main thread and sends a
 * Registration navigation event only when the user is not blocked.
 */
package com.weldalia.speakerid.ui.auth.login

import com.weldalia.speakerid.model.LoginRepository
import com.weldalia.speakerid.ui.base.BaseViewModel
import com.weldalia.speakerid.ui.navigation.NavigationDestination

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class LoginViewModel(
    private val loginRepository: LoginRepository
) : BaseViewModel() {


    fun isLoading(): Observable<Boolean> {
        return loginRepository.isLoading.observeOn(AndroidSchedulers.mainThread())
    }

    fun isBlocked(): Observable<Boolean> {
        return loginRepository.isBlocked.observeOn(AndroidSchedulers.mainThread())
    }

    fun onRegistrationClick() {
        // Reads the current blocked value synchronously; !! throws if it is null, and true drops
        // the click.
        if (loginRepository.isBlocked.value!!) return
        _navigation.onNext(NavigationDestination.Registration())
    }
}
