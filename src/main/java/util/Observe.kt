@file:JvmMultifileClass
@file:JvmName("BindingAdapters")

package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Runs [block] with each value of [liveData] while [owner] is active. */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
    // LiveData delivers the current value on subscribing and again each time the owner becomes
    // active; the observer is removed when the owner is destroyed.
    liveData.observe(owner) { block(it) }
}

/** The same as [observe], written on the LiveData, for one-shot events. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit) = observe(this, owner, block)

/** The same as [observe], written on the LiveData, for state. */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, block: (T) -> Unit) = observe(this, owner, block)
