/*
 * Shows the search landing page: keyword history, hot searches, related-stock suggestions and a
 * banner carousel, and turns taps on them into searches, page jumps or watchlist additions. Both
 * view models come from the host activity: SearchMainViewModel supplies typed input and search
 * actions, which this fragment forwards to SearchHistoryViewModel, whose history and related-stock
 * LiveData feed a HistoryRvAdapter. Each history result rebuilds the RecyclerView with a new
 * adapter, while related-stock results reuse whatever adapter exists. History, hot data and hot
 * stocks load on first visibility, and the banner reloads on every visible transition.
 */
package com.calnetor.iia.search.v2.history

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.view.ultraviewpager.impl.SimpleBannerView
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.history.common.SearchHistoryManager
import com.calnetor.iia.search.v2.history.model.KeywordModel
import com.calnetor.iia.search.v2.history.model.RelativeOrgModel
import com.calnetor.iia.search.v2.history.model.RelativeStockModel
import com.calnetor.iia.search.v2.history.model.RelativeThemeModel
import com.calnetor.iia.search.v2.main.SearchMainViewModel
import com.calnetor.iia.search.v2.utils.SearchTrackUtils
import com.calnetor.irr.rrp_api.search.ISearchHistoryPage
import com.calnetor.irr.rrp_api.search.ISearchHistoryParentPage
import com.calnetor.irr.rrp_api.theme.tuyere.IThemeTuyereService
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.collections.getOrNull
import kotlin.text.trim
import kotlin.lazy

/**
 * Implements ISearchHistoryPage so other code can push a keyword into history through doSearch.
 */
