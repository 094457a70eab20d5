package com.calnetor.iia.video.fullscreen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.news.common.net.RequestKt
import com.calnetor.iia.video.fullscreen.info.VideoItemInfo
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

/**
 * Like and goods actions of the fullscreen video pages.
 */
class VideoFullScreenViewModel(application: Application) : AndroidViewModel(application) {
    private val request by lazy { RequestKt() }

    /**
     * Toggles the like of item as it stands before the call: sends the new state and moves the
     * count of the shared feed bean by one.
     */
    fun doStarAction(item: VideoItemInfo) {
        val like = !item.isStar
        item.feedBean?.let {
            it.thumbsUpCount = (it.thumbsUpCount + if (like) 1 else -1).coerceAtLeast(0)
            item.starCount = it.thumbsUpCount.toString()
        }
        val id = item.feedId.toLongOrNull() ?: return
        request.setFeedThumbsUp(id, like)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRoboBean<Any>>() {
                override fun onNext(t: BaseRoboBean<Any>) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * 跳转关联商品详情
     */
    fun onGoodsJump(goods: FeedListBean.DataBean.ListBean.Goods) {
        ARouter.getInstance().build("/mall/goods/detail/course")
            .withString("goodsId", goods.goodsId.toString())
            .navigation()
    }
}
