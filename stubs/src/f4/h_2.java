package f4;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import j4.e;

/** Hands on to androidx.room.EntityDeletionOrUpdateAdapter: b() is its query, d() binds, e() and f() run it. */
public abstract class h_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public h_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void d(e statement, Object entity);

    @Override
    protected final String createQuery() {
        return b();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        d(new e(statement), entity);
    }

    public final int e(Object entity) {
        return handle(entity);
    }

    public final int f(Iterable<?> entities) {
        return handleMultiple(entities);
    }
}
