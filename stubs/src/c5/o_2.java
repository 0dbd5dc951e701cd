// Obfuscated name of WorkManager's WorkSpec: wraps androidx.work.impl.model.WorkSpec; b() is
// hasConstraints().
package c5;

import androidx.work.impl.model.WorkSpec;

public final class o_2 {
    public final WorkSpec spec;

    public o_2(WorkSpec spec) {
        this.spec = spec;
    }

    public boolean b() {
        return spec.hasConstraints();
    }
}