class SearchHistoryFragment : BaseFragment(), ISearchHistoryPage {
    /**
     * Null until the first history result arrives and replaced on every later one, so
     * related-stock results that arrive before any history are dropped.
     */
    private var rvAdapter: HistoryRvAdapter? = null
    private var hotStocksWrapper: HistoryHotStocksWrapper? = null
    private var searchMainViewModel: SearchMainViewModel? = null
    private var bannerView: SimpleBannerView? = null
    private var searchBannerLayout: View? = null
    /**
     * Set only when the attaching context implements ISearchHistoryParentPage and cleared in
     * onDetach, so keyword callbacks after detach do nothing.
     */
    private var historyParent: ISearchHistoryParentPage? = null
    /**
     * Scoped to the activity, so it is shared with other components of the same activity that
     * request this class; lazy, so it must not be touched before the fragment is attached.
     */
    private val viewModel: SearchHistoryViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchHistoryViewModel::class.java)
    }
    /**
     * Looked up through ARouter and nullable, so theme taps do nothing when no implementation is
     * registered.
     */
    private val themeService: IThemeTuyereService? by lazy {
        ARouter.getInstance().navigation(IThemeTuyereService::class.java)
    }
    /**
     * When true, tapping a hot-search keyword opens the global search route instead of searching
     * in place; defaults to true.
     */
    var isHotJumpGlobal: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ISearchHistoryParentPage) {
            historyParent = context
        }
    }

    override fun onDetach() {
        historyParent = null
        super.onDetach()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.search_history_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // The containsKey check keeps the default true when the argument is absent, since
        // getBoolean would return false.
        if (bundle != null && bundle.containsKey("isHotJumpGlobal")) {
            isHotJumpGlobal = bundle.getBoolean("isHotJumpGlobal")
        }
        bannerView = view.findViewById(R.id.banner_view)
        searchBannerLayout = view.findViewById(R.id.searchBannerLayout)
        bannerView?.apply {
            indicatorApply(
                Gravity.BOTTOM or Gravity.CENTER,
                ContextCompat.getColor(Utils.getContext(), R.color.color_B13),
                ContextCompat.getColor(Utils.getContext(), R.color.color_60W1),
                ScreenUtils.dp2px(12f),
                ScreenUtils.dp2px(8f),
                ScreenUtils.dp2px(3f)
            )
            val listener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Reports an exposure for each banner page index that becomes selected.
                override fun onPageSelected(position: Int) {
                    SearchTrackUtils.searchBannerExpose(position)
                }
            }
            viewPager?.removeOnPageChangeListener(listener)
            viewPager?.addOnPageChangeListener(listener)
            // A banner tap is tracked with its URL and position before the URL is opened as a web
            // page.
            setOnItemBannerClickListener { url, pos ->
                SearchTrackUtils.searchBannerClick(url, pos)
                SearchTrackUtils.jumpToWebUrl(url)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = context
        // Both view models hang off the host activity, while the observers follow this fragment's
        // view lifecycle. If the host is not a
        // ViewModelStoreOwner, nothing is observed.
        if (context is ViewModelStoreOwner) {
            searchMainViewModel = ViewModelProvider(context).get(SearchMainViewModel::class.java)
            //监听搜索
            if (context is LifecycleOwner) {
                // Each keyword emitted as a search action is stored in history through doSearch.
                searchMainViewModel?.searchActionData?.observe(viewLifecycleOwner,
                    Observer { keyword -> doSearch(keyword) })
                // Non-blank input asks for related stocks; blank or null input reloads history, so
                // clearing the field brings the history list back.
                searchMainViewModel?.searchInput?.observe(viewLifecycleOwner,
                    Observer { input ->
                        if (!input.isNullOrBlank()) {
                            viewModel.searchRelativeStocks(input.toString())
                        } else {
                            viewModel.getHistoryData()
                        }
                    })
                viewModel.historyResource.observe(viewLifecycleOwner,
                    Observer { keyWordModels ->
                        //每次都换一个新的rv
                        val oldRv: RecyclerView? = mRootView.findViewById(R.id.recyclerView)
                        if (oldRv != null) {
                            val parent = oldRv.parent as ViewGroup
                            parent.removeView(oldRv)
                            val newRv = RecyclerView(oldRv.context).apply {
                                id = R.id.recyclerView
                                layoutParams = RecyclerView.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                layoutManager = FlexboxLayoutManager(oldRv.context)
                            }
                            parent.addView(newRv, 1)
                            rvAdapter = getRvAdapter()
                            newRv.adapter = rvAdapter
                            rvAdapter?.setNewData(keyWordModels)
                        }
                    })
                // Reuses the adapter from the last history update and replaces its data with the
                // related-stock models.
                viewModel.relativeStockResource.observe(viewLifecycleOwner,
                    Observer { relativeStockModels ->
                        rvAdapter?.setNewData(relativeStockModels)
                    })
                searchMainViewModel?.searchBannerResource?.observe(
                    viewLifecycleOwner,
                    Observer { urls ->
                        if (urls.isNullOrEmpty()) {
                            searchBannerLayout?.visibility = View.GONE
                        } else {
                            searchBannerLayout?.visibility = View.VISIBLE
                            bannerView?.setList(urls)
                        }
                    })
            }
        }
        // Created whether or not the observers above were registered, so hot stocks still get
        // their wrapper.
        hotStocksWrapper = HistoryHotStocksWrapper(mRootView, this, viewModel)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (userVisibleHint) {
            // History, hot data and hot stocks are requested only on the first visible transition;
            // after that, the list changes only through the observers.
            if (isFirstVisible) {
                //tag：拉取历史记录
                viewModel.getHistoryData(!User.isLogin())
                //tag：拉取热门资讯
                viewModel.getHotData()
                //tag：热门股票
                hotStocksWrapper?.onVisible()
                if (activity != null) {
                    SearchTrackUtils.searchHistoryShow(requireActivity().javaClass.simpleName)
                }
            }
            // The banner is refetched on every visible transition, not just the first.
            searchMainViewModel?.fetchSearchBannerInfo()
        }
    }

    /**
     * Blank keywords are ignored; the trimmed keyword is stored and history reloaded, which
     * through historyResource rebuilds the list, so "  abc " is stored as "abc".
     */
    override fun doSearch(keyWord: String) {
        if (keyWord.isNotBlank()) {
            SearchHistoryManager.addHistory(keyWord.trim())
            viewModel.getHistoryData()
        }
    }

    /**
     * Called for every history update, so each rebuilt list gets a new adapter with its own three
     * listeners.
     */
    private fun getRvAdapter(): HistoryRvAdapter {
        return HistoryRvAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // History is cleared only from the dialog's positive button; the negative
                    // button just closes it.
                    R.id.ivClearHistory -> {
                        //点击清空
                        AlertDialog.Builder(requireActivity())
                            .setMessage("是否清空搜索历史？")
                            .setPositiveButton("确定") { _, _ ->
                                viewModel.clearAllHistory()
                            }
                            .setNegativeButton("取消", null)
                            .show()
                    }
                    R.id.tvKeyword -> {
                        (data.getOrNull(position) as? KeywordModel)?.let {
                            // A hot-search item with the global flag on opens the global search
                            // route with its keyword; any other keyword searches in place and
                            // notifies the parent, and both paths are tracked.
                            if (it.type == "热门搜索" && isHotJumpGlobal) {
                                ARouter.getInstance()
                                    .build("/rrphome/search/global_search")
                                    .withString("searchkey", it.keyword)
                                    .navigation()
                            } else {
                                searchMainViewModel?.search(it.keyword)
                                historyParent?.onKeyWordClicked(it.keyword)
                            }
                            SearchTrackUtils.searchHistoryClick(it.type, it.keyword)
                        }
                        (data.getOrNull(position) as? RelativeThemeModel)?.let {
                            themeService?.jumpThemeMarketPage(it.id)
                        }
                    }
                    R.id.btnAdd -> {
                        //点击添加自选股
                        (data.getOrNull(position) as? RelativeStockModel)?.let {
                            // A stock is added by secId, while a fund needs a logged-in user and
                            // otherwise opens the /dycloud/mobile/input route; other types do
                            // nothing.
                            if (it.type == "stock") {
                                viewModel.addSelfStock(activity as Activity, it.secId)
                            } else if (it.type == "fund") {
                                if (User.isLogin()) {
                                    viewModel.addSelfFund(it.stockCode)
                                } else {
                                    ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                                }
                            }
                        }
                    }
                }
            }
            setOnItemClickListener { _, _, position ->
                when (val item = data.getOrNull(position)) {
                    is RelativeStockModel -> {
                        // Stocks open the detail route and funds the fund info route, both keyed
                        // by stockCode; the stock name is then stored in history for either type.
                        if (item.type == "stock") {
                            ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", item.stockCode).navigation()
                        } else if (item.type == "fund") {
                            ARouter.getInstance().build("/fund/info")
                                .withString("fundCode", item.stockCode).navigation()
                        }
                        doSearch(item.stockName)
                        Tracking.INSTANCE.helper
                            .clickTrack(
                                ClickTrackInfo.Builder()
                                    .setModuleId(1)
                                    .setPageId(7)
                                    .setName("股票Cell点击")
                                    .setClickId(4)
                                    .build()
                            )
                    }
                    is RelativeOrgModel -> {
                        // Built from the base URL and the item id, so id 42 gives
                        // "<base>/organization/info?id=42&hideNavBar=1", which ARouter routes as a
                        // Uri.
                        val url =
                            "${CommonConfig.mRobotWebBaseUrl}/organization/info?id=${item.id}&hideNavBar=1"
                        ARouter.getInstance().build(Uri.parse(url)).navigation()
                    }
                    else -> {

                    }
                }
            }
            // History entries search in place and are tracked under the fixed type "搜索历史" instead
            // of the item's own type.
            setHistoryItemClickListener { keywordModel, _ ->
                searchMainViewModel?.search(keywordModel.keyword)
                historyParent?.onKeyWordClicked(keywordModel.keyword)
                SearchTrackUtils.searchHistoryClick("搜索历史", keywordModel.keyword)
            }
        }
    }

    /**
     * Left empty; view setup is done in onViewCreated(view, savedInstanceState).
     */
    override fun onViewCreated(rootView: View?) {
    }
}
