@file:JvmMultifileClass
@file:JvmName("SingletonListKt")

package util

import java.io.Closeable
import java.io.File

fun writeToFile(file: File, text: String) = file.writeText(text)

fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (e: Exception) {
    }
}
