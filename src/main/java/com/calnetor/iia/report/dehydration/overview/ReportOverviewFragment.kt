/*
 * Builds the report overview screen: a banner, several filter controls bound to an activity-scoped
 * view model, a title bar with collection and search entries, and a tabbed list of inner
 * fragments. onViewCreated wires the filters and waits for the activity's DehydrationMainViewModel
 * to report initialization before creating the tabs. onActivityCreated then sets up the title bar,
 * both search boxes and the collapse listener. A banner click reads flags from that same
 * dehydration view model to pick between in-activity navigation, a goods page fetched from the
 * balance service, or a toast.
 */
package com.calnetor.iia.report.dehydration.overview

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.calnetor.common_cloud.user.User
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.report.R
import com.calnetor.iia.report.dehydration.DehydrationMainViewModel
import com.calnetor.iia.report.dehydration.overview.filter.ReportDateFilterWrapper
import com.calnetor.iia.report.dehydration.overview.filter.ReportTypeFilterWrapper
import com.calnetor.iia.report.dehydration.overview.filter.broker.ReportBrokerWrapper
import com.calnetor.iia.report.dehydration.overview.filter.industry.ReportIndustryFilterWrapper
import com.calnetor.iia.report.dehydration.overview.filter.sort.ReportSortFilterWrapper
import com.calnetor.iia.report.dehydration.overview.inner.ReportOverviewInnerFragment
import com.calnetor.irr.balance_api.EMallToolKit
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.GoodsBean
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout

class ReportOverviewFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the filter wrappers and other fragments of the same activity
     * share one instance.
     */
    private val mViewModel by activityViewModels<ReportOverviewViewModel>()

    override fun getContentLayoutRes(): Int = R.layout.rrp_report_fragment_overview

    override fun onViewCreated(rootView: View?) {
        initBannerView(rootView)
        // Each wrapper binds its views to mViewModel when constructed, and no reference is kept.
        // The broker wrapper below uses !!, so a null root view or fragment manager throws there,
        // while these wrappers accept nullable views.
        ReportTypeFilterWrapper(rootView?.findViewById(R.id.app_bar), rootView?.findViewById(R.id.tv_type_filter), mViewModel, this)
        ReportIndustryFilterWrapper(fragmentManager, rootView?.findViewById(R.id.tv_industry_filter), mViewModel)
        ReportDateFilterWrapper(rootView?.findViewById(R.id.app_bar), rootView?.findViewById(R.id.tv_time_filter), mViewModel)
        ReportSortFilterWrapper(rootView?.findViewById(R.id.app_bar), rootView?.findViewById(R.id.tv_sort_filter), mViewModel)
        ReportBrokerWrapper(rootView!!, fragmentManager!!, mViewModel)
        // Taken from the activity's store, so this is the same instance other screens of the
        // activity use.
        dehydrationViewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(DehydrationMainViewModel::class.java)
        // The observer is tied to the activity's lifecycle, and the null check below keeps
        // repeated emissions of isInitCompleted from building a second set of tabs.
        dehydrationViewModel?.isInitCompleted?.observe(activity as LifecycleOwner, Observer {
            if (null == tabWrapper) {
                tabWrapper = TabWrapper(context, childFragmentManager, rootView)
            }
        })
    }

    /**
     * Stays null until onViewCreated runs; until then a banner click does nothing.
     */
    private var dehydrationViewModel: DehydrationMainViewModel? = null

    private var tabWrapper: TabWrapper? = null

    private fun initBannerView(rootView: View?) {
        rootView?.findViewById<ImageView>(R.id.banner_view)?.setOnClickListener {
            onBannerClicked()
        }
    }

    /**
     * Inactive leads to a toast. Active, logged in and purchased navigates to index 1, but only if
     * the activity implements IReportNavigation. Active but either logged out or not purchased
     * opens the goods introduction.
     */
    private fun onBannerClicked() {
        dehydrationViewModel?.let {
            if (it.isDehydrationActive) {
                if (User.isLogin()) {
                    if (it.isDehydrationPurchase) {
                        if (activity is IReportNavigation) {
                            (activity as IReportNavigation).navigationTo(1)
                        }
                    } else {
                        jumpIntroduction()
                    }
                } else {
                    jumpIntroduction()
                }
            } else {
                Toast.makeText(context,"敬请期待!!",Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val titleBar = requireView().findViewById<DYTitleBar>(R.id.common_title_bar)
        titleBar.leftButton.setOnClickListener {
            activity?.finish()
        }

        // Logged-in users open the collection route; others are sent to the login input route.
        titleBar.getRightTextView().apply {
            setOnClickListener {
                if (User.isLogin()) {
                    ARouter.getInstance().build("/my/collection/brokerreport").navigation()
                } else {
                    ARouter.getInstance().build("/rrpmy/mobile/input").navigation()
                }
            }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        }

        requireView().findViewById<TextView>(R.id.tv_search).apply {
            // Both search views open the same route and differ only in background color.
            background = ShapeUtils.createRectRadius(R.color.color_W1, 4)
            setOnClickListener {
                ARouter.getInstance().build("/outreport/searchpage").navigation()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_bar_search).apply {
            background = ShapeUtils.createRectRadius(R.color.color_20W1, 4)
            setOnClickListener {
                ARouter.getInstance().build("/outreport/searchpage").navigation()
            }
        }
        // Swap the title for the compact search box once the app bar is mostly collapsed
        requireView().findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The collapse fraction is the offset over the total range, for example an offset
                // of -60 over a range of 200 gives 0.3. That is above 0.25, so the compact search
                // shows and the title and right text hide, while -40 gives 0.2 and restores the
                // title.
                val abs = Math.abs(verticalOffset * 1.0f / appBarLayout.totalScrollRange)
                // Skips the swap for layouts that lack either view.
                if (requireView().findViewById<TextView>(R.id.tv_bar_search) != null && requireView().findViewById<DYTitleBar>(R.id.common_title_bar) != null) {
                    if (abs > 0.25f) {
                        requireView().findViewById<TextView>(R.id.tv_bar_search).visibility = View.VISIBLE
                        requireView().findViewById<DYTitleBar>(R.id.common_title_bar).titleTextView.visibility = View.GONE
                        requireView().findViewById<DYTitleBar>(R.id.common_title_bar).rightTextView.visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_bar_search).visibility = View.GONE
                        requireView().findViewById<DYTitleBar>(R.id.common_title_bar).titleTextView.visibility = View.VISIBLE
                        requireView().findViewById<DYTitleBar>(R.id.common_title_bar).rightTextView.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Builds one tab per ReportTagType value in declaration order.
     */
    class TabWrapper(context: Context?, fm: FragmentManager, rootView: View?) : BaseTabWrapper(context, fm, rootView) {

        override fun getTitleList(): List<String> =
                ReportTagType.values().map {
                    it.reportTag
                }

        /**
         * The position indexes the same title list, so each inner fragment gets the title shown on
         * its tab.
         */
        override fun getFragment(position: Int): ReportOverviewInnerFragment = ReportOverviewInnerFragment.newInstance(position, getTitleList()[position])
    }

    /**
     * Report type data is requested only on the first visible pass, not on every later visibility
     * change.
     */
    override fun onVisible(isVisible: Boolean) {
        if (isVisible && isFirstVisible()) {
            mViewModel.requestReportTypeData()
        }
        super.onVisible(isVisible)
    }

    /**
     * Resolved through the router on first use; if it is null, jumpIntroduction does nothing.
     */
    private val mBalanceService: IBalanceService? by lazy { ARouter.getInstance().navigation(IBalanceService::class.java) }
    private fun jumpIntroduction() {
        // The fetch runs on an IO thread with the result delivered on the main thread, then the
        // goods detail page opens with the goods id as a string and the kit's enum name as the
        // type.
        mBalanceService?.fetchGoodsInfoByType(EMallToolKit.TRUMP_AI_PAPER)
                ?.compose(RxJavaUtils.observableIoToMain())
                ?.subscribe(object : NextObserver<GoodsBean>() {
                    override fun onNext(t: GoodsBean) {
                        ARouter.getInstance().build("/mall/goods/detail/tools").withString("goodsId", t.id.toString()).withString("type", EMallToolKit.TRUMP_AI_PAPER.name).navigation()
                    }
                })
    }

    companion object {
        /**
         * Takes no arguments and sets no fragment arguments.
         */
        fun newInstance(): ReportOverviewFragment = ReportOverviewFragment()
    }
}
