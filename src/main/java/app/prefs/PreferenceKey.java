package app.prefs;

public final class PreferenceKey {
    public final String key;
    public final boolean enabled;

    /**
     * A key built without a flag starts disabled.
     */
    public PreferenceKey(String key) {
        this(key, false);
    }

    public PreferenceKey(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }
}
