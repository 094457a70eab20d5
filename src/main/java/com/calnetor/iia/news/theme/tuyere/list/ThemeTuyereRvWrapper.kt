/*
 * Connects a status view and a RecyclerView in rootView to the view model's LiveData list of theme
 * beans. Construction looks up the views, sets up a vertical list with transparent 10dp gaps, and
 * subscribes to the list only when the context is a LifecycleOwner. The first non-empty emission
 * fills the adapter directly. Later emissions are diffed against the current rows when both lists
 * share the same first themeId; otherwise the whole list is replaced. Diff payloads are Bundles
 * that the adapter reads to update only the changed fields of each card.
 */
package com.calnetor.iia.news.theme.tuyere.list

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.news.R
import com.calnetor.iia.news.theme.tuyere.item.TuyereItemCard
import com.calnetor.irr.rrp_api.theme.bean.tuyere.KlineData
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeTuyereBean

class ThemeTuyereRvWrapper(
    private val context: Context,
    private val rootView: View,
    private val viewModel: ThemeTuyereListViewModel
) {

    private var recyclerView: RecyclerView? = null
    private var statusView: StatusView? = null
    private val mAdapter: TuyereListAdapter by lazy { TuyereListAdapter() }

    init {
        initView()
        initLiveData()
    }

    /**
     * Shows the loading state and hides the list until the first emission arrives, because only
     * the observer hides loading.
     */
    fun start(){
        statusView?.showLoading()
        recyclerView?.visibility = View.GONE
    }

    fun onResume(){
        viewModel.onResume()
    }
    fun onPause(){
        viewModel.onPause()
    }

    private fun initView(){
        statusView =  rootView.findViewById(R.id.common_status_view) as StatusView?
        statusView?.setThemeStyle(EThemeColor.LIGHT)
        recyclerView = rootView.findViewById(R.id.common_recyclerview) as RecyclerView?
        recyclerView?.apply {
            tag = "news_tuyere_list"
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(HorizontalDividerItemDecoration
                .Builder(Utils.getContext())
                .color(Color.TRANSPARENT)
                .size(ScreenUtils.dp2px(10f))
                .build())
            adapter = mAdapter
        }
    }

    private fun initLiveData() {
        // With any other context nothing is observed, so loading is never hidden and the list
        // never fills.
        if (context is LifecycleOwner) {
            viewModel.list.observe(context) {
                statusView?.hideLoading()
                // The branch depends on the adapter's rows, not the emission. An empty emission
                // before any rows exist shows the no-data state. An empty emission after rows
                // exist is ignored, and the old rows stay.
                if (mAdapter.data.isEmpty()) {
                    // 第一次加载成功后 直接显示
                    recyclerView?.apply {
                        if (it.isNullOrEmpty()) {
                            statusView?.onNoDataFail()
                            visibility = View.GONE
                        } else {
                            mAdapter.setNewData(it)
                            visibility = View.VISIBLE
                        }
                    }
                } else {
                    // 首项相同时局部刷新，否则整体替换
                    if (!it.isNullOrEmpty()) {
                        val callBack =
                            TuyereListCallback(mAdapter.data.toList(), it)
                        // Only position 0 is compared. With old [A,B] and new [A,C] the diff path
                        // runs. With new [C,A] everything is replaced, even though A is still
                        // present.
                        if (callBack.areItemsTheSame(0,0)) {
                            // The diff is calculated before the rows are swapped and dispatched
                            // afterwards, so the notify calls line up with the new data.
                            val diff = DiffUtil.calculateDiff(callBack)
                            val newData = it.toList()
                            mAdapter.data.clear()
                            mAdapter.data.addAll(newData)
                            diff.dispatchUpdatesTo(mAdapter)
                        } else {
                            mAdapter.replaceData(it.toMutableList())
                        }
                    }
                }
            }
        }
    }

    class TuyereListAdapter : BaseQuickAdapter<ThemeTuyereBean, BaseViewHolder>(R.layout.news_item_theme_tuyere) {
        override fun convert(helper: BaseViewHolder, item: ThemeTuyereBean?) {
            helper.getView<TuyereItemCard>(R.id.news_ti_card).refreshData(item)
        }

        /**
         * Only the first payload is read. Each known key triggers its own notifyDataChange call
         * that fills one field. A non-Bundle or missing payload falls back to a full bind through
         * convert.
         */
        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            val view = holder.getView<TuyereItemCard>(R.id.news_ti_card)
            val payload = payloads.getOrNull(0)
            if (payload is Bundle) {
                payload.keySet().forEach { 
                    when (it) {
                        "themeChg" ->{
                            view.notifyDataChange(payload.getCharSequence(it))
                        }
                        "chg" -> {
                            view.notifyDataChange(chg = payload.getCharSequence(it))
                        }
                        "kLines" -> {
                            // If the cast does not succeed, the card receives a null kLine list.
                            val kLineData = payload.getParcelableArray(it) as? Array<KlineData>
                            view.notifyDataChange(kLine = kLineData?.toMutableList())
                        }
                    }
                }
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * A null list counts as size 0.
     */
    private class TuyereListCallback(private val oldTuyeres: List<ThemeTuyereBean>?, private val newTuyeres: List<ThemeTuyereBean>?) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldTuyeres?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newTuyeres?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newId = newTuyeres?.getOrNull(newItemPosition)?.themeId
            val oldId = oldTuyeres?.getOrNull(oldItemPosition)?.themeId
            // A null themeId never matches, so items without one are always treated as a removal
            // plus an insertion.
            return oldId != null && newId != null && oldId == newId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newItem = newTuyeres?.getOrNull(newItemPosition)
            val oldItem = oldTuyeres?.getOrNull(oldItemPosition)
            // Contents count as equal only when both change percentages match and the new item has
            // no kLines. Any new item with kLines is always reported as changed, so it always gets
            // a payload.
            return newItem?.chgPct == oldItem?.chgPct &&
                    newItem?.headStock?.chgPct == oldItem?.headStock?.chgPct && newItem?.kLines.isNullOrEmpty()
        }

        /**
         * The display strings are compared as text. When the new text is missing, "--" is sent.
         * kLines are added whenever they are non-null, even if unchanged.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val newItem = newTuyeres?.getOrNull(newItemPosition)
            val oldItem = oldTuyeres?.getOrNull(oldItemPosition)
            val themeChgNew = newItem?.chgPctStr?.toString()
            val themeChgOld = oldItem?.chgPctStr?.toString()
            val headStockNew = newItem?.headStock?.chgPctStr?.toString()
            val headStockChgOld = oldItem?.headStock?.chgPctStr?.toString()
            val bundle = Bundle()
            if (themeChgNew != themeChgOld) {
                bundle.putCharSequence("themeChg", newItem?.chgPctStr ?: "--")
            }
            if (headStockNew != headStockChgOld) {
                bundle.putCharSequence("chg", newItem?.headStock?.chgPctStr ?: "--")
            }
            newItem?.kLines?.let {
                bundle.putParcelableArray(
                    "kLines",
                    it.toTypedArray()
                )
            }
            return bundle
        }
    }

}
