/*
 * Shows categories as horizontal pages, with a strip of summary texts beneath that scrolls in step
 * with the pager, and passes the chosen page index to the shared magazine list view model. On view
 * creation the adapter, page callback and browse button are wired up. Each emission of the
 * category list rebuilds the description strip and resets the pager to the first page. After a one
 * second delay it may also request the notification permission. The strip and the pager both
 * assume every page is one screen width wide.
 */
package com.branenex.app.feature.home

import adapters.CategoryAdapter
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.branenex.app.R
import com.branenex.app.feature.magazines.MagazineListViewModel
import com.branenex.app.utils.ShowCaseMgr
import databinding.FragmentCategoryBinding
import util.observe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.BaseBindingFragment

class CategoryFragment : BaseBindingFragment<FragmentCategoryBinding>() {

    /**
     * Obtained from Koin as an activity-scoped instance, so other fragments of the same activity
     * see the same selection state.
     */
    private val viewModel by sharedViewModel<MagazineListViewModel>()
    val showCaseMgr by inject<ShowCaseMgr>()
    lateinit var adapter: CategoryAdapter

    companion object {
        /**
         * Page the pager jumps to, without animation, every time a category list arrives.
         */
        const val initialPage = 0
    }

    override fun onViewCreated(view: View) {
        adapter = CategoryAdapter()
        // Tapping a different category only scrolls to it. Tapping the category already shown
        // selects it, the same as pressing the browse button.
        adapter.onCategoryClick = {
            if (it != binding.vpCategories.currentItem) {
                binding.vpCategories.setCurrentItem(it)
            } else {
                viewModel.selectCategory(binding.vpCategories.currentItem)
            }
        }

        binding.vpCategories.adapter = adapter
        binding.vpCategories.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val displayMetrics = requireContext().resources.displayMetrics
        binding.vpCategories.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val categoryWidth = displayMetrics.widthPixels
                // Shifts the strip left by the pager's scrolled distance so description n stays
                // under page n. With a 1080 px screen, position 1 and a 300 px offset give -1380.
                binding.llDescriptions.translationX =
                    -(position * categoryWidth + positionOffsetPixels).toFloat()
            }
        })

        binding.btnBrowse.setOnClickListener {
            viewModel.selectCategory(binding.vpCategories.currentItem)
        }

        observe(viewModel.categoriesLiveData, viewLifecycleOwner) {
            adapter.submitList(it)
            // Cleared first so repeated emissions replace the descriptions rather than appending
            // duplicates.
            binding.llDescriptions.removeAllViews()
            val displayMetrics = requireContext().resources.displayMetrics
            val inflater = LayoutInflater.from(requireActivity())
            it.forEach {
                val textView =
                    inflater.inflate(R.layout.row_category_desc, binding.llDescriptions, false)
                        .also {
                            // Each description is exactly one screen wide, matching the per-page
                            // step used in the scroll offset.
                            it.layoutParams = LinearLayout.LayoutParams(
                                displayMetrics.widthPixels,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                (textView as TextView).text = it.summary
                binding.llDescriptions.addView(textView)
            }
            val descriptionParams = binding.llDescriptions.layoutParams
            // The strip spans all descriptions. Three categories on a 1080 px screen give 3240 px,
            // and an empty list gives zero.
            descriptionParams.width = displayMetrics.widthPixels * it.size
            binding.llDescriptions.layoutParams = descriptionParams

            // Posted so the reset runs on a later main-thread pass, after this observer has
            // returned.
            binding.vpCategories.post {
                binding.vpCategories.setCurrentItem(initialPage, false)
            }

            binding.vpCategories.post { scrollToCurrentCategory() }
            // Ask for the notification permission shortly after the categories are shown
            viewModel.viewModelScope.launch {
                delay(1000)
                val activity = baseActivity
                if (activity != null) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33. 3000 is the
                    // request code returned with the result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(
                            activity,
                            "android.permission.POST_NOTIFICATIONS"
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf("android.permission.POST_NOTIFICATIONS"),
                            3000
                        )
                    }
                }
            }
        }

        showCaseMgr.prepareForOrders(binding.composeView)
    }

    private fun scrollToCurrentCategory() {
    }

    /**
     * Inflated without attaching, leaving the container to the fragment machinery.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCategoryBinding.inflate(inflater, container, false)
}
