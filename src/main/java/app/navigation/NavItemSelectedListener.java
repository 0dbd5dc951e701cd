package app.navigation;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavItemSelectedListener implements BottomNavigationView.b_2 {
    public final NavController controller;

    /**
     * Only stores the controller it is given; nothing is checked here.
     */
    public NavItemSelectedListener(NavController controller) {
        this.controller = controller;
    }
}
