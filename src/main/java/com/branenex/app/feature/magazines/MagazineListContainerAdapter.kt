/*
 * Binds a list of magazine containers, where position 0 shows a header with a horizontal
 * ViewPager2 of issues, three feature rows and read/previous buttons, and every other position
 * shows a year row with a nested list. Download progress arrives as a bind payload on the outer
 * row. The latest progress is stored per sku in progressMap, and on the header it is forwarded to
 * the pager adapter's matching issue. The click listener classes are given this adapter, the
 * container and, for the header, its binding. currentPage is applied only when a header pager is
 * first set up.
 */
package com.branenex.app.feature.magazines

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomeBindingBase
import app.binding.YearMagazineBinding
import app.events.IssueDownloadClickListener
import app.events.IssueReadClickListener
import app.events.MagazineClickListener
import app.events.MagazineYearAdapter
import app.image.completeImage
import app.pager.PageSelectedCallback
import app.ui.adjustHorizontalPadding
import com.branenex.app.ext.visibilityGone
import coil.load
import com.branenex.app.R
import com.branenex.app.base.BaseListAdapter
import com.branenex.app.common.model.MagazineContainer
import com.branenex.app.common.model.MagazineIssue
import com.branenex.app.common.model.ProgressHolder
import com.branenex.app.common.model.db.Download
import com.branenex.app.common.model.db.SampleContent
import com.google.android.material.textview.MaterialTextView

/**
 * onMagazineClick receives the issue and the container title, and onCancelDownload is handed
 * unchanged to each header pager adapter as its cancel listener.
 */
