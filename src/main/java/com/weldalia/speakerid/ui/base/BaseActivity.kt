/*
 * Gives activities a dependency-injection component built from the application component and the
 * activity itself. onCreate then inflates the subclass's view binding and sets its root as the
 * content view, so subclasses only choose which binding to inflate.
 */
package com.weldalia.speakerid.ui.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.weldalia.speakerid.App
import com.weldalia.speakerid.di.components.DaggerActivityComponent
import com.weldalia.speakerid.di.modules.ActivityModule

@SuppressLint("Registered")
abstract class BaseActivity<B : ViewBinding> : FragmentActivity() {

    /**
     * Built when the activity object is constructed, before onCreate, so App.component must
     * already be set by then.
     */
    var component = DaggerActivityComponent.builder()
        .appComponent(App.component)
        .activityModule(ActivityModule(this))
        .build()

    /**
     * Throws if read before onCreate stores the binding.
     */
    val binding: B get() = _binding!!
    private var _binding: B? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
    }

    abstract fun getViewBinding(inflater: LayoutInflater): B
}
