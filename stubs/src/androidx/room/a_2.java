package androidx.room;

import android.content.Context;

import j4.b_2;

/** Hands on to androidx.room.DatabaseConfiguration: a is its open-helper factory, b its context, c its name. */
public final class a_2 {
    public final b_2.c_3 a;
    public final Context b;
    public final String c;
    public final DatabaseConfiguration configuration;

    public a_2(DatabaseConfiguration configuration) {
        this.a = new b_2.c_3(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
        this.configuration = configuration;
    }
}
