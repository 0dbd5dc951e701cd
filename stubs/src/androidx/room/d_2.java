package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Hands on to androidx.room.RoomOpenHelper, its Delegate (a_2: a creates, b drops, c on create, d on open,
 * e after and f before migrations, g validates) and ValidationResult (b_2).
 */
public class d_2 extends RoomOpenHelper {
    public d_2(androidx.room.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(k4.a_2 db);

        public abstract void b(k4.a_2 db);

        public abstract void c();

        public abstract void d(k4.a_2 db);

        public abstract void e();

        public abstract void f(k4.a_2 db);

        public abstract b_2 g(k4.a_2 db);

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            a(new k4.a_2(db));
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            b(new k4.a_2(db));
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            c();
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            d(new k4.a_2(db));
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
            e();
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            f(new k4.a_2(db));
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new k4.a_2(db));
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(String expectedFoundMsg, boolean isValid) {
            super(isValid, expectedFoundMsg);
        }
    }
}
