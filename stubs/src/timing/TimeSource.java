// Relocated name of play-services-basement's clock: extends com.google.android.gms.common.util.Clock.
package timing;

import com.google.android.gms.common.util.Clock;

public interface TimeSource extends Clock {
}
