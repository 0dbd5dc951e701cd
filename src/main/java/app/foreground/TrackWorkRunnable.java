package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import legacy.work.SystemForegroundDispatcher;

public final class TrackWorkRunnable implements Runnable {

    public final SystemForegroundDispatcher dispatcher;
    public final WorkDatabase database;
    public final String workSpecId;

    public TrackWorkRunnable(SystemForegroundDispatcher dispatcher, WorkDatabase database, String workSpecId) {
        this.dispatcher = dispatcher;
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
            // The map, the set and the tracker are updated together under the lock, so other
            // holders of the lock never see them half done.
            synchronized (this.dispatcher.mLock) {
                this.dispatcher.mWorkSpecById.put(this.workSpecId, workSpec);
                this.dispatcher.mTrackedWorkSpecs.add(workSpec);
                this.dispatcher.mConstraintsTracker.replace(this.dispatcher.mTrackedWorkSpecs);
            }
        }
    }
}
