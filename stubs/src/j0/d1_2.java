// Obfuscated name of Compose's State: extends androidx.compose.runtime.State.
package j0;

import androidx.compose.runtime.State;

public interface d1_2<T> extends State<T> {
}
