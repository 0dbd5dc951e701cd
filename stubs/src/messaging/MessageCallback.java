// Relocated name of android.os.Handler.Callback as play-services uses it: extends it.
package messaging;

import android.os.Handler;

public interface MessageCallback extends Handler.Callback {
}
