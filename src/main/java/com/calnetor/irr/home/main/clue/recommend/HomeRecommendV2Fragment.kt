/*
 * Hosts the home recommend feed list and queues the pop-up dialogs that go with it. In
 * onActivityCreated it takes a HomeRecommendFeedViewModel from the host context's ViewModelStore
 * and picks one of two list wrappers by a conformance flag. It then wires view-lifecycle observers
 * that refresh the list, update a count tip, or queue an expiry or experience dialog. Every dialog
 * goes through WindowQueueManager as a BaseWindowHandler, and finishHandler must run on dismiss or
 * failure so the queue moves on. Visibility callbacks register and unregister this fragment on the
 * bus and start the first-visible requests.
 */
package com.calnetor.irr.home.main.clue.recommend

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.common_view.widget.UpdateCountTextView
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.event.AppListRefreshEvent
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.scrollview.ChildScrollController
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.OrderExpireRemindDialog
import com.calnetor.irr.home.main.ReportExperienceRemindDialog
import com.calnetor.irr.home.main.clue.common.wrapper.HomeActivityWrapper
import com.calnetor.irr.home.main.clue.v6.HomeRecommendV6RvWrapper
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.conformance.IConformanceService
import com.calnetor.irr.rrp_api.goods.bean.GoodsPopBean
import com.calnetor.irr.rrp_api.notification.service.IRemindSettingService
import io.reactivex.Observable

