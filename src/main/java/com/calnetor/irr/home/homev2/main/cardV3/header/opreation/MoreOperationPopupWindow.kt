/*
 * Shows a popup menu with collect, follow and share actions for the header that was last passed to
 * setModel. Call setModel before the popup is shown. It stores the model, starts an async
 * collection lookup and a synchronous follow lookup, and both lookups redraw the icons. Click
 * handlers read the stored model and the isCollected and isFollowed flags to choose which request
 * to send. Every tap dismisses the popup, but the requests keep running and update the flags and
 * views when they finish. The flags change only when the server reports success.
 */
package com.calnetor.irr.home.homev2.main.cardV3.header.opreation

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.cardV3.header.HeaderModel
import com.calnetor.irr.home.homev2.share.FeedFuncCardShareActivity
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.collection.ICollectionService
import com.calnetor.irr.rrp_api.collection.bean.CollectionMessage
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService

/**
 * Until setModel runs, headerModel is null, so a logged-in user's tap only dismisses the popup.
 */
class MoreOperationPopupWindow(private val context: Context) : PopupWindow() {
    /**
     * Both services are looked up through ARouter on first access, which normally happens in the
     * first setModel call.
     */
    private val collectionService by lazy { ARouter.getInstance().navigation(ICollectionService::class.java) }
    private val followService by lazy { ARouter.getInstance().navigation(IColumnAttentionService::class.java) }
    private val tvCollection: TextView
    private val tvFollow: TextView
    private val tvShare: TextView
    /**
     * Each drawable gets its intrinsic size as bounds in init, because setCompoundDrawables draws
     * using the bounds already set on the drawable.
     */
    private val drawableCollectionUnChecked: Drawable?
    private val drawableCollectionChecked: Drawable?
    private val drawableFollowUnChecked: Drawable?
    private val drawableFollowChecked: Drawable?
    private var headerModel: HeaderModel? = null
    /**
     * Local copy of the server's collection state, false until checkCollectionState succeeds;
     * changeCollectionState uses it to choose add or remove.
     */
    private var isCollected = false
    /**
     * Local copy of the follow state, set synchronously by checkFollowingState and used by
     * changeFollowingState to choose the requested direction.
     */
    private var isFollowed = false
    init {
        val popupView: View = LayoutInflater.from(context).inflate(R.layout.home_popup_more_opreation_layout, null)
        contentView = popupView
        tvCollection = popupView.findViewById<TextView>(R.id.tv_collection)
        tvFollow = popupView.findViewById<TextView>(R.id.tv_follow)
        tvShare = popupView.findViewById<TextView>(R.id.tv_share)
        drawableCollectionUnChecked = ContextCompat.getDrawable(context, R.drawable.common_ic_popup_collection_unchecked)
        drawableCollectionUnChecked?.setBounds(0, 0, drawableCollectionUnChecked.intrinsicWidth, drawableCollectionUnChecked.intrinsicHeight)
        drawableCollectionChecked = ContextCompat.getDrawable(context, R.drawable.common_ic_popup_collection)
        drawableCollectionChecked?.setBounds(0, 0, drawableCollectionChecked.intrinsicWidth, drawableCollectionChecked.intrinsicHeight)
        drawableFollowUnChecked = ContextCompat.getDrawable(context, R.drawable.common_ic_popup_follow_unchecked)
        drawableFollowUnChecked?.setBounds(0, 0, drawableFollowUnChecked.intrinsicWidth, drawableFollowUnChecked.intrinsicHeight)
        drawableFollowChecked = ContextCompat.getDrawable(context, R.drawable.common_ic_popup_follow)
        drawableFollowChecked?.setBounds(0, 0, drawableFollowChecked.intrinsicWidth, drawableFollowChecked.intrinsicHeight)
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Outside touches dismiss the popup because isOutsideTouchable is set and there is a
        // non-null background; isFocusable lets the back key dismiss it too.
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable())
        // Users who are not logged in are sent to another route instead of making a request, and
        // the popup closes in both cases.
        RxJavaUtils.viewClick(tvCollection) { _ ->
            if (User.isLogin()) {
                headerModel?.let {
                    // Collection is keyed by bean.id as a string, while following uses
                    // roboColumn.id.
                    changeCollectionState(it.bean.id.toString())
                    HomeTrackUtils.clickColumnCollectionTrack(it.bean.id)
                }
            } else ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            dismiss()
        }

        RxJavaUtils.viewClick(tvFollow) { _ ->
            if (User.isLogin()) {
                headerModel?.let {
                    changeFollowingState(it.bean.roboColumn.id)
                    HomeTrackUtils.clickFollowColumnTrack(it.bean.id, it.bean.roboColumn.id)
                }
            } else ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            dismiss()
        }

