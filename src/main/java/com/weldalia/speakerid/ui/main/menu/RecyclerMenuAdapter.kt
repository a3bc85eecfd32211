/*
 * Lists menu items: setItems replaces the whole list, and each row is bound from its position by
 * MenuViewHolder.
 */
package com.weldalia.speakerid.ui.main.menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldalia.speakerid.databinding.RecyclerMenuItemBinding
import com.weldalia.speakerid.di.scopes.PerFragment

import javax.inject.Inject

/**
 * @Package: com.weldalia.speakerid.ui.main.menu
 * @Description: Адаптер списка элементов меню
 */

@PerFragment
class RecyclerMenuAdapter @Inject constructor() : RecyclerView.Adapter<MenuViewHolder>() {

    private var items: List<MenuItem> = emptyList()

    fun setItems(itemList: List<MenuItem>) {
        this.items = itemList
        // Every row is rebound since no diff is made; an isSelect change made inside an existing
        // item shows only once this or another rebind runs.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            RecyclerMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
