/*
 * Holds login form state in BehaviorSubjects seeded with empty text and false flags, so each has a
 * current value from the start. The fragment pushes text and toggles in. onLoginClick reads the
 * latest values, checks them and calls loginWithPassword, setting the repository's isLoading and
 * isBlocked flags around the request. Outputs are exposed as Observables delivered on the main
 * thread.
 */
package com.weldalia.speakerid.ui.auth.login.pages

import com.weldalia.speakerid.model.LoginRepository
import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.ui.base.BaseViewModel
import com.weldalia.speakerid.ui.navigation.NavigationDestination

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class PageLoginViewModel(
    private val loginRepository: LoginRepository,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * The seed means value!! in onLoginClick finds a value even before any typing.
     */
    private val _inputLogin = BehaviorSubject.create<String>().apply { onNext("") }
    private val _inputPassword = BehaviorSubject.create<String>().apply { onNext("") }

    private val _errorLogin = BehaviorSubject.create<Boolean>().apply { onNext(false) }
    private val _errorPassword = BehaviorSubject.create<Boolean>().apply { onNext(false) }
    private val _isPasswordVisible = BehaviorSubject.create<Boolean>().apply { onNext(false) }

    val isPasswordVisible: Observable<Boolean>
        get() = _isPasswordVisible.observeOn(AndroidSchedulers.mainThread())

    /**
     * Blocking comes from the repository rather than local state, so it follows isBlocked wherever
     * that is set.
     */
    val isBlockUI: Observable<Boolean>
        get() = loginRepository.isBlocked.observeOn(AndroidSchedulers.mainThread())

    val errorLogin: Observable<Boolean>
        get() = _errorLogin.observeOn(AndroidSchedulers.mainThread())

    val errorPassword: Observable<Boolean>
        get() = _errorPassword.observeOn(AndroidSchedulers.mainThread())


    fun onLoginInput(text: String) {
        _inputLogin.onNext(text)
        // Editing a field clears its error, so the highlight goes away once the input changes.
        _errorLogin.onNext(false)
    }

    fun onPasswordInput(text: String) {
        _inputPassword.onNext(text)
        _errorPassword.onNext(false)
    }

    fun onPasswordVisibilityClick() {
        // This relies on the seed above: value is never null, so each tap flips false to true and
        // back.
        _isPasswordVisible.apply { onNext(!value!!) }
    }

    fun onLoginClick() {
        // Taps are ignored while a request is running. The repository's isLoading must already
        // hold a value here.
        if (loginRepository.isLoading.value!!)
            return

        _hideKeyboard.onNext(Unit)

        // The trimmed values are both checked and sent, so a login of only spaces counts as empty
        // and surrounding spaces never reach loginWithPassword.
        val login = _inputLogin.value!!.trim()
        val password = _inputPassword.value!!.trim()

        // The login is checked first, so with both fields empty only the login error and its toast
        // appear.
        if (login.isEmpty()) {
            _errorLogin.onNext(true)
            _toast.onNext(resourceProvider.getRegLoginEmptyError())
            return
        }

        if (password.isEmpty()) {
            _errorPassword.onNext(true)
            _toast.onNext(resourceProvider.getRegPasswordEmptyError())
            return
        }

        // Both flags are set before subscribing and reset in both callbacks, so the UI stays
        // blocked only while the request runs.
        loginRepository.isLoading.onNext(true)
        loginRepository.isBlocked.onNext(true)

        loginRepository.loginWithPassword(login, password)
            .subscribe(
                {
                    loginRepository.apply {
                        isLoading.onNext(false)
                        isBlocked.onNext(false)
                    }

                    _navigation.onNext(NavigationDestination.Main())
                },
                {
                    // Any failure flags both fields and shows one generic toast; the throwable is
                    // only printed.
                    it.printStackTrace()

                    loginRepository.apply {
                        isLoading.onNext(false)
                        isBlocked.onNext(false)
                    }
                    _toast.onNext(resourceProvider.getLoginError())
                    _errorLogin.onNext(true)
                    _errorPassword.onNext(true)
                }
            )
            .apply { add(this) }
    }
}
