/*
 * Binds one menu row: icon, title, selected look and a click that runs the item's action.
 */
package com.weldalia.speakerid.ui.main.menu

import com.weldalia.speakerid.databinding.RecyclerMenuItemBinding
import com.weldalia.speakerid.ui.base.BaseRecyclerViewHolder

/**
 * @Package: com.weldalia.speakerid.ui.main.menu
 * @Description: Холдер элемента меню
 */
class MenuViewHolder(binding: RecyclerMenuItemBinding) :
    BaseRecyclerViewHolder<RecyclerMenuItemBinding>(binding) {

    fun bind(item: MenuItem) {
        binding.imageIcon.setImageResource(item.iconResId)
        binding.textTitle.text = item.title
        // The selected look follows isSelect as read at bind time only.
        binding.root.isSelected = item.isSelect
        binding.root.setOnClickListener { item.action.invoke() }
    }
}
