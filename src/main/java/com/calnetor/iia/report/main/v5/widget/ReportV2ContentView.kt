/*
 * Card view that shows a collapsing header (product intro, weekly review and a search icon) above
 * a tabbed pager of report pages, where the set of tabs depends on the user's product
 * authorization. It registers on the event bus when built and unregisters in destroy.
 * onViewCreated first renders the pager with state 0 and then observes the activity-scoped
 * ReportViewModel, rebuilding the pager only when the derived auth state differs from the state it
 * last rendered. Re-sign data from the view model is shown in the re-sign card. The app bar's
 * offset switches child scrolling on or off in the pager's current primary fragment, which the
 * adapter records in setPrimaryItem.
 */
package com.calnetor.iia.report.main.v5.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_view.widget.viewpage.DYViewPager
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.fixedSlidingTabBold
import com.calnetor.iia.module_common.view.NestedScrollCoordinatorLayout
import com.calnetor.iia.module_common.view.scrollview.ChildScrollController
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.bean.ReSignBean
import com.calnetor.iia.report.main.v5.dialog.ReSignCardView
import com.calnetor.iia.report.main.v5.page.ReportPageRouterEnum
import com.calnetor.iia.report.main.v5.page.main.ReportViewModel
import com.calnetor.iia.report.main.v5.widget.review.WeeklyReviewView
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout

class ReportV2ContentView(ctx: Context, attr: AttributeSet?) : BaseStatusCardView(ctx, attr) {
    private var reportNscLayout: NestedScrollCoordinatorLayout? = null
    private var reportAppBar: AppBarLayout? = null
    private var reportIvSearch: AppCompatImageView? = null
    private var reportProductIntroView: ProductIntroView? = null
    private var reportWeeklyReviewView: WeeklyReviewView? = null
    private var reportTabLayout: SlidingTabLayout? = null
    private var reportTabViewpage: DYViewPager? = null
    private var resignView: ReSignCardView? = null
    private var viewModel: ReportViewModel? = null

    private var pageAdapter: ReportPageAdapter? = null
    /**
     * Auth state last passed to renderUI. It starts at 0 to match the initial renderUI(0, null),
     * so a first emission that maps to 0 does not rebuild the pager.
     */
    private var localAuth = 0

    init {
        // Registration lets onLoginEvent receive LoginEvent. Only destroy unregisters, so destroy
        // must be called to release this view from the bus.
        BusManager.getBus().register(this)
    }

    override fun getLayout(): Int {
        return R.layout.report_v2_content_layout
    }

    override fun onViewCreated(view: View?) {
        // initView has to run before the observers are attached, because it renders the default
        // state-0 pager that a later auth emission replaces.
        initView(view)
        initLiveData()
    }

    private fun initLiveData(){
        // If the context is not a FragmentActivity, nothing is observed and viewModel stays null,
        // so refresh and onLoginEvent then have no effect on it.
        val fragmentActivity = context as? FragmentActivity? ?: return
        // The provider is scoped to the activity, so this instance is shared with anything else in
        // that activity that requests ReportViewModel.
        viewModel = ViewModelProvider(fragmentActivity).get(ReportViewModel::class.java)
        viewModel?.productAuthResource?.observe(fragmentActivity, Observer {
            // 1: has auth, 2: purchased without auth, 0: neither
            val authState = when {
                it?.hasAuth == true -> 1
                it?.purchase == true -> 2
                else -> 0
            }
            LogUtils.i("authState=${authState}")
            // Example: for emissions mapping to 0, 1, 1, only the first 1 calls renderUI. The 0
            // matches the initial localAuth, and the second 1 matches the value renderUI just
            // stored.
            if (authState != localAuth) { //auth changed
                renderUI(authState, it?.symbol)
            }
        })
        viewModel?.shouldReSignResource?.observe(fragmentActivity, Observer {
            it?.let { showResignDialog(it) }
        })
    }

