package f4;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Hands on to androidx.room.RoomSQLiteQuery: c() acquires, d() releases. */
public final class q_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private q_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static q_2 c(int argCount, String sql) {
        return new q_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void F(long value, int index) {
        query.bindLong(index, value);
    }

    public void t(int index, String value) {
        query.bindString(index, value);
    }

    public void d0(int index) {
        query.bindNull(index);
    }

    public void d() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
