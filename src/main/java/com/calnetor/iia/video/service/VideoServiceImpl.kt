package com.calnetor.iia.video.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.video.R
import com.calnetor.iia.video.net.VideoApi
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.video.IVideoService
import com.shuyu.gsyvideoplayer.utils.NetworkUtils

/**
 * Video playing shared by the feed pages: where each video stopped (kept while the app runs),
 * play records, and the one-time warning about playing on mobile data.
 */
@Route(path = "/rrpvideo/service")
class VideoServiceImpl : IVideoService {
    private val progress = HashMap<String, Long>()

    override fun init(context: Context?) {
    }

    override fun getVideoProgress(url: String?): Long = url?.let { progress[it] } ?: 0L

    override fun setVideoProgress(url: String?, progress: Long) {
        url ?: return
        this.progress[url] = progress
    }

    override fun recordVideoPlay(feedId: String) {
        VideoApi.service.recordVideoPlay(CommonConfig.INSTANCE.rrpMammonSubUrl, feedId, CommonConfig.deviceId)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRoboBean<Any>>() {
                override fun onNext(t: BaseRoboBean<Any>) {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /** On Wi-Fi, or once the user was told about mobile data. */
    override fun checkMobileDataPlay(): Boolean {
        val context = Utils.getContext()
        return NetworkUtils.isWifiConnected(context) || warned(context)
    }

    /**
     * Without a network only tells so. On mobile data the first play tells that data is used;
     * play then runs.
     */
    override fun showMobileNetToast(play: () -> Unit) {
        val context = Utils.getContext()
        if (!NetworkUtils.isAvailable(context)) {
            ToastUtils.showShortToastSafe(context, R.string.no_net)
            return
        }
        if (!NetworkUtils.isWifiConnected(context) && !warned(context)) {
            ToastUtils.showShortToastSafe(context, R.string.tips_not_wifi)
            SPUtils.getInstance().put(context, KEY_NET_REMIND, true, ModuleCommon)
        }
        play()
    }

    private fun warned(context: Context): Boolean =
        SPUtils.getInstance().get(context, KEY_NET_REMIND, false, ModuleCommon) as Boolean

    companion object {
        /** The flag VideoUtils.showWifiDialog keeps for the same warning. */
        private const val KEY_NET_REMIND = "VIDEO_USE_NET_REMIND"
    }
}
