/*
 * Shows a full-screen dialog that attaches a listener object to each reader control and runs a
 * font picker. The font names and the saved index are pushed into readerConfig.fontState.
 * Observing that state fills the list adapter and the font label. Item clicks update the label and
 * slide the list out, while position clicks post a setFontFamily script to jsCommands and persist
 * the choice. setLightHeight and setBackgroundType follow the same order: they post a script
 * string to jsCommands first and then save to preferences.
 */
package com.branenex.app.feature.reader

import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import com.branenex.app.R
import com.branenex.app.common.model.ReaderBgType
import app.binding.ReaderControlsBindingBase
import fonts.FontAnimationListener
import reading.BindingClickListener
import app.readerfont.FontListAdapter
import reading.ReadControlsActionListener
import reading.ReadControlsClickListener
import reading.ReadControlsToggleListener
import readerfont.ReaderConfig
import app.ui.BindingDialogFragment
import util.observe
import java.util.Locale
import timber.log.Timber
import typography.Fonts

class ReadControlsDialog(val viewModel: ReaderViewModel) : BindingDialogFragment<ViewDataBinding>(R.style.DialogStyle) {
    /**
     * Resolved on first access from the view model, so it is the same object that onBindingReady
     * reads directly as viewModel.readerConfig.
     */
    val readerConfig: ReaderConfig by lazy { viewModel.readerConfig }

    override fun getLayoutId(): Int = R.layout.dialog_read_controls
    override fun isFullScreen(): Boolean = true

    override fun onBindingReady(binding: ViewDataBinding) {
        // This cast throws if the layout inflates to a binding of another type, so
        // dialog_read_controls must match ReaderControlsBindingBase.
        val controls = binding as ReaderControlsBindingBase
        controls.decreaseFont.setOnClickListener(ReadControlsClickListener(this, 0))
        controls.increaseFont.setOnClickListener(ReadControlsActionListener(this, 0))
        controls.btnLineHeight2.setOnClickListener(ReadControlsClickListener(this, 1))
        controls.tvSepia.setOnClickListener(ReadControlsToggleListener(this, 0))
        // Clicks btnLineHeight1 before its listener is set below, so this click runs only whatever
        // handler the layout or binding already attached.
        controls.btnLineHeight1.performClick()
        controls.btnLineHeight1.setOnClickListener(ReadControlsActionListener(this, 1))
        controls.btnLineHeight3.setOnClickListener(ReadControlsClickListener(this, 2))
        controls.tvLight.setOnClickListener(ReadControlsToggleListener(this, 1))
        controls.tvDark.setOnClickListener(ReadControlsActionListener(this, 2))
        controls.tvGray.setOnClickListener(ReadControlsClickListener(this, 3))
        controls.fontTextView.setOnClickListener(BindingClickListener(controls, 1))
        controls.backFont.setOnClickListener(BindingClickListener(controls, 0))
        val config = viewModel.readerConfig
        // Seeding fontState before observing gives the first callback a full list and the saved
        // index; list[index] below throws if that index is outside FONT_NAMES.
        config.fontState.value = Pair(ReaderConfig.FONT_NAMES, config.preferences.getFontIndex())
        val adapter = FontListAdapter()
        controls.rvFonts.adapter = adapter
        // Runs again on every fontState emission, resubmitting the list and replacing both click
        // lambdas on the adapter.
        observe(readerConfig.fontState, this) { (list, index): Pair<List<String>, Int> ->
            adapter.submitList(list)
            controls.fontTextView.text = list[index]
            // The typeface changes only when Fonts.fonts has an entry for the name; otherwise just
            // the label text changes.
            adapter.onItemClick = { fontName: String ->
                controls.fontTextView.text = fontName
                Fonts.fonts[fontName]?.let { controls.fontTextView.typeface = it }
                // Slides the font list out once a font is picked
                val fontsLayout = controls.clFonts
                val animation = AnimationUtils.loadAnimation(fontsLayout.context, R.anim.slide_to_right)
                animation.setAnimationListener(FontAnimationListener(fontsLayout))
                fontsLayout.startAnimation(animation)
            }
            // The position indexes FONT_NAMES, so the adapter's order must match it; for position
            // 2 the script is setFontFamily('<FONT_NAMES[2]>', <fontArg>).
            adapter.onItemPositionClick = { position: Int ->
                val fontConfig = readerConfig
                val fontArg = ReaderConfig.fontArgument(position, fontConfig.fontOption())
                val fontNames = ReaderConfig.FONT_NAMES
                fontConfig.jsCommands.value = "setFontFamily('" + fontNames[position] + "', " + fontArg + ")"
                try {
                    // A failure to save the index or record the property is reported through Timber
                    // and swallowed, so the picker stays open.
                    fontConfig.preferences.saveFontIndex(position)
                    // The script is posted before this block, so the reader still switches fonts
                    // when saving or analytics throws.
                    fontConfig.analytics.setProperty("font", fontNames[position])
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * The level goes into the script and preferences unchanged, with no range check here.
     */
    fun setLightHeight(level: Int) {
        val config = readerConfig
        config.jsCommands.value = "setLightHeightLevel(" + level + ")"
        config.preferences.saveLightHeightLevel(level)
    }

    // Sends the new background to the reader script, then records and stores it
    fun setBackgroundType(bgType: ReaderBgType) {
        val config = readerConfig
        // Both colours are placed inside single quotes, so the script receives them as two string
        // arguments.
        config.jsCommands.value = "setBackgroundType('" + ReaderConfig.backgroundColor(bgType) + "','" + ReaderConfig.textColor(bgType) + "')"
        config.updateBackground(bgType)
        config.analytics.setProperty("background", bgType.name.lowercase(Locale.ENGLISH))
        // Only the ordinal is stored, so reordering ReaderBgType entries changes what previously
        // saved values map to.
        config.preferences.saveBackgroundType(bgType.ordinal)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
