// Relocated name of datatransport's (dagger) instance provider: extends javax.inject.Provider.
package providers;

import javax.inject.Provider;

public interface InstanceProvider extends Provider<Object> {
}