        // Share needs no login; the popup is dismissed even when headerModel is null.
        RxJavaUtils.viewClick(tvShare) { _ ->
            headerModel?.let {
                // For type 0 the bean and feedType go to the card share route; any other type
                // shares a bitmap rendered from shareView, and nothing is shared if shareView is
                // null.
                if (it.type == 0) {
                    val feedListBean = it.bean
                    ARouter.getInstance()
                        .build("/home/feed/card/share")
                        .withObject("bean", feedListBean)
                        .withString("type", it.feedType)
                        .navigation()
                    HomeTrackUtils.clickFeedShareTrack(feedListBean.id)
                } else {
                    it.shareView?.let { shareView ->
                        FeedFuncCardShareActivity.startFeedShareActivity(context, ImageUtils.view2Bitmap(shareView))
                    }
                }
            }
            dismiss()
        }
    }

    /**
     * Calling this again for another header replaces the model; a collection result that arrives
     * later still redraws the icon.
     */
    fun setModel(model: HeaderModel) {
        headerModel = model
        checkCollectionState(model.bean.id.toString())
        checkFollowingState(model.bean.roboColumn.id)
    }

    /**
     * These setters change only the views and never the isCollected or isFollowed fields.
     */
    internal fun setCollectionIcon(isCollected: Boolean) {
        if (isCollected) {
            tvCollection.setCompoundDrawables(drawableCollectionChecked, null, null, null)
        } else {
            tvCollection.setCompoundDrawables(drawableCollectionUnChecked, null, null, null)
        }
    }

    internal fun setFollowIcon(isFollowed: Boolean) {
        if (isFollowed) {
            tvFollow.text = "已关注"
            // The followed state is shown with the 50% alpha color and the checked icon.
            tvFollow.setTextColor(ContextCompat.getColor(context, R.color.color_W1_50Alpha))
            tvFollow.setCompoundDrawables(drawableFollowChecked, null, null, null)
        } else {
            tvFollow.text = "关注"
            tvFollow.setTextColor(ContextCompat.getColor(context, R.color.color_W1))
            tvFollow.setCompoundDrawables(drawableFollowUnChecked, null, null, null)
        }
    }

    private fun checkCollectionState(columnId:String){
        collectionService.isCollected(columnId, 15).compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<CollectionMessage>() {
                override fun onNext(t: CollectionMessage) {
                    isCollected = t.success
                    setCollectionIcon(isCollected)
                }

                // On error the icon shows unchecked, but isCollected keeps its previous value.
                override fun onError(e: Throwable) {
                    setCollectionIcon(false)
                }
            })
    }

    private fun changeCollectionState(columnId:String){
        // If isCollected is false an add request is sent, otherwise a remove request.
        val flowable = if (!isCollected) {
            // 添加收藏
            collectionService.addCollection(columnId, 15)
        } else {
            // 取消收藏
            collectionService.removeCollection(columnId, 15)
        }
        flowable.compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<CollectionMessage>() {
                override fun onNext(t: CollectionMessage) {
                    if (t.success) {
                        // The flag flips only when the server reports success; the icon is redrawn
                        // from the flag in both cases.
                        isCollected = !isCollected
                    }
                    setCollectionIcon(isCollected)
                    // The server message is shown whenever it is not empty, even after a failed
                    // change; otherwise res is used only when it is not -1. con falls back to
                    // Utils.getContext() when the DSL has none.
                    val dsl = ToastDsl()
                    dsl.text = t.message
                    val con = dsl.con ?: Utils.getContext()
                    val text = dsl.text
                    val res = dsl.res
                    if (!text.isNullOrEmpty()) {
                        ToastUtils.showShortToastSafe(con, text)
                    } else if (res != -1) {
                        ToastUtils.showShortToastSafe(con, res)
                    }
                }

                override fun onError(e: Throwable) {
                    // After an error the icon is redrawn from the unchanged flag.
                    setCollectionIcon(isCollected)
                }
            })
    }

    private fun checkFollowingState(columnId: Long) {
        // A blocking call on the caller's thread, unlike the collection check.
        isFollowed = followService.checkFollowStatus(columnId)
        setFollowIcon(isFollowed)
    }

    private fun changeFollowingState(id: Long) {
        // The requested direction is captured before the request. For example, with isFollowed
        // false, followStatus is true; on success isFollowed becomes true, showPushDialog gets
        // listOf(id), and the follow-success toast is shown.
        val followStatus = !isFollowed
        followService.changeFollowStateWithOnly(id, followStatus)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(success: Boolean) {
                    if (success) {
                        isFollowed = !isFollowed
                        if(followStatus) followService.showPushDialog(listOf(id))
                    }
                    setFollowIcon(isFollowed)
                    // After a failed change only the icon is redrawn, with no toast.
                    if (!success) return
                    val dsl = ToastDsl()
                    dsl.text = if (followStatus) "添加关注成功" else "取消关注成功"
                    val con = dsl.con ?: Utils.getContext()
                    val text = dsl.text
                    val res = dsl.res
                    if (!text.isNullOrEmpty()) {
                        ToastUtils.showShortToastSafe(con, text)
                    } else if (res != -1) {
                        ToastUtils.showShortToastSafe(con, res)
                    }
                }

                override fun onError(e: Throwable) {
                    // Errors leave isFollowed unchanged and redraw from it.
                    setFollowIcon(isFollowed)
                }
            })
    }
}
