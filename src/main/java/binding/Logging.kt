@file:JvmMultifileClass
@file:JvmName("BindingAdapters")

package binding

import android.util.Log

fun logInfo(tag: String, msg: String) = Log.i(tag, msg)

fun logError(tag: String, msg: String) = Log.e(tag, msg)
