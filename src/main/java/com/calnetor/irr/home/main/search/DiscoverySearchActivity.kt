/*
 * Runs a search screen where the typed query goes to DiscoverySearchViewModel and the returned
 * DiscoverySearchInfo list fills a RecyclerView through InnerRvAdapter. A row tap navigates with
 * ARouter according to the item's DiscoveryDataEnum type. A follow-button tap first requires
 * login, then asks the view model to follow a column or a tag. The view model's follow-status
 * result either refreshes local data or shows a failure toast. The activity registers on the event
 * bus in onCreate and unregisters in onDestroy, and it re-syncs follow flags on every resume and
 * after each LoginEvent.
 */
package com.calnetor.irr.home.main.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.InputMethodUtils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev3.search.model.DiscoveryDataEnum
import com.calnetor.irr.home.main.search.model.DiscoverySearchInfo
import com.calnetor.irr.rrp_api.feed.column.ColumnService

class DiscoverySearchActivity : BaseTitleActivity() {
    /**
     * Obtained through viewModels, so the instance is scoped to this activity and kept across
     * configuration changes.
     */
    private val viewModel by viewModels<DiscoverySearchViewModel>()

    private var searchBar: DYSearchBar? = null
    private var rvResult: RecyclerView? = null

    /**
     * Built lazily on first access, which happens when initView attaches it to rvResult.
     */
    private val rvAdapter: InnerRvAdapter by lazy {
        InnerRvAdapter().apply {
            // The null check on getItem skips a tap whose index has no matching item.
            setOnItemClickListener { _, _, index ->
                getItem(index)?.let { data ->
                    when (data.type) {
                        DiscoveryDataEnum.COLUMN -> {
                            // The safe call skips the jump when ARouter returns no ColumnService.
                            ARouter.getInstance().navigation(ColumnService::class.java)
                                ?.onColumnJump(data.lecturerId, data.id, data.goodsLink)
                        }
                        DiscoveryDataEnum.TAG -> {
                            // A relateType of 1 opens theme detail by numeric id, so a relateId of
                            // "42" becomes 42L, and a non-numeric relateId makes toLongOrNull
                            // return null, so nothing opens.
                            if (data.tagInfo?.relateType == 1) {
                                data.tagInfo?.relateId?.toLongOrNull()?.let {
                                    ARouter.getInstance()
                                            .build("/news/theme/detail")
                                            .withLong("id", it)
                                            .navigation()
                                }
                            } else {
                                // Any other relateType, including a null tagInfo, opens the column
                                // list with the item's own id passed as a string.
                                ARouter.getInstance()
                                        .build("/feed/column/list")
                                        .withString("id", data.id.toString())
                                        .navigation()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            // This only fires for child views registered with addOnClickListener in convert, which
            // here is only btn_follow.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.btn_follow -> {
                        // Without login the user is sent to the mobile-input route and no follow
                        // is attempted; a later LoginEvent then triggers syncFollows.
                        if (!User.isLogin()) {
                            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
                            return@setOnItemChildClickListener
                        }
                        getItem(position)?.let { data ->
                            when (data.type) {
                                DiscoveryDataEnum.COLUMN -> {
                                    viewModel.doFollowColumn(data.id)
                                }
                                DiscoveryDataEnum.TAG -> {
                                    viewModel.doFollowTag(data.tagInfo)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Delivered only while the activity is registered on the bus, between onCreate and onDestroy.
     */
    @Subscribe
    fun onLoginReceived(event: LoginEvent) {
        viewModel.syncFollows()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusManager.getBus().register(this)

        initView()
        initData()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.home_discovery_search_activity
    }

    private fun initView() {
        searchBar = findViewById(R.id.search_bar)
        rvResult = findViewById(R.id.rv_result)

        searchBar?.apply {
            setHintText("线索搜索")
            setBtnBackVisible(View.GONE)
            setBottomVisibility(View.GONE)
            setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR)
            setISearchBarListener(object : DYSearchBar.ISearchBarListener {
                override fun onSearch(input: CharSequence?) {
                    // A null input becomes an empty string, so doSearch never receives null.
                    viewModel.doSearch(input?.toString() ?: "")
                }

                override fun onInputChanged(input: CharSequence?) {
                }

                override fun onSearchStatusChanged(status: DYSearchBar.ESearchStatus?) {
                }
            })
        }
        rvResult?.also {
            it.layoutManager =  LinearLayoutManager(it.context)
            it.adapter = rvAdapter
        }
        // Focuses the inner EditText and opens the soft keyboard so typing can start at once.
        searchBar?.editText?.editText?.apply {
            requestFocus()
            InputMethodUtils.showSoftInput(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, so the follow flags are re-synced each time the
        // screen resumes.
        viewModel.syncFollows()
    }

    private fun initData() {
        viewModel.searchResource.observe(this) { result ->
            result?.let {
                // A null result is ignored and the current list stays; otherwise replaceData swaps
                // in the whole new list.
                rvAdapter.replaceData(it)
            }
        }
        // Only true counts as success; false or null takes the toast branch.
        viewModel.followStatusResource.observe(this) { result ->
            if (result == true) {
                // 相关数据刷新
                viewModel.refreshLocalData()
            } else {
                // The DSL only carries the context and text; con is set to this activity, so the
                // application-context fallback is not reached here.
                val dsl = ToastDsl().apply {
                    con = this@DiscoverySearchActivity
                    text = "操作失败"
                }
                // fall back to the application context, then to the string resource when no text is set
                val context: Context = dsl.con ?: Utils.getContext()
                val message = dsl.text
                val res = dsl.res
                // Non-empty text wins; otherwise a resource id other than the -1 sentinel is
                // shown, and with neither no toast appears.
                if (!message.isNullOrEmpty()) {
                    ToastUtils.showShortToastSafe(context, message)
                } else if (res != -1) {
                    ToastUtils.showShortToastSafe(context, res)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        BusManager.getBus().unregister(this)
    }

    private class InnerRvAdapter(layoutResId: Int = R.layout.home_item_discovery_search_layout) :
        BaseQuickAdapter<DiscoverySearchInfo, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: DiscoverySearchInfo) {
            item.apply {
                // The follow flag drives both the button label and its checked state, and
                // addOnClickListener routes taps on btn_follow to the child click listener.
                helper.setText(R.id.tv_key, name)
                        .setText(R.id.btn_follow, if(follow) "已关注" else "关注")
                        .addOnClickListener(R.id.btn_follow)
                        .setChecked(R.id.btn_follow, follow)
            }
        }

    }
}
