/*
 * Marks loading by posting true to a Boolean single live event.
 */
package binding

import app.ui.SingleLiveEvent

fun SingleLiveEvent<Boolean>.markLoading() = postValue(true)
