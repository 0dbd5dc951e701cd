/*
 * Handles picking an issue in the header. It looks up the issue's index in the container, then
 * either scrolls the pager to that issue or, if the pager already shows it, treats the pick as a
 * click on the magazine.
 */
package com.branenex.app.feature.magazines

import androidx.viewpager2.widget.ViewPager2
import com.branenex.app.common.model.MagazineContainer
import com.branenex.app.common.model.MagazineIssue
import app.binding.HomeBindingBase

internal class HeaderIssueSelectListener(
    private val adapter: MagazineListContainerAdapter,
    private val item: MagazineContainer,
    private val pager: ViewPager2,
    private val binding: HomeBindingBase
) : (MagazineIssue) -> Unit {

    override fun invoke(magazineIssue: MagazineIssue) {
        item.magazines.indexOf(magazineIssue)
            .let { position ->
                if (pager.currentItem != position) {
                    pager.currentItem = position
                } else {
                    adapter.invokeMagazineClick(item, binding)
                }
            }
    }
}
