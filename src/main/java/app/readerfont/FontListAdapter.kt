package app.readerfont

import com.branenex.app.R
import com.branenex.app.base.BaseListAdapter
import com.branenex.app.databinding.RowReaderControlFontBinding
import fonts.FontRegistry

class FontListAdapter :
  BaseListAdapter<String>() {

  override fun bindItem(holder: BaseListAdapter.ViewHolder, item: String) {
    val binding = holder.binding as RowReaderControlFontBinding
    // Names missing from FontRegistry leave the row's typeface untouched, so a recycled row can
    // keep a previous font.
    FontRegistry.fonts[item]?.also { typeface ->
      binding.tvText.typeface = typeface
    }
  }

  /**
   * Each item takes 7 spans of the grid.
   */
  override val spanCount: Int get() = 7

  override val layoutId: Int get() = R.layout.row_reader_control_font
}
