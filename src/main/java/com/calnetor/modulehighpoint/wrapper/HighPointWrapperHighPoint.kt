/*
 * Wires the view model to a refreshable list: init turns off load more, makes a pull call
 * queryInfo, and installs an adapter whose row 0 is the header and each later row one section.
 * Every listLive update replaces the sections, redraws all rows and ends the refresh, and a
 * failLive value goes to onNetFail.
 */
package com.calnetor.modulehighpoint.wrapper

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.modulehighpoint.common.bean.HighPointBean
import com.calnetor.modulehighpoint.model.HighPointViewModel
import com.calnetor.modulehighpoint.widget.HighPointHeardView
import com.calnetor.modulehighpoint.widget.HighPointNormalView

/**
 * The high-end page's list: the header (banners and icons), then a card a section; a pull down
 * loads the page again.
 */
class HighPointWrapperHighPoint(
    private val activity: FragmentActivity,
    rootView: View,
    private val model: HighPointViewModel
) : IHighPointRobotRefreshWrapper(activity, rootView, EThemeColor.LIGHT) {

    /**
     * Created with the wrapper so init can set it on the list.
     */
    private val adapter = Adapter()

    init {
        setEnableLoadMore(false)
        // A pull reloads only the page, not the agreement text.
        refreshListener = com.scwang.smartrefresh.layout.listener.OnRefreshListener { model.queryInfo() }
        rootView.findViewById<RecyclerView>(R.id.common_recyclerview).let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        // Observing with the activity as owner stops delivery once the activity is destroyed.
        model.listLive.observe(activity) {
            adapter.sections = it
            // The whole list is redrawn because the sections arrive as one new list.
            adapter.notifyDataSetChanged()
            onNormal()
            onRefreshComplete()
        }
        model.failLive.observe(activity) {
            onNetFail(it)
        }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var sections: List<HighPointBean> = emptyList()

        /**
         * Example: 3 sections give 4 rows; row 0 is the header and rows 1 to 3 show sections[0] to
         * sections[2].
         */
        override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else SECTION

        override fun getItemCount(): Int = sections.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (viewType == HEADER) HighPointHeardView(activity) else HighPointNormalView(activity)
            // Views made in code carry no layout params, so each row is given full width and its
            // own height.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Row 0 gets no content here; section rows shift down by one to index sections.
            if (position > 0) {
                (holder.itemView as HighPointNormalView).setContent(sections[position - 1])
            }
        }
    }

    private companion object {
        const val HEADER = 0
        const val SECTION = 1
    }
}
