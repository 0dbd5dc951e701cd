/*
 * Keeps a bottom navigation bar's checked items in step with a NavController: on each destination
 * change it checks every menu item whose id matches the new destination or one of its parent
 * graphs. The bar is held weakly, and once it is gone the listener removes itself from the
 * controller.
 */
package app.navigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public final class BottomNavDestinationListener implements NavController.OnDestinationChangedListener {
    public final WeakReference viewRef;
    public final NavController controller;

    public final void updateCheckedItems(NavController controller, NavDestination destination) {
        BottomNavigationView view = (BottomNavigationView) this.viewRef.get();
        // With no view left, unregistering stops further callbacks that could do nothing.
        if (view == null) {
            this.controller.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        int size = menu.size();
        // An item is checked when the destination or any ancestor graph has its id.
        // Items are never unchecked here.
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            int menuId = item.getItemId();
            NavDestination node = destination;
            int destId;
            // Walk up the destination hierarchy looking for a node matching this menu item.
            do {
                destId = node.getId();
                if (destId == menuId) {
                    break;
                }
                node = node.getParent();
            } while (node != null);
            boolean selected = destId == menuId;
            if (selected) {
                item.setChecked(true);
            }
        }
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        updateCheckedItems(controller, destination);
    }

    public BottomNavDestinationListener(WeakReference viewRef, NavController controller) {
        this.viewRef = viewRef;
        this.controller = controller;
    }
}