internal class MagazineListContainerAdapter(
    context: FragmentActivity,
    val apiUrl: String,
    val onMagazineClick: (MagazineIssue, String) -> Unit,
    @JvmField val onSampleContentClick: (MagazineIssue, Int) -> Unit,
    val onCancelDownload: (Download) -> Unit,
) : BaseListAdapter<MagazineContainer, ViewDataBinding>() {

    companion object {
        /**
         * Only position 0 gets this type, and all other positions return 0, so at most one header
         * row exists.
         */
        private const val VIEW_TYPE_FEATURED = 1
    }

    val context: Context = context

    /**
     * Read only when a header pager is first given its adapter, and applied there only when
     * greater than 0.
     */
    var currentPage = 0

    /**
     * A single pool shared by the nested list of every year row, so inner item views can move
     * between rows.
     */
    val viewPool = RecyclerView.RecycledViewPool()

    // Last reported download progress per issue sku
    val progressMap = HashMap<String, Float>()

    /**
     * Shows the sample at the index or hides its row when the list is shorter, so an issue with
     * fewer samples leaves no stale entry from a recycled view.
     */
    fun bindSampleItem(
        samples: List<SampleContent>,
        index: Int,
        sampleTitle: MaterialTextView,
        sampleImage: AppCompatImageView,
        itemRoot: RelativeLayout,
    ) {
        // For example, with two samples and index 2, show is false and the row is hidden.
        val show = samples.size > index

        if (show) {
            val sampleContent = samples[index]

            sampleTitle.text = sampleContent.title
            val thumbUrl = sampleContent.thumb?.completeImage(apiUrl)
            sampleImage.load(thumbUrl) {
                placeholder(R.drawable.placeholder)
                error(R.drawable.placeholder)
            }
            itemRoot.visibilityGone(true)
        } else {
            itemRoot.visibilityGone(false)
        }
    }

    /**
     * Uses the pager's current page as an index into magazines, so the pager's page count has to
     * match that list.
     */
    fun invokeMagazineClick(item: MagazineContainer, binding: HomeBindingBase) {
        val issue = item.magazines[binding.vpIssues.currentItem]
        onMagazineClick(issue, item.title)
    }

    /**
     * A full bind always runs first. The progress step only runs when a payload exists, and only
     * the first payload is read.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)

        if (payloads.isEmpty()) return

        // The payload carries the download progress of a single issue
        val payload = payloads[0] as ProgressHolder
        val url = payload.url
        val sku = payload.tag ?: ""

        val progress = payload.progress

        // A null tag is stored under the empty key, so untagged updates overwrite one another.
        progressMap[sku] = progress

        val binding = (holder as BaseListAdapter<*, *>.BindingViewHolder).binding

        // Year rows only update progressMap here, because only the header holds a pager to notify.
        if (binding is HomeBindingBase && items != null) {
            val item = items!![position] ?: return
            val viewPagerAdapter = binding.vpIssues.adapter

            if (viewPagerAdapter is MagazineListViewPagerAdapter) {
                // Takes the last issue whose sku matches and whose sample URL differs from the
                // payload URL. For example, with matches at 0 and 2 it picks 2, and with no match
                // it gets -1 and nothing is notified.
                val itemIndex = item.magazines.indexOfLast {
                    it.sku == sku && it.sampleDownloadUrl != url
                }

                if (itemIndex > -1) {
                    // Passing progress as a payload lets the pager adapter update that page
                    // without a full rebind.
                    viewPagerAdapter.notifyItemChanged(
                        itemIndex,
                        progress,
                    )
                }
            }
        }
    }

    override fun bindItem(holder: BindingViewHolder, item: MagazineContainer?) {
        // A null container leaves the holder as it was.
        val magazine = item ?: return
        val binding = holder.binding
        when (binding) {
            is HomeBindingBase -> {
                val firstMagazine = magazine.magazines.firstOrNull()
                // The three feature rows are switched only when the first issue has samples, and
                // otherwise they keep their current state.
                if (!firstMagazine?.samples.isNullOrEmpty()) {
                    binding.rlFeature1.visibilityGone(true)
                    binding.rlFeature2.visibilityGone(true)
                    binding.rlFeature3.visibilityGone(true)
                }

                // A recycled header keeps its adapter, so setup, list submission and callback
                // registration happen once per view and not on each bind.
                if (binding.vpIssues.adapter == null) {
                    binding.vpIssues.apply {
                        orientation = ViewPager2.ORIENTATION_HORIZONTAL

                        // Gives 0.13 as the padding ratio and 0.26 as the child width weight.
                        val coverRatio = 0.13f
                        adjustHorizontalPadding(
                            childId = R.id.ivFeaturedMagazineCover,
                            horizontalPaddingRatio = coverRatio,
                            childWidthWeight = coverRatio * 2,
                        )
                        adapter = MagazineListViewPagerAdapter().also {
                            it.submitList(magazine.magazines)

                            it.onItemClick = HeaderIssueSelectListener(this@MagazineListContainerAdapter, magazine, this, binding)
                            it.cancelListener = onCancelDownload
                        }

                        val callback = HeaderPageSelectedListener(this@MagazineListContainerAdapter, magazine, binding)
                        registerOnPageChangeCallback(PageSelectedCallback(callback))

                        // The jump is not animated, and 0 is skipped because the pager already
                        // starts there.
                        if (currentPage > 0) {
                            setCurrentItem(currentPage, false)
                        }
                    }
                }

                with(binding) {
                    btnRead.setOnClickListener {
                        invokeMagazineClick(magazine, binding)
                    }
                    // At page 0 this asks for -1, which ViewPager2 clamps back to 0.
                    btnPrevious.setOnClickListener { binding.vpIssues.currentItem = binding.vpIssues.currentItem - 1 }

                    // Listeners are recreated on every bind so that they capture the container
                    // currently shown.
                    rlFeature1.setOnClickListener(
                        IssueReadClickListener(
                            this@MagazineListContainerAdapter,
                            magazine,
                            binding,
                        ),
                    )
                    rlFeature2.setOnClickListener(MagazineClickListener(magazine, binding, this@MagazineListContainerAdapter, 1))
                    rlFeature3.setOnClickListener(
                        IssueDownloadClickListener(
                            this@MagazineListContainerAdapter,
                            magazine,
                            binding,
                        ),
                    )
                }
            }

            is YearMagazineBinding -> {
                // Unlike the header pager, a year row gets a fresh adapter on every bind.
                with(binding.list) {
                    setAdapter(
                        MagazineYearAdapter().also {
                            it.submitList(magazine.magazines)

                            it.onItemClick = YearIssueClickListener(this@MagazineListContainerAdapter, magazine)
                        },
                    )

                    setRecycledViewPool(viewPool)
                }
            }
        }
    }

    override fun getItemViewType(position: Int) = if (position == 0) VIEW_TYPE_FEATURED else 0

    /**
     * The layoutId is not used to inflate here, because onCreateViewHolder inflates both layouts
     * directly.
     */
    override val variableId = 0

    override val layoutId = R.layout.row_magazine_container_year

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both layouts are inflated; the view type picks which one is used
        val bindingNormal = DataBindingUtil.inflate(
            inflater,
            R.layout.row_magazine_container_year,
            parent,
            false,
        ) as YearMagazineBinding
        val bindingHeader = DataBindingUtil.inflate(
            inflater,
            R.layout.header_magazine_list,
            parent,
            false,
        ) as HomeBindingBase

        // The binding that goes unused is discarded.
        return when (viewType) {
            VIEW_TYPE_FEATURED -> BindingViewHolder(bindingHeader, 5)
            else -> BindingViewHolder(bindingNormal, 8)
        }
    }
}
