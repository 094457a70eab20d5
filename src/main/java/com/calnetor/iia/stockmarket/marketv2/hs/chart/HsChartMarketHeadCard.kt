/*
 * A market head card with five selectable buttons that act as tabs 0 to 4, sharing the selected
 * tab with other views through an activity-scoped HsChartMarketViewModel. Each click stores the
 * index in the view model, moves the selection highlight and redraws. Head data comes from the
 * view model's LiveData, and the first update selects tab 1. Only the first three buttons get
 * values from that data. Colors come from skin resources and are resolved again whenever the skin
 * changes.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.chart

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.common.view.TwoValueSelectBtn
import com.calnetor.iia.stockmarket.marketv2.hs.MarketHsViewModel

import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatSupportable

class HsChartMarketHeadCard(context: Context, attrs: AttributeSet?) :
    BaseStatusCardView(context, attrs), SkinCompatSupportable {
    /**
     * Assigned in onViewCreated; onTabChanged, refreshView and the setters read these fields, so
     * they must not run before that call.
     */
    private lateinit var btnBeiShang: TwoValueSelectBtn
    private lateinit var btnZhangDie: TwoValueSelectBtn
    private lateinit var btnZhangTing: TwoValueSelectBtn
    private lateinit var btnMarketStyle: TwoValueSelectBtn
    private lateinit var btnRongQuan: TwoValueSelectBtn

    /**
     * Set by the first head-data update so that only this update forces tab 1.
     */
    private var initialized = false
    /**
     * Scoped to the activity, so every view that uses this provider in the same activity shares
     * one instance and its current tab; the cast throws if the card is not hosted by a
     * FragmentActivity.
     */
    private val viewModel: HsChartMarketViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(HsChartMarketViewModel::class.java)
    }
    private val hsViewModel: MarketHsViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(MarketHsViewModel::class.java)
    }

    init {
        // Registers the card so applySkin runs on skin changes.
        SkinCompatManager.addSkinView(context, this)
        // Select the zhang/die tab once the first head data arrives
        viewModel.chartHeadData.observe(context as FragmentActivity) {
            // The observer fires on every head-data update, but only the first one selects tab 1.
            // Later updates redraw with the current tab selection.
            if (!initialized) {
                initialized = true
                viewModel.setCurTab(1)
                onTabChanged(1)
            } else {
                refreshView()
            }
        }
    }

    override fun onViewCreated(view: View) {
        btnBeiShang = view.findViewById(R.id.btn_beishang)
        btnBeiShang.setName("北上资金")
        btnBeiShang.setOnClickListener {
            viewModel.setCurTab(0)
            onTabChanged(0)
        }

        btnZhangDie = view.findViewById(R.id.btn_zhang_die)
        btnZhangDie.setName("涨跌分布")
        // Matches the tab the first data update will select, so the highlight is right before any
        // data arrives.
        btnZhangDie.setSelected(true)
        btnZhangDie.setOnClickListener {
            viewModel.setCurTab(1)
            onTabChanged(1)
        }

        btnZhangTing = view.findViewById(R.id.btn_zhang_ting)
        btnZhangTing.setName("昨涨停今表现")
        btnZhangTing.setOnClickListener {
            viewModel.setCurTab(2)
            onTabChanged(2)
        }

        btnMarketStyle = view.findViewById(R.id.btn_market_style)
        btnMarketStyle.setName("市场风格")
        btnMarketStyle.setOnClickListener {
            viewModel.setCurTab(3)
            onTabChanged(3)
        }

        btnRongQuan = view.findViewById(R.id.btn_rong_quan)
        btnRongQuan.setName("两融余额差值")
        btnRongQuan.setOnClickListener {
            viewModel.setCurTab(4)
            onTabChanged(4)
        }
    }

    private fun refreshView() {
        // With null data or a closed flag, each setter returns early, so the buttons keep whatever
        // text they showed before.
        val headData = viewModel.chartHeadData.value
        if (headData != null) {
            // The comparison with true also treats a null flag as closed.
            if(headData.beiShangOpen == true){
                setBeiShang(headData.sBeiShang,headData.beiShang)
            }else{
                setBeiShang(null, null)
            }

            setZhangDie(headData.zhang, headData.die)
            setZhangTing(headData.sYestodayZhangTing, headData.yestodayZhangTing)
        } else {
            setBeiShang(null, null)
            setZhangDie(null, null)
            setZhangTing("", null)
        }
    }

    override fun getLayout(): Int = R.layout.stockmarket_market_v2_hs_chart_head_card

    override fun destroy() {}

    private fun setBeiShang(strList: Array<String>?, value: Long?) {
        // strList must hold at least two entries: the number text at index 0 and its unit at index
        // 1.
        if (value == null || strList == null) return
        setValueTextColor(btnBeiShang, value.toDouble())
        // The sign comes from value, not from the text: value -5 with ["1.2","x"] shows "-1.2"
        // followed by a smaller "x", and zero gets "+".
        val result = (if (value >= 0) "+" else "-") + strList[0]
        setValueContent(btnBeiShang, result, strList[1])
    }

    private fun setZhangDie(zhang: Int?, die: Int?) {
        if (zhang == null || die == null) return
        val leftStr = zhang.toString()
        // For example, zhang 12 and die 30 give "12 VS 30". The spans cover 0..2 for zhang, 2..6
        // for the four characters " VS ", and 6..8 for die.
        val zhangDie = "$leftStr VS $die"
        val builder = SpannableStringBuilder(zhangDie)
        // When this button is selected, both numbers use the selection color instead of the rise
        // and fall colors.
        val colorZhang = SkinColorUtils.getSkinColor(context, if (btnZhangDie.isSelected) "tc_tab_block_select" else "tc_market_zhang")
        builder.setSpan(ForegroundColorSpan(colorZhang), 0, leftStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorVs = SkinColorUtils.getSkinColor(context, if (btnZhangDie.isSelected) "stockmarket_tc_zhangdie_vs_select" else "stockmarket_tc_zhangdie_vs_unselect")
        builder.setSpan(ForegroundColorSpan(colorVs), leftStr.length, leftStr.length + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorDie = SkinColorUtils.getSkinColor(context, if (btnZhangDie.isSelected) "tc_tab_block_select" else "tc_market_die")
        builder.setSpan(ForegroundColorSpan(colorDie), leftStr.length + 4, zhangDie.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        btnZhangDie.setValue(builder)
    }

    private fun setZhangTing(sValue: String, value: Double?) {
        // The value only picks the color; sValue is the text that is shown, with a smaller "%"
        // after it.
        if (value == null) return
        setValueTextColor(btnZhangTing, value)
        setValueContent(btnZhangTing, sValue, "%")
    }

    /**
     * Sets the highlight on exactly one button for 0 to 4 and on none for any other index. The
     * redraw comes after, because the value colors depend on isSelected.
     */
    private fun onTabChanged(tab: Int) {
        btnBeiShang.setSelected(tab == 0)
        btnZhangDie.setSelected(tab == 1)
        btnZhangTing.setSelected(tab == 2)
        btnMarketStyle.setSelected(tab == 3)
        btnRongQuan.setSelected(tab == 4)
        refreshView()
    }

    private fun setValueTextColor(btn: TwoValueSelectBtn, value: Double) {
        // A selected button always uses the selection color. Otherwise positive is rise, negative
        // is fall, and zero is the neutral color.
        btn.setValueColor(if (!btn.isSelected) {
            val colorName = if (value > 0) {
                "tc_market_zhang"
            } else if (value < 0) {
                "tc_market_die"
            } else {
                "tc_tab_block_unselect"
            }
            SkinColorUtils.getSkinColor(context, colorName)
        } else SkinColorUtils.getSkinColor(context, "tc_tab_block_select"))
    }

    private fun setValueContent(btn: TwoValueSelectBtn, value: String, unit: String) {
        if (TextUtils.isEmpty(unit)) {
            btn.setValue(value)
        } else {
            val builder = SpannableStringBuilder(value + unit)
            // Shrinks only the unit to 70%: for "3.5" with "%", the span covers index 3..4.
            builder.setSpan(RelativeSizeSpan(0.7f), value.length, value.length + unit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            btn.setValue(builder)
        }
    }

    override fun applySkin() {
        // The spans hold color ints resolved earlier, so the text is rebuilt to pick up the new
        // skin's colors.
        refreshView()
    }
}
