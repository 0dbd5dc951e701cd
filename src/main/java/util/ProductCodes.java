/*
 * Static string helpers: an email pattern, handling of the "-sample.aupub" and ".aupub" suffixes,
 * an element-wise list equality test, and a formatter that turns a kilobyte count into "KB", "MB"
 * or "GB" text. formatFileSize relies on isNumeric and trimTrailingZeros.
 */
package util;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.Regex;

import kotlin.collections.CollectionsKt;

public final class ProductCodes
{
    /**
     * Matches 1 to 256 letters, digits or the characters + . _ % -, then "@", then a label of up
     * to 65 characters that starts with a letter or digit, then one or more dot-separated labels.
     */
    public static final Pattern EMAIL_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    
    /**
     * String.valueOf turns a null s into "null"; for example, "book" with sample true gives
     * "book-sample.aupub".
     */
    public static final String appendSampleSuffix(final String s, final boolean sample) {
        String result;
        if (sample) {
            result = String.valueOf(s).concat("-sample.aupub");
        }
        else {
            result = String.valueOf(s).concat(".aupub");
        }
        return result;
    }
    
    /**
     * Returns 0 only when the lists have the same size and every pair of elements compares as 0,
     * otherwise 1, so it tests equality rather than order. Two empty lists give 0, and [1,2]
     * against [1,3] gives 1.
     */
    public static final <T extends Comparable<? super T>> int compareElements(final List<? extends T> list, final List<? extends T> other) {
        if (list.size() != other.size()) {
            return 1;
        }
        final Iterator<? extends T> iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final T next = iterator.next();
            // The index counts up alongside the iterator; a negative value means it overflowed
            // past Integer.MAX_VALUE, and throwIndexOverflow then throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (((Comparable)next).compareTo(other.get(index)) != 0) {
                return 1;
            }
            ++index;
        }
        return 0;
    }
    
    /**
     * Input is a kilobyte count as text; non-numeric input, a decimal or a count past the int range
     * comes back unchanged.
     */
    public static final String formatFileSize(final String s) {
        String result = s;
        if (isNumeric(s) && StringsKt.toIntOrNull(s) != null) {
            final int size = Integer.parseInt(s);
            // A count that passes isNumeric, such as "-5", is below 1000 and comes back as "-5
            // KB".
            if (size < 1000) {
                result = size + " KB";
            }
            else {
                String number;
                String unit;
                if (size < 1_000_000) {
                    // Example: 1536 / 1024 = 1.5, which formats as "1.50", is trimmed to "1.5" and
                    // gives "1.5 MB"; 2048 gives "2.00", then "2" and "2 MB". String.format uses
                    // the default locale.
                    final float megabytes = size / 1024.0f;
                    final String format = String.format("%.2f", megabytes);
                    number = trimTrailingZeros(format);
                    unit = " MB";
                }
                else {
                    // Example: 2000000 / 1049600 ≈ 1.905, which formats as "1.91" and stays as is,
                    // giving "1.91 GB".
                    final float gigabytes = size / 1.0496E6f;
                    final String format = String.format("%.2f", gigabytes);
                    number = trimTrailingZeros(format);
                    unit = " GB";
                }
                result = number + unit;
            }
        }
        return result;
    }
    
    // Drops a ".00" ending, or else a single trailing zero.
    public static final String trimTrailingZeros(final String s) {
        int end;
        if (s.endsWith(".00")) {
            end = s.length() - 3;
        }
        else {
            if (!s.endsWith("0")) {
                return s;
            }
            // Only one zero is removed, so "1.50" becomes "1.5", and a whole number such as "10"
            // becomes "1".
            end = s.length() - 1;
        }
        return s.substring(0, end);
    }
    
    public static final boolean isNumeric(final String s) {
        // Accepts an optional "-?digits." prefix before "-?digits", so "12.5" and "-3" match,
        // while "1e5" and "" do not.
        return new Regex("^(-?\\d+\\.)?-?\\d+$").matches(s);
    }
    
    public static final boolean endsWithSampleSuffix(final String s) {
        // Checks containment, so the suffix text found anywhere in s counts, not only at the end.
        return StringsKt.contains(s, "-sample.aupub", false);
    }
    
    public static final String stripSampleSuffix(final String s) {
        // The longer suffix is removed first, so "book-sample.aupub" becomes "book"; removing
        // ".aupub" first would leave "book-sample".
        return StringsKt.replace(StringsKt.replace(s, "-sample.aupub", "", false), ".aupub", "", false);
    }
}
