/*
 * Shows the intro slider: four pages are built, fed to a ViewPager through IntroSliderAdapter, and
 * drawn as one indicator dot per page in a container. setCurrentIndicator redraws the dots and the
 * button state for a given page. It is called once here for the first page, and a page-change
 * listener built with this fragment is registered. Both the adapter's skip text and the button
 * navigate to the welcome screen through the activity-shared PrefsHolder.
 */
package com.branenex.app.feature.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import binding.FragmentIntroBinding
import com.branenex.app.R
import com.branenex.app.common.model.Intro
import app.intro.IntroPageListener
import app.intro.PrefsHolder
import androidx.navigation.ActionOnlyNavDirections
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.BaseBindingFragment
import com.branenex.app.ext.visibilityGone

internal class IntroFragment : BaseBindingFragment<FragmentIntroBinding>() {

    /**
     * sharedViewModel scopes PrefsHolder to the host activity, so the navigate calls here reach
     * the same instance that other fragments of that activity get.
     */
    private val viewModel: PrefsHolder by sharedViewModel()
    private lateinit var introSliderAdapter: IntroSliderAdapter

    override fun onViewCreated(view: View) {
        bindViewModel(viewModel)
        // The first page has only a title and the other three only a description; the empty
        // strings leave the other text view blank.
        val intros = listOf(
            Intro(
                getString(R.string.home_welcome),
                desc = "",
                image = R.drawable.intro1,
            ),
            Intro(
                "",
                desc = getString(R.string.intro_desc2),
                image = R.drawable.intro2,
            ),
            Intro(
                "",
                desc = getString(R.string.intro_desc3),
                image = R.drawable.intro3,
            ),
            Intro(
                "",
                desc = getString(R.string.intro_desc4),
                image = R.drawable.intro4,
            )
        )
        introSliderAdapter = IntroSliderAdapter(intros)
        // The adapter reads this property at click time, so assigning it here applies to every
        // page.
        introSliderAdapter.skipListener = {
            viewModel.navigate(ActionOnlyNavDirections(R.id.action_slideFragment_to_welcomeFragment))
        }

        binding.introViewPager.adapter = introSliderAdapter

        // One indicator dot per intro page
        val indicatorCount = introSliderAdapter.itemCount
        val indicators = arrayOfNulls<ImageView>(indicatorCount)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Each dot starts with the active drawable, and setCurrentIndicator below then swaps all
        // but one to inactive. All dots share one LayoutParams instance.
        for (i in 0 until indicatorCount) {
            val indicator = ImageView(context)
            indicators[i] = indicator
            indicator.setImageDrawable(
                ContextCompat.getDrawable(indicator.context, R.drawable.indicator_active)
            )
            indicator.layoutParams = layoutParams
            // setPadding takes raw pixels, not dp.
            indicators[i]!!.setPadding(8, 0, 8, 0)
            binding.indicatorsContainer.addView(indicators[i])
        }
        // This must follow the loop because setCurrentIndicator walks the container's children;
        // with no children it would change nothing.
        setCurrentIndicator(INITIAL_PAGE)

        // The listener is constructed with this fragment, and the call above already set the state
        // for the first page before any swipe.
        binding.introViewPager.registerOnPageChangeCallback(IntroPageListener(this))
        binding.btnIntro.setOnClickListener {
            viewModel.navigate(ActionOnlyNavDirections(R.id.action_slideFragment_to_welcomeFragment))
        }
        registerBackCallback()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentIntroBinding {
        return FragmentIntroBinding.inflate(inflater, container, false)
    }

    // Highlights the indicator of the given page; the button shows only on the last page
    fun setCurrentIndicator(position: Int) {
        val childCount = binding.indicatorsContainer.childCount
        for (i in 0 until childCount) {
            // The cast holds because the loop in onViewCreated adds only ImageViews to this
            // container.
            val imageView = binding.indicatorsContainer[i] as ImageView
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (i == position) R.drawable.indicator_active else R.drawable.indicator_inactive
                )
            )
            // Example: with four intros, position 3 gives 3 + 1 == 4, so only the last page takes
            // the first branch, and positions 0 to 2 take the second.
            if (position + 1 == introSliderAdapter.itemCount) {
                binding.btnIntro.visibilityGone(true)
            } else {
                binding.btnIntro.visibilityGone(false)
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
