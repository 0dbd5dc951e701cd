// Stand-in for WorkManager 2.7's SystemForegroundDispatcher (R8 name a_2): lock d, work specs by id g, tracked specs h, constraints tracker i.
package androidx.work.impl.foreground;

import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class a_2 {
    public final Object d = new Object();
    public final Map<String, WorkSpec> g = new HashMap<>();
    public final Set<WorkSpec> h = new HashSet<>();
    public Tracker i;

    public interface Tracker {
        void b(Iterable<WorkSpec> workSpecs);
    }
}
