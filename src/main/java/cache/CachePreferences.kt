package cache

/** When each cached list was last fetched; -1 if never. */
interface CachePreferences {
    fun getCacheTime(key: String): Long
    /**
     * Note the order: the time comes before the key.
     */
    fun setCacheTime(time: Long, key: String)
}
