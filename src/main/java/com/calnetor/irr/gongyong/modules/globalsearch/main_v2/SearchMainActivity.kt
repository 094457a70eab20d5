/*
 * Runs a search screen with a search bar, a history panel and a tabbed result area, all driven by
 * SearchMainViewModel. ARouter fills the launch arguments. Typed text is held for 300 ms and then
 * posted to viewModel.searchInput, while a submitted query or a preset searchkey calls
 * viewModel.search directly. Each emission of searchActionData puts the bar into its result state,
 * hides the keyboard and posts an ActionEvent on the bus. Focus on the edit field switches between
 * the history and content panels, so both layouts must be looked up before the search bar is set
 * up.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.common_bus.BusManager
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.sys.InputMethodUtils
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.search.common.beans.ComplexSearchBean
import com.calnetor.iia.search.v2.history.SearchHistoryFragment
import com.calnetor.iia.search.v2.main.SearchMainViewModel
import com.calnetor.iia.search.v2.utils.SearchTrackUtils
import com.calnetor.iia.search.v2.utils.init
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.action.event.ActionEvent
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

@PageTracking(moduleId = 15, pageId = 1, pageName = "综合搜索首页")
class SearchMainActivity : BaseActivity() {

    private val viewModel: SearchMainViewModel by viewModels()

    /**
     * Filled by ARouter.inject in onCreate; if the route carries no value for a field, the default
     * below stays.
     */
    @JvmField
    @Autowired
    var kMapInfo: ComplexSearchBean.KMapBasicInfo? = null

    @JvmField
    @Autowired
    var searchType: String = "综合"

    @JvmField
    @Autowired
    var searchkey: String = ""

    @JvmField
    @Autowired
    var searchByLink: Boolean = false

    private lateinit var tabWrapper: TabWrapper
    private var mSearchBar: DYSearchBar? = null
    private lateinit var historyLayout: FrameLayout
    private lateinit var contentLayout: Group
    /**
     * Holds the pending debounce; stopInputTimer runs before each new timer, so at most one is
     * live.
     */
    private var inputTimer: Disposable? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.globalsearch_main_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before searchByLink and searchType are read a few lines down, or their defaults
        // would be used.
        ARouter.getInstance().inject(this)
        historyLayout = findViewById(R.id.historyLayout)
        contentLayout = findViewById(R.id.contentLayout)
        // Read as raw bytes from the intent extra, not from the injected kMapInfo field.
        viewModel.kMapBasicInfo = intent.getByteArrayExtra("kMapInfo")
        // Searches that arrive through a link are not added to history.
        viewModel.autoAddHistory = !searchByLink
        viewModel.isRelationMapEnable = true
        // Runs once per search result; the safe calls make each bar update a no-op if the bar view
        // was not found.
        viewModel.searchActionData.observe(this) { value ->
            mSearchBar?.searchKeywords = value
            mSearchBar?.titleBarTitle = value
            mSearchBar?.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
            mSearchBar?.editText?.clearFocus()
            InputMethodUtils.hideSoftInput(this)
            BusManager.getBus().post(ActionEvent(CowFeedingType.SEARCH.name, null))
        }
        // When getRootView() returns null, none of the three set-ups run.
        getRootView()?.apply {
            tabWrapper = TabWrapper(this@SearchMainActivity, supportFragmentManager, this, searchType)
            initSearchBar()
            initSearchHistory()
        }
    }

    private fun initSearchBar() {
        mSearchBar = findViewById(R.id.searchBar)
        mSearchBar?.run {
            init(false, R.drawable.search_ic_main_gray, R.color.color_B13)
            setBottomVisibility(View.GONE)
            btnBackVisible = View.GONE
            hintText = "搜索股票线索、数据、研报和资讯"
            barModel = DYSearchBar.EBarModel.SINGLE_SEARCH_BAR
            setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL)
            setISearchBarListener(object : DYSearchBar.ISearchBarListener {
                override fun onSearchStatusChanged(status: DYSearchBar.ESearchStatus) {
                }

                override fun onSearch(input: CharSequence) {
                    // Empty submissions are ignored, and the pending debounce is cancelled so a
                    // late searchInput value cannot follow the submitted search.
                    if (!TextUtils.isEmpty(input)) {
                        stopInputTimer()
                        viewModel.search(input.toString())
                        SearchTrackUtils.clickSearchKeywords(input.toString())
                    }
                }

                override fun onInputChanged(input: CharSequence) {
                    stopInputTimer()
                    // For example, typing "a" then "ab" within 300 ms disposes the first timer, so
                    // only "ab" is posted, 300 ms after the last keystroke. postValue is needed
                    // because Single.timer fires on RxJava's computation scheduler, not the main
                    // thread.
                    inputTimer = Single.timer(300, TimeUnit.MILLISECONDS).subscribe(Consumer {
                        viewModel.searchInput.postValue(input)
                    })
                }
            })
            // Focus shows history and blur shows results. Touch focus is then enabled on the root
            // view.
            editText.setFocusChange { view, focus ->
                refreshHistroyView(focus)
                setFocusableTouchMode(true)
            }
        }
        // With a preset key, the screen opens straight into the result state and runs the search
        // at once.
        if (!TextUtils.isEmpty(searchkey)) {
            mSearchBar?.barModel = DYSearchBar.EBarModel.SINGLE_SEARCH_BAR
            mSearchBar?.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT)
            mSearchBar?.editText?.clearFocus()
            refreshHistroyView(false)
            if (!TextUtils.isEmpty(searchkey)) {
                viewModel.search(searchkey)
                SearchTrackUtils.clickSearchKeywords(searchkey)
            }
        } else {
            // With no key, the root cannot take touch focus, so the edit field keeps the focus it
            // requests and the history panel shows.
            setFocusableTouchMode(false)
            mSearchBar?.editText?.requestFocus()
            mSearchBar?.barModel = DYSearchBar.EBarModel.SINGLE_SEARCH_BAR
            mSearchBar?.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL)
        }
    }

    private fun initSearchHistory() {
        try {
            // Returns quietly if the layout has no history container.
            if (null == findViewById<View?>(R.id.historyLayout)) {
                return
            }
            // Prevents a second history fragment, for example when the fragment manager has
            // restored the first one after recreation.
            if (supportFragmentManager.findFragmentByTag("SearchHistoryFragment") != null) {
                return
            }
            val fragment = SearchHistoryFragment()
            val bundle = Bundle()
            bundle.putBoolean(
                "isHotJumpGlobal",
                false
            )
            fragment.arguments = bundle
            val transaction = supportFragmentManager.beginTransaction()
            if (!fragment.isAdded) {
                transaction.add(R.id.historyLayout, fragment, "SearchHistoryFragment")
            } else {
                transaction.show(fragment)
            }
            // Allows the commit even after the state has been saved; the addition may then be lost
            // on restore.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        //检查自选状态
        if (User.isLogin()) {
            try {
                DataGroupManager.checkGroupVersion(null)
                columnService.userFollowsSafe.subscribe(object : Observer<Any?> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Can be called when nothing is pending; it always clears the reference afterwards.
     */
    private fun stopInputTimer() {
        if (inputTimer != null && !inputTimer!!.isDisposed) {
            try {
                inputTimer?.dispose()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        inputTimer = null
    }

    override fun onPause() {
        // Cancels the debounce so input typed just before leaving is not posted while paused.
        stopInputTimer()
        super.onPause()
    }

    /**
     * Exactly one of the two panels is visible after each call.
     */
    private fun refreshHistroyView(focus: Boolean) {
        if (focus) {
            historyLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
        } else {
            historyLayout.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Changes the page only when it differs from the current one; tab is not range-checked here.
     */
    fun goToGlobalSearchTab(tab: Int) {
        if (null != tabWrapper.viewPager && tabWrapper.viewPager.currentItem != tab) {
            tabWrapper.viewPager.currentItem = tab
        }
    }

    private fun setFocusableTouchMode(focusable: Boolean) {
        findViewById<View>(R.id.cl_root).isFocusableInTouchMode = focusable
    }

    /**
     * Resolved through ARouter on first use, which happens in onResume only when the user is
     * logged in.
     */
    private val columnService: IColumnAttentionService by lazy {
        ARouter.getInstance().navigation(
            IColumnAttentionService::class.java
        )
    }
}
