/*
 * Updates three page-indicator dots in MainActivity's binding as a RecyclerView scrolls. The
 * itemCount passed to the constructor is fixed and picks the mode. With more than two items, all
 * three dots show and one is chosen by page. With exactly two items, two dots show and one is
 * chosen by the horizontal scroll fraction. With fewer than two, all dots are hidden. The listener
 * writes straight into activity.binding, so that binding must be inflated before the first scroll
 * event.
 */
package com.zalvonex.pdkopi

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * visibleThreshold is the number of items per indicator page and must not be zero, because it is
 * used as an integer divisor in the three-dot mode.
 */
class MainScrollListener(private val layoutManager: LinearLayoutManager, private val itemCount: Int, private val activity: MainActivity, private val visibleThreshold: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Visibility is set again on every scroll callback, so the dots follow whatever itemCount
        // this listener was built with.
        if(itemCount > 2){
            activity.binding.circle1.visibility = View.VISIBLE
            activity.binding.circle2.visibility = View.VISIBLE
            activity.binding.circle3.visibility = View.VISIBLE
            // The page is found by integer division. For example, with visibleThreshold 2 and
            // first visible position 3, 3 / 2 = 1, so the middle dot turns blue. Results outside
            // 0..2 match no branch and leave the previous colours in place.
            when (firstVisibleItemPosition / visibleThreshold ) {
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
        }
        else if(itemCount > 1){
            Log.e("xlogx", "item count GO HERE ${itemCount}")
            activity.binding.circle1.visibility = View.VISIBLE
            activity.binding.circle2.visibility = View.VISIBLE
            activity.binding.circle3.visibility = View.GONE

            // Offset, range and extent are in pixels along the horizontal axis. Range minus extent
            // is the largest possible offset, so the fraction runs from 0 at the start to 1 at the
            // end.
            val scrollOffset = recyclerView.computeHorizontalScrollOffset()
            val scrollRange = recyclerView.computeHorizontalScrollRange()
            val scrollExtent = recyclerView.computeHorizontalScrollExtent()
            val scrollOffsetFraction = scrollOffset.toFloat() / (scrollRange - scrollExtent)

            // For example, a range of 2000, an extent of 1000 and an offset of 400 give 0.4, so
            // the first dot is selected. Past the halfway point, the second dot is selected.
            if(scrollOffsetFraction <= 0.5){
                activity.binding.circle1.setBackgroundResource(R.drawable.circle_blue)
                activity.binding.circle2.setBackgroundResource(R.drawable.circle_unselected_selector)
            }
            else{
                activity.binding.circle1.setBackgroundResource(R.drawable.circle_unselected_selector)
                activity.binding.circle2.setBackgroundResource(R.drawable.circle_blue)

            }

        }
        else{
            activity.binding.circle1.visibility = View.GONE
            activity.binding.circle2.visibility = View.GONE
            activity.binding.circle3.visibility = View.GONE
        }

    }
}
