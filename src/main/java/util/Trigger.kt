@file:JvmMultifileClass
@file:JvmName("BindingAdapters")

package util

import androidx.lifecycle.MutableLiveData

/** Fires a Boolean event (or starts a loading flag): sets it to true. */
fun MutableLiveData<Boolean>.trigger() {
    // Main thread only: setting value from another thread throws, where postValue would not.
    value = true
}
