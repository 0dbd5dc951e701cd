package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view with [id] under [view], or null; the hand-written bindings check each one. */
fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
