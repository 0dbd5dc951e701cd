/*
 * Binds featured magazine rows, with full binds going through BaseListAdapter and bindItem, which
 * wires up the download button. When a partial bind carries a payload, it also reveals the
 * progress area and sets the bar from that payload.
 */
package com.branenex.app.feature.magazines

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.branenex.app.R
import com.branenex.app.base.BaseListAdapter
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.common.model.db.Download
import app.binding.IssueBindingBase
import app.events.MagazineClickListener
import com.branenex.app.ext.visibilityGone

class MagazineListViewPagerAdapter : BaseListAdapter<MagazineIssue, ViewDataBinding>() {

    @JvmField var cancelListener: (Download) -> Unit = {}

    override val variableId = 6

    override val layoutId = R.layout.row_magazine_featured

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base full bind runs on every call, so a payload update still rebinds the row before
        // showing progress.
        super.onBindViewHolder(holder, position)
        if (payloads.isEmpty()) return

        val binding = (holder as BaseListAdapter<*, *>.BindingViewHolder).binding
        if (binding is IssueBindingBase) {

            (payloads[0] as Float).run {
                binding.rlProgress.visibilityGone(true)
                binding.pbDownload.setProgress(this.toInt())
            }
        }
    }

    override fun bindItem(
        holder: BindingViewHolder,
        item: MagazineIssue?
    ) {
        // The cast assumes the row layout's binding implements IssueBindingBase, and any other
        // binding throws here.
        val binding = (holder.binding as IssueBindingBase)

        // A null item leaves the download button without a click listener, also on a recycled row.
        item?.let {
            val magazineClickListener = MagazineClickListener(this, it, binding, 2)
            binding.btnDownload.setOnClickListener(
                magazineClickListener
            )
        } ?: binding.btnDownload.setOnClickListener(null)
    }
}
