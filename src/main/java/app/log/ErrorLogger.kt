package logging

import timber.log.Timber

object ErrorLogger {
    fun log(e: Throwable) = Timber.e(e)
}
