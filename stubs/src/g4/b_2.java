package g4;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import k4.a_2;

/** Hands on to androidx.room.migration.Migration: a() is its migrate(). */
public abstract class b_2 extends Migration {
    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(a_2 database);

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        a(new a_2(database));
    }
}
