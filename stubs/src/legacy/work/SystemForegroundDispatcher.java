// Stand-in for WorkManager 2.7's SystemForegroundDispatcher (Java): the served
// androidx.work.impl.foreground.SystemForegroundDispatcher (2.10) keeps these package-private under
// other types. Holds the lock, the tracked specs by id and as a set, and the constraints tracker
// that is handed the set.
package legacy.work;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import androidx.work.impl.model.WorkSpec;

public final class SystemForegroundDispatcher {
    public final Object mLock = new Object();
    public final Map<String, WorkSpec> mWorkSpecById = new HashMap<>();
    public final Set<WorkSpec> mTrackedWorkSpecs = new LinkedHashSet<>();
    public final WorkConstraintsTracker mConstraintsTracker;

    public SystemForegroundDispatcher(WorkConstraintsTracker constraintsTracker) {
        this.mConstraintsTracker = constraintsTracker;
    }

    /** Tracks the constraints of the specs it is handed (2.7's WorkConstraintsTracker). */
    public interface WorkConstraintsTracker {
        void replace(Iterable<WorkSpec> workSpecs);
    }
}