class HomeRecommendV2Fragment : BaseFragment(), ChildScrollController {
    /**
     * Built once in onActivityCreated and null before that, so every use goes through a safe call.
     */
    private var rvWrapper: BaseCardRvWrapper<FeedListBean.DataBean.ListBean>? = null
    private var viewModel: HomeRecommendFeedViewModel? = null
    /**
     * Bound in onViewCreated through a nullable cast, so it stays null if the layout has no such
     * view.
     */
    private var countUpdateTips: UpdateCountTextView? = null
    private var homeActivityWrapper: HomeActivityWrapper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.home_fragment_recommend_v3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        countUpdateTips = view.findViewById<View>(R.id.tv_update_tips) as UpdateCountTextView?
    }


    /**
     * Resolved through ARouter on first access and may be null, which pushSettingDialog checks
     * before use.
     */
    private val remindSettingService: IRemindSettingService? by lazy {
        ARouter.getInstance().navigation(IRemindSettingService::class.java)
    }

    /**
     * Runs only for logged-in users with a resolved service: it asks off the main thread whether
     * the essence dialog is due and, if so, queues a window handler.
     */
    private fun pushSettingDialog() {
        if (User.isLogin()) {
            val remindService = remindSettingService
            if (remindService != null) {
                remindService.needDisplayEssenceDialog()
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextObserver<Boolean>() {
                        override fun onNext(t: Boolean) {
                            if (t) {
                                WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
                                    override fun onShow(activity: Activity) {
                                        val dialog = remindService.essenceDialog
                                        // The state is checked again at show time because the
                                        // queue may call onShow much later; if the fragment is not
                                        // resumed, the activity is finishing or there is no
                                        // dialog, finishHandler runs at once so later windows are
                                        // not held up.
                                        if (isResumed && !activity.isFinishing && dialog != null) {
                                            // The queue moves on once the dialog is gone.
                                            dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                                                if (event == Lifecycle.Event.ON_DESTROY) finishHandler()
                                            })
                                            dialog.show(childFragmentManager, "from_home_recommend")
                                        } else {
                                            finishHandler()
                                        }
                                    }
                                })
                            }
                        }
                    })
            }
        }
    }

    /**
     * Setup below is skipped entirely when the context is not a ViewModelStoreOwner; the ViewModel
     * is shared with anything else using that same store.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider((context as ViewModelStoreOwner)!!).get(
                HomeRecommendFeedViewModel::class.java)

            // The null check keeps one wrapper across repeated calls, and both wrapper types need
            // a live activity and view.
            if (rvWrapper == null && activity != null && view != null) {
                val irrConformanceService: IConformanceService? = ARouter.getInstance().navigation(
                    IConformanceService::class.java)
                // A missing service also selects the older wrapper, since null == true is false;
                // the flag defaults to false.
                rvWrapper = if (irrConformanceService?.getConformanceConfigByKey("home_recommend_v6",
                        false) == true) {
                    HomeRecommendV6RvWrapper(this.requireActivity(), this.requireView(),
                        viewModel!!, true)
                } else {
                    HomeRecommendRvWrapper(this.requireActivity(), this.requireView(),
                        viewModel!!, true)
                }
                // The tag lets other code find this list by tag.
                rvWrapper?.recyclerView?.tag = "home_recommond_recycler_view"
            }

            // Observers are registered only when the context is also a LifecycleOwner.
            if (context is LifecycleOwner) {
                // These observers are bound to this fragment's view lifecycle, not to the host's
                // lifecycle.
                viewModel?.autoRefreshData?.observe(viewLifecycleOwner) {
                    listAutoRefresh()
                }

                viewModel?.countUpdateTipsData?.observe(viewLifecycleOwner) { pair ->
                    if ("recommonend" == pair.first && isUserVisible) {
                        countUpdateTips?.setUpdateCountTxt(pair.second as String)
                    }
                }

                viewModel?.goodsPopRes?.observe(viewLifecycleOwner) { goodsPopBean ->
                    goodsPopBean?.let {
                        // Types are matched exactly and case-sensitively, so the second experience
                        // type must be "TRUMP_EXPERIENCE_All"; any other type is ignored.
                        when (goodsPopBean.type) {
                            "GOODS_EXPIRE" -> {
                                showGoodsExpireDialog(goodsPopBean)
                            }

                            "TRUMP_EXPERIENCE_ANY",
                            "TRUMP_EXPERIENCE_All",
                            -> {
                                showReportExperienceDialog(goodsPopBean)
                            }
                        }
                    }
                }
            }

        }
        // This runs whenever a view exists, even if the ViewModel setup above was skipped.
        view?.let {
            homeActivityWrapper = HomeActivityWrapper(it, this)
        }

    }

    override fun onStart() {
        super.onStart()
        LogUtils.i("Essence##start#$isFirstVisible")
        // onStart covers the first showing, in addition to the check in setUserVisibleHint.
        if (isFirstVisible) {
            pushSettingDialog()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.i("Essence##setUserVisibleHint#$isVisibleToUser")
        // The essence check repeats each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            pushSettingDialog()
        }
    }

    /**
     * Builds the dialog only when its queue slot is reached; the dismiss listener frees the slot,
     * and any exception while building or showing also calls finishHandler so the queue is not
     * stuck.
     */
    private fun showGoodsExpireDialog(bean: GoodsPopBean) {
        WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
            override fun onShow(activity: Activity) {
                try {
                    val dialog = OrderExpireRemindDialog()
                    dialog.setOnDismissListener { finishHandler() }
                    if (!dialog.isAdded) {
                        val bundle = Bundle()
                        bundle.putString("key_expire_url", bean.jumpUrl)
                        // Text inside "em" tags in the content is styled with
                        // dialog_remind_text_style.
                        bundle.putCharSequence("key_expire_remind",
                            RichTextUtils.parseTagText(Utils.getContext()!!, bean.content, "em",
                                R.style.dialog_remind_text_style))
                        dialog.arguments = bundle
                        dialog.show(childFragmentManager, "order_expire_remind_dialog")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    finishHandler()
                }
            }
        })
    }

    /**
     * Same flow as showGoodsExpireDialog, but it also passes the title and uses its own argument
     * keys and tag.
     */
    private fun showReportExperienceDialog(bean: GoodsPopBean) {
        WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
            override fun onShow(activity: Activity) {
                try {
                    val dialog = ReportExperienceRemindDialog()
                    dialog.setOnDismissListener { finishHandler() }
                    if (!dialog.isAdded) {
                        val bundle = Bundle()
                        bundle.putString("key_remind_link", bean.jumpUrl)
                        bundle.putString("key_remind_title", bean.title)
                        bundle.putCharSequence("key_remind_content",
                            RichTextUtils.parseTagText(Utils.getContext()!!, bean.content, "em",
                                R.style.dialog_remind_text_style))
                        dialog.arguments = bundle
                        dialog.show(childFragmentManager, "report_experience_remind_dialog")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    finishHandler()
                }
            }
        })
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Each user-visible showing notifies the ViewModel, registers on the bus and checks
        // feed-card tracking; on the first visible showing the banner request and the delayed
        // activity refresh run as well.
        if (userVisibleHint) {
            if (isFirstVisible) {
                viewModel?.requestHomeBanner()
                doVisibleRequest()
            }
            viewModel?.onVisible()
            // Paired with the unregister in onInvisible, so bus events arrive only while the
            // fragment is visible.
            BusManager.getBus().register(this)
            HomeTrackUtils.checkTrackFeedCard(rvWrapper?.recyclerView, viewModel?.listData?.value, false)
        }
    }

    /**
     * Emits one value on the IO scheduler; onNext posts to the view with a 500 ms delay, so
     * refreshView runs on the main thread half a second later, and nothing happens if the view is
     * already gone.
     */
    private fun doVisibleRequest() {
        Observable.just("")
            .compose(RxJavaUtils.observableIo())
            .subscribe(object : NextObserver<String>() {
                override fun onNext(toBeRequestActions: String) {
                    view?.postDelayed({
                        homeActivityWrapper?.refreshView()
                    }, 500)
                }
            })
    }

    override fun onViewCreated(rootView: View) {

    }

    override fun onInvisible() {
        // Stops bus events while hidden and ends any pull-to-refresh still in progress.
        BusManager.getBus().unregister(this)
        rvWrapper?.pullToRefresh?.refreshComplete()
        super.onInvisible()
    }

    @Subscribe
    fun onListRefreshEvent(e: AppListRefreshEvent) {
        listAutoRefresh()
    }

    fun scrollToTopAndRefresh() {
        // The order is: end the current refresh, jump to the first item, then start a new refresh.
        // It does nothing before the wrapper exists.
        rvWrapper?.run {
            pullToRefresh.refreshComplete()
            recyclerView?.layoutManager?.scrollToPosition(0)
            pullToRefresh.autoRefresh()
        }
    }


    /**
     * 列表自动刷新
     */
    private fun listAutoRefresh() {
        this.scrollToTopAndRefresh()
    }

    override fun enableChildScroll(enable: Boolean) {
        // A parent scroll controller uses this to switch pull-to-refresh on or off; it has no
        // effect until the wrapper exists.
        rvWrapper?.canRefresh = enable
    }

    companion object {
        fun newInstance(): HomeRecommendV2Fragment {
            return HomeRecommendV2Fragment()
        }
    }
}
