package app.events;

import analytics.NamedEvent;

public final class ReadArticleEvent extends NamedEvent {
    /**
     * Shared instance; the event carries no state beyond its name.
     */
    public static final ReadArticleEvent instance = new ReadArticleEvent();

    /** Logged when a PDF issue has stayed open for 20 seconds. */
    public static final ReadArticleEvent PDF = new ReadArticleEvent();

    public ReadArticleEvent() {
        super("read_article");
    }
}
