package app.readerfont

import com.branenex.app.R
import com.branenex.app.base.BaseListAdapter
import app.binding.TextItemBinding
import typography.Fonts

class FontListAdapter :
  BaseListAdapter<String, TextItemBinding>() {

  override fun bindItem(holder: BaseListAdapter<String, TextItemBinding>.BindingViewHolder, item: String?) {
    val binding = holder.binding
    // Names missing from Fonts leave the row's typeface untouched, so a recycled row can
    // keep a previous font.
    Fonts.fonts[item]?.also { typeface ->
      binding.tvText.typeface = typeface
    }
  }

  /**
   * Each item takes 7 spans of the grid.
   */
  val spanCount: Int get() = 7

  override val layoutId: Int get() = R.layout.row_reader_control_font

  override val variableId: Int get() = 7
}
