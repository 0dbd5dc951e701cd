/*
 * Lifecycle observer that turns local "action_progress" broadcasts into calls on three listener
 * functions. ON_START registers the receiver with the downloader's shared LocalBroadcastManager
 * and ON_STOP removes it, so broadcasts sent while the owner is stopped are not seen. Each
 * broadcast is read into url, destination, progress, flags, exception and tag, then sent to
 * exactly one listener: error when failed, else cancel when cancelled, else progress. The
 * annotated methods run only after this object has been added to a Lifecycle.
 */
package com.quatetix.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressObserver implements LifecycleObserver {
    /**
     * Called with url, destination, tag, progress and the dl_success flag, for broadcasts that are
     * neither failed nor cancelled.
     */
    public final Function5<String, String, String, Float, Boolean, Unit> progressListener;
    public final Function4<String, String, String, Exception, Unit> errorListener;
    public final Function3<String, String, String, Unit> cancelListener;
    public final BroadcastReceiver receiver;

    public ProgressObserver(Function5<? super String, ? super String, ? super String, ? super Float, ? super Boolean, Unit> progressListener, Function4<? super String, ? super String, ? super String, ? super Exception, Unit> errorListener, Function3<? super String, ? super String, ? super String, Unit> cancelListener) {
        // Only cancelListener is null-checked here.
        Intrinsics.checkNotNullParameter(cancelListener, "cancelListener");
        // The casts only narrow the wildcard function types and do nothing at run time.
        this.progressListener = (Function5<String, String, String, Float, Boolean, Unit>) progressListener;
        this.errorListener = (Function4<String, String, String, Exception, Unit>) errorListener;
        this.cancelListener = (Function3<String, String, String, Unit>) cancelListener;
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action;
                String url;
                String destination;
                float progress;
                boolean success;
                boolean failed;
                Exception exception;
                boolean cancelled;
                String tag;
                // A null intent leaves every value at its fallback: empty url and destination,
                // progress 0, all flags false, and null exception and tag.
                if (intent != null) {
                    action = intent.getAction();
                } else {
                    action = null;
                }
                if (intent != null) {
                    url = intent.getStringExtra("url");
                } else {
                    url = null;
                }
                // Missing url or destination extras become empty strings, but a missing tag stays
                // null and reaches the listeners as null.
                if (url == null) {
                    url = "";
                }
                if (intent != null) {
                    destination = intent.getStringExtra("destination");
                } else {
                    destination = null;
                }
                if (destination == null) {
                    destination = "";
                }
                if (intent != null) {
                    progress = intent.getFloatExtra("progress", 0.0f);
                } else {
                    progress = 0.0f;
                }
                if (intent != null) {
                    success = intent.getBooleanExtra("dl_success", false);
                } else {
                    success = false;
                }
                if (intent != null) {
                    failed = intent.getBooleanExtra("failed", false);
                } else {
                    failed = false;
                }
                if (intent != null) {
                    // The extra is cast to Exception, so a serialized object of another type makes
                    // this cast throw.
                    exception = (Exception) intent.getSerializableExtra("exception");
                } else {
                    exception = null;
                }
                if (intent != null) {
                    cancelled = intent.getBooleanExtra("cancelled", false);
                } else {
                    cancelled = false;
                }
                if (intent != null) {
                    tag = intent.getStringExtra("tag");
                } else {
                    tag = null;
                }
                // Other actions are ignored; failed is tested before cancelled, so a broadcast
                // with both flags reaches only errorListener, and dl_success matters only on the
                // progress path.
                if (Intrinsics.areEqual(action, "action_progress")) {
                    if (failed) {
                        // A failed broadcast without an exception extra throws here instead of
                        // calling errorListener.
                        Intrinsics.checkNotNull(exception);
                        ProgressObserver.this.errorListener.invoke(url, destination, tag, exception);
                    } else if (cancelled) {
                        ProgressObserver.this.cancelListener.invoke(url, destination, tag);
                    } else {
                        ProgressObserver.this.progressListener.invoke(url, destination, tag, Float.valueOf(progress), Boolean.valueOf(success));
                    }
                }
            }
        };
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void register() {
        try {
            LocalBroadcastManager localBroadcastManager = AuDownloader.localBroadcastManager;
            // An unset manager makes this throw UninitializedPropertyAccessException, which the
            // catch below takes, so nothing is registered.
            if (localBroadcastManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("localBroadcastManager");
                throw null;
            }
            // The filter matches only the "action_progress" action, the one onReceive handles.
            localBroadcastManager.registerReceiver(this.receiver, new IntentFilter("action_progress"));
        } catch (Exception e) {
            // Any failure here is only printed, so callers of register get no error and the
            // observer simply receives nothing.
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void unregister() {
        try {
            LocalBroadcastManager localBroadcastManager = AuDownloader.localBroadcastManager;
            if (localBroadcastManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("localBroadcastManager");
                throw null;
            }
            // Removes this object's receiver; as in register, an unset manager or any other
            // failure is only printed.
            localBroadcastManager.unregisterReceiver(this.receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
