/*
 * Hosts the home clue screen: a view pager with follow, recommend and 7x24 flash news tabs. The
 * nested ClueTabWrapper builds these pages from HomeClueTabEnum order. onCreateView inflates the
 * layout and calls onViewCreated, which creates the tab wrapper. onActivityCreated then wires the
 * app bar offset, page selection and the two header filter toggles. currentIndex is kept in step
 * by page selection, so a tap on the tab already showing is detected and posts a list refresh
 * event on the bus. Becoming visible clears the self-stock filter for logged-out users and
 * refreshes the function card and activity wrapper.
 */
package com.calnetor.irr.home.homev3.clue

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_cloud.user.User
import com.calnetor.common_view.widget.viewpage.DYViewPager
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.event.AppListRefreshEvent
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.news.main_v2.flash.FlashNewsFragment
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.enter.HomeFuncCard
import com.calnetor.irr.home.homev3.clue.common.wrapper.HomeActivityWrapper
import com.calnetor.irr.home.homev3.clue.follow.HomeFollowFragment
import com.calnetor.irr.home.homev3.clue.recommend.HomeRecommendFeedViewModel
import com.calnetor.irr.home.homev3.clue.recommend.HomeRecommendFragment
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable

class HomeClueFragment : BaseFragment() {
    companion object {
        fun newInstance() = HomeClueFragment()
    }

    private var tabWrapper: ClueTabWrapper? = null
    /**
     * Starts at 1, which is RECOMMEND in HomeClueTabEnum order, so the pager opens on the
     * recommend tab; onPageSelected updates it afterwards.
     */
    private var currentIndex = 1
    /**
     * Scoped to the hosting activity, so the only-self-stock choice sent here reaches any fragment
     * of that activity that requests the same view model.
     */
    internal val recommendViewModel by activityViewModels<HomeRecommendFeedViewModel>()

    /**
     * Lazy because mRootView is only set in onCreateView; it is first used from onVisible and
     * doVisibleRequest, after the view exists.
     */
    private val homeActivityWrapper by lazy {
        HomeActivityWrapper(mRootView, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts the whole fragment lifetime and is undone in onDestroy, before the
        // super call.
        BusManager.getBus().register(this)
    }

    override fun onDestroy() {
        BusManager.getBus().unregister(this)
        super.onDestroy()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.home_clue_fragment_2
    }

    /**
     * Invoked directly from onCreateView. It passes childFragmentManager, so the tab fragments are
     * nested inside this fragment.
     */
    override fun onViewCreated(rootView: View?) {
        context?.let {
            val fragmentManager = childFragmentManager
            val tabWrapper = ClueTabWrapper(it, fragmentManager, mRootView)

            // With three tabs, a limit of 4 keeps every page alive, so switching tabs does not
            // recreate them.
            tabWrapper.viewPager?.offscreenPageLimit = 4
            tabWrapper.viewPager?.currentItem = currentIndex
            tabWrapper.dyTabLayout?.setItemClickListener { _, _, position: Int, _ ->
                val hcts = HomeClueTabEnum.values()
                // Example: while on RECOMMEND (currentIndex 1), tapping position 1 again posts
                // AppListRefreshEvent. Tapping 2 only sends tracking; currentIndex changes later
                // in onPageSelected.
                if (currentIndex == position && position < hcts.size) {
                    // 重复点击， 刷新列表
                    BusManager.getBus().post(AppListRefreshEvent())
                } else {
                    HomeTrackUtils.clickClueTabTrack(position)
                }
            }

            this.tabWrapper = tabWrapper
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to container, and onViewCreated runs before it
        // is returned.
        mRootView = inflater.inflate(getContentLayoutRes(), container, false)
        onViewCreated(mRootView)
        return mRootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 通过appbar的滑动，设置孩子的刷新策略
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout)?.addOnOffsetChangedListener { _, verticalOffset ->
            enableNestedScroll(verticalOffset == 0)
        }

        // Records currentIndex for the repeat-tap check and swaps the header filter. Position 1
        // (RECOMMEND) shows and enables the self-stock check box. Position 2 (FLASH_NEWS) shows
        // the important-news toggle. Any other position (FOLLOW) hides both.
        requireView().findViewById<DYViewPager>(R.id.modulecommon_tab_viewpage)?.addOnPageChangeListener(object :ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
                if (position == 1){
                    requireView().findViewById<AppCompatCheckBox>(R.id.tvSelfStockCheck)?.isEnabled = true
                    requireView().findViewById<AppCompatCheckBox>(R.id.tvSelfStockCheck)?.visibility = View.VISIBLE
                    requireView().findViewById<AppCompatCheckedTextView>(R.id.tvImportantNews)?.visibility = View.GONE

                }else if (position == 2){
                    requireView().findViewById<AppCompatCheckBox>(R.id.tvSelfStockCheck)?.isEnabled = false
                    requireView().findViewById<AppCompatCheckBox>(R.id.tvSelfStockCheck)?.visibility = View.GONE
                    requireView().findViewById<AppCompatCheckedTextView>(R.id.tvImportantNews)?.visibility = View.VISIBLE
                }else{
                    requireView().findViewById<AppCompatCheckBox>(R.id.tvSelfStockCheck)?.isEnabled = false
                    requireView().findViewById<AppCompatCheckBox>(R.id.tvSelfStockCheck)?.visibility = View.GONE
                    requireView().findViewById<AppCompatCheckedTextView>(R.id.tvImportantNews)?.visibility = View.GONE
                }
            }
        })

