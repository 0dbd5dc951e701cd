package readerfont

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import app.ui.SingleLiveEvent
import com.branenex.app.common.model.ReaderBgType
import domain.Preferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import typography.Fonts

/**
 * The reader's look: font, size, line height and background, kept in [preferences]. Changes reach the
 * page as script commands ([jsCommands]) and the screen's bars through [themeState] (colour, light).
 */
class ReaderConfig : KoinComponent {
    /**
     * Resolved lazily on first use, so Koin must be started before any method here runs.
     */
    val preferences: Preferences by inject()
    val analytics: Analytics by inject()
    val jsCommands = SingleLiveEvent<String>()
    val fontState = MutableLiveData<Pair<List<String>, Int>>()
    val themeState = MutableLiveData<Pair<String, Boolean>>()

    fun fontOption() = preferences.getFontStyle()

    fun updateBackground(bgType: ReaderBgType) {
        // The Boolean is true only for LIGHT and SEPIA, the backgrounds drawn with dark text.
        themeState.value = Pair(backgroundColor(bgType), textColor(bgType) == DARK_TEXT)
    }

    companion object {
        private const val DARK_TEXT = "#000000"

        /** The reader fonts by the names App loads them under. */
        val FONT_NAMES get() = Fonts.fonts.keys.toList()

        /** The script's font argument: the size option (percent), the same for every font. */
        fun fontArgument(position: Int, option: Int) = option

        fun backgroundColor(bgType: ReaderBgType) = when (bgType) {
            ReaderBgType.LIGHT -> "#FFFFFF"
            ReaderBgType.SEPIA -> "#F4ECD8"
            ReaderBgType.GRAY -> "#5A5A5C"
            ReaderBgType.DARK -> "#121212"
        }

        fun textColor(bgType: ReaderBgType) =
            if (bgType == ReaderBgType.LIGHT || bgType == ReaderBgType.SEPIA) DARK_TEXT else "#FFFFFF"
    }
}
