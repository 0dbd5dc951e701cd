/*
 * Wraps a call that cancels one notification on a SystemForegroundService, so it can be posted and
 * run later as a Runnable.
 */
package app.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        service.cancelNotification(notificationId);
    }
}
