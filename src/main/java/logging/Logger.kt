package logging

import timber.log.Timber

/** Thin Timber wrapper for errors and notes. */
object Logger {
    @JvmStatic
    fun log(e: Throwable) = Timber.e(e)

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    /**
     * Like log(String) this logs at debug level, but it is not static for Java callers.
     */
    fun d(message: String) = Timber.d(message)
}
