/*
 * Holds the registration form's state as Rx subjects and turns a registration click into checks
 * and a repository call. The screen pushes each keystroke through the on...Input methods into
 * BehaviorSubjects that start with empty strings, so onRegClick can read the current values at
 * once with value!!. Checking stops at the first rule that fails: it emits a field to scroll to
 * and a toast. Only when all rules pass does it set the loading flag and run registerNewUser on
 * the io scheduler. Server errors come back through handleError, which maps error strings to the
 * same field-and-toast pair.
 */
package com.weldalia.speakerid.ui.auth.registration

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.weldalia.speakerid.model.LoginRepository
import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.ui.base.BaseViewModel
import com.weldalia.speakerid.ui.navigation.NavigationDestination
import com.weldalia.speakerid.util.CheckUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The _toast and _navigation subjects and add come from BaseViewModel; this class only emits into
 * them and hands add the registration subscription.
 */
class RegViewModel(
    private val loginRepository: LoginRepository,
    private val resourceProvider: ResourceProvider
): BaseViewModel() {

    /**
     * Each input subject starts with an empty string, so value!! in onRegClick never sees null,
     * even for fields the user never touched.
     */
    private val _inputLastname by lazy { BehaviorSubject.create<String>().apply { onNext("") } }
    private val _inputFirstname by lazy { BehaviorSubject.create<String>().apply { onNext("") } }
    private val _inputMiddlename by lazy { BehaviorSubject.create<String>().apply { onNext("") } }

    private val _inputEmail by lazy { BehaviorSubject.create<String>().apply { onNext("") } }
    private val _inputPhone by lazy { BehaviorSubject.create<String>().apply { onNext("") } }
    private val _inputLogin by lazy { BehaviorSubject.create<String>().apply { onNext("") } }
    /**
     * _editLogin has no starting value and replays nothing; it only pushes text into the login
     * field while phone-as-login is on.
     */
    private val _editLogin by lazy { PublishSubject.create<String>() }

    private val _inputPassword by lazy { BehaviorSubject.create<String>().apply { onNext("") } }
    private val _inputRepassword by lazy { BehaviorSubject.create<String>().apply { onNext("") } }

    private val _isUsePhone by lazy { BehaviorSubject.create<Boolean>().apply { onNext(false) } }
    private val _policyText by lazy { BehaviorSubject.create<CharSequence>().apply { onNext("") } }
    /**
     * The policy box starts checked, so the policy rule in onRegClick passes unless the user
     * unticks it.
     */
    private val _isPolicy by lazy { BehaviorSubject.create<Boolean>().apply { onNext(true) } }

    private val _isPasswordVisible by lazy { BehaviorSubject.create<Boolean>().apply { onNext(false) } }
    private val _isRePasswordVisible by lazy { BehaviorSubject.create<Boolean>().apply { onNext(false) } }
    /**
     * Scroll requests are one-shot events, so they are not replayed to a subscriber that arrives
     * later.
     */
    private val _scrollToField by lazy { PublishSubject.create<ScrollToField>() }

    /**
     * Guards onRegClick against sending a second request while one is running.
     */
    private val _isLoading by lazy { BehaviorSubject.create<Boolean>().apply { onNext(false) } }

    /**
     * Each getter builds a new observeOn chain on every read, and a subscriber receives the
     * BehaviorSubject's current value straight away.
     */
    val isPasswordVisible: Observable<Boolean> get() = _isPasswordVisible.observeOn(AndroidSchedulers.mainThread())
    val isRePasswordVisible: Observable<Boolean> get() = _isRePasswordVisible.observeOn(AndroidSchedulers.mainThread())
    val isUsePhone: Observable<Boolean> get() = _isUsePhone.observeOn(AndroidSchedulers.mainThread())
    val isPolicy: Observable<Boolean> get() = _isPolicy.observeOn(AndroidSchedulers.mainThread())
    val policyText: Observable<CharSequence> get() = _policyText.observeOn(AndroidSchedulers.mainThread())
    val scrollToField: Observable<ScrollToField> get() = _scrollToField.observeOn(AndroidSchedulers.mainThread())
    val isLoading: Observable<Boolean> get() = _isLoading.observeOn(AndroidSchedulers.mainThread())

    val editLogin: Observable<String> get() = _editLogin.observeOn(AndroidSchedulers.mainThread())

    init {
        // Runs once at construction, so the policy text is waiting before the screen subscribes;
        // the lazy subjects it uses are created on first use here.
        initPolicy()
    }

    fun onLastnameInput(text: String) {
        _inputLastname.onNext(text)
    }

    fun onFirstnameInput(text: String) {
        _inputFirstname.onNext(text)
    }

    fun onMiddleInput(text: String) {
        _inputMiddlename.onNext(text)
    }

    fun onEmailInput(text: String) {
        _inputEmail.onNext(text)
    }

    fun onPhoneInput(text: String) {
        _inputPhone.onNext(text)
        // While phone-as-login is on, each phone keystroke also becomes the login and is echoed to
        // the login field through _editLogin.
        if (_isUsePhone.value!!) {
            _inputLogin.onNext(text)
            _editLogin.onNext(_inputPhone.value!!)
        }
    }
    fun onLoginInput(text: String) {
        _inputLogin.onNext(text)
    }
    fun onPasswordInput(text: String) {
        _inputPassword.onNext(text)
    }
    fun onRepasswordInput(text: String) {
        _inputRepassword.onNext(text)
    }

    fun onPasswordVisibilityClick() {
        _isPasswordVisible.onNext(!_isPasswordVisible.value!!)
    }
    fun onRePasswordVisibilityClick() {
        _isRePasswordVisible.onNext(!_isRePasswordVisible.value!!)
    }

    /**
     * Turning phone-as-login on copies the current phone into the login and the login field;
     * turning it off leaves the copied login as it is.
     */
    fun onUsePhoneClick() {
        _isUsePhone.onNext(!_isUsePhone.value!!)
        if (_isUsePhone.value!!) {
            _inputLogin.onNext(_inputPhone.value!!)
            _editLogin.onNext(_inputPhone.value!!)
        }
    }

    fun onPolicyClick() {
        _isPolicy.onNext(!_isPolicy.value!!)
    }

    /**
     * Order matters: the first failing branch of the when wins, so an empty first name combined
     * with a bad email reports only the first name.
     */
    fun onRegClick() {
        // Clicks are ignored while a request is in flight.
        if (_isLoading.value!!) return
        val first = _inputFirstname.value!!.trim()
        val middle = _inputMiddlename.value!!.trim()
        val last = _inputLastname.value!!.trim()
        val email = _inputEmail.value!!.trim()
        // The phone is only trimmed here, with no local check; if the server rejects it,
        // handleError maps the error to PHONE.
        val phone = _inputPhone.value!!.trim()
        val login = _inputLogin.value!!.trim()
        // The trimmed password is what gets sent and length-checked, but the match check below
        // uses the untrimmed values, so "abc " and "abc" count as different for the repeat check.
        val password = _inputPassword.value!!.trim()

        when {
            // The last name is optional: an empty value skips the symbol check, while a non-empty
            // one must pass checkName.
            last.isNotEmpty() && !CheckUtils.checkName(last) -> {
                _scrollToField.onNext(ScrollToField.LASTNAME)
                _toast.onNext(resourceProvider.getRegLastnameSymbolError())
                return
            }
            first.isEmpty() -> {
                _scrollToField.onNext(ScrollToField.FIRSTNAME)
                _toast.onNext(resourceProvider.getRegNameError())
                return
            }
            first.isNotEmpty() && !CheckUtils.checkName(first) -> {
                _scrollToField.onNext(ScrollToField.FIRSTNAME)
                _toast.onNext(resourceProvider.getRegFirstnameSymbolError())
                return
            }
            middle.isNotEmpty() && !CheckUtils.checkName(middle) -> {
                _scrollToField.onNext(ScrollToField.MIDDLENAME)
                _toast.onNext(resourceProvider.getRegMiddlenameSymbolError())
                return
            }
            email.isEmpty() -> {
                _scrollToField.onNext(ScrollToField.EMAIL)
                _toast.onNext(resourceProvider.getRegEmailError())
                return
            }
            email.isNotEmpty() && !CheckUtils.checkEmail(email) -> {
                _scrollToField.onNext(ScrollToField.EMAIL)
                _toast.onNext(resourceProvider.getRegEmailSymbolError())
                return
            }
            // The length is checked before the symbols, so a login that fails both reports only
            // the length error.
            !CheckUtils.checkLoginLength(login) -> {
                _scrollToField.onNext(ScrollToField.LOGIN)
                _toast.onNext(resourceProvider.getRegLoginLengthError())
                return
            }
            !CheckUtils.checkLoginSymbols(login) -> {
                _scrollToField.onNext(ScrollToField.LOGIN)
                _toast.onNext(resourceProvider.getRegLoginSymbolError())
                return
            }
            !CheckUtils.checkPasswordLength(password) -> {
                _scrollToField.onNext(ScrollToField.PASSWORD)
                _toast.onNext(resourceProvider.getRegPasswordError())
                return
            }
            _inputPassword.value != _inputRepassword.value -> {
                _scrollToField.onNext(ScrollToField.REPASSWORD)
                _toast.onNext(resourceProvider.getRegRePasswordError())
                return
            }
            // The policy box is no field of its own: its error scrolls to LOGIN.
            !_isPolicy.value!! -> {
                _scrollToField.onNext(ScrollToField.LOGIN)
                _toast.onNext(resourceProvider.getRegPolicyError())
                return
            }
        }
        // The flag is set before subscribing so that a repeat click returns at the guard above;
        // both result branches clear it.
        _isLoading.onNext(true)
        // The optional last and middle names are sent as null when they are empty after trimming;
        // first name, email, phone, login and password are sent as trimmed strings.
        add(loginRepository.registerNewUser(
            nullIfEmpty(last),
            first,
            nullIfEmpty(middle),
            email,
            phone,
            login,
            password
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success the loading flag clears and navigation moves to the main screen.
                _isLoading.onNext(false)
                _navigation.onNext(NavigationDestination.Main())
            },{
                _isLoading.onNext(false)
                // On failure the flag also clears, so the user can press register again after the
                // error toast.
                handleError(it)
            }))
    }

    fun onCancelClick() {
        _navigation.onNext(NavigationDestination.Back())
    }

    /**
     * Maps an empty string to null; for example, a middle name of two spaces trims to "" and is
     * sent as null.
     */
    fun nullIfEmpty(value: String): String? {
        return if (value.isEmpty()) null else value
    }

    /**
     * Underlines the click substring inside the policy text and makes it clickable; a tap emits a
     * browser navigation to the privacy link.
     */
    private fun initPolicy() {
        val policy = resourceProvider.getRegPolicy()
        val click = resourceProvider.getRegPolicyClick()
        val spannable = SpannableStringBuilder().apply {
            append(policy)
        }
        // Only the first occurrence of click is marked; for example, policy "Accept the terms"
        // with click "terms" gives start 11 and end 16.
        val start = policy.indexOf(click)
        spannable.setSpan(
            UnderlineSpan(),
            start,
            start + click.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A ClickableSpan only fires once the TextView showing it has a movement method such as
        // LinkMovementMethod.
        spannable.setSpan(object: ClickableSpan(){
            override fun onClick(view: View) {
                _navigation.onNext(NavigationDestination.LinkInBrowser(resourceProvider.getPrivacyLink()))
            }
        }, start, start + click.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        _policyText.onNext(spannable)
    }

    /**
     * If the repository returns no list, the error is only printed and no toast appears; messages
     * that match no branch below also produce nothing.
     */
    private fun handleError(error: Throwable) {
        error.printStackTrace()
        val errs = loginRepository.getErrorList(error)
        errs?: return
        // "user.login is used already" has to be matched before the generic "user.login"
        when {
            // The branches are tried in order, so a list that names both the last name and the
            // email reports only the last name.
            errs.any { it.contains("client.lastname") } -> {
                _scrollToField.onNext(ScrollToField.LASTNAME)
                _toast.onNext(resourceProvider.getRegLastnameSymbolError())
            }
            // This matches any string that contains "client.first", including longer keys such as
            // client.firstname.
            errs.any { it.contains("client.first") } -> {
                _scrollToField.onNext(ScrollToField.FIRSTNAME)
                _toast.onNext(resourceProvider.getRegFirstnameSymbolError())
            }
            errs.any { it.contains("client.middlename") } -> {
                _scrollToField.onNext(ScrollToField.MIDDLENAME)
                _toast.onNext(resourceProvider.getRegMiddlenameSymbolError())
            }
            errs.any { it.contains("user.phone") } -> {
                _scrollToField.onNext(ScrollToField.PHONE)
                _toast.onNext(resourceProvider.getRegPhoneSymbolError())
            }
            errs.any { it.contains("user.email") } -> {
                _scrollToField.onNext(ScrollToField.EMAIL)
                _toast.onNext(resourceProvider.getRegEmailSymbolError())
            }
            errs.any { it.contains("user.login is used already") } -> {
                _scrollToField.onNext(ScrollToField.LOGIN)
                _toast.onNext(resourceProvider.getRegTwinError())
            }
            errs.any { it.contains("user.login") } -> {
                _scrollToField.onNext(ScrollToField.LOGIN)
                _toast.onNext(resourceProvider.getRegLoginSymbolError())
            }
        }
    }
}
