/*
 * Holds the views of a bottom navigation layout for view binding: the root constraint layout and
 * the bottom navigation view inside it, both fixed at construction.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class BottomNavBinding implements ViewBinding {
    public final BottomNavigationView bottomNav;
    public final ConstraintLayout root;
    public BottomNavBinding(ConstraintLayout root,
            BottomNavigationView bottomNav) {
        this.root = root;
        this.bottomNav = bottomNav;
    }

    /**
     * Returns the root layout, which callers attach to a parent or window.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
