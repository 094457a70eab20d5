/*
 * Presents one volume-price category at a time as a list of item rows, picked through four tabs
 * whose positions match EnergyPerformanceEnum indexes. Data flows one way: tab selection, the
 * default-tab signal and the initial call ask the shared activity-scoped EveningZongHeViewModel to
 * load a category, and the currentEnergyPerformanceData observer rebuilds the rows. Separate
 * LiveData fields control the card's overall visibility and the "more" link. Title, detail and
 * column links open a help bubble, the detail activity or a routed list page. Observers are
 * registered before the first load request so its result is not missed.
 */
package com.calnetor.iia.paper.evening.main.zonghe.energyperformance

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.main.zonghe.EveningZongHeViewModel
import com.calnetor.iia.paper.evening.main.zonghe.energyperformance.detail.EnergyPerformanceDetailActivity
import com.calnetor.iia.paper.evening.main.zonghe.energyperformance.view.EnergyPerformanceItemView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class EnergyPerformanceCard@JvmOverloads constructor(context: Context) : BaseStatusCardView(context) {

    private var viewModel: EveningZongHeViewModel? = null
    private var itemContainer: LinearLayoutCompat? = null
    private var tabLayout: CommonTabLayout? = null
    private var emptyView: View? = null
    private var wrapperView: View? = null

    override fun getLayout(): Int = R.layout.paper_evening_energy_performance_card

    override fun onViewCreated(view: View?) {
        viewModel = ViewModelProvider(context as FragmentActivity)[EveningZongHeViewModel::class.java]

        tabLayout = view?.findViewById(R.id.tl_tab)
        // The tabs are listed in enum index order, so a tab position can be turned back into a
        // category with getEnumByIndex; icon ids of 0 mean text-only tabs.
        tabLayout?.setTabData(arrayListOf<CustomTabEntity>(
                object : CustomTabEntity {
                    override fun getTabTitle(): String = EnergyPerformanceEnum.LARGE_UP.title
                    override fun getTabSelectedIcon(): Int = 0
                    override fun getTabUnselectedIcon(): Int = 0
                },
                object : CustomTabEntity {
                    override fun getTabTitle(): String = EnergyPerformanceEnum.LARGE_DOWN.title
                    override fun getTabSelectedIcon(): Int = 0
                    override fun getTabUnselectedIcon(): Int = 0
                },
                object : CustomTabEntity {
                    override fun getTabTitle(): String = EnergyPerformanceEnum.REDUCE_UP.title
                    override fun getTabSelectedIcon(): Int = 0
                    override fun getTabUnselectedIcon(): Int = 0
                },
                object : CustomTabEntity {
                    override fun getTabTitle(): String = EnergyPerformanceEnum.REDUCE_DOWN.title
                    override fun getTabSelectedIcon(): Int = 0
                    override fun getTabUnselectedIcon(): Int = 0
                }))
        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The selected category is only requested here; the rows change when the view
                // model publishes to currentEnergyPerformanceData.
                EnergyPerformanceEnum.getEnumByIndex(position)?.apply {
                    viewModel?.getCurrentEnergyPerformanceData(this)
                }
            }

            override fun onTabReselect(position: Int) {}
        })

        itemContainer = view?.findViewById(R.id.ll_container)
        wrapperView = view?.findViewById(R.id.ll_wrapper)
        emptyView = view?.findViewById(R.id.tv_empty)

        // Tapping the title shows an explanatory bubble anchored below it and raised by 30 px.
        // Each click handler ends by passing the view to both click-tracking helpers.
        RxJavaUtils.viewClick(view?.findViewById<View>(R.id.tv_title)) { v ->
            SimpleTextBubbleView.Builder(context, v)
                    .setContent("股票交易中，价格涨跌与成交量大小存在一定内在关系，通过量价结合的方式可以大概预判股票未来走势。")
                    .build().showAsDropDown(v, 0, -30)
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        RxJavaUtils.viewClick(view?.findViewById<View>(R.id.tv_jump_1)) { v ->
            context.startActivity(Intent(context, EnergyPerformanceDetailActivity::class.java).apply {
                // The detail screen receives the current tab's title and the view model's date; if
                // tabLayout is null the first tab's title is sent.
                putExtra("tab", EnergyPerformanceEnum.getEnumByIndex(tabLayout?.currentTab ?: 0)?.title)
                putExtra("date", viewModel?.date)
            })
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        RxJavaUtils.viewClick(view?.findViewById<View>(R.id.tv_jump_2)) { v ->
            ARouter.getInstance().build("/feed/column/list").withString("keyword", "量价关系").navigation()
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        viewModel?.energyPerformanceCardVisible?.observe(context as FragmentActivity) {
            // The whole card is shown or removed from layout according to the view model's flag.
            view?.findViewById<View>(R.id.container)?.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel?.currentEnergyPerformanceData?.observe(context as FragmentActivity) { list ->
            itemContainer?.removeAllViews()
            if (!list.isNullOrEmpty()) {
                wrapperView?.visibility = View.VISIBLE
                emptyView?.visibility = View.GONE
                list.forEach {
                    // One EnergyPerformanceItemView is created per list element, in list order.
                    itemContainer?.addView(EnergyPerformanceItemView(context).apply { setData(it) })
                }
            } else {
                wrapperView?.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
            }
        }
        viewModel?.energyPerformanceDefaultTab?.observe(context as FragmentActivity) {
            // Moving the selection does not by itself load data here, so the matching category is
            // requested explicitly; an index outside 0 to 3 yields a null category.
            tabLayout?.currentTab = it
            viewModel?.getCurrentEnergyPerformanceData(EnergyPerformanceEnum.getEnumByIndex(it))
        }
        viewModel?.energyPerformanceCheckMore?.observe(context as FragmentActivity) {
            // The jump link to the detail screen is shown only when the view model says more
            // entries exist.
            view?.findViewById<View>(R.id.tv_jump_1)?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Initial load for the first category, matching the tab at position 0.
        viewModel?.getCurrentEnergyPerformanceData(EnergyPerformanceEnum.LARGE_UP)
    }

    override fun destroy() {}
}
