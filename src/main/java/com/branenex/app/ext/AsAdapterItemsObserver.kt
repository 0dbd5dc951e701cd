/*
 * Wraps a BaseListAdapter as a function that submits every list it receives.
 */
package com.branenex.app.ext

import com.branenex.app.base.BaseListAdapter

class AsAdapterItemsObserver(private val adapter: BaseListAdapter<Any, *>) : Function1<List<Any>, Unit> {

    override fun invoke(items: List<Any>) {
        adapter.submitList(items)
    }

}
