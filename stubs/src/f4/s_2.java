package f4;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import j4.e;

/** Hands on to androidx.room.SharedSQLiteStatement: b() is its query, a() acquires, c() releases. */
public abstract class s_2 extends SharedSQLiteStatement {
    public s_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected final String createQuery() {
        return b();
    }

    public final e a() {
        return new e(acquire());
    }

    public final void c(e statement) {
        release(statement.statement);
    }
}