        //只看自选
        requireView().findViewById<AppCompatCheckBox>(R.id.tvSelfStockCheck)?.apply {
            // A check box toggles before its click listener runs, so isChecked is already the new
            // value passed to the view model. If the user is not logged in, the box is reset to
            // false and navigation goes to the /rrpmy/mobile/input route instead.
            setOnClickListener {
                val isLogin = User.isLogin()
                if (isLogin) {
                    recommendViewModel.onOnlySelfStockChanged(isChecked)
                } else {
                    isChecked = false
                    ARouter.getInstance().build("/rrpmy/mobile/input").navigation()
                }
                //track点击
                HomeTrackUtils.clickClueOnlySelfStock("只看自选")
            }
        }
        //重要资讯
        requireView().findViewById<AppCompatCheckedTextView>(R.id.tvImportantNews)?.setOnClickListener {
            // CheckedTextView does not toggle itself on click, so it is toggled here before its
            // state is read.
            requireView().findViewById<AppCompatCheckedTextView>(R.id.tvImportantNews).toggle()
            val isHotNewsChecked = requireView().findViewById<AppCompatCheckedTextView>(R.id.tvImportantNews).isChecked
            // Position 2 is FLASH_NEWS in enum order; the type check forwards the flag only when
            // that page really is a FlashNewsFragment.
            val fragment = tabWrapper?.getFragmentByPosition(2)
            if (fragment is FlashNewsFragment){
                fragment.setShowHotNews(isHotNewsChecked)
            }
            //track点击
            HomeTrackUtils.clickClueOnlySelfStock("重要资讯")
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Runs only when the fragment becomes visible. A checked self-stock box is cleared if the
        // user is logged out by then; setting isChecked in code does not fire the click listener
        // above.
        if (userVisibleHint) {
            if (!User.isLogin() && requireView().findViewById<AppCompatCheckBox>(R.id.tvSelfStockCheck).isChecked) {
                requireView().findViewById<AppCompatCheckBox>(R.id.tvSelfStockCheck).isChecked = false
            }
            doVisibleRequest()
            // The banner is requested only on the first visible pass, while the function card and
            // activity wrapper refresh on every pass.
            if (isFirstVisible) {
                homeActivityWrapper.requestHomeBanner()
            }
        }
    }

    private fun doVisibleRequest() {
        // Emits this fragment once through the RxJavaUtils.observableIo() transformer; onNext then
        // refreshes the function card and activity wrapper.
        Observable.just(this)
            .compose(RxJavaUtils.observableIo())
            .subscribe(object : NextObserver<HomeClueFragment>() {
                override fun onNext(t: HomeClueFragment) {
                    val homeFuncCard: HomeFuncCard? = requireView().findViewById(R.id.enterView)
                    homeFuncCard?.apply {
                        refreshFuncList()
                        refresh()
                    }
                    homeActivityWrapper.refreshView()
                }
            })
    }

    /**
     * Called by the app bar listener with true only when verticalOffset is 0, meaning the bar is
     * fully expanded; any collapse passes false. Each tab type keeps its refresh wrapper in a
     * different field, so the current fragment is matched against all three. Any other type is
     * left unchanged.
     */
    private fun enableNestedScroll(enable: Boolean) {
        tabWrapper?.apply {
            if (adapter?.curFrament is HomeRecommendFragment) {
                val recommend = adapter?.curFrament as HomeRecommendFragment
                recommend.rvWrapper?.setCanRefresh(enable)
            } else if (adapter?.curFrament is HomeFollowFragment) {
                val recommend = adapter?.curFrament as HomeFollowFragment
                recommend.rvWrapper?.setCanRefresh(enable)
            } else if (adapter?.curFrament is FlashNewsFragment) {
                val recommend = adapter?.curFrament as FlashNewsFragment
                recommend.mRvWrapper?.setCanRefresh(enable)
            }
        }
    }

    /**
     * Titles and pages both come from HomeClueTabEnum.values(), so tab order, count and content
     * stay aligned. Because the when below is exhaustive, a new enum constant needs a matching
     * branch there.
     */
    class ClueTabWrapper(context: Context, fm: FragmentManager, rootView: View) : BaseTabWrapper(context, fm, rootView) {
        override fun getTitleList(): MutableList<String> {
            return HomeClueTabEnum.values().map { it.tabName }.toMutableList()
        }

        override fun getFragment(position: Int): Fragment {
            // Position indexes values() directly: 0 is FOLLOW, 1 is RECOMMEND, 2 is FLASH_NEWS. A
            // position outside 0..2 throws.
            return when (HomeClueTabEnum.values()[position]) {
                HomeClueTabEnum.FOLLOW -> HomeFollowFragment.newInstance()
                HomeClueTabEnum.RECOMMEND -> HomeRecommendFragment()
                HomeClueTabEnum.FLASH_NEWS -> FlashNewsFragment.newInstance()
            }
        }
    }
}
