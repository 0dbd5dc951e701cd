package j4;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Hands on to androidx.sqlite.db.SupportSQLiteStatement (the name the Room code in app/data/dao uses). */
public final class e {
    public final SupportSQLiteStatement statement;

    public e(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void F(long value, int index) {
        statement.bindLong(index, value);
    }

    public void t(int index, String value) {
        statement.bindString(index, value);
    }

    public void d0(int index) {
        statement.bindNull(index);
    }

    public int y() {
        return statement.executeUpdateDelete();
    }
}
