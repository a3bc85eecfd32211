/*
 * Host activity that injects itself and then shows the login screen in its single container when
 * it is created.
 */
package com.weldalia.speakerid.ui

import android.os.Bundle
import android.view.LayoutInflater

import com.weldalia.speakerid.R
import com.weldalia.speakerid.databinding.ActivityMainBinding
import com.weldalia.speakerid.ui.auth.login.LoginFragment
import com.weldalia.speakerid.ui.base.BaseActivity

class MainActivity : BaseActivity<ActivityMainBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        // replace drops any fragment already in R.id.container, so each onCreate, including after
        // recreation, ends with a fresh LoginFragment there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LoginFragment())
            .commit()
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }
}
