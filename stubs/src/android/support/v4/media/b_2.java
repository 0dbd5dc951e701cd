// R8's outlined helper class (shared, named after the first package it was placed in): n(a, b) is
// a + b, p(sb, i, c) appends i and c and answers the text. Not a library class; nothing served holds it.
package android.support.v4.media;

public final class b_2 {
    public static String n(String first, String second) {
        return first + second;
    }

    public static String p(StringBuilder builder, int value, char last) {
        return builder.append(value).append(last).toString();
    }
}
