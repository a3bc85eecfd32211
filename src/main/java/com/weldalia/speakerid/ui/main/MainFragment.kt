/*
 * Shows the main screen: a drawer menu list, title and login text, and a child container that
 * starts with a profile screen. onCreate injects the adapter, decorator and view model before the
 * base class's onViewCreated needs them. initView wires the menu button and list, and
 * initViewModel binds the view model's title, login and item streams to the views.
 */
package com.weldalia.speakerid.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import com.weldalia.speakerid.R
import com.weldalia.speakerid.databinding.FragmentMainBinding
import com.weldalia.speakerid.ui.base.BaseFragment
import com.weldalia.speakerid.ui.main.menu.MenuDecorator
import com.weldalia.speakerid.ui.main.menu.RecyclerMenuAdapter
import com.weldalia.speakerid.ui.main.profile.ProfileFragment
import javax.inject.Inject

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {

    // #
    // ###
    // ### Injected dependencies ################
    // ###
    // #

    @set:Inject lateinit var menuAdapter: RecyclerMenuAdapter
    @set:Inject lateinit var menuDecorator: MenuDecorator

    // #
    // ###
    // ### Lifecycle Methods / Basic functionality ################
    // ###
    // #

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, which builds component.
        component.inject(this)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentMainBinding =
        FragmentMainBinding.inflate(inflater, container, false)

    override fun initView() {
        with(binding) {
            // Passes through the base class's shared 500 ms click throttle.
            buttonMenu.addReduceAction { binding.layoutDrawer.openDrawer(GravityCompat.START) }
            recycler.apply {
                adapter = menuAdapter
                addItemDecoration(menuDecorator)
            }
            // Runs on every view creation; a recreated view keeps the screen the child manager
            // still holds.
            if (childFragmentManager.findFragmentById(R.id.subcontainer) == null)
                childFragmentManager.beginTransaction().add(R.id.subcontainer, ProfileFragment()).commit()
        }
    }

    // #
    // ###
    // ### ViewModel binding ################
    // ###
    // #

    override fun initViewModel() {
        super.initViewModel()

        with(viewModel) {
            // These subscriptions join the base fragment's set and end in onDestroyView.
            title.subscribe {
                binding.textTitle.text = it
            }.add()

            login.subscribe {
                binding.textLogin.text = it
            }.add()

            // Each new item list closes the drawer and refreshes both adapter and decorator, so
            // their item data stay matched.
            items.subscribe {
                binding.layoutDrawer.closeDrawer(GravityCompat.START)
                menuAdapter.setItems(it)
                menuDecorator.updateItems(it)
            }.add()
        }
    }
}
