package com.branenex.app.firebase;

import com.branenex.app.base.BaseActivity;
import com.branenex.app.base.BaseViewModel;
import com.branenex.app.common.model.DeepLinkData;
import com.branenex.app.common.model.UpdateRefsResponse;
import com.branenex.app.feature.home.HomeActivity;

import app.prefs.AppPreferences;

import java.util.HashMap;

import kotlin.Unit;

import repository.DeepLinkRepository;

import util.BindingAdapters;

public final class PushDeepLinkHandler {

    public final AppPreferences prefs;
    public final DeepLinkRepository repository;
    /**
     * Null when no link is pending, in which case handle() does nothing apart from resetting it.
     */
    public DeepLinkData deepLinkData;

    public PushDeepLinkHandler(AppPreferences prefs, DeepLinkRepository repository) {
        this.prefs = prefs;
        this.repository = repository;
    }

    public final void handle(BaseActivity activity, final BaseViewModel vm) {
        String host;
        HashMap<String, String> params;

        if ("exampleapp".equals(deepLinkData != null ? deepLinkData.getSchema() : null)) {
            host = deepLinkData != null ? deepLinkData.getHost() : null;
        } else {
            String path = deepLinkData != null ? deepLinkData.getPath() : null;
            // For a path "/applink", the host becomes "applink".
            host = path != null ? path.replace("/", "") : null;
        }
        String url = deepLinkData != null ? deepLinkData.getUrlToBrowse() : null;

        if (url == null || url.length() == 0) {
            if (host != null && host.startsWith("applink")) {
                String action = deepLinkData != null && (params = deepLinkData.getParams()) != null ? params.get("a") : null;

                if (action != null) {
                    switch (action) {
                        case "uref":
                            // Update ref action (?a=uref&ref=...)
                            if (prefs.getToken().length() > 0) {
                                String ref = deepLinkData != null && (params = deepLinkData.getParams()) != null ? params.get("ref") : null;
                                // A missing or empty ref skips both the event and the request.
                                if (ref != null && ref.length() != 0) {
                                    // The event fires before the request starts; the error handling
                                    // and the loading dialog stay the defaults.
                                    BindingAdapters.trigger(vm.event);
                                    vm.<UpdateRefsResponse>request(continuation -> repository.callUpdateRef(ref, continuation),
                                            response -> Unit.INSTANCE);
                                }
                            }
                            break;
                        case "read":
                            // Read action (?a=read&sku=...&aid=...)
                            if (prefs.getToken().length() > 0) {
                                String sku = deepLinkData != null && (params = deepLinkData.getParams()) != null ? params.get("sku") : null;
                                String contentId = deepLinkData != null && (params = deepLinkData.getParams()) != null ? params.get("aid") : null;

                                if (sku != null && sku.length() != 0) {
                                    // Read only works when the caller is the home screen; on any
                                    // other activity the link is dropped. contentId may be null.
                                    HomeActivity homeActivity = activity instanceof HomeActivity ? (HomeActivity) activity : null;
                                    if (homeActivity != null) {
                                        homeActivity.getViewModel().openReader(sku, contentId);
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        } else if (url.startsWith("https://")) {
            BindingAdapters.openUrl(activity, url);
        }
        // Cleared even when nothing matched, so a link that was not used is not retried.
        deepLinkData = null;
    }

}
