/*
 * Shows IwydMsg messages in a vertical list whose holders come from the subclass through
 * getItemHolder. Messages arrive through onNewMsg and onClear. The inner adapter keeps every
 * message in all, newest at index 0, and shows either all itself or a filtered copy. all is locked
 * while it is changed or copied, because the Filter copies it off the main thread.
 */
package com.calnetor.common.whoseyourdaddy.common.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.whoseyourdaddy_api.msg.IwydMsg
import com.calnetor.whoseyourdaddy_api.msg.IwydMsgReceiver

/**
 * A list of the debug tool's messages, newest first. It takes the messages handed to it as a
 * receiver; a search key keeps only the messages whose text contains it.
 */
abstract class BaseListRecyclerView<T : IwydMsg>(context: Context) : RecyclerView(context), IwydMsgReceiver {

    val listAdapter = ListAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = listAdapter
    }

    abstract fun getItemHolder(parent: ViewGroup, viewType: Int): BaseHolder<T>

    @Suppress("UNCHECKED_CAST")
    override fun onNewMsg(msg: IwydMsg) {
        // The cast is unchecked, so only messages of type T may be sent here; a message of another
        // type fails later, when a holder receives it.
        listAdapter.add(msg as T)
    }

    override fun onClear() {
        listAdapter.clear()
    }

    abstract class BaseHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun setContent(bean: T)
    }

    inner class ListAdapter : RecyclerView.Adapter<BaseHolder<T>>(), Filterable {
        private val all = mutableListOf<T>()
        /**
         * With no search key this is the same object as all and sees additions directly; with a
         * key it is a separate filtered copy.
         */
        private var shown: List<T> = all
        private var searchKey = ""

        fun setSearchKey(key: String) {
            // Only stores the key; the visible rows change at the next add or filter run.
            searchKey = key
        }

        fun add(msg: T) {
            // Index 0 puts the newest message first.
            synchronized(all) { all.add(0, msg) }
            shown = if (searchKey.isEmpty()) all else all.filter { matches(it, searchKey) }
            notifyDataSetChanged()
        }

        fun clear() {
            synchronized(all) { all.clear() }
            shown = all
            notifyDataSetChanged()
        }

        /**
         * Case-insensitive match on toString; for example, the key net matches NetError.
         */
        private fun matches(msg: T, key: String) = msg.toString().contains(key, ignoreCase = true)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = getItemHolder(parent, viewType)

        override fun onBindViewHolder(holder: BaseHolder<T>, position: Int) = holder.setContent(shown[position])

        override fun getItemCount() = shown.size

        override fun getFilter(): Filter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val key = constraint?.toString() ?: ""
                // Copies all under the lock, since this runs on the Filter's worker thread while
                // add and clear may change the list.
                val snapshot = synchronized(all) { all.toList() }
                val list = if (key.isEmpty()) snapshot else snapshot.filter { matches(it, key) }
                return FilterResults().apply { values = list; count = list.size }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // The key is kept so that later adds apply the same filter.
                searchKey = constraint?.toString() ?: ""
                shown = results.values as List<T>
                notifyDataSetChanged()
            }
        }
    }
}
