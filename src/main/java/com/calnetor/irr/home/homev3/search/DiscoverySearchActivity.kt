/*
 * Search screen for columns and tags. The search bar sends the query to DiscoverySearchViewModel,
 * and results come back through searchResource into the list adapter. Tapping a row navigates
 * through ARouter to a column detail or a column list, depending on the item type. Tapping the
 * follow button requires login and then asks the view model to follow a tag or a column.
 * followStatusResource reports the outcome: success makes the view model refresh its local data,
 * and failure shows a toast. Follow state is resynced on every resume and after a LoginEvent
 * arrives over the bus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.calnetor.irr.home.homev3.search

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_utils.sys.InputMethodUtils
import com.calnetor.common_view.widget.DYSearchBar
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev3.search.model.DiscoveryDataEnum
import com.calnetor.irr.home.homev3.search.model.DiscoverySearchInfo
import com.growingio.android.sdk.autoburry.VdsAgent

class DiscoverySearchActivity : BaseTitleActivity() {
    private val viewModel by viewModels<DiscoverySearchViewModel>()
    /**
     * Built lazily on first access in initView, so both listeners are attached exactly once.
     */
    private val rvAdapter by lazy { InnerRvAdapter().apply {
        setOnItemClickListener { adapter, _, position ->
            getItem(position)?.apply {
                // Only COLUMN and TAG items navigate; taps on rows of any other type are ignored.
                when(type) {
                    DiscoveryDataEnum.COLUMN -> {//至专栏详情
                        val postcard = ARouter.getInstance().build("/news/clue/column/home")
                        // The column route takes the id as a Long, while the tag route below
                        // passes it as a String.
                        postcard.withLong("columnId", this.id)
                        postcard.navigation()
                    }
                    DiscoveryDataEnum.TAG -> {//至专栏列表界面
                        ARouter.getInstance().build("/feed/column/list")
                            .withString("id", this.id.toString())
                            .navigation()
                    }
                    else -> {}
                }
            }
        }
        // Receives clicks only from child views registered with addOnClickListener in convert, and
        // here only btn_follow is handled.
        setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.btn_follow) {//关注处理
                // A logged-out user is sent to the login input route and nothing is followed; once
                // login completes, LoginEvent triggers syncFollows.
                if(!User.isLogin()){
                    ARouter.getInstance().build("/rrpmy/mobile/input").navigation()
                    return@setOnItemChildClickListener
                }
                val info = getItem(position)?:return@setOnItemChildClickListener
                when(info.type) {
                    DiscoveryDataEnum.TAG -> {
                        // Tags hand over the whole tagInfo, while columns pass only their id.
                        viewModel.doFollowTag(info.tagInfo)
                    }
                    DiscoveryDataEnum.COLUMN -> {
                        viewModel.doFollowColumn(info.id)
                    }
                    else -> {}
                }
            }
        }
    } }
    override fun getContentLayoutRes() = R.layout.home_discovery_search_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; without that call, the bus would keep a
        // reference to a destroyed activity.
        BusManager.getBus().register(this)
        initView()
        initData()
    }

    @Subscribe
    fun onLoginReceived(event: LoginEvent) {
        viewModel.syncFollows()
    }

    private fun initView() {
        findViewById<DYSearchBar>(R.id.search_bar)?.apply {
            setHintText("线索搜索")
            setBtnBackVisible(View.GONE)
            setBottomVisibility(View.GONE)
            setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR)
            setISearchBarListener(object : DYSearchBar.ISearchBarListener {
                override fun onSearch(input: CharSequence?) {
                    // A null input becomes an empty query, and the search is still requested.
                    viewModel.doSearch(input?.toString() ?: "")
                }

                override fun onInputChanged(input: CharSequence?) {
                }

                override fun onSearchStatusChanged(status: DYSearchBar.ESearchStatus?) {
                }
            })
        }
        findViewById<RecyclerView>(R.id.rv_result)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
        // Focuses the inner edit text and opens the keyboard, so typing can start as soon as the
        // screen appears.
        findViewById<DYSearchBar>(R.id.search_bar)?.editText?.editText?.let { editText ->
            editText.requestFocus()
            InputMethodUtils.showSoftInput(editText)
        }
    }

    override fun onResume() {
        super.onResume()
        // Follow state is re-read each time the screen returns to the foreground.
        viewModel.syncFollows()
    }

    private fun initData() {
        // Observers are bound to this activity's lifecycle. Null data is ignored; otherwise the
        // whole list is replaced.
        viewModel.searchResource.observe(this, Observer { data ->
            data?.let {
                rvAdapter.replaceData(it)
            }
        })
        viewModel.followStatusResource.observe(this, Observer { success ->
            if(success == true) {
                viewModel.refreshLocalData()
            }else{
                val toast = Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }

    class InnerRvAdapter(layoutResId: Int = R.layout.home_item_discovery_search_layout)
        : BaseQuickAdapter<DiscoverySearchInfo, BaseViewHolder>(layoutResId) {
        /**
         * The button's label and checked state both come from isFollow, and addOnClickListener
         * routes its clicks to the child click listener above.
         */
        override fun convert(helper: BaseViewHolder, item: DiscoverySearchInfo) {
            helper.setText(R.id.tv_key, item.name)
                .setText(R.id.btn_follow, if(item.isFollow) "已关注" else "关注")
                .addOnClickListener(R.id.btn_follow)
                .setChecked(R.id.btn_follow, item.isFollow)
        }
    }
}
