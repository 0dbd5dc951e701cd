package cache

import com.branenex.app.common.model.ApiResponse

/** A list kept in the local database and refreshed from the API response [R] after [getCacheDuration]. */
interface CachedDataSource<R, T> {
    fun getCacheDuration(): Long
    fun cacheKey(vararg args: Any?): String
    fun loadLocal(vararg args: Any?): List<T>
    fun saveLocal(data: List<T>, vararg args: Any?)
    /**
     * Gives the raw response [R]; a ResponseMapper turns it into the list of [T].
     */
    suspend fun fetchRemote(vararg args: Any?): ApiResponse<R>
}
