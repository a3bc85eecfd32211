package com.weldalia.speakerid.ui.main.menu

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.weldalia.speakerid.util.dp

import javax.inject.Inject

/**
 * @Package: com.weldalia.speakerid.ui.main.menu
 * @Description: Разделитель перед последним элементом меню (выход)
 */
class MenuDecorator @Inject constructor() : RecyclerView.ItemDecoration() {

    /**
     * The list starts empty, so no divider shows until updateItems passes two or more items.
     */
    private var items: List<MenuItem> = emptyList()

    private val paint = Paint().apply {
        color = Color.GRAY
        style = Paint.Style.FILL
    }

    /**
     * Takes the same list as the adapter; the divider goes above its last item.
     */
    fun updateItems(itemList: List<MenuItem>) {
        // Call this again whenever the adapter's list changes, or the divider keeps following the
        // old lastIndex.
        this.items = itemList
    }

    /**
     * Only the last item gets space above it, room for the divider line.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLastItem(parent.getChildAdapterPosition(view))) {
            outRect.top = parent.context.dp(DIVIDER_SPACE_DP).toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // At density 2 the line is 2 px high inside 18 px of space. It spans from child.top - 10
        // to child.top - 8.
        val height = parent.context.dp(DIVIDER_HEIGHT_DP)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // onDraw paints beneath the items, so the line shows only in the space the offsets
            // leave free.
            if (!isLastItem(parent.getChildAdapterPosition(child))) continue
            // The line sits in the middle of the space that getItemOffsets leaves above the item.
            val centerY = child.top - parent.context.dp(DIVIDER_SPACE_DP) / 2
            // Left and right follow the RecyclerView's padding, not the child's bounds.
            c.drawRect(
                parent.paddingLeft.toFloat(),
                centerY - height / 2,
                (parent.width - parent.paddingRight).toFloat(),
                centerY + height / 2,
                paint
            )
        }
    }

    /**
     * NO_POSITION (-1) never matches, and neither does anything while the list has one item or none.
     */
    private fun isLastItem(position: Int): Boolean =
        items.size > 1 && position == items.lastIndex

    companion object {
        private const val DIVIDER_SPACE_DP = 9f
        private const val DIVIDER_HEIGHT_DP = 1f
    }
}
