package nav

/** The reader graph's current destination id, kept by the reader activity for its view model. */
object CurrentDestination {
    /**
     * 0 until the reader activity records a destination; one value for the whole process.
     */
    var id = 0
}
