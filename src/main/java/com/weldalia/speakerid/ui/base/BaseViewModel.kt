/*
 * Gives view models three one-way event streams: toasts, keyboard hiding and navigation.
 * Subclasses push events into the protected subjects, and fragments read them through the public
 * observables on the main thread. Subscriptions the view model makes are held in one
 * CompositeDisposable that onCleared disposes.
 */
package com.weldalia.speakerid.ui.base

import androidx.lifecycle.ViewModel
import com.weldalia.speakerid.ui.navigation.NavigationDestination
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class BaseViewModel : ViewModel() {

    // #
    // ###
    // ### Basic subjects ################
    // ###
    // #

    protected val _toast = PublishSubject.create<String>()
    protected val _hideKeyboard = PublishSubject.create<Unit>()
    protected val _navigation = PublishSubject.create<NavigationDestination>()

    // #
    // ###
    // ### Observables ################
    // ###
    // #

    val toast: Observable<String> get() = _toast.observeOn(AndroidSchedulers.mainThread())
    val hideKeyboard: Observable<Unit> get() = _hideKeyboard.observeOn(AndroidSchedulers.mainThread())
    val navigation: Observable<NavigationDestination> get() = _navigation.observeOn(AndroidSchedulers.mainThread())

    // #
    // ###
    // ### Dispose ################
    // ###
    // #

    private val disposables = CompositeDisposable()
    fun Disposable.add() {
        disposables.add(this)
    }

    fun add(disposable: Disposable) = disposables.add(disposable)
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        disposables.clear()
    }
}
