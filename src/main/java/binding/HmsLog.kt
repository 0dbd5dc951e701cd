/*
 * Logs tagged info and error messages through Android's Log class.
 */
@file:JvmName("BindingAdapters")

package binding

import android.util.Log

fun logInfo(tag: String, message: String) = Log.i(tag, message)

fun logError(tag: String, message: String) = Log.e(tag, message)
