/*
 * A RecyclerView adapter base that inflates one data-binding layout per row and binds each row's
 * item to a single layout variable. onBindViewHolder sets that variable, flushes the binding, sets
 * a click listener and then calls the bindItem hook. submitList applies a DiffUtil diff when the
 * new list holds Diffable elements, and otherwise does a full refresh.
 */
package com.branenex.app.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.branenex.app.common.model.Diffable
import app.ui.ItemClickListener
import app.ui.ListDiffCallback

abstract class BaseListAdapter<T, DB : ViewDataBinding>: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null and empty both give an item count of zero.
     */
    var items: List<T>? = null

    abstract val layoutId: Int
    abstract val variableId: Int

    var onItemClick: (T) -> Unit = {}
    var onItemPositionClick: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        ) as DB
        return BindingViewHolder(binding, variableId)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as BaseListAdapter<T, DB>.BindingViewHolder)
        // A position past the end of the list, or a null or empty list, binds null instead of
        // throwing; with 3 items, position 3 binds null.
        val item = if (!items.isNullOrEmpty() && position < items!!.size) items!![position] else null
        viewHolder.binding.setVariable(viewHolder.variableId, item)
        viewHolder.binding.executePendingBindings()
        // The listener is set again on each bind, so it holds this row's current item and
        // position.
        viewHolder.itemView.setOnClickListener(ItemClickListener(item, this, position))
        bindItem(viewHolder, item)
    }

    /**
     * Runs after the binding is flushed and does nothing by default; item may be null.
     */
    open fun bindItem(holder: BindingViewHolder, item: T?) {}

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class BindingViewHolder(val binding: DB, val variableId: Int) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>?) {
        // Diffable items are diffed against the current list, anything else is fully refreshed
        if (list?.firstOrNull() is Diffable) {
            // Only the first element is checked for Diffable. items still holds the old list here
            // and is replaced only after the updates are dispatched.
            DiffUtil.calculateDiff(
                ListDiffCallback(items as List<Diffable>?, list as List<Diffable>)
            ).dispatchUpdatesTo(this)
        }
        else {
            items = list
            notifyDataSetChanged()
        }
        items = list
    }

}
