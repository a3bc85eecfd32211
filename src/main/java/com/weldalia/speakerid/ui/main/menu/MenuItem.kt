package com.weldalia.speakerid.ui.main.menu

/**
 * @Package: com.weldalia.speakerid.ui.main.menu
 * @Description: Элемент меню
 */
data class MenuItem(val iconResId: Int, val title: String, var isSelect: Boolean, val action: () -> Unit)
