// Relocated name of a play-services factory interface (internal, no public name): stand-in with the
// one member implemented (CrashlyticsSettingsSupplier).
package factories;

public interface ObjectFactory {
    Object create();
}
