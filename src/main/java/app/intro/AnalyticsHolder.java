/*
 * View model that holds an Analytics instance, rejecting null at construction, and forwards each
 * event given to track to it unchanged.
 */
package app.intro;

import com.branenex.app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;
import analytics.AnalyticsEvent;

public final class AnalyticsHolder extends BaseViewModel {
    public final Analytics analytics;

    public AnalyticsHolder(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }

    public final void track(AnalyticsEvent event) {
        analytics.track(event);
    }
}
