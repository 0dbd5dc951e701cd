package app.prefs;

public final class FavoritesFetchState {

    public final String key = "favorites_last_fetch_time";

    /**
     * Returned when no fetch time has been stored yet.
     */
    public final long defaultValue = -1;
}
