/*
 * Drives a hot-track screen from lifecycle events. On ON_CREATE it wires the tab strip, the
 * display-mode radio group and the filter picker, then observes the view model's topic list and
 * starts the view model. Each tab, mode or filter change ends in updateOptions, which sends the
 * current topic and the selected filter's field key to the fragment on display. That fragment is
 * held in curDisplayFragment and only gets updates if it implements
 * IThemeHotTrackFakeViewModelOwner. The pager's pages are placeholders, so the tabs act only as
 * topic selectors.
 */
package com.calnetor.iia.news.theme.hot.track

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.utils.fixedSlidingTabBold
import com.calnetor.iia.module_common.view.dialog.bottomselect.showBottomSelectDialog
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsActivityThemeHotTrackBinding
import com.calnetor.irr.rrp_api.theme.hot.IThemeHotTrackFakeViewModelOwner
import com.flyco.tablayout.listener.OnTabSelectListener

class ThemeHotTrackWrapper(
    private val fm: FragmentManager,
    val binding: NewsActivityThemeHotTrackBinding,
    val viewModel: ThemeHotTrackViewModel,
    private var topic: String?
) : LifecycleEventObserver {
    private var curDisplayFragment: IThemeHotTrackFakeViewModelOwner? = null
    private var tabAdapter: TabAdapter? = null
    private val fragmentFactory by lazy { HotTrackFragmentFactory() }
    /**
     * Display labels map to field keys. linkedMapOf keeps insertion order, so a dialog index lines
     * up with curOptionIndex and keys.first() is the default label.
     */
    private val filterOptions = linkedMapOf(
        "今日涨幅" to "chgPct",
        "5日涨幅" to "chgPct5",
        "10日涨幅" to "chgPct10",
        "20日涨幅" to "chgPct20",
        "60日涨幅" to "chgPct60",
        "今年涨幅" to "chgPctFY",
    )
    /**
     * curOptionIndex and curOption start in step, and the dialog callback updates both together.
     */
    private var curOptionIndex = 0
    private var curOption = filterOptions.keys.first()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    private fun onCreate() {
        initView()
        initLiveData()
    }

    private fun initView() {
        binding.apply {
            newsRlTrackOption.text = curOption

            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // The tab title becomes the topic. getPageTitle gives null for an out-of-range
                    // position, which updateOptions turns into an empty topic.
                    topic = tabAdapter?.getPageTitle(position)
                    updateOptions(topic, filterOptions[curOption])
                }

                override fun onTabReselect(position: Int) {

                }
            })

            newsRgTrackSwitchModeGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.news_rb_track_switch_mode_1 -> switchDisplayMode(0)
                    R.id.news_rb_track_switch_mode_2 -> switchDisplayMode(1)
                }
            }

            newsRlTrackOptionsParent.setOnClickListener {
                (it.context as? FragmentActivity)?.let { activity ->
                    showBottomSelectDialog {
                        fragmentManager = activity.supportFragmentManager
                        title = "指数涨幅"
                        list = filterOptions.keys.toList()
                        selectIndex = curOptionIndex
                        callBack = { index: Int, option: String ->
                            curOptionIndex = index
                            switchOption(option)
                        }
                    }
                }
            }

            // Runs after every listener is set, showing mode 0 and pushing the starting topic and
            // filter to that fragment.
            switchDisplayMode(0)
        }
    }

    private fun initLiveData() {
        // Topics are observed only when the root view's context is itself a LifecycleOwner;
        // viewModel.start() runs either way.
        if (binding.root.context is LifecycleOwner) {
            viewModel.topics.observe(binding.root.context as LifecycleOwner) {
                if (it != null) {
                    tabAdapter = TabAdapter(fm, it)
                    binding.tabViewpage.adapter = tabAdapter
                    binding.tabLayout.setViewPager(binding.tabViewpage)
                    binding.tabLayout.fixedSlidingTabBold()

                    // Reselects the incoming topic once the tabs are rebuilt. Index 0 or -1 (topic
                    // absent) keeps the default first tab. A larger index is applied in a post
                    // delayed by 1 ms, which runs after setViewPager.
                    if (it.firstOrNull() != topic) {
                        val newSelectIndex = it.indexOf(topic)
                        if (newSelectIndex > 0) {
                            binding.tabLayout.postDelayed({
                                binding.tabLayout.setCurrentTab(newSelectIndex, false)
                            }, 1)
                        }
                    }
                }
            }
        }

        viewModel.start()
    }

    private fun switchDisplayMode(mode: Int) {
        // The filter picker is shown only in mode 0.
        binding.newsRlTrackOptionsParent.visibility = if (mode == 0) View.VISIBLE else View.GONE

        val curFragment = fragmentFactory.showUserVisibleFragment(fm, mode)
        // A fragment that is not an owner leaves this null, and updates are dropped until the next
        // mode switch.
        curDisplayFragment = curFragment as? IThemeHotTrackFakeViewModelOwner
        updateOptions(topic, filterOptions[curOption])
    }

    private fun switchOption(option: String) {
        curOption = option
        binding.newsRlTrackOption.text = option
        updateOptions(topic, filterOptions[curOption])
    }

    private fun updateOptions(currTopic: String?, option: String?) {
        // The "全部" tab and a null topic both become an empty topic. For example, topic "全部" with
        // filter "5日涨幅" sends ("", "chgPct5", "down").
        val realTopic = if (currTopic == "全部") "" else currTopic.orEmpty()
        curDisplayFragment?.getFakeViewModel()?.updateOptions(realTopic, option.orEmpty(), "down")
    }

    private fun onResume() {
    }

    private fun onStop() {
    }

    /**
     * Every page is a new EmptyFragment, and only the current page is resumed.
     */
    private class TabAdapter(fm: FragmentManager, val tabs: List<String>) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getPageTitle(position: Int) = tabs.getOrNull(position)

        override fun getCount() = tabs.size

        override fun getItem(position: Int) = EmptyFragment()
    }

    /**
     * Placeholder page that inflates a layout and sets nothing up.
     */
    class EmptyFragment : BaseFragment() {
        override fun getContentLayoutRes() = R.layout.common_item_datepicker_content

        override fun onViewCreated(rootView: View) {
        }

    }
}
