/*
 * Gives fragments a shared lifecycle. onCreate builds a fragment component on top of the host
 * activity's component, and onCreateView inflates the subclass binding. onViewCreated then runs
 * initView, initViewModel and the click-throttling subscription, in that order. Every subscription
 * added through Disposable.add goes into one CompositeDisposable, which onDestroyView disposes and
 * replaces, so subscriptions last only as long as the view.
 */
package com.weldalia.speakerid.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.weldalia.speakerid.di.components.DaggerFragmentComponent
import com.weldalia.speakerid.di.components.FragmentComponent
import com.weldalia.speakerid.di.modules.FragmentModule
import com.weldalia.speakerid.ui.navigation.navigateTo
import com.weldalia.speakerid.util.hideKeyboard
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseFragment<VM : BaseViewModel, B : ViewBinding> : Fragment() {

    lateinit var component: FragmentComponent

    /**
     * Filled only when a subclass calls component.inject on itself. initViewModel reads it, so
     * injection must happen before onViewCreated.
     */
    @set:Inject lateinit var viewModel: VM
    protected var _binding: B? = null
    val binding: B get() = _binding!!

    // #
    // ###
    // ### Lifecycle Methods / Basic functionality ################
    // ###
    // #

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException.
        component = DaggerFragmentComponent.builder()
            .activityComponent((requireActivity() as BaseActivity<*>).component)
            .fragmentModule(FragmentModule(this))
            .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()

        observeReduceActions()
    }

    override fun onDestroyView() {
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // needed for the next view's subscriptions.
        disposables.dispose()
        disposables.clear()
        disposables = CompositeDisposable()
        super.onDestroyView()
    }

    // #
    // ###
    // ### Abstract functions ################
    // ###
    // #

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): B
    abstract fun initView()

    // #
    // ###
    // ### ViewModel Binding ################
    // ###
    // #

    open fun initViewModel() {
        viewModel.toast.subscribe {
            showToast(it)
        }.add()

        viewModel.hideKeyboard.subscribe {
            hideKeyboard()
        }.add()

        viewModel.navigation.subscribe {
            navigateTo(it)
        }.add()
    }

    // #
    // ###
    // ### Disposables
    // ###
    // #

    private var disposables = CompositeDisposable()
    fun Disposable.add() {
        disposables.add(this)
    }

    // #
    // ###
    // ### Reduce Actions ################
    // ###
    // #

    private val _reduceActions = PublishSubject.create<() -> Unit>()

    private fun observeReduceActions() {
        // throttleFirst lets the first click through and drops later ones for 500 ms, across every
        // view sharing this subject: two buttons tapped 200 ms apart run only the first action.
        _reduceActions.throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it()
            }.add()
    }

    /**
     * Only queues the action; it runs in observeReduceActions' subscriber, so clicks do nothing
     * until onViewCreated has subscribed.
     */
    infix fun View.addReduceAction(action: () -> Unit) = setOnClickListener { _reduceActions.onNext(action) }
    fun View.clearReduceAction() = setOnClickListener(null)

    // #
    // ###
    // ### Common functions ################
    // ###
    // #

    protected fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }
}
