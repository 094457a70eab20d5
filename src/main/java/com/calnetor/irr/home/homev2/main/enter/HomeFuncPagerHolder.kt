/*
 * Binds one page of entry tiles in a five-column grid whose adapter is made on the first bind and
 * given new data on later binds. A tap on the "more products" tile sends a tracking event with its
 * global position and opens AllProductsActivity. A tap on any other tile sends a tracking event
 * and navigates through ARouter, by URI or by path. It then clears the tile's new badge, except
 * for three entry types, and sends two click tracking events. When the activity is a
 * FragmentActivity, changes to the shared tag data redraw the whole page while the page view is
 * attached.
 */
package com.calnetor.irr.home.homev2.main.enter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.enter.common.EHomeEnter
import com.calnetor.irr.home.homev2.main.enter.common.EnterTagsManager
import com.calnetor.irr.home.homev2.main.enter.custom.AllProductsActivity
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean

/**
 * 首页金刚区每页 Holder：单页 RecyclerView，数据由外部按 5 个一组传入。
 */
class HomeFuncPagerHolder(
    val context: Context,
    view: View,
    private val pageIndex: Int = 0  // 页面索引，用于计算埋点位置
) : BaseHolder<List<HomeEnterBean>>(context, view) {

    private var rvAdapter: HomeItemFuncAdapter? = null
    /**
     * Built on first access. Five columns match PAGE_SIZE, so one page fills a single row.
     */
    private val rvContent: RecyclerView? by lazy {
        view.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager = GridLayoutManager(this.context, PAGE_SIZE)
            setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
                // Keeps up to ten recycled views of view type 0.
                setMaxRecycledViews(0, 10)
            })
        }
    }

    private var tagsViewModel: EnterTagsManager.TagsViewModel? = null

    /**
     * Any change to the tag data redraws every tile on the page, so the new badges match the
     * latest tags.
     */
    private val tagsObserver = Observer<Any?> { rvAdapter?.notifyDataSetChanged() }

    init {
        // Only a FragmentActivity gets the shared tags ViewModel. While this page is attached,
        // the observer follows the activity lifecycle and redraws this page whenever the tag data changes.
        if (context is FragmentActivity) {
            tagsViewModel = ViewModelProvider(context).get(EnterTagsManager.TagsViewModel::class.java)
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    tagsViewModel?.cacheData?.observe(context as LifecycleOwner, tagsObserver)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    tagsViewModel?.cacheData?.removeObserver(tagsObserver)
                }
            })
            // The attach listener only fires on later attaches, so a view that is already attached
            // starts observing here.
            if (view.isAttachedToWindow) {
                tagsViewModel?.cacheData?.observe(context as LifecycleOwner, tagsObserver)
            }
        }
    }

    override fun setContent(context: Context, bean: List<HomeEnterBean>) {
        if (rvAdapter == null) {
            // The adapter gets a mutable copy. The click listener captures this first bean list
            // and uses it only as a fallback.
            rvAdapter = HomeItemFuncAdapter(bean.toMutableList()).apply {
                setOnItemClickListener { _, view, position ->
                    val source = rvAdapter?.data ?: bean
                    val clickedItem = source.getOrNull(position) ?: bean.getOrNull(position)
                    
                    // This is the extra tile added by HomeFuncCard. It returns early, so it skips
                    // routing, badge clearing and the two click events.
                    if (clickedItem?.name == "MORE_PRODUCT") {
                        // 更多产品：埋点后打开全部产品页
                        HomeTrackUtils.clickCustomFuncTrack(clickedItem.title, getTrackPosition(position))
                        val intent = Intent(context, AllProductsActivity::class.java)
                        context.startActivity(intent)
                        return@setOnItemClickListener
                    }
                    
                    // 【路由】自定义金刚位点击 - 埋点
                    if (clickedItem != null) {
                        HomeTrackUtils.clickHomeFuncTrack(clickedItem.title)
                        
                        val routerPath = clickedItem.routerPath
                        // A null or blank route skips navigation, but the badge is still cleared
                        // and the click is still tracked.
                        if (!routerPath.isNullOrBlank() && routerPath.trim().isNotEmpty()) {
                            if (isUriRoute(routerPath.trim())) {
                                val uri = Uri.parse(routerPath.trim())
                                ARouter.getInstance().build(uri).navigation()
                            } else {
                                ARouter.getInstance().build(normalizeRouterPath(routerPath.trim())).navigation()
                            }
                        }
                        
                        // These three entries keep their new badge. Any other entry records the
                        // click and hides iv_new in the tapped tile.
                        when (clickedItem.name) {
                            EHomeEnter.ANNOUNCE_FIND.name,
                            EHomeEnter.PICTURE_TECHNOLOGY.name,
                            EHomeEnter.LITTER_I_READ_REPORT_NEW.name -> {
                                // 这几类入口不处理新标记
                            }
                            else -> {
                                EnterTagsManager.clickHomeEnter(clickedItem.name)
                                view?.findViewById<View>(R.id.iv_new)?.visibility = View.GONE
                            }
                        }
                        
                        // 埋点
                        Tracking.INSTANCE.helper.clickTrack(
                            ClickTrackInfo.Builder()
                                .setModuleId(3)
                                .setPageId(1)
                                .setClickId(clickedItem.clickId)
                                .setName(clickedItem.title)
                                .build()
                        )
                        
                        // 上报埋点 - moduleId: 3, pageId: 1, clickId: 35
                        Tracking.INSTANCE.helper.clickTrack(
                            ClickTrackInfo.Builder()
                                .setModuleId(3)
                                .setPageId(1)
                                .setClickId(35L)
                                .setName(clickedItem.title)
                                .setInfo(clickedItem.title)
                                .build()
                        )
                    }
                }
            }
            rvContent?.adapter = rvAdapter
        } else {
            // Later binds only swap the data, so the click listener from the first bind stays in
            // place.
            rvAdapter?.setNewData(bean)
        }
    }
    
    /**
     * 计算全局位置：将当前页内的位置转换为全局位置
     * @param position 当前页内的位置（0-4）
     * @return 全局位置（0-9），第一页：0-4，第二页：5-9
     */
    private fun getTrackPosition(position: Int): Int {
        // Turns an index within the page into an index across all pages by adding pageIndex times
        // five.
        return position + pageIndex * PAGE_SIZE
    }

    private fun isUriRoute(route: String): Boolean {
        // Returns false when the route has no scheme, because the scheme is then null.
        return Uri.parse(route).scheme?.isNotEmpty() == true
    }

    private fun normalizeRouterPath(route: String): String {
        // Adds a leading slash when missing. For example, "a/b" becomes "/a/b", while "/a/b" stays
        // the same.
        return if (route.startsWith("/")) route else "/$route"
    }

    companion object {
        private const val PAGE_SIZE = 5  // 每页5个
    }
}
