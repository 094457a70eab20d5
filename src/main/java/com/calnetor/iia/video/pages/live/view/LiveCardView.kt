/*
 * Shows one live-stream entry as a card with a cover, title, time text and a state badge, and lets
 * the user subscribe to a reminder or cancel one. onViewCreated finds the child views and wires
 * their clicks, then gets a LiveViewModel from the hosting context and observes its booking
 * results. bindData later stores a LiveBean and picks the live, trailer or playback layout. The
 * click handlers read whichever bean was bound last. Subscribe and cancel requests go through the
 * view model, and its result map, keyed by live id, drives updateSubscribeUI back on this card.
 */
package com.calnetor.iia.video.pages.live.view

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.video.R
import com.calnetor.iia.video.pages.live.LiveViewModel
import com.calnetor.irr.rrp_api.video.bean.LiveBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Locale

class LiveCardView(
        context: Context, attrs: AttributeSet?) :
        BaseStatusCardView(context, attrs) {

    /**
     * Set only when the context is a ViewModelStoreOwner; while it is null, every subscribe and
     * cancel call is skipped through the safe call.
     */
    private var viewModel: LiveViewModel? = null
    /**
     * Holds the last bean passed to bindData. The clicks and the booking observer read it when the
     * event fires, so they act on the current bean, or pass a null id before any bean is bound.
     */
    private var liveData: LiveBean? = null

    private var llContent: View? = null
    private var ivLiveImg: AppCompatImageView? = null
    private var liveStatePlayback: AppCompatTextView? = null
    private var liveStateAdvance: AppCompatTextView? = null
    private var liveStateLiving: LinearLayoutCompat? = null
    private var tvStateGif: LottieAnimationView? = null

    private var vBottomContainer: ConstraintLayout? = null
    private var tvLiveTitle: AppCompatTextView? = null
    private var tvLiveDate: AppCompatTextView? = null
    private var tvSubscribed: AppCompatTextView? = null
    private var ivSubscribe: AppCompatImageView? = null

    /**
     * Called after the navigation attempt on a content tap, and only while a bean is bound;
     * LiveRecommendCardView sets it to record an analytics click.
     */
    var blockClick: ((bean: LiveBean) -> Unit)? = null

    override fun getLayout(): Int {
        return R.layout.video_live_card_view
    }

    override fun onViewCreated(view: View?) {
        initView(view)
        initLiveData()
    }

    /**
     * A null root leaves every view field null, so the later safe calls on them do nothing.
     */
    private fun initView(rootView: View?) {
        if (rootView == null) {
            return
        }
        this.llContent = rootView.findViewById(R.id.ll_content)
        this.ivLiveImg = rootView.findViewById(R.id.iv_live_img)
        this.liveStatePlayback = rootView.findViewById(R.id.live_state_playback)
        this.liveStateAdvance = rootView.findViewById(R.id.live_state_advance)
        this.liveStateLiving = rootView.findViewById(R.id.live_state_living)
        this.tvStateGif = rootView.findViewById(R.id.tv_state_gif)
        this.vBottomContainer = rootView.findViewById(R.id.v_bottom_container)
        this.tvLiveTitle = rootView.findViewById(R.id.tv_live_title)
        this.tvLiveDate = rootView.findViewById(R.id.tv_live_date)
        this.tvSubscribed = rootView.findViewById(R.id.tv_subscribed)
        this.ivSubscribe = rootView.findViewById(R.id.iv_subscribe)
        // Logged-in users go on to the notification check and the subscription; others are sent to
        // a routed page with useDialog set to true, and nothing is subscribed.
        this.ivSubscribe?.setOnClickListener {
            if (User.isLogin()) {
                doOpenSystemPush()
            } else {
                ARouter.getInstance()
                        .build("/dycloud/mobile/input")
                        .withBoolean("useDialog", true)
                        .navigation()
            }
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Only the positive button calls cancelSubscribe; the button swap waits for the view
        // model's result to reach the observer.
        this.tvSubscribed?.setOnClickListener {
            val builder = AlertDialog.Builder(it.context)
            builder.setMessage("直播开始将不再收到提醒，确认取消吗？")
            builder.setPositiveButton("确认") { dialog1, _ ->
                dialog1.dismiss()
                viewModel?.cancelSubscribe(liveData?.id)
            }
            builder.setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            builder.create().show()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        this.llContent?.setOnClickListener {
            // Parsing or routing failures are caught, so blockClick and the tracking calls still
            // run; with a null url an empty string is parsed.
            try {
                LogUtils.i("jumpUrl=" + (liveData?.url ?: ""))
                ARouter.getInstance()
                        .build(Uri.parse(liveData?.url ?: ""))
                        .navigation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            blockClick?.let {c ->
                liveData?.let {d ->
                    c(d)
                }
            }
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    private fun initLiveData() {
        // The view model is scoped to the hosting context, so every card in the same host shares
        // one instance and one result map.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(LiveViewModel::class.java)
        }
        if (context is LifecycleOwner) {
            // Each card looks up only its own bean's id. A missing entry gives null and changes
            // nothing, true shows a toast plus the subscribed state, and false restores the
            // subscribe button.
            viewModel?.liveBookResource?.observe(context as LifecycleOwner, Observer { map ->
                val bookResult = map?.get(liveData?.id)
                if (bookResult == true) {
                    ToastUtils.showShortToastSafe(context, "订阅成功，直播开始时，将第一时间通知你")
                    updateSubscribeUI(true)
                } else if (bookResult == false) {
                    updateSubscribeUI(false)
                }
            })
        }
    }

    /**
     * 系统通知开启提示
     */
    private fun doOpenSystemPush() {
        // The subscription is requested only when notifications are enabled. Otherwise the dialog
        // offers the settings page, and the user has to tap subscribe again afterwards.
        if (!DYNotificationCompat.isNotificationEnabled(context)) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("通知权限未开启，无法成功提醒到您，去开启吧～")
            builder.setPositiveButton("去开启") { dialog, which ->
                DYNotificationCompat.openNotificationPage(context)
                dialog.dismiss()
                ViewClickHookAop.trackDialog(dialog, which)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            builder.setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
                ViewClickHookAop.trackDialog(dialog, which)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            builder.create().show()
        } else {
            viewModel?.onSubscribe(liveData?.id)
        }
    }

    /**
     * A null bean hides the bottom container and returns early, leaving the image and the state
     * badges as they last were.
     */
    fun bindData(liveData: LiveBean?) {
        this.liveData = liveData
        vBottomContainer?.visibility = if (liveData == null) View.GONE else View.VISIBLE
        if (liveData == null) return
        // With an empty cover URL nothing is loaded, so the image view keeps whatever it showed
        // before.
        if (!liveData.coverUrl.isNullOrEmpty()) {
            Imageloader.showImageView(context.applicationContext, R.drawable.video_bg_video_cover_default,
                liveData.coverUrl, ivLiveImg, null, null)
        }
        tvLiveTitle?.text = liveData.name
        // A missing startTime is formatted as timestamp 0.
        val startDateStr = IiaTimeManager.format(
            Locale.CHINA,"MM-dd HH:mm"
            , liveData.startTime
                ?: 0)
        //直播中
        if (liveData.liveNow == true) {
            liveStateLiving?.visibility = View.VISIBLE
            liveStateAdvance?.visibility = View.GONE
            liveStatePlayback?.visibility = View.GONE
            val endDataStr =
                IiaTimeManager.format(Locale.CHINA, "HH:mm", liveData.endTime ?: 0)
            tvLiveDate?.text = "$startDateStr～$endDataStr"
            updateSubscribeUI(null)
        } else if (liveData.hasTrailer == true) {//预告
            liveStateLiving?.visibility = View.GONE
            liveStateAdvance?.visibility = View.VISIBLE
            liveStatePlayback?.visibility = View.GONE
            tvLiveDate?.text = "${startDateStr}开始"
            // A null booked value is treated as not booked, so the subscribe button shows.
            updateSubscribeUI(liveData.booked ?: false)
        } else {//回放
            liveStateLiving?.visibility = View.GONE
            liveStateAdvance?.visibility = View.GONE
            liveStatePlayback?.visibility = View.VISIBLE
            // The threshold is 365 days in milliseconds, 31,536,000,000. A replay that ended 400
            // days ago shows the year, as in yyyy-MM-dd, while one that ended 10 days ago shows
            // only MM-dd.
            val dataTimeFormat = if(IiaTimeManager.getNowTs() - (liveData.endTime?: 0) > 365*24*60*60*1000L) "yyyy-MM-dd" else "MM-dd"
            val endDataStr =
                IiaTimeManager.format(Locale.CHINA, dataTimeFormat, liveData.endTime ?: 0)
            tvLiveDate?.text = endDataStr
            updateSubscribeUI(null)
        }
    }

    /**
     * @param bookState null 无需显示 true 已预约 false 待预约
     */
    private fun updateSubscribeUI(bookState: Boolean?) {
        if (bookState == true) {
            tvSubscribed?.visibility = VISIBLE
            ivSubscribe?.visibility = GONE
        } else if (bookState == false) {
            tvSubscribed?.visibility = GONE
            ivSubscribe?.visibility = VISIBLE
        } else {
            tvSubscribed?.visibility = GONE
            ivSubscribe?.visibility = GONE
        }
    }

    /**
     * Nothing is released here; the booking observer is tied to the host's lifecycle instead.
     */
    override fun destroy() {
    }
}
