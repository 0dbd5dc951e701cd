package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

public final class TrackWorkRunnable implements Runnable {

    public final androidx.work.impl.foreground.a_2 processor;
    public final WorkDatabase database;
    public final String workSpecId;

    public TrackWorkRunnable(androidx.work.impl.foreground.a_2 processor, WorkDatabase database, String workSpecId) {
        this.processor = processor;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        // The spec is read outside the lock. Nothing is tracked when it is missing or has no
        // constraints.
        WorkSpecDao dao = this.database.workSpecDao();
        WorkSpec workSpec = dao.getWorkSpec(this.workSpecId);
        boolean hasConstraints = workSpec != null && workSpec.hasConstraints();
        if (hasConstraints) {
            // g, h and the call on i are updated together under d, so other holders of d never see
            // them half done.
            synchronized (this.processor.d) {
                this.processor.g.put(this.workSpecId, workSpec);
                this.processor.h.add(workSpec);
                this.processor.i.b(this.processor.h);
            }
        }
    }
}
