package app.pager

import androidx.viewpager2.widget.ViewPager2

/** Hands each selected page's position to [onSelected]. */
class PageSelectedCallback(private val onSelected: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    /**
     * Called when a new page becomes selected, not during the scroll between pages.
     */
    override fun onPageSelected(position: Int) = onSelected(position)
}
