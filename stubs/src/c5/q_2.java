// Obfuscated name of WorkManager's WorkSpecDao_Impl: wraps the served
// androidx.work.impl.model.WorkSpecDao and hands i(id) on to getWorkSpec(id).
package c5;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

public final class q_2 implements p {
    public final WorkSpecDao dao;

    public q_2(WorkSpecDao dao) {
        this.dao = dao;
    }

    @Override
    public o_2 i(String id) {
        WorkSpec spec = dao.getWorkSpec(id);
        return spec == null ? null : new o_2(spec);
    }
}
