/*
 * Analytics event named save_article, also exposed as a ready-made static instance.
 */
package app.events;

import analytics.NamedEvent;

public final class SaveArticleEvent extends NamedEvent {
    public static final SaveArticleEvent instance = new SaveArticleEvent();

    public SaveArticleEvent() {
        super("save_article");
    }
}
