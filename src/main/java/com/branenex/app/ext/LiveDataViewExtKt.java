package com.branenex.app.ext;

import android.view.View;

import androidx.fragment.app.n0_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import com.branenex.app.feature.downloaded.DownloadsAdapter;

import util.BindingAdapters;

public final class LiveDataViewExtKt {
    /**
     * Feeds each emitted value from the live data into the downloads adapter, observing only while
     * the owner's lifecycle allows it.
     */
    public static final void asAdapterItems(t_2 liveData, n0_2 owner, DownloadsAdapter downloadsAdapter) {
        BindingAdapters.observe(liveData, owner, new LiveDataViewExtKt$asAdapterItems$1(downloadsAdapter));
    }

    /**
     * Ties the view's visibility to the live data value for as long as the owner is observed.
     */
    public static final void asVisibility(r_2 liveData, n0_2 owner, View view) {
        BindingAdapters.observe(liveData, owner, new LiveDataViewExtKt$asVisibility$1(view));
    }
}
