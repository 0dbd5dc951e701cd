/*
 * Runs a CachedDataSource's local reads and writes on Dispatchers.IO.
 */
package com.branenex.app.data.datasource

import androidx.lifecycle.MutableLiveData
import cache.CachedDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <IN, OUT : Comparable<OUT>> CachedDataSource<IN, OUT>.fetchOrLocal(
    resultLive: MutableLiveData<List<OUT>>,
    vararg params: Any,
) {
    // The params array is handed on as a single vararg element.
    resultLive.postValue(withContext(Dispatchers.IO) { loadLocal(params) })
    // The local list is posted first. With no success value it returns and that list stays;
    // otherwise the response is cast, saved and reread so observers get what the database holds.
    val result = fetchRemote(*params).success as List<OUT>? ?: return
    withContext(Dispatchers.IO) {
        saveLocal(result, params)
        resultLive.postValue(loadLocal(params))
    }
}

suspend fun <IN, OUT : Comparable<OUT>> CachedDataSource<IN, OUT>.getLocal(vararg params: Any): List<OUT> {
    return withContext(Dispatchers.IO) {
        loadLocal(params)
    }
}
