/*
 * Reacts to the header pager landing on a page. It records the page on the adapter and sets the
 * read button's label from that issue's download state. It then fills the three featured-sample
 * slots from that issue's samples.
 */
package com.branenex.app.feature.magazines

import com.branenex.app.R
import com.branenex.app.common.model.DownloadState
import com.branenex.app.common.model.MagazineContainer
import app.binding.HomeBindingBase
import com.branenex.app.ext.visibilityGone

internal class HeaderPageSelectedListener(
    private val adapter: MagazineListContainerAdapter,
    private val item: MagazineContainer,
    private val binding: HomeBindingBase
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Keeps the adapter's page in step with the page the pager shows.
        adapter.currentPage = position
        // position must be a valid index into item.magazines, or this throws.
        val magazine = item.magazines[position]

        // A DOWNLOADING issue keeps whatever label the button already has, since that branch does
        // nothing.
        when (magazine.downloadState) {
            DownloadState.DOWNLOADED -> binding.btnRead.text = adapter.context.getText(R.string.btn_read)
            DownloadState.NONE -> binding.btnRead.text = adapter.context.getText(R.string.download_and_read)
            else -> Unit
        }

        // Slots are bound by sample index 0, 1 and 2, so only the first three samples can appear.
        // How a slot with no sample at its index is shown is decided by bindSampleItem.
        magazine.samples.apply {
            adapter.bindSampleItem(this, 0, binding.tvFeaturedTitle1, binding.ivFeatured1, binding.rlFeature1)
            adapter.bindSampleItem(this, 1, binding.tvFeaturedTitle2, binding.ivFeatured2, binding.rlFeature2)
            adapter.bindSampleItem(this, 2, binding.tvFeaturedTitle3, binding.ivFeatured3, binding.rlFeature3)
            binding.tvFeaturedItemsLabel.visibilityGone(isNotEmpty())
        }
    }
}
