/*
 * Binds one FeedColumnViewBean to an inflated column item: name, intro, avatar loaded through
 * Glide, and a checkable follow button. Tapping the button disables it and asks the follow service
 * to switch to the opposite state. On the result it updates the bean, button and label, shows a
 * toast, and re-enables the button, while errors take the failure path. Tracking info must be
 * injected before setContent for it to be set as the root view's tag.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.column

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.common.beans.FeedColumnViewBean
import com.calnetor.irr.gongyong.modules.globalsearch.track.BlockCellTrackInfo
import com.calnetor.irr.gongyong.modules.globalsearch.track.IInjectSearchInfo
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService

class FeedColumnViewHolder(context: Context) : IBaseViewHold<FeedColumnViewBean>, IInjectSearchInfo {

    /**
     * Inflated once per holder with a null parent, so the layout root's layout parameters are not
     * resolved against any container.
     */
    private val rootView = LayoutInflater.from(context)
        .inflate(R.layout.search_item_column_layout, null)

    private var trackInfo: BlockCellTrackInfo? = null
    private val columnFollowService: IColumnAttentionService? by lazy {
        ARouter.getInstance().navigation(IColumnAttentionService::class.java)
    }

    private var columnId: Long? = null

    override fun getRootView(): View {
        return rootView
    }

    override fun setBottomLineVisible(vis: Int) {

    }

    override fun injectSearchInfo(info: BlockCellTrackInfo) {
        trackInfo = info
    }

    override fun setContent(position: Int, model: FeedColumnViewBean) {
        rootView.apply {
            columnId = model.columnId

            findViewById<View>(R.id.columnLayout)?.apply {
                setPadding(0, ScreenUtils.dp2px(11f), 0, ScreenUtils.dp2px(18f))
            }

            val ivAvatar = findViewById<ImageView>(R.id.ivAvatar)
            val columnTitle = findViewById<TextView>(R.id.tvColumnName)
            columnTitle?.apply {
                text = model.columnName
            }

            val intro = findViewById<TextView>(R.id.tvColumnIntro)
            intro.text = model.intro

            val ctvFollow = findViewById<CheckedTextView>(R.id.btnFollow)
            ctvFollow.apply {
                isChecked = model.isFollow
                text = if (isChecked) "已关注" else "+关注"
                setOnClickListener {
                    // Keeping the button disabled until the result arrives stops a second tap from
                    // sending another request based on the same checked state.
                    isEnabled = false
                    // For example, an unchecked button requests true, meaning follow; the checked
                    // state flips only when the service reports true.
                    columnFollowService?.changeFollowStateWithOnly(model.columnId, !isChecked)
                        ?.compose(RxJavaUtils.observableIoToMain())
                        ?.subscribe(object : NextErrorObserver<Boolean>(){
                            override fun onNext(t: Boolean) {
                                val toastMsg: String
                                // On failure isChecked is left unchanged, so an unchecked button
                                // reports a failed follow and a checked one reports a failed
                                // unfollow.
                                if (t == true) {
                                    model.isFollow = !isChecked
                                    isChecked = model.isFollow
                                    text = if (model.isFollow) "已关注" else "+关注"
                                    if (model.isFollow) {
                                        // The push dialog is offered only after a successful
                                        // follow, not after unfollowing.
                                        columnFollowService?.showPushDialog(listOf(model.columnId))
                                    }
                                    toastMsg = if (isChecked) "关注成功" else "取消关注成功"
                                } else {
                                    toastMsg = if (!isChecked) "关注失败" else "取消关注失败"
                                }

                                ToastUtils.showShortToastSafe(Utils.getContext(), toastMsg)
                                isEnabled = true
                            }

                            override fun onError(e: Throwable) {
                                // Errors reuse the failure branch, which also shows the failure
                                // toast and re-enables the button.
                                onNext(false)
                            }

                        })
                }
            }

            Glide.with(context)
                .asBitmap()
                .load(model.avatar)
                .centerCrop()
                .dontAnimate()
                .error(R.drawable.search_ic_column_avatar)
                .placeholder(R.drawable.search_ic_column_avatar)
                .into(ivAvatar)

            trackInfo?.let {
                // When no info was injected, this holder sets no tag on the root view.
                setTag(it)
            }
        }
    }
}
