/*
 * Drives the main menu screen. It publishes the toolbar title, the signed-in login and the menu
 * item list as main-thread streams, and turns menu taps into navigation events. State lives in
 * three BehaviorSubjects plus the private _state. selectMenuItem clears and sets selection flags,
 * updates the title, emits a destination and re-emits the list. exit logs out and ends on the
 * Login destination whether or not logout succeeds.
 */
package com.weldalia.speakerid.ui.main

import com.weldalia.speakerid.R
import com.weldalia.speakerid.model.LoginRepository
import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.model.VoiceRepository
import com.weldalia.speakerid.model.db.ProfileDao
import com.weldalia.speakerid.ui.base.BaseViewModel
import com.weldalia.speakerid.ui.main.menu.MenuItem
import com.weldalia.speakerid.ui.navigation.NavigationDestination
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class MainViewModel(
    private val loginRepository: LoginRepository,
    private val db: ProfileDao,
    private val resourceProvider: ResourceProvider,
    private val voiceRepository: VoiceRepository
) : BaseViewModel() {

    /**
     * Behavior subjects keep their latest value, so a view that subscribes later still gets the
     * current items, title and login at once.
     */
    private val _items = BehaviorSubject.create<List<MenuItem>>()
    private val _title = BehaviorSubject.create<String>()
    private val _login = BehaviorSubject.create<String>()

    val title: Observable<String>
        get() = _title.observeOn(AndroidSchedulers.mainThread())

    val login: Observable<String>
        get() = _login.observeOn(AndroidSchedulers.mainThread())

    val items: Observable<List<MenuItem>>
        get() = _items.observeOn(AndroidSchedulers.mainThread())

    /**
     * Passed straight through from the repository, without the main-thread switch that the other
     * streams apply.
     */
    val isBlock: Observable<Boolean>
        get() = voiceRepository.isBlock()

    /**
     * Starts as PROFILE to match the item created selected in initMenuItems and the Profile
     * destination emitted in init.
     */
    private var _state = MenuState.PROFILE

    init {
        _title.onNext(resourceProvider.getTitleProfile())
        // An empty login is shown until the stored profile loads on the io scheduler.
        _login.onNext("")
        add(db.getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Replaces the empty placeholder. On an error the stack trace is only printed and
                // the login stays empty.
                _login.onNext(it.login)
            }, { it.printStackTrace() }))
        initMenuItems()
        // The first screen is Profile, which agrees with the initial _state.
        _navigation.onNext(NavigationDestination.Profile())
        voiceRepository.clearCache()
    }

    /**
     * Item order matters because selectMenuItem picks items by index 0 to 3 in this order, so
     * reordering or inserting items here must be mirrored there. Only Profile starts selected.
     */
    private fun initMenuItems() {
        _items.onNext(listOf(
            MenuItem(
                R.drawable.ic_profile,
                resourceProvider.getTitleProfile(),
                true
            ) {
                selectMenuItem(MenuState.PROFILE)
            },
            MenuItem(
                R.drawable.ic_voice_print,
                resourceProvider.getTitleVoicePrint(),
                false
            ) {
                selectMenuItem(MenuState.VOICE_PRINT)
            },
            MenuItem(
                R.drawable.ic_voice_check,
                resourceProvider.getTitleVoiceCheck(),
                false
            ) {
                selectMenuItem(MenuState.VOICE_CHECK)
            },
            MenuItem(R.drawable.ic_about,
                resourceProvider.getTitleAbout(),
                false
            ) {
                selectMenuItem(MenuState.ABOUT)
            },
            MenuItem(
                R.drawable.ic_exit,
                resourceProvider.getTitleExit(),
                false
            ) {
                exit()
            }
        ))
    }

    private fun selectMenuItem(state: MenuState) {
        // A tap on the item already active is ignored, so no duplicate title or navigation event
        // is sent. For example, tapping Profile right after start does nothing.
        if (_state == state) {
            return
        }
        // Guards against a list not yet emitted. After init the subject holds the five items.
        if (_items.value == null) return
        val list = _items.value!!
        // Flags are changed on the existing MenuItem objects rather than on copies.
        list.forEach { it.isSelect = false }
        val menuItem = when (state) {
            MenuState.PROFILE -> {
                _title.onNext(resourceProvider.getTitleProfile())
                _navigation.onNext(NavigationDestination.Profile())
                list[0]
            }
            MenuState.VOICE_PRINT -> {
                _title.onNext(resourceProvider.getTitleVoicePrint())
                _navigation.onNext(NavigationDestination.VoicePrint())
                list[1]
            }
            MenuState.VOICE_CHECK -> {
                _title.onNext(resourceProvider.getTitleVoiceCheck())
                _navigation.onNext(NavigationDestination.VoiceCheck())
                list[2]
            }
            MenuState.ABOUT -> {
                _title.onNext(resourceProvider.getTitleAbout())
                _navigation.onNext(NavigationDestination.About())
                list[3]
            }
        }
        menuItem.isSelect = true
        _state = state
        // The same list instance is emitted again, and this is what tells subscribers that the
        // flags changed in place.
        _items.onNext(list)
    }

    /**
     * The exit entry has no MenuState, so it never becomes selected and _state is left as it was.
     */
    private fun exit() {
        // Re-emits the current list unchanged so the view redraws it with the previous selection.
        _items.onNext(_items.value!!)
        add(loginRepository.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _navigation.onNext(NavigationDestination.Login())
            }, {
                // The user reaches Login even when logout fails; the failure is only printed.
                it.printStackTrace()
                _navigation.onNext(NavigationDestination.Login())
            }))
    }

    override fun onCleared() {
        super.onCleared()
        // Resets the repository's block flag to false when this view model is cleared.
        voiceRepository.setBlock(false)
    }
}
