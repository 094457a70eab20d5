/*
 * Shows live shows in a tab layout backed by a ViewPager, with one LiveFragment per tab. onCreate
 * injects the routed tabId, builds the view, attaches an observer to the view model's tab LiveData
 * and then requests the tabs. A non-null result hides the status view, builds the pager adapter
 * and selects the tab whose id matches tabId. A null result puts the status view into its no-data
 * state, and tapping that view requests the tabs again.
 */
package com.calnetor.iia.video.pages.live

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.fixedSlidingTabBold
import com.calnetor.iia.video.R
import com.calnetor.iia.video.databinding.ActivityLiveBinding
import com.calnetor.iia.video.net.bean.LiveTabBean
import com.calnetor.iia.video.net.bean.LiveTabBeanWrapper

/**
 * 直播更多
 */
class LiveActivity : BaseActivity() {

    //tab index
    @Autowired
    @JvmField
    var tabId: Long = 0

    private lateinit var binding: ActivityLiveBinding
    /**
     * Created directly as a plain field, so every new activity instance starts with a fresh view
     * model.
     */
    private val viewModel = LiveViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before anything reads tabId, so the value passed with the route is already in
        // place.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initLiveData()

    }

    private fun initView() {
        binding.apply {

            commonTitleBar.setLeftButtonClickListener {
                finish()
            }

            // Tapping the status view, for example after a failed load, shows loading and fetches
            // the tabs again.
            commonStatusView.setOnClickListener {
                fetchTab()
            }
        }

    }

    private fun initLiveData() {
        viewModel.apply {

            /**直播tab*/
            liveTabResource.observe(this@LiveActivity) {

                if (it != null) {
                    binding.commonStatusView.hideLoading()
                    binding.commonStatusView.visibility = View.GONE
                    binding.groupContent.visibility = View.VISIBLE
                    val fragmentAdapter =
                        IndicatorPageAdapter(it, supportFragmentManager)
                    binding.tabViewpage.adapter = fragmentAdapter
                    // Bound after the adapter is set, so the tab strip reads its titles from
                    // getPageTitle.
                    binding.tabLayout.setViewPager(binding.tabViewpage)
                    var index = getTabIndexByType(tabId, it.srcTabs)
                    // Index 0 comes back both for the first tab and for no match, including the
                    // default tabId of 0. Both cases take the else branch and keep the first page.
                    // For example, if tabId matches the third entry, the index is 2, and with at
                    // least three pages the pager jumps there without animation.
                    if (fragmentAdapter.count > index && index > 0) {
                        binding.tabViewpage.setCurrentItem(index, false)
                    } else {
                        binding.tabLayout.fixedSlidingTabBold()
                    }
                } else {
                    onEmptyData()
                }
            }

        }
        // Called after the observer is attached, so the loaded tabs reach the handler above.
        fetchTab()
    }

    private fun fetchTab() {
        showLoading()
        viewModel.fetchLiveTab()
    }


    /**
     * indexTabType to index
     */
    private fun getTabIndexByType(type: Long?, tabs: List<LiveTabBean>?): Int {
        var index = 0
        if (type != null && !tabs.isNullOrEmpty()) {
            // The labelled return leaves run and stops the loop at the first match, so if ids
            // repeat the earliest tab wins.
            run breakPoint@{
                tabs.forEachIndexed { i, tabBean ->
                    if (type == tabBean.id) {
                        index = i
                        return@breakPoint
                    }

                }
            }
        }
        return index
    }

    private fun showLoading() {
        binding.commonStatusView.visibility = View.VISIBLE
        binding.commonStatusView.showLoading()
    }

    private fun onEmptyData() {

        binding.commonStatusView.hideLoading()
        binding.commonStatusView.onNoDataFail()
        kotlin.runCatching {
            // Sets the status view's private mTvContent text to the network_problem string through
            // reflection. If that field or setter cannot be reached, the error is printed and the
            // status view keeps its no-data state.
            val textViewField = binding.commonStatusView.javaClass.getDeclaredField("mTvContent")
            textViewField.isAccessible = true
            val textView = textViewField.get(binding.commonStatusView) as TextView
            val setTextMethod =
                textView.javaClass.getMethod("setText", CharSequence::class.java)
            setTextMethod.invoke(textView, this.getString(R.string.network_problem))
        }.onFailure {
            it.printStackTrace()
        }


    }

    inner class IndicatorPageAdapter(
        private val tabWrapper: LiveTabBeanWrapper?,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The page count comes from tabs, but pages are built from srcTabs by the same position.
         * srcTabs must therefore have at least as many entries as tabs, in the same order. When
         * tabWrapper is null the count is 0, so the !! calls below are never reached.
         */
        override fun getCount() = tabWrapper?.tabs?.size ?: 0

        override fun getItem(position: Int): Fragment {
            return LiveFragment.getInstance(tabWrapper!!.srcTabs!![position])
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabWrapper!!.tabs?.get(position)
        }
    }
}
