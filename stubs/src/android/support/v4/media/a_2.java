// R8's outlined helper class (shared, named after the first package it was placed in): m(s) is
// new StringBuilder(s). Not a library class; nothing served holds it.
package android.support.v4.media;

public final class a_2 {
    public static StringBuilder m(String s) {
        return new StringBuilder(s);
    }
}
