/*
 * Shows Download rows and hands button taps to three callback properties that the owner assigns. A
 * normal bind goes through bindItem, which sets the click listeners for that row's item. A bind
 * with payloads first does the full bind and then only updates the progress bar from the first
 * payload, so a progress update never leaves a row half-bound.
 */
package com.branenex.app.feature.downloaded

import com.branenex.app.R
import com.branenex.app.base.BaseListAdapter
import com.branenex.app.common.model.db.Download
import app.binding.DownloadItemBinding
import com.branenex.app.ext.visibilityGone
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class DownloadsAdapter : BaseListAdapter<Download, DownloadItemBinding>() {

    /**
     * The callbacks default to no-ops, so taps before the owner assigns them do nothing.
     */
    var onDeleteClick: (Download) -> Unit = {}

    var onCancelClick: (Download) -> Unit = {}

    var onFeedBackClick: (Download) -> Unit = {}

    val spanCount: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.row_downloaded

    override val variableId: Int
        get() = 3

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
        val binding = (holder as BaseListAdapter<Download, DownloadItemBinding>.BindingViewHolder).binding
        // With no payloads, only the full bind above takes effect.
        if (payloads.isEmpty() || binding !is DownloadItemBinding)
            return

        // The first payload carries the current download progress
        binding.progress.apply {
            // A null first payload ends the update; toInt truncates, so a payload of 42.7f shows
            // as 42.
            val progress = payloads[0] as Float? ?: return
            binding.container.visibilityGone(true)
            setProgress(progress.toInt())
        }
    }

    override fun bindItem(holder: BindingViewHolder, item: Download?) {
        // A null item binds nothing.
        val download = item ?: return
        val binding = holder.binding

        binding.apply {
            secondButton.setOnClickListener {
                // A completed download's second button deletes it, while an unfinished one opens
                // feedback; each bind replaces the listeners, so a recycled row acts on its
                // current item.
                if (download.completed) { onDeleteClick(download); return@setOnClickListener }
                onFeedBackClick(download)
            }

            firstButton.setOnClickListener {
                onCancelClick(download)
            }
        }

    }

}