    private fun initView(view: View?) {
        reportNscLayout = view?.findViewById(R.id.report_nsc_layout)
        reportAppBar = view?.findViewById(R.id.report_app_bar)
        reportIvSearch = view?.findViewById(R.id.report_iv_search)
        reportProductIntroView = view?.findViewById(R.id.report_product_intro_view)
        reportWeeklyReviewView = view?.findViewById(R.id.report_weekly_review_view)
        reportTabLayout = view?.findViewById(R.id.report_tab_layout)
        reportTabViewpage = view?.findViewById(R.id.report_tab_viewpage)
        resignView = view?.findViewById(R.id.report_resign_card)
        // verticalOffset is 0 only when the app bar is fully expanded. Any collapse therefore
        // turns child scrolling off in the current page.
        reportAppBar?.addOnOffsetChangedListener { _, verticalOffset ->
            enableNestedScroll(verticalOffset == 0)
        }
        reportIvSearch?.setOnClickListener {
            ARouter.getInstance()
                .build("/report/ai/paper/search")
                .navigation()
        }
        renderUI(0, null)
    }

    private fun renderUI(hasAuth: Int, symbol: String?) {
        LogUtils.i("render tabLayout")
        localAuth = hasAuth
        val fragmentActivity = context as? FragmentActivity?
        if (fragmentActivity != null) {
            // A new adapter is built on every render. If the context is not a FragmentActivity,
            // pageAdapter keeps its previous value, which is null before the first successful
            // render.
            pageAdapter = ReportPageAdapter(fragmentActivity.supportFragmentManager, hasAuth)
        }
        reportTabViewpage?.adapter = pageAdapter
        // Setting the limit to the tab count keeps every page alive. The value 2 is used only when
        // there is no adapter.
        reportTabViewpage?.offscreenPageLimit = pageAdapter?.count ?: 2
        reportTabLayout?.setViewPager(reportTabViewpage)
        reportTabLayout?.fixedSlidingTabBold()

        reportNscLayout?.setNestedScrollingEnabled(true)
        // The search icon is shown for states 1 and 2 and hidden for state 0.
        reportIvSearch?.isVisible = hasAuth == 1 || hasAuth == 2

        reportWeeklyReviewView?.reload()
    }

    fun refresh(isFirstVisible: Boolean) {
        // On first visibility both header widgets reload. On later visibility only the re-sign
        // check is fetched again.
        viewModel?.onVisible()
        if (isFirstVisible) {
            reportProductIntroView?.reload()
            reportWeeklyReviewView?.reload()
        } else {
            viewModel?.fetchShouldReSign()
        }
    }

    private fun showResignDialog(resignBean: ReSignBean) {
        resignView?.show(
            resignBean.signReject ?: false,
            resignBean.signUrl,
            resignBean.returnVisitUrl,
            resignBean.contractUrl
        )
    }

    private fun enableNestedScroll(b: Boolean) {
        // currentFragment stays null until the pager has set a primary item. Pages that don't
        // implement ChildScrollController are left unchanged.
        pageAdapter?.currentFragment?.let {
            if (it is ChildScrollController) {
                it.enableChildScroll(b)
            }
        }
    }

    fun enableChildScroll(enable: Boolean) {
        enableNestedScroll(enable)
    }

    override fun destroy() {
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent){
        viewModel?.onVisible()
    }

    /**
     * With this behavior only the primary page's fragment reaches the resumed state.
     */
    private class ReportPageAdapter(fm: FragmentManager, private val hasAuth: Int) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val router: List<ReportPageRouterEnum> = ReportPageRouterEnum.obtainTabList(hasAuth)

        override fun getItem(position: Int): Fragment {
            val fragment: Fragment = router[position].fragment
            val bundle = Bundle()
            // has_auth is true only for state 1, so pages for state 2 (purchased without auth) get
            // false.
            bundle.putBoolean("has_auth", hasAuth == 1)
            fragment.arguments = bundle
            return fragment
        }

        override fun getCount(): Int = router.size

        override fun getPageTitle(position: Int): String? {
            return router[position].title
        }

        private var curFragment: BaseFragment? = null
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            // The primary fragment is recorded before super runs. A page that isn't a BaseFragment
            // sets curFragment to null.
            curFragment = obj as? BaseFragment
            super.setPrimaryItem(container, position, obj)
        }

        val currentFragment get() = curFragment
    }
}
