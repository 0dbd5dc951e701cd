package com.branenex.app.data.datasource

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import binding.markLoading
import cache.CachePreferences
import cache.CachedDataSource
import com.branenex.app.common.ext.withIoDispatcher
import com.branenex.app.common.model.AError
import app.ui.SingleLiveEvent
import mapper.ResponseMapper
import util.ProductCodes

/**
 * @param prefDataSource storage of the last cache times
 * @param mapper mapper between the remote response and the [T] object type
 * @param local locally stored items of the [T] object type
 * @param loaded loader events of the network call and the save local db process
 * @param error error event
 */
internal suspend fun <R : Any, T : Comparable<T>> CachedDataSource<R, T>.fetchOrLocal(
    local: MutableLiveData<List<T>>,
    loaded: SingleLiveEvent<Boolean>,
    error: SingleLiveEvent<AError>,
    mapper: ResponseMapper<R, T>,
    prefDataSource: CachePreferences,
    vararg args: Any
) {
    // Local rows are published first so the screen has data while the remote call runs.
    val localData = withIoDispatcher { loadLocal(args) }
    val hasLocalData = localData.isNotEmpty()

    if (hasLocalData) local.postValue(localData)

    val lastCacheKey = "local_db_cache_" + cacheKey(args)
    val lastCacheTime = prefDataSource.getCacheTime(lastCacheKey)
    val cacheDiff = System.currentTimeMillis() - lastCacheTime
    // A stored time of -1 means never cached, so the remote is always fetched.
    if (cacheDiff < getCacheDuration() && lastCacheTime > -1) {
        if (hasLocalData) return // cache is in time check
        // With an empty local table and a fresh cache, a refetch is only allowed after one minute.
        if (cacheDiff < DateUtils.MINUTE_IN_MILLIS) return // fetched less than a minute ago, don't call the remote again
    }
    if (!hasLocalData) {
        loaded.markLoading() // if has data then dont showing loaded
    }
    val remoteData = fetchRemote(args)
    remoteData.success?.let {
        val domainData = mapper.map(it)
        // An empty response or unchanged data skips the database write, but the cache time is
        // still refreshed.
        if (!domainData.isNullOrEmpty() && ProductCodes.compareElements(localData, domainData) != 0) {
            withIoDispatcher {
                saveLocal(domainData, args)
                local.postValue(domainData)
            }
        }
        prefDataSource.setCacheTime(System.currentTimeMillis(), lastCacheKey)

        if (!hasLocalData) {
            loaded.postValue(false)
        }
    }
    // Errors reach the user only when nothing local is shown; the loader always stops.
    remoteData.error?.let { errorData ->
        if (!hasLocalData) {
            error.postValue(errorData)
        }
        loaded.postValue(false)
    }
}

internal suspend fun <T : Any> CachedDataSource<*, T>.getLocal(vararg args: Any?): List<T> = withIoDispatcher {
    loadLocal(args)
}
