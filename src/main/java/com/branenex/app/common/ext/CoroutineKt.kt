/*
 * Runs a suspending block on the IO dispatcher and returns its result.
 */
@file:JvmName("CoroutineKt")

package com.branenex.app.common.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> withIoDispatcher(operation: suspend () -> T): T = withContext(Dispatchers.IO) {
    operation()
}
