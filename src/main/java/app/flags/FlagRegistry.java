package app.flags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every registered flag; FlagCache refreshes them all at once.
 */
public final class FlagRegistry {
    /**
     * Single calls are atomic, but iterating requires synchronizing on the list.
     */
    public static final List<FlagCache> flags = Collections.synchronizedList(new ArrayList<>());
}
