/*
 * A FrameLayout that shows a quote summary: an index-change block plus six key/value cells filled
 * from a DataBean, with a drop-down popup for more detail. Data comes either from direct setData
 * calls or, once viewModel is assigned, from its transactionTrendLiveData, while popup content
 * comes separately through trendPopupLiveData. The popup opens on tap only after
 * enableExpandDetail has been called and only while data is set, and clear drops the data and
 * dismisses the popup.
 */
package com.calnetor.iia.stockmarket.marketv3.common.view.transaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity

import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.common.view.DetailKeyValueView
import com.calnetor.iia.stockmarket.marketv3.common.view.IndexChangingView
import com.calnetor.iia.stockmarket.marketv3.common.view.TransactionTrendView
import com.calnetor.iia.stockmarket.marketv3.common.view.popup.TransactionTrendDetailPopupWindow
import com.calnetor.iia.stockmarket.marketv3.common.view.popup.content.DetailContentView
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TransactionTrendDetailView : FrameLayout {
    private var data: DataBean? = null
    var type: String = "stock"
    /**
     * Assigning a model registers observers on both of its live-data streams, using the view's
     * Context cast to FragmentActivity as the lifecycle owner, so the cast throws if the view is
     * hosted elsewhere.
     */
    var viewModel: TransactionTrendViewModel? = null
        set(value) {
            field = value
            value?.transactionTrendLiveData?.observe(context as FragmentActivity) {
                // Emissions without detailData are ignored, so the cells keep their last values
                // instead of falling back to dashes.
                if (it != null && it.detailData != null) {
                    setData(it.detailData)
                }
            }
            value?.trendPopupLiveData?.observe(context as FragmentActivity) {
                if (it != null) {
                    popupWindow.setData(it)
                }
            }
        }
    /**
     * The popup is built on first use, which is the first tap, the first popup-data emission, or
     * clear(), since dismissing it also forces construction.
     */
    private val popupWindow: TransactionTrendDetailPopupWindow by lazy {
        TransactionTrendDetailPopupWindow(context)
    }
    private val indexChangingView: IndexChangingView
    private val kv1: DetailKeyValueView
    private val kv2: DetailKeyValueView
    private val kv3: DetailKeyValueView
    private val kv4: DetailKeyValueView
    private val kv5: DetailKeyValueView
    private val kv6: DetailKeyValueView
    private val ivArrow: AppCompatImageView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Inflating with this as root attaches the layout, so each lookup below depends on that
        // layout holding these ids.
        val view = inflate(context, R.layout.stockmarket_view_transaction_trend_content, this)
        indexChangingView = view.findViewById(R.id.index_changing_view)
        kv1 = view.findViewById(R.id.kv_1)
        kv2 = view.findViewById(R.id.kv_2)
        kv3 = view.findViewById(R.id.kv_3)
        kv4 = view.findViewById(R.id.kv_4)
        kv5 = view.findViewById(R.id.kv_5)
        kv6 = view.findViewById(R.id.kv_6)
        ivArrow = view.findViewById(R.id.iv_arrow)
    }

    fun clear() {
        data = null
        popupWindow.dismiss()
    }

    fun enableExpandDetail() {
        // The click listener is the "already enabled" flag, so a second call installs no other.
        if (hasOnClickListeners()) {
            return
        }
        ivArrow.visibility = View.VISIBLE
        setOnClickListener {
            // Taps do nothing without data or while the popup is already open. The popup is shown
            // first and its content is requested afterwards, arriving later through the
            // trendPopupLiveData observer, while the arrow stays hidden until the next setData.
            if (data != null && !popupWindow.isShowing) {
                popupWindow.showAsDropDown(it)
                ivArrow.visibility = View.INVISIBLE
                viewModel?.isPopup = true
                viewModel?.requestTrendPopupData()
            }
            // Both tracking calls run on every click, including clicks that the guard above stops
            // from opening the popup.
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    fun setData(dataBean: DataBean?) {
        data = dataBean

        if (data != null) {
            indexChangingView.setData(data!!.indexDataBean)
            // Only type "stock" puts 市值 from marketValue in the sixth cell, and any other type
            // shows 金额 from value. Both branches make the arrow visible, even when
            // enableExpandDetail was never called.
            if (data!!.type == "stock") {
                kv1.setKeyAndValue("高", data!!.high)
                kv1.setValueColor(data!!.highColor)
                kv2.setKeyAndValue("低", data!!.low)
                kv2.setValueColor(data!!.lowColor)
                kv3.setKeyAndValue("开", data!!.open)
                kv3.setValueColor(data!!.openColor)
                kv4.setKeyAndValue("换", data!!.turnoverRate)
                kv5.setKeyAndValue("市盈(TTM)", data!!.marketPe)
                kv6.setKeyAndValue("市值", data!!.marketValue)
                ivArrow.visibility = View.VISIBLE
            } else {
                kv1.setKeyAndValue("高", data!!.high)
                kv1.setValueColor(data!!.highColor)
                kv2.setKeyAndValue("低", data!!.low)
                kv2.setValueColor(data!!.lowColor)
                kv3.setKeyAndValue("开", data!!.open)
                kv3.setValueColor(data!!.openColor)
                kv4.setKeyAndValue("换", data!!.turnoverRate)
                kv5.setKeyAndValue("市盈(TTM)", data!!.marketPe)
                kv6.setKeyAndValue("金额", data!!.value)
                ivArrow.visibility = View.VISIBLE
            }
        } else {
            // On null, all six cells reset to dashes and the three colour-bearing cells take the
            // skin's default colour. kv4 to kv6 are never recoloured, so they keep their earlier
            // colour.
            indexChangingView.setData(null)
            kv1.setKeyAndValue("--", "--")
            kv2.setKeyAndValue("--", "--")
            kv3.setKeyAndValue("--", "--")
            kv4.setKeyAndValue("--", "--")
            kv5.setKeyAndValue("--", "--")
            kv6.setKeyAndValue("--", "--")
            val defaultColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")
            kv1.setValueColor(defaultColor)
            kv2.setValueColor(defaultColor)
            kv3.setValueColor(defaultColor)
        }
    }

    /**
     * type selects the sixth cell's content. date, time and marketPrice are not read by this
     * class, and popupDataBean is the only mutable field.
     */
    data class DataBean(
        val indexDataBean: IndexChangingView.DataBean,
        val date: String,
        val time: String,
        val type: String,
        val high: String,
        @ColorInt
        val highColor: Int,
        val low: String,
        @ColorInt
        val lowColor: Int,
        val open: String,
        @ColorInt
        val openColor: Int,
        val turnoverRate: String,
        val marketPrice: String,
        val marketValue: String,
        val marketPe: String,
        val value: String,
        var popupDataBean: DetailContentView.DataBean?
    )
}
