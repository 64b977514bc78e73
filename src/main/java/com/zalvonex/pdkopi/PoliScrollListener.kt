/*
 * Updates three indicator dots on the activity's binding whenever the attached RecyclerView
 * scrolls, choosing how many to show from an itemCount fixed at construction. With more than two
 * items, the lit dot comes from the first visible position divided by visibleThreshold. With
 * exactly two, it comes from how far the horizontal scroll has travelled. Otherwise all dots are
 * hidden. The listener writes straight into the activity's views, so a stale count stays in use
 * until a new listener is attached.
 */
package com.zalvonex.pdkopi

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Keeps the page indicator dots in sync with the scroll position of the poli list.
class PoliScrollListener(private val gridLayoutManager: GridLayoutManager, private val itemCount: Int, private val activity: RegisterRawatJalanActivity, private val visibleThreshold: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // findFirstVisibleItemPosition returns -1 when nothing is visible, and -1 divided by a
        // positive threshold truncates to 0, which lights the first dot.
        val firstVisibleItem: Int = gridLayoutManager.findFirstVisibleItemPosition()

        if (itemCount > 2) {
            activity.binding.circle1.visibility = View.VISIBLE
            activity.binding.circle2.visibility = View.VISIBLE
            activity.binding.circle3.visibility = View.VISIBLE

            // visibleThreshold must be nonzero or this division throws. For example, a threshold
            // of 4 with position 5 gives 1, so circle2 lights. A quotient above 2 matches no
            // branch, so the colours from the previous scroll stay.
            when (firstVisibleItem / visibleThreshold) {
                0 -> {
                    activity.binding.circle1.setBackgroundResource(R.drawable.circle_blue)
                    activity.binding.circle2.setBackgroundResource(R.drawable.circle_unselected_selector)
                    activity.binding.circle3.setBackgroundResource(R.drawable.circle_unselected_selector)
                }

                1 -> {
                    activity.binding.circle1.setBackgroundResource(R.drawable.circle_unselected_selector)
                    activity.binding.circle2.setBackgroundResource(R.drawable.circle_blue)
                    activity.binding.circle3.setBackgroundResource(R.drawable.circle_unselected_selector)
                }

                2 -> {
                    activity.binding.circle1.setBackgroundResource(R.drawable.circle_unselected_selector)
                    activity.binding.circle2.setBackgroundResource(R.drawable.circle_unselected_selector)
                    activity.binding.circle3.setBackgroundResource(R.drawable.circle_blue)
                }
            }
        } else if (itemCount > 1) {
            Log.e("xlogx", "item count GO HERE " + itemCount)
            activity.binding.circle1.visibility = View.VISIBLE
            activity.binding.circle2.visibility = View.VISIBLE
            activity.binding.circle3.visibility = View.GONE

            val scrollOffset: Int = recyclerView.computeHorizontalScrollOffset()
            // The range is the distance still left to scroll. For example, a range of 1000 and an
            // extent of 600 give 400, so an offset of 300 makes the fraction 0.75.
            val scrollRange: Int = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
            val scrollFraction: Float = scrollOffset.toFloat() / scrollRange.toFloat()

            // If the range is zero, 0/0 gives NaN, which fails this test, so the else branch
            // lights circle2.
            if (scrollFraction <= 0.5) {
                activity.binding.circle1.setBackgroundResource(R.drawable.circle_blue)
                activity.binding.circle2.setBackgroundResource(R.drawable.circle_unselected_selector)
            } else {
                activity.binding.circle1.setBackgroundResource(R.drawable.circle_unselected_selector)
                activity.binding.circle2.setBackgroundResource(R.drawable.circle_blue)
            }
        } else {
            activity.binding.circle1.visibility = View.GONE
            activity.binding.circle2.visibility = View.GONE
            activity.binding.circle3.visibility = View.GONE
        }
    }
}
