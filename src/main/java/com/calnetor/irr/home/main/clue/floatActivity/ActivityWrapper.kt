/*
 * Decides which home-page activity entry to show from the view model's isNewUserFlag value: a
 * rookie or retrieve-users float button, or a queued dialog. The init block observes that
 * LiveData, and each non-null, non-NONE value attaches a scroll listener to the recommend list,
 * clears all entries, renders the one matching the value and sends a show track. Float buttons
 * appear at once and follow list scrolls through their wrappers. Dialogs are pushed to
 * WindowQueueManager and appear only when the queue calls onShow. The host calls visible() to
 * request or re-render the flag and clear() to release view-model resources.
 */
package com.calnetor.irr.home.main.clue.floatActivity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.irr.home.main.clue.floatActivity.retrieve.RetrieveFloatButtonWrapper
import com.calnetor.irr.home.main.clue.floatActivity.retrieve.RetrieveUserDialog
import com.calnetor.irr.home.main.clue.floatActivity.rookie.RookieFloatButtonWrapper
import com.calnetor.irr.home.main.clue.floatActivity.rookie.RookieGiftDialog
import com.calnetor.irr.home.utils.HomeTrackUtils

/**
 * 福袋在首页的 banner 弹窗和 icon 显示与关闭
 * 首页的入口，包括初始显示、滑动后隐藏、滑动停留后显示
 */
class ActivityWrapper(private val context: Context, private val rootView: View?) {
    /**
     * Created on first use; its confirm action runs the same jump path as the rookie dialog's
     * confirm button.
     */
    private val rookieFloatButtonWrapper by lazy {
        RookieFloatButtonWrapper(rootView).apply {
            confirmBlock = {
                onJumpRookieActivityPage()
            }
        }
    }

    private val retrieveFloatButtonWrapper by lazy { RetrieveFloatButtonWrapper(rootView) }

    private var recommendRecyclerView: RecyclerView? = null

