/*
 * Wraps a view as a function that forwards each boolean to visibilityGone.
 */
package com.branenex.app.ext

import android.view.View

class AsVisibilityObserver(private val view: View) : Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        view.visibilityGone(visible)
    }

}
