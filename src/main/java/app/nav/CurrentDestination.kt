package nav

/** The reader graph's current destination, kept by ReaderActivity; the view model picks directions by it. */
object CurrentDestination {
    var id: Int? = null
}
