/*
 * Shows an article in the reader's web view, with a bottom control bar and a back bar that fade in
 * and out over it. All state comes from a ReaderViewModel shared with the host activity: article
 * content, theme colors, tap and scroll events, favorite status, and JavaScript strings that are
 * run in the web view. When a page finishes loading, the saved font, background and line-spacing
 * preferences become one loadDefaults script. That script goes through the same script stream, and
 * the web view is then revealed. The action bar is hidden only between onStart and onStop.
 */
package com.branenex.app.feature.detail

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.ContextCompat
import animation.fadeIn
import animation.fadeOut
import animation.setVisibleAnimated
import app.ui.BaseBindingFragment
import com.branenex.app.R
import com.branenex.app.common.model.AuNavItemHolder
import com.branenex.app.common.model.ReaderBgType
import com.branenex.app.feature.reader.ReaderActivity
import com.branenex.app.feature.reader.ReaderViewModel
import databinding.FragmentReaderBinding
import util.observe
import util.setStatusBarColor
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import readerfont.ReaderConfig

class ReaderFragment : BaseBindingFragment<FragmentReaderBinding>() {
    /**
     * Koin's sharedViewModel scopes this to the activity, so the fragment and ReaderActivity read
     * and write the same instance.
     */
    private val viewModel: ReaderViewModel by sharedViewModel()

    override fun onStart() {
        super.onStart()
        // The reader runs without the action bar
        baseActivity?.supportActionBar?.hide()
    }

    override fun onStop() {
        super.onStop()
        // Restores the action bar hidden in onStart once the reader leaves the screen.
        baseActivity?.supportActionBar?.show()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentReaderBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.webView.apply {
            setPageFinishListener {
                val config = viewModel.readerConfig
                // A stored index outside FONT_NAMES falls back to 0: with five names, a saved 7
                // picks the first font.
                val fontIndex = config.preferences.getFontIndex().let {
                    if (it < 0 || it >= ReaderConfig.FONT_NAMES.size) 0 else it
                }
                val fontName = ReaderConfig.FONT_NAMES[fontIndex]
                val bgEnum = ReaderBgType.fromInt(config.preferences.getBackgroundType())
                val backgroundColor = ReaderConfig.backgroundColor(bgEnum)
                val textColor = ReaderConfig.textColor(bgEnum)

                val cssFontNumber = ReaderConfig.fontArgument(config.preferences.getFontIndex(), config.preferences.getFontStyle())
                var lineSpacing = config.preferences.getLineSpacing()
                // A negative saved spacing is replaced with 1 before it reaches the script.
                if (lineSpacing < 0) lineSpacing = 1

                // The script is posted rather than evaluated here, so it runs through the
                // jsCommands observer like every other command. Font name and colors are quoted as
                // JavaScript strings; the numbers are inlined as they are.
                config.jsCommands.postValue("loadDefaults($cssFontNumber,'$fontName','$backgroundColor','$textColor',$lineSpacing)")

                config.updateBackground(bgEnum)
                // The web view is revealed only after the page has loaded and its defaults have
                // been queued.
                binding.webView.setVisibleAnimated(true)
            }

            // The fling flag decides the direction: true hides the controls and false shows them.
            setJsActionHandler(viewModel::handleJsAction)
            //Start On Touch settings
            flingListener = {
                if (it)
                    hideControls()
                else
                    showControls()

            }
            //end On Touch settings
            WebView.setWebContentsDebuggingEnabled(false)
        }

        binding.ivControls.setOnClickListener {
            toggleFullScreen()
        }

        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.ivBookmark.setOnClickListener {
            viewModel.addToFavorites()
        }

        // The host must be a ReaderActivity, or this cast throws when the menu is tapped.
        binding.ivMenu.setOnClickListener {
            (requireActivity() as ReaderActivity).controlsDialog.show(parentFragmentManager, "read-controls")
        }

        viewModel.let { vm ->
            vm.readerConfig.let {
                // Scripts are observed with the view lifecycle as owner, so no observer outlives a
                // destroyed view while eval reads binding.
                observe(it.jsCommands, viewLifecycleOwner, ::eval)
                observe(it.themeState, viewLifecycleOwner, ::updateTheme)
            }
            observe(vm.articleHolder, viewLifecycleOwner, ::showArticleContent)
            observe(vm.tapEvent, viewLifecycleOwner) { toggleFullScreen() }
            observe(vm.scrollEvent, viewLifecycleOwner) { enterFullScreen() }
            // Swaps the bookmark icon between its filled and empty forms each time the favorite
            // state changes.
            observe(vm.isFavorite, viewLifecycleOwner) { isFavorite ->
                val drawableRes =
                    if (isFavorite) R.drawable.ic_baseline_bookmark_24 else R.drawable.ic_baseline_bookmark_empty
                binding.ivBookmark.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableRes))
            }
        }
    }

    private fun hideControls() {
        // Fades the controls out when they are visible, giving the full-screen view on a fling.
        if (binding.cvBottomControl.visibility == View.VISIBLE) {
            binding.cvBottomControl.fadeOut()
            binding.rlBack.fadeOut()
        }
    }

    /**
     * The visibility check stops repeated calls from restarting a fade that has already shown the
     * controls.
     */
    private fun showControls() {
        if (binding.cvBottomControl.visibility != View.VISIBLE) {
            binding.cvBottomControl.fadeIn()

            binding.rlBack.fadeIn()
        }
    }

    /**
     * Observed scripts use the default no-op callback, so their results are discarded.
     */
    private fun eval(script: String, callback: (String) -> Unit = {}) {
        binding.webView.evaluateJavascript(script) { callback(it) }
    }

    private fun updateTheme(stateModel: Pair<String, Boolean>) {
        // The first value must be a color string that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        val color = Color.parseColor(stateModel.first)
        val isLightTheme = stateModel.second
        binding.let {
            it.clBottomControl.setBackgroundColor(color)
            it.rlBack.setBackgroundColor(color)
            // A light theme gets black icons and a dark theme white ones, for contrast with the
            // bar color.
            val textColor = ContextCompat.getColor(requireContext(), when (isLightTheme) {
                true -> R.color.colorBlack
                else -> R.color.colorWhite
            })
            it.ivBookmark.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
            it.ivControls.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
            it.ivBack.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
            it.ivMenu.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
            requireActivity().setStatusBarColor(color, isLightTheme)
        }
    }


    private fun showArticleContent(articleHolder: AuNavItemHolder) {
        val (articleItem, readTime) = articleHolder
        val readTimeText = getString(R.string.read_time, readTime)

        // The loader's reader must be set before an article arrives, since the !! throws
        // otherwise. The flag is true when the view model has not navigated to an article.
        binding.webView.showArticle(
            articleItem,
            viewModel.loader.reader!!,
            !viewModel.navigatedToArticle,
            readTimeText
        )
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    private fun toggleFullScreen() {
        // The bottom bar's visibility alone decides the direction; the back bar is assumed to
        // follow it.
        if (binding.cvBottomControl.visibility == View.VISIBLE)
            hideControls()
        else
            showControls()
    }

    private fun enterFullScreen() {
        // A scroll only ever hides the controls; showing them again needs a tap or a fling the
        // other way.
        hideControls()
    }
}
