// Stand-in for WorkManager 2.x's SystemForegroundDispatcher in its obfuscated shape (the served
// SystemForegroundDispatcher keeps these package-private under other types): lock d, the tracked
// specs by id g and as a set h, and the constraints tracker i that is handed the set.
package androidx.work.impl.foreground;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import androidx.work.impl.model.WorkSpec;

public final class a_2 {
    public final Object d = new Object();
    public final Map<String, WorkSpec> g = new HashMap<>();
    public final Set<WorkSpec> h = new LinkedHashSet<>();
    public final Tracker i;

    public a_2(Tracker tracker) {
        this.i = tracker;
    }

    /** Tracks the constraints of the specs it is handed (WorkConstraintsTracker.replace). */
    public interface Tracker {
        void b(Iterable<WorkSpec> specs);
    }
}
