/*
 * A card view that shows theme data from ThemeMainInfoCardViewModel in one of two modes. In
 * expanded mode it shows up to three theme tabs and the selected tuyere item. In collapsed mode it
 * shows one clue line, which a six-second timer moves through the feed list. The mode is stored in
 * SPUtils, so it survives restarts, and can only be collapsed when tmi_isHome is true. The hosting
 * activity's lifecycle starts polling on resume and stops polling and the clue rotation on stop.
 * The top-bar date in TopTimeViewModel restarts polling whenever it changes.
 */
package com.calnetor.iia.news.theme.tuyere.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils
import com.calnetor.iia.news.News
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsThemeMainInfoCardBinding
import com.calnetor.iia.news.theme.TopTimeViewModel
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeBean
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeTuyereBean
import java.util.concurrent.TimeUnit

class ThemeMainInfoCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : BaseStatusCardView(context, attrs), LifecycleEventObserver {
    private val binding = NewsThemeMainInfoCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var timeObserver: NextObserver<Long>? = null
    private var topTimeViewModel: TopTimeViewModel? = null
    private var viewModel: ThemeMainInfoCardViewModel? = null
    /**
     * The interruption callback reports true when the tick value is 0, or when the card is
     * collapsed on the home page. The timer is created lazily on first use and reused by every
     * start and stop of the clue rotation.
     */
    private val timer: TimerInterval by lazy {
        TimerInterval(0, 6000, TimeUnit.MILLISECONDS, true,
            TimerInterval.CheckInterruptionCallBack {
                var interrupted = it == 0L

                if (this.isHome && !isExpand) {
                    interrupted = true
                }
                interrupted
            })
    }
    /**
     * Stays true until the first theme data with a non-empty list arrives. Until then, onResume
     * does not start polling, and the server's expand hint decides the mode.
     */
    private var isCardFirstVisible = true   //首次展示

    private var isHome = true

    //控制收起显示模式：展开/卡片单行信息
    private var isExpand = true

    //控制收起显示模式：当前显示的线索item
    private var curClueIndex = 0

