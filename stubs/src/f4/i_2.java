package f4;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import j4.e;

/** Hands on to androidx.room.EntityInsertionAdapter: b() is its query, d() binds, h() and g() insert. */
public abstract class i_2 extends EntityInsertionAdapter<Object> {
    public i_2(RoomDatabase database) {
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

    public final void h(Object entity) {
        insert(entity);
    }

    public final void g(Iterable<?> entities) {
        insert(entities);
    }
}
