package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** util's observe, under the name the account screens import from here. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit) = util.observe(this, owner, block)
