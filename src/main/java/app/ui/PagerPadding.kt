@file:JvmName("PagerPadding")

package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Lets the neighbouring pages peek in: each side is padded by [horizontalPaddingRatio] of the screen
 * width, and the page's [childId] view takes the width left after [childWidthWeight] of it.
 */
fun ViewPager2.adjustHorizontalPadding(childId: Int, horizontalPaddingRatio: Float, childWidthWeight: Float) {
    val width = resources.displayMetrics.widthPixels
    // Example: a 1080 px wide screen and a ratio of 0.1 pad each side by 108 px.
    val padding = (width * horizontalPaddingRatio).toInt()
    (getChildAt(0) as RecyclerView).apply {
        setPadding(padding, 0, padding, 0)
        // Without this the padded strips would clip the pages, so the neighbours could not peek
        // in.
        clipToPadding = false
        addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Only children attached from now on are resized, and a page without [childId] is
                // left as it is. Example: 1080 px and weight 0.2 give 864 px.
                view.findViewById<View>(childId)?.layoutParams?.width = (width * (1 - childWidthWeight)).toInt()
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }
}