    /**
     * Resolved from the host's view model store, so the context must be a ViewModelStoreOwner; the
     * first access happens in init, so a wrong context fails during construction.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(HomeRecommendActivityViewModel::class.java)
    }

    init {
        // The context must also be a LifecycleOwner. A null value, including the null posted after
        // a jump, leaves the current views untouched, as does SHOW_TYPE_NONE.
        activityViewModel?.isNewUserFlag?.observe(context as LifecycleOwner) { type ->
            if (type == null || type == HomeActivityShowType.SHOW_TYPE_NONE) return@observe
            initRecyclerViewScroll()
            showActivityViews()
            // The track gets the enum's string, e.g. SHOW_TYPE_RETRIEVE_USERS_BANNER sends
            // onRetrieveUserFloatViewShowTrack("banner").
            when (type) {
                HomeActivityShowType.SHOW_TYPE_ROOKIE_ACTIVITY_FLOAT_BUTTON,
                HomeActivityShowType.SHOW_TYPE_ROOKIE_ACTIVITY_BANNER -> {
                    HomeTrackUtils.onRookieActivityFloatViewShowTrack(type.type)
                }
                HomeActivityShowType.SHOW_TYPE_RETRIEVE_USERS_FLOAT_BUTTON,
                HomeActivityShowType.SHOW_TYPE_RETRIEVE_USERS_BANNER -> {
                    HomeTrackUtils.onRetrieveUserFloatViewShowTrack(type.type)
                }
                else -> {
                }
            }
        }
    }

    private fun initRecyclerViewScroll() {
        val recyclerView: RecyclerView? = rootView?.findViewWithTag("home_recommond_recycler_view")
        // A list that already has the listener gets no second one; a new list gets its own.
        if (recyclerView == null || recyclerView == recommendRecyclerView) return
        recommendRecyclerView = recyclerView
        recommendRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Read at each scroll event rather than captured, so the listener follows later
                // flag changes; banner types and null ignore scrolls.
                val activityType = activityViewModel?.isNewUserFlag?.value
                when (activityType) {
                    HomeActivityShowType.SHOW_TYPE_ROOKIE_ACTIVITY_FLOAT_BUTTON -> {
                        rookieFloatButtonWrapper.onScrollStateChanged(recyclerView, newState)
                    }
                    HomeActivityShowType.SHOW_TYPE_RETRIEVE_USERS_FLOAT_BUTTON -> {
                        retrieveFloatButtonWrapper.onScrollStateChanged(recyclerView, newState)
                    }
                    else -> {
                    }
                }
            }
        })

    }

    fun visible() {
        // Only asks the view model when no flag is held yet, e.g. on first entry or after a jump
        // posted null; otherwise the held value is rendered again.
        if (activityViewModel?.isNewUserFlag?.value == null) {
            // 获取活动信息
            activityViewModel?.checkNewUserFlag()
        }
        // False routes to showActivityViews, which clears and re-renders from the current flag.
        hideActivityViews(false)
    }

    fun hideActivityViews(isHide: Boolean) {
        if (isHide) {
            hideActivityViews()
        } else {
            showActivityViews()
        }
    }

    private fun hideActivityViews() {
        retrieveFloatButtonWrapper.hideFloatView()//隐藏老用户福袋
        rookieFloatButtonWrapper.hideFloatView()//隐藏新用户福袋
        rookieFloatButtonWrapper.invisible()//隐藏新用户福袋
    }

    private fun showActivityViews() {
        // Clears every entry first, so switching types never leaves the previous float button
        // visible; a null flag ends with everything hidden.
        hideActivityViews()
        val activityShowType = activityViewModel?.isNewUserFlag?.value
        when (activityShowType) {
            HomeActivityShowType.SHOW_TYPE_RETRIEVE_USERS_FLOAT_BUTTON -> {
                renderRetrieveUsersButton()
            }
            HomeActivityShowType.SHOW_TYPE_ROOKIE_ACTIVITY_BANNER -> {
                renderRookieActivityBanner()
            }
            HomeActivityShowType.SHOW_TYPE_ROOKIE_ACTIVITY_FLOAT_BUTTON -> {
                renderRookieActivityButton()
            }
            HomeActivityShowType.SHOW_TYPE_RETRIEVE_USERS_BANNER -> {
                renderRetrieveUsersBanner()
            }
            else -> {
            }
        }
    }

    // 新用户弹窗
    private fun renderRookieActivityBanner() {
        // The dialog is not shown here but when the queue reaches this handler and calls onShow
        // with the current activity.
        WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
            @SuppressLint("CommitTransaction")
            override fun onShow(activity: Activity) {
                try {
                    val dialog = RookieGiftDialog()
                    dialog.setConfirmBlock {
                        onJumpRookieActivityPage()
                    }
                    if (!dialog.isAdded) {
                        dialog.show(
                            (context as FragmentActivity).supportFragmentManager,
                            "rookie_gift_dialog"
                        )
                    }
                } catch (e: Exception) {
                    // Any failure is printed, the dialog is skipped and the queue moves on. This
                    // includes a context that is not a FragmentActivity, since the cast happens
                    // inside the try.
                    e.printStackTrace()
                    finishHandler()
                }
            }
        })
    }

    //新用户福袋
    private fun renderRookieActivityButton() {
        rookieFloatButtonWrapper.showFloatView()
        // The bean is read as the view model holds it at render time and may be null.
        rookieFloatButtonWrapper.bindData(activityViewModel?.rookieGiftBean?.value)
    }

    // 老用户弹窗
    private fun renderRetrieveUsersBanner() {
        WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
            @SuppressLint("CommitTransaction")
            override fun onShow(activity: Activity) {
                try {
                    val dialog = RetrieveUserDialog()
                    if (!dialog.isAdded) {
                        dialog.show(
                            (context as FragmentActivity).supportFragmentManager,
                            "retrieve_user_dialog"
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Same handling as the rookie dialog: the error is printed and the handler is
                    // finished.
                    finishHandler()
                }
            }
        })
    }

    //老用户福袋
    private fun renderRetrieveUsersButton() {
        retrieveFloatButtonWrapper.showFloatView()
        // The retrieve bean is read at render time, as for the rookie button.
        retrieveFloatButtonWrapper.bindData(activityViewModel?.retrieveBean?.value)
    }

    internal fun onJumpRookieActivityPage() {
        HomeTrackUtils.onRookieActivityFloatViewClickTrack("enter")
        // Hidden directly because the null posted below makes the observer skip re-rendering.
        rookieFloatButtonWrapper.hideFloatView()
        activityViewModel?.jumpActivityPage()
        // postValue delivers the null later on the main thread; the observer then ignores it, and
        // the next visible() call asks for the flag again.
        activityViewModel?.isNewUserFlag?.postValue(null)
        // Records through the view model that the rookie banner was closed.
        activityViewModel?.storeRookieActivityBannerCloseFlag()
    }

    fun clear() {
        // Delegates cleanup to the view model.
        activityViewModel?.clearRes()
    }
}
