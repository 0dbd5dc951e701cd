/*
 * Forwards a tap on a navigation bar item to the NavController, which navigates to the destination
 * with the item's id.
 */
package app.navigation;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final NavController controller;

    public NavItemSelectedListener(NavController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // True only when navigation succeeded, which tells the bar to show the item as selected.
        return NavigationUI.onNavDestinationSelected(item, this.controller);
    }
}
