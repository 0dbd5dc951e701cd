/*
 * Button listeners that dismiss their dialog before running the given action, so the action always
 * finds the dialog closed. The two subclasses add nothing but distinct type names.
 */
package downloads

import android.view.View
import androidx.appcompat.app.AlertDialog

/** A dialog button: closes [dialog], then runs [action]. */
open class DialogActionListener(private val dialog: AlertDialog, private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action()
    }
}

class RemoveClickListener(dialog: AlertDialog, action: () -> Unit) : DialogActionListener(dialog, action)

class SuggestionClickListener(dialog: AlertDialog, action: () -> Unit) : DialogActionListener(dialog, action)
