/*
 * Analytics event named sample_article, also exposed as a ready-made static instance.
 */
package app.events;

import analytics.NamedEvent;

public final class SampleArticleEvent extends NamedEvent {
    public static final SampleArticleEvent instance = new SampleArticleEvent();

    public SampleArticleEvent() {
        super("sample_article");
    }
}
