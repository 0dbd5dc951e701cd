// Obfuscated name of Navigation's NavDestination: wraps androidx.navigation.NavDestination with the
// two members read, its id h and its parent b (null at the root graph).
package androidx.navigation;

public final class a_2 {
    public final NavDestination destination;
    public final int h;
    public final a_2 b;

    public a_2(NavDestination destination) {
        this.destination = destination;
        this.h = destination.getId();
        NavGraph parent = destination.getParent();
        this.b = parent == null ? null : new a_2(parent);
    }
}
