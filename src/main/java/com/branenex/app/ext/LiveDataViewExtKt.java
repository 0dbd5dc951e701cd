package com.branenex.app.ext;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.branenex.app.base.BaseListAdapter;

import util.BindingAdapters;

public final class LiveDataViewExtKt {
    /**
     * Feeds each emitted value from the live data into the adapter, observing only while
     * the owner's lifecycle allows it.
     */
    public static final void asAdapterItems(LiveData liveData, LifecycleOwner owner, BaseListAdapter adapter) {
        BindingAdapters.observe(liveData, owner, new AsAdapterItemsObserver(adapter));
    }

    /**
     * Ties the view's visibility to the live data value for as long as the owner is observed.
     */
    public static final void asVisibility(LiveData<Boolean> liveData, LifecycleOwner owner, View view) {
        BindingAdapters.observe(liveData, owner, new AsVisibilityObserver(view));
    }
}
