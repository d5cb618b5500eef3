package com.valdevan.games.android.lottery.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space around the grid's cells: horizontal and vertical gaps, and an edge margin. */
class LotteryFragmentItemDecoration @JvmOverloads constructor(
    private val horizontal: Int = 8,
    private val vertical: Int = 8,
    private val edge: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal, vertical, horizontal, vertical)
        if (parent.getChildAdapterPosition(view) == 0) outRect.top += edge
    }
}
