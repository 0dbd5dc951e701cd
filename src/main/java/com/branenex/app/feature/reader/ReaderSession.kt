package readerfont

/** The reader's loaded book; a new one per injection. */
class ReaderSession {
    /**
     * Null until a book is loaded; each injection starts without one.
     */
    var loader: ContentLoader? = null
}
