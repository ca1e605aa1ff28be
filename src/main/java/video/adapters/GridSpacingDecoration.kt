/*
 * Computes per-item offsets for a RecyclerView grid so that cells in each row split a fixed
 * spacing evenly, with an outer margin on the grid's edges.
 */
package video.adapters

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(@JvmField val spanCount: Int, @JvmField val spacing: Int) :
    RecyclerView.ItemDecoration() {
    @JvmField
    val includeEdge = true

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // The column is the adapter position modulo the span count; a non-positive span count
        // falls back to the raw position.
        val column = if (spanCount > 0) position % spanCount else position
        if (includeEdge) {
            if (spanCount > 0) {
                // Worked example: with spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30,
                // 20, 10 and right 10, 20, 30. Every inner gap is 30, and so are both outer edges.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            } else {
                outRect.right = spacing
                outRect.left = spacing
            }
            // Only the first spanCount positions, meaning the first row, get top spacing. Lower
            // rows get their gap from the bottom offset of the row above.
            if (position < spanCount) {
                outRect.top = spacing // 第一行上方有间距
            }
            outRect.bottom = spacing // 下左右有间距
        } else {
            if (spanCount > 0) {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            } else {
                outRect.left = 0
                outRect.right = 0
            }
            if (position >= spanCount) {
                outRect.top = spacing // 只有非第一行上方有间距
            }
        }
    }
}
