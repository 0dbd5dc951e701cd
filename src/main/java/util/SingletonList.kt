package util

import java.io.Closeable
import java.io.File

/** Replaces the file's content with [text] (UTF-8). */
fun writeToFile(file: File, text: String) = file.writeText(text)

/** Closes [closeable], ignoring a null one and any failure. */
fun closeQuietly(closeable: Closeable?) {
    // runCatching catches every Throwable, not just IOException.
    runCatching { closeable?.close() }
}

/** Compares two nullable values, null first (ProductYearComparator). */
fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
