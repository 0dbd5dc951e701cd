package mapper

/** Turns an API response into the rows stored locally. */
interface ResponseMapper<R, T> {
    /**
     * The result may be null or an empty list, and callers must handle both.
     */
    fun map(response: R): List<T>?
}
