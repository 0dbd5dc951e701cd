package com.branenex.app.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

/** The loading dialog BaseActivity shows while its view model is loading: a spinner, not cancelable. */
class ProgressBar(context: Context) : Dialog(context) {
    init {
        setContentView(android.widget.ProgressBar(context))
        setCancelable(false)
        // A transparent window background shows only the spinner, without the dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * hide() dismisses, so the dialog is removed rather than only made invisible.
     */
    override fun hide() = dismiss()
}
