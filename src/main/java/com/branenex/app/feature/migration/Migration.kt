package app.migration

/** One app-data migration; AppMigrationManager runs each once, oldest version first. */
abstract class Migration(val version: Int = 1, val uid: Int = version) {
    abstract suspend fun migrate()
    /**
     * Not suspending, unlike migrate, so it cannot wait on I/O.
     */
    abstract fun prepare()
}
