/*
 * Loads the stored profile from ProfileDao and republishes its five fields as separate string
 * streams for the profile screen. Each field lives in a BehaviorSubject, so a subscriber gets the
 * latest value at once and then later updates. The init block reads the database on an IO thread
 * and pushes the results into the subjects on the main thread.
 */
package com.weldalia.speakerid.ui.main.profile

import com.weldalia.speakerid.model.db.ProfileDao
import com.weldalia.speakerid.ui.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ProfileViewModel(private val db: ProfileDao) : BaseViewModel() {

    /**
     * All five subjects start with an empty string, so subscribers see an empty value before the
     * database read emits rather than nothing.
     */
    private val _lastname = BehaviorSubject.create<String>().apply { onNext("") }
    private val _firstname = BehaviorSubject.create<String>().apply { onNext("") }
    private val _middlename = BehaviorSubject.create<String>().apply { onNext("") }
    private val _phone = BehaviorSubject.create<String>().apply { onNext("") }
    private val _email = BehaviorSubject.create<String>().apply { onNext("") }

    val lastname: Observable<String>
        get() = _lastname.observeOn(AndroidSchedulers.mainThread())

    val firstname: Observable<String>
        get() = _firstname.observeOn(AndroidSchedulers.mainThread())

    val middlename: Observable<String>
        get() = _middlename.observeOn(AndroidSchedulers.mainThread())

    val phone: Observable<String>
        get() = _phone.observeOn(AndroidSchedulers.mainThread())

    val email: Observable<String>
        get() = _email.observeOn(AndroidSchedulers.mainThread())

    init {
        db.getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _lastname.onNext(it.lastname)
                _firstname.onNext(it.firstname)
                _middlename.onNext(it.middlename)
                _phone.onNext(it.phone)
                _email.onNext(it.email)
            }) {
                // A failed read is only printed, so the fields keep whatever values they last
                // held, which is empty if nothing loaded.
                it.printStackTrace()
            }
            .also { add(it) }
    }
}
