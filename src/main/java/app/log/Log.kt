/*
 * Sends a debug message to Timber, which passes it to whatever trees are planted.
 */
package app.log

import timber.log.Timber

fun d(message: String) = Timber.d(message)
