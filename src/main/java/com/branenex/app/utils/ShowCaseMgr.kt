/*
 * Shows the orders showcase once. prepareForOrders fills the given ComposeView with the showcase
 * only while "showcase:orders" is not true, and dismissing it removes the view and stores the
 * flag.
 */
package com.branenex.app.utils

import androidx.compose.ui.platform.ComposeView
import com.branenex.app.compose.theme.appTheme
import com.branenex.app.feature.home.CategoryShowCaseComposable
import helpers.prepareComposeView
import helpers.removeComposeView
import app.prefs.AppPreferences

class ShowCaseMgr(private val pref: AppPreferences) {

  fun prepareForOrders(composeView: ComposeView) {
    if (!pref.getBoolean("showcase:orders", false)) {
      composeView.prepareComposeView()
      composeView.setContent {
        appTheme {
          CategoryShowCaseComposable { composeView.removeComposeView().also { markSeen() } }
        }
      }
    }
  }

  fun markSeen() {
    pref.putBoolean("showcase:orders", true)
  }
}
