/*
 * Builds the header of the rank card and wires its controls to the activity-scoped
 * MarketHkViewModel when the view is created. Picking a rank tab swaps which label group and
 * controls are visible, then writes the chosen HkRankEnum to stockRankEvent; setup also seeds that
 * event with CHANGE_PCT_RISE. The period popup writes dayType and re-posts the current rankType,
 * and the date picker writes the chosen date string to switchDateEvent. The picker is built only
 * once dateListResource delivers a non-empty list, and currentDateResource keeps the date button's
 * text in step.
 */
package com.calnetor.iia.stockmarket.marketv2.hk.rank

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.format2CommonTabList
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum
import com.calnetor.iia.stockmarket.marketv2.hk.MarketHkViewModel
import com.calnetor.iia.stockmarket.marketv2.kc.common.StockSortEnum
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HkRankHeaderCard @JvmOverloads constructor(
        context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs) {


    /**
     * Stays null until onViewCreated runs with a FragmentActivity context; its null check also
     * keeps the wiring below from running twice.
     */
    internal var viewModel: MarketHkViewModel? = null
    private var datePicker: OptionsPickerView<String>? = null
    /**
     * Index last chosen in the date picker, kept so a refreshed date list can restore a nearby
     * selection.
     */
    private var lastSelectIndex = 0
    /**
     * Created on the first period click and reused afterwards, so its highlighted period survives
     * between openings.
     */
    private var periodPopup: HkRankPeriodSwitchWrapper? = null

    override fun getLayout() = R.layout.stockmarket_hk_stock_rank_header_layout_2

    override fun onViewCreated(view: View) {
        // With any context other than a FragmentActivity nothing is wired and the header stays
        // inert.
        if (viewModel == null && context is FragmentActivity) {
            val activity = context as FragmentActivity
            // Scoping to the activity returns the same instance for every caller in that activity,
            // so these events reach whatever else observes this view model there.
            viewModel = ViewModelProvider(activity).get(MarketHkViewModel::class.java)

            val mMoreButton = findViewById<TextView>(R.id.btn_more)
            val mDateButton = findViewById<TextView>(R.id.btnDate)
            val mDateLayout = findViewById<View>(R.id.fl_date_layout)
            val mPeriodLayout = findViewById<View>(R.id.fl_period_layout)
            // The first label group shows the three-column layout used by CHANGE_PCT_RISE; the
            // four-column group used by ACTIVE is the second one below.
            val mHeaderLabelResource1 = findViewById<View>(R.id.cl_header_3_label)
            val mHeaderLabelResource2 = findViewById<View>(R.id.cl_header_4_label)
            val mHeaderLabelName = findViewById<TextView>(R.id.tvNameLabel2)
            val mHeaderLabelPrice = findViewById<TextView>(R.id.tvCurPrice)
            val mHeaderLabelChange = findViewById<TextView>(R.id.tvChgLabel)
            val mHeaderLabelType4Col1Layout = findViewById<TextView>(R.id.tvNameLabel)
            val mHeaderLabelType4Col2Layout = findViewById<TextView>(R.id.tvInputLabel)
            val mHeaderLabelType4Col3Layout = findViewById<TextView>(R.id.tvOutputLabel)
            val mHeaderLabelType4Col4Layout = findViewById<TextView>(R.id.tvNameLabel4)

            findViewById<CommonTabLayout?>(R.id.tlRank)?.let {
                // Titles follow enum order, so a tab position maps straight back to
                // HkRankEnum.values()[position].
                val rankTitles = HkRankEnum.values().map { item -> item.title }
                it.setTabData(rankTitles.format2CommonTabList())
                it.setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        val rankTab = HkRankEnum.values()[position]
                        // CHANGE_PCT_RISE shows the more button and the three-column labels and
                        // hides the date row; ACTIVE shows the date row and the four-column labels
                        // and hides the more button.
                        when (rankTab) {
                            HkRankEnum.CHANGE_PCT_RISE -> {
                                mDateLayout?.visibility = View.GONE
                                mPeriodLayout?.visibility = View.GONE
                                mHeaderLabelResource1?.visibility = View.VISIBLE
                                mHeaderLabelResource2?.visibility = View.GONE
                                mMoreButton?.visibility = View.VISIBLE
                                mHeaderLabelName?.text = "名称"
                                mHeaderLabelPrice?.text = "最新价"
                                mHeaderLabelChange?.text = "涨跌幅"
                            }
                            HkRankEnum.ACTIVE -> {
                                mDateLayout?.visibility = View.VISIBLE
                                // The period layout is hidden in both branches.
                                mPeriodLayout?.visibility = View.GONE

                                mHeaderLabelResource1?.visibility = View.GONE
                                mHeaderLabelResource2?.visibility = View.VISIBLE
                                mMoreButton?.visibility = View.GONE

                                mHeaderLabelType4Col1Layout?.text = "名称"
                                mHeaderLabelType4Col2Layout?.text = "买入额"
                                mHeaderLabelType4Col3Layout?.text = "卖出额"
                                mHeaderLabelType4Col4Layout?.text = "总成交额"
                            }
                        }
                        // The event is published only after the labels are updated, so observers
                        // reload the list for a header that already matches.
                        viewModel?.stockRankEvent?.value = rankTab
                    }

                    override fun onTabReselect(position: Int) {}
                })
                // Seeds the event directly so observers get an initial rank; tab 0 is
                // CHANGE_PCT_RISE because it is the first enum value.
                viewModel?.stockRankEvent?.value = HkRankEnum.CHANGE_PCT_RISE
                it.currentTab = 0
            }

            findViewById<TextView?>(R.id.btn_period)?.let {
                it.setOnClickListener { v ->
                    if (periodPopup == null) {
                        // Re-posting rankType rather than a new tab makes observers reload the
                        // current rank with the new dayType; postValue delivers on the main thread
                        // later, not inside this call.
                        periodPopup = HkRankPeriodSwitchWrapper(context, it) { chartType ->
                            it.text = chartType.intro
                            viewModel?.dayType = chartType
                            viewModel?.stockRankEvent?.postValue(viewModel?.rankType)
                        }
                    }
                    periodPopup?.show()
                    // Both analytics helpers record the click after the popup is shown.
                    ViewClickHookAop.trackViewOnClick(v)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }

            mMoreButton?.let {
                // The route always gets the HK market type and the CHANGE_PCT_RISE sort key; this
                // button is visible only on that tab.
                RxJavaUtils.viewClick(it) { v ->
                    ARouter.getInstance().build("/stockmarket/market/hsranking")
                            .withSerializable("type", MarketTabEnum.HK)
                            .withString("sortKey", StockSortEnum.CHANGE_PCT_RISE.name)
                            .navigation()

                    ViewClickHookAop.trackViewOnClick(v)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            mDateButton?.let {
                RxJavaUtils.viewClick(it) {
                    // Until a non-empty date list has arrived, datePicker is null and the click
                    // does nothing visible.
                    datePicker?.show()
                    ViewClickHookAop.trackViewOnClick(it)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            // Null dates are skipped, so the button keeps its previous text.
            viewModel?.currentDateResource?.observe(activity, Observer {
                if (it != null) {
                    mDateButton?.text = it
                }
            })
            viewModel?.dateListResource?.observe(activity, Observer { list ->
                if (list != null && list.isNotEmpty()) {
                    if (datePicker == null) {
                        // The handler looks up the latest dateListResource value instead of the
                        // list captured here, so it follows later refreshes.
                        datePicker = OptionsPickerBuilder(context) { position1, _, _, _ ->
                            lastSelectIndex = position1
                            viewModel?.switchDateEvent?.value = viewModel?.dateListResource?.value?.get(position1)
                        }
                                .setLineSpacingMultiplier(2f)
                                .setCyclic(false, false, false)
                                .build<String>()

                        datePicker?.setPicker(list)
                    } else {
                        datePicker?.setPicker(list)
                        // This shifts the selection one past the last pick while staying in range.
                        // For example, lastSelectIndex 2 with a 4-item list selects index 3, but a
                        // 3-item list keeps the default.
                        if (lastSelectIndex + 1 < list.size) {
                            datePicker?.setSelectOptions(lastSelectIndex + 1)
                        }
                    }
                }
            })
        }
    }

    /**
     * Nothing is released here; the LiveData observers above are bound to the activity lifecycle.
     */
    override fun destroy() {

    }
}
