/*
 * Draws the account tab as one scrolling column: a title bar with a back action, the account's
 * name and e-mail, then six tappable rows, each followed by a divider. It keeps no state of its
 * own. Every tap goes straight to the callback the caller passed, so the caller owns navigation,
 * sharing and logout.
 */
package com.branenex.app.feature.account

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.branenex.app.R
import com.branenex.app.compose.theme.ScreenBackground
import com.branenex.app.compose.theme.SecondaryTextColor
import com.branenex.app.compose.theme.padDefault
import com.branenex.app.compose.ui.DefaultDivider
import com.branenex.app.compose.ui.TitleComposable

/** The account tab: who is signed in, then one row per account action. */
@Composable
fun AccountScreen(
    accountName: String,
    accountEmail: String,
    onBackClick: () -> Unit,
    onEditAccount: () -> Unit,
    onTapSubscriptionsClick: () -> Unit,
    onEditMyDownloadsClick: () -> Unit,
    onResetPasswordClick: () -> Unit,
    onShareAppClick: () -> Unit,
    onLogoutAppClick: () -> Unit,
) {
    // The scroll modifier is on the outer column, so the title bar scrolls away with the rows
    // instead of staying pinned.
    Column(Modifier.fillMaxSize().background(ScreenBackground).verticalScroll(rememberScrollState())) {
        TitleComposable(stringResource(R.string.menu_account), onBackClick)
        Column(Modifier.padDefault()) {
            Text(accountName, style = MaterialTheme.typography.h6)
            Text(accountEmail, color = SecondaryTextColor)
        }
        // Rows appear on screen in the order of these calls.
        AccountRow(R.string.account_profile, onEditAccount)
        AccountRow(R.string.account_subscriptions_purchased, onTapSubscriptionsClick)
        AccountRow(R.string.account_download_manager, onEditMyDownloadsClick)
        AccountRow(R.string.account_change_password, onResetPasswordClick)
        AccountRow(R.string.account_share_app, onShareAppClick)
        AccountRow(R.string.account_logout, onLogoutAppClick)
    }
}

@Composable
private fun AccountRow(@StringRes text: Int, onClick: () -> Unit) {
    // clickable comes before padDefault, so the padding lies inside the touch area and the ripple
    // covers the full row.
    Text(stringResource(text), Modifier.fillMaxWidth().clickable(onClick = onClick).padDefault())
    DefaultDivider()
}
