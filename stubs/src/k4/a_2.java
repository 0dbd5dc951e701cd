package k4;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Hands on to androidx.sqlite.db.SupportSQLiteDatabase. */
public final class a_2 {
    public final SupportSQLiteDatabase database;

    public a_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void s(String sql) {
        database.execSQL(sql);
    }
}
