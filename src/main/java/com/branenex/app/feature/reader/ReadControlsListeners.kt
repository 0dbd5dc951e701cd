package reading

import android.view.View
import app.binding.ReaderControlsBindingBase
import com.branenex.app.common.model.ReaderBgType
import com.branenex.app.feature.reader.ReadControlsDialog

// The read controls' clicks, by the index ReadControlsDialog gives each view. The font size buttons
// (click 0, action 0) have no reader script function, so they do nothing.

class ReadControlsClickListener(private val dialog: ReadControlsDialog, private val index: Int) : View.OnClickListener {
    /**
     * Click index 1 and 2 set heights 2 and 3, and action index 1 sets height 1, so the three
     * heights are split across two listeners.
     */
    override fun onClick(v: View) = when (index) {
        1 -> dialog.setLightHeight(2)
        2 -> dialog.setLightHeight(3)
        3 -> dialog.setBackgroundType(ReaderBgType.GRAY)
        else -> Unit
    }
}

class ReadControlsActionListener(private val dialog: ReadControlsDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) = when (index) {
        1 -> dialog.setLightHeight(1)
        2 -> dialog.setBackgroundType(ReaderBgType.DARK)
        else -> Unit
    }
}

class ReadControlsToggleListener(private val dialog: ReadControlsDialog, private val index: Int) : View.OnClickListener {
    /**
     * Index 0 gives sepia; every other index gives light.
     */
    override fun onClick(v: View) = dialog.setBackgroundType(if (index == 0) ReaderBgType.SEPIA else ReaderBgType.LIGHT)
}

/** 1 opens the font list, 0 closes it. */
class BindingClickListener(private val binding: ReaderControlsBindingBase, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every index but 1 closes the list.
        binding.clFonts.visibility = if (index == 1) View.VISIBLE else View.GONE
    }
}
