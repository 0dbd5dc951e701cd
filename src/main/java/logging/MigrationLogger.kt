package logging

import timber.log.Timber

/** Logs the database migration steps. */
object MigrationLogger {
    /**
     * Logs at info level, above Logger's debug messages; nothing is printed unless a Timber tree
     * is planted.
     */
    @JvmStatic
    fun log(message: String) = Timber.i(message)
}
