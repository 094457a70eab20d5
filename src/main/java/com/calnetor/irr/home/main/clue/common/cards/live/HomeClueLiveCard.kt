/*
 * Shows a list of live-show cards on the home page and lets the user book, cancel or open a show.
 * At construction it inflates the layout, registers with the bus and asks a gray switch service.
 * Only a true switch reaches initData, which creates the view model, observes its list and starts
 * the first fetch. The first non-empty list builds the adapter, wires clicks and records one
 * exposure per item; later lists only replace the adapter data. Detaching drops the observer and
 * view model, and a later attach rebuilds them once data has been enabled, while onResume
 * refetches.
 */
package com.calnetor.irr.home.main.clue.common.cards.live

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common.tracking.bean.ExposureTrackInfo
import com.calnetor.common_bus.BusManager
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.notification.NotificationDialog
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.common.bean.LiveShowHomePageBean
import com.calnetor.irr.rrp_api.gray.GrayFuncEnum
import com.calnetor.irr.rrp_api.gray.IGrayFuncService
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

class HomeClueLiveCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The service lookup is typed nullable; when it yields null, checkGray does nothing and the
     * list is never loaded.
     */
    private val grayService by lazy {
        ARouter.getInstance().navigation(IGrayFuncService::class.java)
    }

    private var viewModel: LiveCardViewModel? = null
    private var rvAdapter: InnerRvAdapter? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var updateRunnable: Runnable? = null
    /**
     * Set by initData and never cleared, so onAttachedToWindow can tell whether the gray switch
     * has already allowed loading.
     */
    private var dataEnabled = false

    init {
        LayoutInflater.from(context).inflate(R.layout.home_clue_live_card_list, this, true)
        // Registration happens once, at construction; the only unregister call is in
        // onDetachedFromWindow.
        BusManager.getBus().register(this)
        checkGray()
    }

    /**
     * The switch is fetched through an IO-to-main transformer, so onNext runs on the main thread,
     * where initData touches views; a false value or an error leaves the card unloaded.
     */
    private fun checkGray() {
        grayService?.fetchFuncSwitchByFuncType(GrayFuncEnum.CHANNEL_EXAMINE_SWITCH)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    if (t) {
                        initData()
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    companion object {
        /**
         * Pattern used to parse every startAt string, shared by the card's click handling and the
         * adapter's time formatting.
         */
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }

    private fun findNearestUpcomingLive(liveList: List<LiveShowHomePageBean>): LiveShowHomePageBean? {
        val now = System.currentTimeMillis()

        return liveList
            .filter { it.aliveState == 0 } // 仅处理即将开始的直播
            .mapNotNull { live ->
                try {
                    val startTime = dateFormat.parse(live.startAt)?.time ?: return@mapNotNull null
                    val diff = startTime - now
                    if (diff > 0) {
                        live to diff // 返回包含直播信息和剩余时间的Pair
                    } else {
                        null // 已过期的直播不计入
                    }
                } catch (e: Exception) {
                    null
                }
            }
            .minByOrNull { it.second } // 取剩余时间最短的
            ?.first // 返回离现在最近的直播
    }

    /**
     * Removes any pending update, the observer and the view model. After that, onResume does
     * nothing until initData runs again, which happens on the next attach once data is enabled.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusManager.getBus().unregister(this)
        updateRunnable?.let {
            handler.removeCallbacks(it) // 确保在视图销毁时移除回调
            updateRunnable = null
        }
        // The context is cast to LifecycleOwner again here, and every observer that owner has on
        // this liveData is removed.
        viewModel?.let { it.liveData.removeObservers(context as LifecycleOwner) }
        // Clearing the reference is what lets onAttachedToWindow see null and build a fresh view
        // model.
        viewModel = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds only after the gray switch has enabled data. For example, after detach then
        // reattach, viewModel is null and dataEnabled is true, so initData runs; rvAdapter
        // survives, so the new list goes to setNewData.
        if (dataEnabled && viewModel == null) {
            initData()
        }
    }

    /**
     * Before the switch arrives, or between detach and reattach, viewModel is null and nothing is
     * fetched.
     */
    fun onResume() {
        viewModel?.fetchLiveCard()
    }

    fun initData() {
        dataEnabled = true
        // Guarded so that repeated calls while a view model exists neither add observers nor start
        // extra fetches.
        if (null == viewModel) {
            viewModel = LiveCardViewModel()
            // The context must be a LifecycleOwner, or this cast throws. The observer follows that
            // owner's lifecycle and is also removed when this view detaches.
            viewModel!!.liveData.observe(context as LifecycleOwner) { list ->
                if (list.isNullOrEmpty()) return@observe

                if (rvAdapter == null) {
                    rvAdapter = InnerRvAdapter(list)
                    // rootView is the top of the whole view hierarchy, so this lookup finds the
                    // first rv_container anywhere in the window, not only inside this card.
                    rootView.findViewById<RecyclerView>(R.id.rv_container).apply {
                        visibility = View.VISIBLE
                        adapter = rvAdapter
                    }
                    rvAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                        val item = rvAdapter!!.getItem(position)
                        // The JSON feeds click tracking; it stays empty when the position has no
                        // item.
                        val json = JSONObject()
                        if (item != null) {
                            json.put("id", item.id)
                            json.put("title", item.title)
                            json.put("source", "App首页")
                        }
                        when (view.id) {
                            R.id.btn_live_watch -> {
                                if (item == null) return@setOnItemChildClickListener
                                // State 0 toggles the booking and state 1 opens the show; any
                                // other state ignores the tap.
                                when (item.aliveState) {
                                    0 -> {
                                        if (item.booked)
                                            // Cancelling goes straight to the view model, with no
                                            // login check, tracking or notification prompt, unlike
                                            // bookLive.
                                            viewModel!!.cancelBookLive(item.id)
                                        else bookLive(item.id, json)
                                    }

                                    1 -> gotoLivePage(item.pageUrl, json)
                                }
                            }

                            R.id.cl_container -> {
                                if (item == null) return@setOnItemChildClickListener
                                when (item.aliveState) {
                                    0 -> {
                                        // 仅在开始时间未过时跳转
                                        val startTime =
                                            dateFormat.parse(item.startAt)?.time ?: 0L
                                        if (startTime >= System.currentTimeMillis())
                                            gotoLivePage(item.pageUrl, json)
                                    }

                                    1 -> gotoLivePage(item.pageUrl, json)
                                }
                            }
                        }
                    }
                    // Exposures are recorded only for the list that created the adapter; lists
                    // delivered later through setNewData are not tracked.
                    for (i in list.indices) {
                        val json = JSONObject()
                        val liveData = list[i]
                        json.put("id", liveData.id)
                        json.put("title", liveData.title)
                        json.put("source", "App首页")
                        Tracking.INSTANCE.helper.addExposureTrackInfo(
                            ExposureTrackInfo.Builder()
                                .setModuleId(25).setPageId(3)
                                .setcTag(3)
                                .setcName("直播卡片曝光")
                                .setInfo(json.toString())
                                .build()
                        )
                    }
                } else {
                    // Later lists replace the adapter's data wholesale.
                    rvAdapter!!.setNewData(list)
                }
            }
            viewModel!!.fetchLiveCard()
        }
    }

    /**
     * Without login the user is routed to the input page and the method returns before booking or
     * tracking.
     */
    fun bookLive(id: Long, jsonObject: JSONObject) {
        if (!User.isLogin()) {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            return
        }
        viewModel!!.bookLive(id)
        Tracking.INSTANCE.helper.clickTrack(
            ClickTrackInfo.Builder()
                .setModuleId(25)
                .setPageId(3)
                .setName("点击预约")
                .setClickId(2)
                .setInfo(jsonObject.toString())
                .build()
        )
        // When notifications are off, a notification dialog is queued through WindowQueueManager;
        // the handler shows it only on a FragmentActivity and calls finishHandler when it is
        // dismissed.
        if (!DYNotificationCompat.isNotificationEnabled(context)) {
            WindowQueueManager.instance()
                .pushHandler(object : BaseWindowHandler() {
                    override fun onShow(activity: Activity) {
                        if (activity is FragmentActivity) {
                            NotificationDialog().also {
                                it.setOnDismissListener {
                                    finishHandler()
                                }
                                it.show(activity.getSupportFragmentManager())
                            }
                        }
                    }
                }, false)
        }
    }

    /**
     * The URL is Uri-encoded into the pageUrl extra; navigation starts before the click is
     * tracked.
     */
    fun gotoLivePage(url: String, jsonObject: JSONObject) {
        ARouter.getInstance().build("/irrapp/community/live")
            .withString("pageUrl", Uri.encode(url))
            .navigation()
        Tracking.INSTANCE.helper.clickTrack(
            ClickTrackInfo.Builder()
                .setModuleId(25)
                .setPageId(3)
                .setName("点击进入直播页")
                .setClickId(1)
                .setInfo(jsonObject.toString())
                .build()
        )
    }

    /**
     * Binds one card per show; the card's child clicks reach the listener set in initData.
     */
    private class InnerRvAdapter(
        val dataList: List<LiveShowHomePageBean>,
        layoutResId: Int = R.layout.home_clue_live_card
    ) : BaseQuickAdapter<LiveShowHomePageBean, BaseViewHolder>(layoutResId, dataList) {

        /**
         * Parses with the shared full pattern and reformats to month/day hour:minute, dropping the
         * year and the seconds.
         */
        fun formatDateTime(dateTimeStr: String): String {
            return SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(dateFormat.parse(dateTimeStr))
        }

        override fun convert(helper: BaseViewHolder, dataBean: LiveShowHomePageBean) {

            // With more than one item, each card gets 85% of the full display width from system
            // metrics plus a 10 dp end margin; a single item keeps its layout width.
            if (data.size != 1) {
                val cl = helper.getView<CardView>(R.id.cl_container)
                val clps = cl.layoutParams as ViewGroup.MarginLayoutParams
                clps.width = (Resources.getSystem().displayMetrics.widthPixels * 0.85f).toInt()
                clps.marginEnd = ScreenUtils.dp2px(10f)
                cl.layoutParams = clps
            }

            helper.setText(R.id.tv_live_title, dataBean.title)
                .setText(R.id.tv_live_time, formatDateTime(dataBean.startAt))
                .setText(R.id.tv_book_amount, "" + dataBean.bookAmount + "人预约")
            // States other than 0 and 1 leave the status icons and the button text untouched.
            when (dataBean.aliveState) {
                0 -> {
                    helper.getView<AppCompatImageView>(R.id.iv_live_status_forecast)?.visibility =
                        VISIBLE
                    helper.getView<AppCompatImageView>(R.id.iv_live_status)?.visibility = GONE
                    helper.setText(
                        R.id.btn_live_watch, if (dataBean.booked) "取消预约" else "预约"
                    )
                }
                1 -> {
                    helper.getView<AppCompatImageView>(R.id.iv_live_status)?.visibility = VISIBLE
                    helper.getView<AppCompatImageView>(R.id.iv_live_status_forecast)?.visibility =
                        GONE
                    helper.setText(R.id.btn_live_watch, "观看")
                }
            }

            // The image loads as a bitmap with animation disabled, tied to the image view's
            // lifecycle.
            helper.getView<ImageView>(R.id.iv_live_img)?.let { imageView ->
                Glide.with(imageView).asBitmap().load(dataBean.imgUrl).dontAnimate()
                    .into(imageView)
            }

            // Registering both child ids is what routes their taps to the adapter's
            // OnItemChildClickListener.
            helper.addOnClickListener(R.id.btn_live_watch)
            helper.addOnClickListener(R.id.cl_container)
        }
    }
}