    /**
     * parseAttrs must run before initView, because initView reads isHome. initLiveData creates the
     * view model that every later viewModel?. call depends on.
     */
    init {
        init(attrs)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume()
        } else if (event == Lifecycle.Event.ON_STOP) {
            onStop()
        }
    }

    private fun onResume() {
        // Only the home card can be collapsed, so every non-home card always shows the theme list.
        if (isHome && !isExpand) {
            binding.newsGroupThemeList.visibility = View.GONE
            binding.newsGroupThemeClue.visibility = View.VISIBLE
        } else {
            binding.newsGroupThemeList.visibility = View.VISIBLE
            binding.newsGroupThemeClue.visibility = View.GONE
        }
        // Before the first data arrives, polling is left to the date observer in initLiveData.
        if (!isCardFirstVisible) {
            viewModel?.start(isExpand)
        }
        // Any running rotation is stopped first, so startClueLooper begins again from index 0
        // instead of returning early on a live observer.
        stopClueLooper()
        if (isHome && !isExpand) {
            startClueLooper()
        }
    }

    private fun onStop() {
        viewModel?.stop()
        stopClueLooper()
        this.inVisible()
    }

    override fun destroy() {

    }

    private fun init(attrs: AttributeSet?) {
        parseAttrs(attrs)
        initView()
        initLiveData()
        (context as? BaseActivity)?.lifecycle?.addObserver(this)
    }

    private fun parseAttrs(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ThemeMainInfoCard)
        for (i in 0 until a.indexCount) {
            if (a.getIndex(i) == R.styleable.ThemeMainInfoCard_tmi_isHome) {
                // A missing attribute keeps the default, true.
                this.isHome = a.getBoolean(R.styleable.ThemeMainInfoCard_tmi_isHome, true)
            }
        }
        a.recycle()

        // The initial mode comes from the stored preference, which is true when nothing has been
        // saved yet.
        this.isExpand = viewExpanded
    }

    private fun initView() {
        binding.newsVThemeLogoArea.setOnClickListener {
            ARouter.getInstance().build("/news/theme/main").navigation()
        }

        binding.newsIvBtn1.visibility = if (isHome)
            View.VISIBLE
        else
            View.INVISIBLE
        binding.newsIvBtn1.setOnClickListener {
            viewExpand(!isExpand)
        }

        binding.newsIvBtn2.setOnClickListener {
            if (isHome) {
                ARouter.getInstance().build("/news/theme/main").navigation()
            } else {
                val postcard =  ARouter.getInstance()
                    .build("/news/theme/tuyere/list")

                postcard.withLong("date", viewModel?.date ?: IiaTimeManager.getServerTimeStamp())

                postcard.navigation()
            }
        }

        binding.newsThemeClueArea.setOnClickListener {
            ARouter.getInstance().build("/news/theme/main").navigation()
        }

        // The three-tab layout maps tabs to indices 0, 1 and 2. Any other id clears the selection.
        val listener = OnClickListener {
            when (it.id) {
                R.id.news_tv_theme_part_1 -> changeSelectedTheme(0)
                R.id.news_tv_theme_part_2 -> changeSelectedTheme(1)
                R.id.news_tv_theme_part_3 -> changeSelectedTheme(2)
                else -> changeSelectedTheme(null)
            }
        }
        val listener2 = OnClickListener {
            when (it.id) {
                R.id.news_tv_theme_part_2_1 -> changeSelectedTheme(0)
                R.id.news_tv_theme_part_2_2 -> changeSelectedTheme(1)
                else -> changeSelectedTheme(null)
            }
        }

        binding.newsTvThemePart1.setOnClickListener(listener)
        binding.newsTvThemePart2.setOnClickListener(listener)
        binding.newsTvThemePart3.setOnClickListener(listener)
        binding.newsTvThemePart21.setOnClickListener(listener2)
        binding.newsTvThemePart22.setOnClickListener(listener2)
    }

    private fun initLiveData() {
        // If the context does not own a ViewModelStore, viewModel stays null and the card renders
        // nothing from data.
        if (context is ViewModelStoreOwner) {
            topTimeViewModel = ViewModelProvider(context as ViewModelStoreOwner)
                .get(TopTimeViewModel::class.java)

            viewModel = ThemeMainInfoCardViewModel()
        }
        if (context is LifecycleOwner) {
            viewModel?.themeData?.observe(context as LifecycleOwner) {
                // An empty or missing theme list hides the whole card. In that case
                // isCardFirstVisible is not cleared, so the first-display rules still apply to the
                // next non-empty result.
                binding.root.visibility = if (it?.second?.themeList.isNullOrEmpty()) {
                    GONE
                } else {
                    //home展开收起逻辑--》首次进入展示，数据轮询 展开
                    if (isHome) {
                        if (this.isCardFirstVisible) {
                            // On first display the first value of the pair chooses the mode: 0
                            // collapses, -1 or 1 expands, and any other value leaves the mode
                            // unchanged.
                            when (it?.first) {
                                0 -> viewExpand(false)
                                -1, 1 -> viewExpand(true)
                            }
                        }
                        //非首次进入逻辑--》轮询没有数据时，若当前为展开，则保持展开，若为收起，则保持收起
                        else if (it?.first == 1) {
                            viewExpand(true)
                        } else {
                            viewExpand(isExpand)
                        }
                    } else {
                        viewExpand(true)
                    }

                    this.isCardFirstVisible = false
                    VISIBLE
                }

                updateThemeLogo(it?.second?.type)
            }

            viewModel?.currSelectedTuyere?.observe(context as LifecycleOwner) {
                renderItem(it)
            }

            topTimeViewModel?.date?.observe(context as LifecycleOwner) {
                // A date change clears the shown item before polling restarts for the new
                // timestamp, so data from the old date is not left on screen.
                if (it != null) {
                    val date = DatePickerUtils.getTimestampByDateBean(it)
                    viewModel?.date = date
                    renderItem(null)
                    viewModel?.start(isExpand)
                }
            }
        }
    }

    //切换展示主题
    private fun changeSelectedTheme(index: Int?) {
        // A null index is stored as -1, which means no tab is selected.
        viewModel?.currSelectedThemeIndex = index ?: -1
        // Only the plate that is currently visible is updated. If neither the three-tab plate nor
        // the two-tab plate is shown (zero or one theme), nothing is checked.
        if (binding.newsClThemePlateAll.isShown) {
            changeSelectedThemeWithAll(index)
        } else if (binding.newsClThemePlateTwo.isShown) {
            changeSelectedThemeWithTwo(index)
        }
    }

    private fun changeSelectedThemeWithAll(index: Int?) {
        binding.newsTvThemePart1.setChecked(index == 0)
        binding.newsTvThemePart2.setChecked(index == 1)
        binding.newsTvThemePart3.setChecked(index == 2)
    }

    private fun changeSelectedThemeWithTwo(index: Int?) {
        binding.newsTvThemePart21.setChecked(index == 0)
        // For example, index 1 checks the second tab and unchecks the first. Index 2 unchecks
        // both, because this plate has only two tabs.
        binding.newsTvThemePart22.setChecked(index == 1)
    }

    //是否展开，保存在SP中
    private var viewExpanded: Boolean
        get() {
            return SPUtils.getInstance()[context, KEY_VIEW_EXPANDED, true, News] as Boolean
        }
        set(value) {
            // Setting this value also updates isExpand and the view model's isUpdateAll flag, so
            // the field, the view model and the stored preference stay in step.
            this.isExpand = value
            viewModel?.isUpdateAll = value
            SPUtils.getInstance().put(context, KEY_VIEW_EXPANDED, value, News)
        }

    //控制展开or收起
    private fun viewExpand(isExpand: Boolean) {
        // The state has to be assigned first, because renderClue (reached through startClueLooper)
        // reads isExpand to decide what to show.
        this.viewExpanded = isExpand
        if (isExpand) {
            binding.newsGroupThemeClue.visibility = View.GONE
            stopClueLooper()
            // Re-renders the tabs with the stored selection, or index 0 when there is no view
            // model.
            renderThemes(viewModel?.localThemeList, viewModel?.currSelectedThemeIndex ?: 0)
            binding.newsIvBtn1.setImageResource(R.drawable.news_ic_theme_info_reduce)
        } else {
            // The theme list is not hidden here; renderClue, called from startClueLooper, hides
            // it.
            binding.newsGroupThemeClue.visibility = View.VISIBLE
            startClueLooper()
            binding.newsIvBtn1.setImageResource(R.drawable.news_ic_theme_info_expand)
        }
    }

    private fun updateThemeLogo(type: Int?) {
        // Only type 2 uses the alternate logo. Null and every other type use the default logo.
        val res = if (type == null || type != 2) {
            R.drawable.news_ic_theme_logo
        } else {
            R.drawable.news_ic_theme_next_logo
        }
        binding.newsIvThemeLogo.setImageResource(res)
    }

    //渲染tab主题名
    private fun renderThemes(srcList: List<ThemeBean>?, selectedIndex: Int) {
        // Five themes, for example, fall into the first branch, and only the first three names are
        // shown. An empty or null list hides the theme list entirely.
        when (srcList?.size ?: 0) {
            in 3..Int.MAX_VALUE -> {
                binding.newsTvThemePart1.text = srcList?.getOrNull(0)?.themeName ?: "--"
                binding.newsTvThemePart2.text = srcList?.getOrNull(1)?.themeName ?: "--"
                binding.newsTvThemePart3.text = srcList?.getOrNull(2)?.themeName ?: "--"

                binding.newsClThemePlateOne.visibility = View.GONE
                binding.newsClThemePlateTwo.visibility = View.GONE
                binding.newsClThemePlateAll.visibility = View.VISIBLE
                binding.newsGroupThemeList.visibility = View.VISIBLE
            }
            2 -> {
                binding.newsTvThemePart21.text = srcList?.getOrNull(0)?.themeName ?: "--"
                binding.newsTvThemePart22.text = srcList?.getOrNull(1)?.themeName ?: "--"

                binding.newsClThemePlateOne.visibility = View.GONE
                binding.newsClThemePlateTwo.visibility = View.VISIBLE
                binding.newsClThemePlateAll.visibility = View.GONE
                binding.newsGroupThemeList.visibility = View.VISIBLE
            }
            1 -> {
                binding.newsTvThemePart31.text = srcList?.getOrNull(0)?.themeName ?: "--"

                binding.newsClThemePlateOne.visibility = View.VISIBLE
                binding.newsClThemePlateTwo.visibility = View.GONE
                binding.newsClThemePlateAll.visibility = View.GONE
                binding.newsGroupThemeList.visibility = View.VISIBLE
            }
            else -> {
                binding.newsClThemePlateOne.visibility = View.GONE
                binding.newsClThemePlateTwo.visibility = View.GONE
                binding.newsClThemePlateAll.visibility = View.GONE
                binding.newsGroupThemeList.visibility = View.GONE
            }
        }

        // The selection is re-applied after the plate visibility changes, because
        // changeSelectedTheme chooses the plate by checking isShown.
        changeSelectedTheme(selectedIndex)
    }

    //渲染item
    private fun renderItem(bean: ThemeTuyereBean?) {
        // In collapsed mode the bean is ignored and only the list is hidden, so the item is drawn
        // again the next time it is delivered while expanded.
        if (isExpand) {
            binding.newsGroupThemeClue.visibility = View.GONE
            binding.newsGroupThemeList.visibility = View.VISIBLE

            binding.newsThemeTuyere.refreshData(bean)
        } else {
            binding.newsGroupThemeList.visibility = View.GONE
        }
    }

    //渲染线索列表
    private fun renderClue() {
        if (isExpand) {
            binding.newsGroupThemeClue.visibility = View.GONE
        } else {
            binding.newsGroupThemeClue.visibility = View.VISIBLE
            binding.newsGroupThemeList.visibility = View.GONE

            val dataList = viewModel?.localFeedList
            // If the index is past the end of the list, or the list is missing, "--" is shown.
            binding.newsTvThemeClue.text = dataList?.getOrNull(curClueIndex)?.title ?: "--"
        }
    }

    private fun stopClueLooper() {
        // A null or already disposed observer means no rotation is running. The timer is stopped
        // either way.
        if (timeObserver != null && !timeObserver!!.isDisposed) {
            timeObserver?.dispose()
        }
        timer.stop()
    }

    private fun startClueLooper() {
        // A live observer means a rotation is already running. Returning here keeps its current
        // index instead of resetting it to 0.
        if (timeObserver != null && !timeObserver!!.isDisposed) {
            return
        }
        curClueIndex = 0
        stopClueLooper()
        val dataSize = viewModel?.localFeedList?.size ?: 0
        // With zero or one feed item no timer is started. renderClue still shows item 0, or "--",
        // as a fixed line.
        if (dataSize > 1) {
            timeObserver = object : NextObserver<Long>() {
                override fun onNext(t: Long) {
                    nextDisplayClue()
                }
            }

            timer.start(timeObserver!!)
        }
        renderClue()
    }

    private fun nextDisplayClue() {
        val dataList = viewModel?.localFeedList
        dataList?.apply {
            // The index wraps to the start. With three items the sequence is 0, 1, 2, 0.
            curClueIndex = if (curClueIndex + 1 >= dataList.size) 0 else ++curClueIndex

            renderClue()
        }
    }

    companion object {
        /**
         * Preference key for the expanded or collapsed mode, read and written through
         * viewExpanded.
         */
        private const val KEY_VIEW_EXPANDED = "KEY_VIEW_EXPANDED"
    }
}
