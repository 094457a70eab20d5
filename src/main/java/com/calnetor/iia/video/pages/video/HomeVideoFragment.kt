/*
 * Shows a tabbed pager of video lists, one VideoFragment page per TagBean in the tab list that
 * HomeVideoViewModel publishes. When the fragment first becomes visible it shows loading and asks
 * the view model for tabs. An observer on videoTabResource then fills the pager or shows the
 * no-data state. Router events on the bus can name a sub-tab to open. That name is held in
 * willSwitchSubTab and hasSwitchTab until the tabs exist and the fragment is visible, and then
 * applied by switchTab. Visible time is measured from onVisible to onInvisible and reported
 * through VideoTrackUtils.
 */
package com.calnetor.iia.video.pages.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.router.event.AppMainActivityRouterEvent
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.news.main_v2.recommend.TagTabLayout
import com.calnetor.iia.video.R
import com.calnetor.iia.video.net.bean.TagBean
import com.calnetor.iia.video.utils.VideoTrackUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager

class HomeVideoFragment : BaseFragment() {
    /**
     * Taken from the hosting context rather than this fragment, so the view model lives in the
     * context's store; it stays null if the context is not a ViewModelStoreOwner, and then no tabs
     * are fetched or observed.
     */
    private var viewModel: HomeVideoViewModel? = null
    /**
     * Set once the tab observer has run, whether it got tabs or an empty result; until then a
     * routed sub-tab can only be stored.
     */
    private var hasCreatedTab = false
    private var lastVisibleTs: Long = 0
    /**
     * Title of the page a router event asked for, matched against page titles by switchTab.
     */
    private var willSwitchSubTab = ""
    /**
     * False while a routed sub-tab switch is still pending; true means nothing is waiting.
     */
    private var hasSwitchTab: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, so router events are received even while the
        // fragment is hidden or before its tabs are loaded.
        BusManager.getBus().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.video_home_video_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initLiveData()
    }

    override fun onViewCreated(rootView: View) {
    }

    override fun onVisible(isVisibleToUser: Boolean) {
        super.onVisible(isVisibleToUser)
        // Refreshed on every onVisible call, whatever the flag, so the stay time reported in
        // onInvisible counts from the latest call.
        lastVisibleTs = IiaTimeManager.getServerTimeStamp()
        if (isVisibleToUser && isFirstVisible) {
            fetchTab()
        }
        // Applies a switch deferred by onReceiveRouter while the fragment was hidden.
        if (isVisibleToUser && hasCreatedTab && !hasSwitchTab) {
            switchTab(willSwitchSubTab)
            hasSwitchTab = true
        }

    }

    override fun onInvisible() {
        super.onInvisible()
        GSYVideoManager.onPause()
        // Server time is used on both ends; the positive check skips a report when the clock has
        // not advanced, e.g. 0 ms.
        val stayTime = IiaTimeManager.getServerTimeStamp() - lastVisibleTs
        if (stayTime > 0) {
            VideoTrackUtils.exposureVideoPageTrack(stayTime)
        }
    }

    private fun initLiveData() {
        val owner = this.context
        if (owner is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(owner).get(HomeVideoViewModel::class.java)
        }
        if (owner is LifecycleOwner) {
            viewModel?.videoTabResource?.observe(owner, Observer {
                // The result is handled 100 ms later on the view as it is then; every lookup is
                // null-safe, so a view that is gone by then makes this a no-op.
                view?.postDelayed({
                    if (!it.isNullOrEmpty()) {
                        view?.findViewById<StatusView>(R.id.common_status_view)?.onNormal()
                        view?.findViewById<View>(R.id.group_content)?.visibility = View.VISIBLE
                        initTab(it)
                    } else {
                        view?.findViewById<StatusView>(R.id.common_status_view)?.onNoDataFail()
                    }
                    // Marked even on empty data, so later router events take the switch-or-defer
                    // path instead of only storing the name.
                    hasCreatedTab = true
                    if (!hasSwitchTab){
                        switchTab(willSwitchSubTab)
                    }
                }, 100)
            })
        }
    }

    private fun initTab(tabs: List<TagBean>?) {
        if (tabs.isNullOrEmpty()) {
            return
        }
        val viewPager: ViewPager = view?.findViewById(R.id.viewPager) ?: return
        // Keeps every page alive; with 4 tabs the limit is 3, and with one tab it is 0, which
        // ViewPager raises to its minimum of 1.
        viewPager.offscreenPageLimit = tabs.size - 1
        viewPager.adapter = InnerVideoPageAdapter(childFragmentManager, tabs)
        // Gives the TagTabLayout its id first, so the findViewById just below can find it.
        initTabLayoutId(view)
        val tabLayout: TagTabLayout? = view?.findViewById(R.id.video_tab_layout)
        tabLayout?.setEModel(DYTabLayout.EModel.FALSE_ADJUST)
        tabLayout?.setupWithViewPager(viewPager)
        if (!hasSwitchTab) {
            switchTab(willSwitchSubTab)
            hasSwitchTab = true
        }
    }

    private fun fetchTab() {
        showLoading()
        viewModel?.fetchVideoTab()
    }

    /**
     * 显示加载中
     */
    private fun showLoading() {
        view?.findViewById<StatusView>(R.id.common_status_view)?.showLoading()
    }

    private fun switchTab(subTab: String) {
        val viewPager: ViewPager? = view?.findViewById(R.id.viewPager)
        // No adapter means the tabs are not built yet; with one page there is nothing to switch
        // to.
        val count = viewPager?.adapter?.count ?: return
        if (count <= 1) {
            return
        }
        val adapter = viewPager.adapter ?: return
        for (i in 0 until adapter.count) {
            val title = adapter.getPageTitle(i)
            // Page titles come from TagBean names and are compared by equals; if no title matches,
            // the current page stays as it is.
            if (title == subTab) {
                viewPager.setCurrentItem(i, false)
                initTabLayoutId(view)
                break
            }
        }
    }

    /**
     * Depth-first search below view; a TagTabLayout that is a direct child ends the scan of that
     * group, otherwise each child is searched in turn.
     */
    private fun initTabLayoutId(view: View?) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is TagTabLayout) {
                    child.id = R.id.video_tab_layout
                    return
                }
                initTabLayoutId(child)
            }
        }
    }

    @Subscribe
    fun onReceiveRouter(event: AppMainActivityRouterEvent) {
        // Only events for the "video" tab whose tag is a String are handled; the tag is the page
        // title to open.
        if (event.tab == "video") {
            if (event.tag is String) {
                willSwitchSubTab = event.tag as String
                if (hasCreatedTab) {
                    // A hidden fragment defers the switch. It is applied when the fragment next
                    // becomes visible.
                    if (userVisibleHint) {
                        hasSwitchTab = true
                        switchTab(event.tag as String)
                    } else {
                        hasSwitchTab = false
                    }
                } else {
                    hasSwitchTab = false
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }

    /**
     * Each page is a VideoFragment built from its TagBean, and its title is the tag name that
     * switchTab matches. The resume-only-current behavior keeps pages other than the selected one
     * from going past STARTED.
     */
    private class InnerVideoPageAdapter(fm: FragmentManager, val tabs: List<TagBean>)
        : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getItem(position: Int): Fragment {
            return VideoFragment.getInstance(tabs[position])
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabs[position].name
        }
    }

    companion object {
        /**
         * Every access builds a new fragment; nothing is cached.
         */
        val instance: HomeVideoFragment
            get() = HomeVideoFragment()
    }
}
