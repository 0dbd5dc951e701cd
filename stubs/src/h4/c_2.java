package h4;

import androidx.room.util.DBUtil;

import k4.a_2;

/** Hands on to androidx.room.util.DBUtil. */
public final class c_2 {
    private c_2() {
    }

    public static void a(a_2 db) {
        DBUtil.dropFtsSyncTriggers(db.database);
    }
}
