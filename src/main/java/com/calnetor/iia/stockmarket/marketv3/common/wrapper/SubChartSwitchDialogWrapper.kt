/*
 * Shows a popup list of sub-chart types next to an anchor view and reports the one the user picks.
 * The popup and its adapter are built once, in init. After that, show() reloads the list and
 * places the popup above or below the anchor. For K-line charts the list comes from the K-line
 * settings service, and for minute charts it is a fixed array. A row click updates selectedTab,
 * relabels a TextView anchor, fires itemClickBlock only when the choice changed, and always
 * dismisses. selectedTab is shared between the click handler and the adapter's row colouring, so
 * the highlighted row is always the current choice.
 */
package com.calnetor.iia.stockmarket.marketv3.common.wrapper

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.servicestock.setting.KLineSettingsService

/*
  副图切换弹出窗口的封装类
  目前功能是切换副图显示
 */
class SubChartSwitchDialogWrapper(private val context: Context, private val anchorView: View?, private val itemClickBlock: (KLineSubChartEnum) -> Unit, private val isKline: Boolean = true) {

    /**
     * Built lazily but first touched in init, so it exists once the wrapper is constructed. The
     * background drawable, outside-touchable and focusable settings together let a touch outside
     * the popup dismiss it.
     */
    private val popupWindow by lazy {
        PopupWindow(context).apply {
            contentView = LayoutInflater.from(context).inflate(R.layout.stockmarket_popup_stockdetail_chartdata_switch_layout, null)
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable())
            isFocusable = true
        }
    }

    /**
     * Public so the caller can preset the current chart before show(); doing so only changes the
     * row highlight, not the anchor text.
     */
    var selectedTab = KLineSubChartEnum.VOLUME

    /**
     * The ARouter lookup may yield null, which getKLineSubChartTypes handles by falling back to
     * every enum value.
     */
    private val klineSettingsService by lazy {
        ARouter.getInstance().navigation(KLineSettingsService::class.java)
    }

    init {
        //初始化
        popupWindow.contentView.let {
            val recyclerView = it.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.adapter = InnerRvAdapter().apply {
                // getOrNull turns a stale or out-of-range position into a no-op. Re-picking the
                // selected tab skips the callback but still closes the popup.
                onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    val item = data.getOrNull(position)
                    item?.let { tab ->
                        if (tab != selectedTab) {
                            selectedTab = tab
                            if (anchorView is TextView) {
                                anchorView.text = tab.typeName
                            }
                            itemClickBlock(tab)
                        }
                    }
                    popupWindow.dismiss()
                }
                // Initial fill only; show() replaces it again so the list follows any settings
                // changed since construction.
                if (isKline) {
                    replaceData(getKLineSubChartTypes())
                } else {
                    replaceData(KLineSubChartEnum.minuteSubChartArr)
                }
            }
            recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(it.context)
                    .color(ContextCompat.getColor(it.context, R.color.color_10W1)).margin(ScreenUtils.dp2px(15f)).size(2).build())
        }
    }


    /**
     * Refreshing first rebinds every row, so the selectedTab colouring and the list content are
     * current before display.
     */
    fun show() {
        refreshView()
        val fullRect = anchorView?.let {
            IntArray(2).apply {
                it.getLocationInWindow(this)
            }
        }

        // 没有锚点视图时不显示
        if (fullRect == null) {
            return
        }

        // If the anchor's top lies in the lower half of the window, the popup opens upward, using
        // an estimated height of 10dp plus 40dp per row. For example, 5 rows at 3x density with a
        // 60px anchor give y = -(630 + 60) = -690. That lifts the popup above the anchor, and the
        // bottom arrow is shown instead of the top one.
        if (fullRect[1] > ScreenUtils.getScreenHeight(context) / 2) {
            val list = if (isKline) {
                getKLineSubChartTypes()
            } else {
                KLineSubChartEnum.minuteSubChartArr
            }
            popupWindow.contentView?.findViewById<View>(R.id.ivTopJiantou)?.visibility = View.GONE
            popupWindow.contentView?.findViewById<View>(R.id.ivBottomJiantou)?.visibility = View.VISIBLE
            // anchorView is non-null here because fullRect was only built from it.
            popupWindow.showAsDropDown(anchorView, ScreenUtils.dp2px(5f), -(ScreenUtils.dp2px(5f + 5f + list.size * 40f) + anchorView!!.height))
        } else {
            popupWindow.contentView?.findViewById<View>(R.id.ivTopJiantou)?.visibility = View.VISIBLE
            popupWindow.contentView?.findViewById<View>(R.id.ivBottomJiantou)?.visibility = View.GONE
            // Otherwise it drops below the anchor, pulled up 8dp so the top arrow meets the
            // anchor.
            popupWindow.showAsDropDown(anchorView, ScreenUtils.dp2px(5f), -(ScreenUtils.dp2px(8f)))
        }
    }

    /**
     * Maps each saved setting through translateEnum, keeping the saved order. If the service or
     * its settings are null, every enum value is used in declaration order. An empty saved list
     * yields an empty popup, not the fallback.
     */
    private fun getKLineSubChartTypes(): List<KLineSubChartEnum> {
        return klineSettingsService?.klineSubChartSettings?.map {
            KLineSubChartEnum.translateEnum(it)
        } ?: KLineSubChartEnum.values().toList()
    }

    /**
     * replaceData both swaps the data and rebinds rows; if the adapter is missing or of another
     * type, nothing happens.
     */
    private fun refreshView() {
        popupWindow.contentView?.let {
            val recyclerView = it.findViewById<RecyclerView>(R.id.recyclerView)
            val innerAdapter = recyclerView?.adapter
            (innerAdapter as? InnerRvAdapter)?.let { adapter ->
                if (isKline) {
                    adapter.replaceData(getKLineSubChartTypes())
                } else {
                    adapter.replaceData(KLineSubChartEnum.minuteSubChartArr)
                }
            }
        }

    }


    /**
     * Inner class so convert can read selectedTab and context; the selected row gets color_B13 and
     * every other row color_W1.
     */
    private inner class InnerRvAdapter : BaseQuickAdapter<KLineSubChartEnum, BaseViewHolder>(R.layout.stockmarket_item_more_chart_type_layout) {
        override fun convert(item: BaseViewHolder, data: KLineSubChartEnum) {
            item.setText(R.id.tvChartType, data.typeName)
            if (data == selectedTab) {
                item.setTextColor(R.id.tvChartType, ContextCompat.getColor(context, R.color.color_B13))
            } else {
                item.setTextColor(R.id.tvChartType, ContextCompat.getColor(context, R.color.color_W1))
            }
        }
    }
}
