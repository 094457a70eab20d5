/*
 * Debug panel inflated from wyd_log_window_view: a ViewPager with four pages (system info, log,
 * network, tracking) chosen by tab labels, plus controls to hide the panel, close, clear the
 * current page or open the crash screen. The pages are added straight into the ViewPager as
 * children, and a PagerAdapter hands those same children back by index, so tab index, page
 * position and child index are one number. refreshTabView colours the active tab and is called
 * from both tab clicks and page swipes. The panel starts GONE; the callback from setOnHideListener
 * is shared by the hide label, the top area and the crash button.
 */
package com.calnetor.common.whoseyourdaddy.window

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.calnetor.common.whoseyourdaddy.R
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common.whoseyourdaddy.crash.main.DYCrashActivity
import com.calnetor.common.whoseyourdaddy.log.WydLogView
import com.calnetor.common.whoseyourdaddy.net.WydNetView
import com.calnetor.common.whoseyourdaddy.system.WydSystemInfoView
import com.calnetor.common.whoseyourdaddy.tracking.WydTrakingListView
import com.calnetor.common_utils.Utils
import com.calnetor.whoseyourdaddy_api.msg.IwydMsgReceiver
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The lint check is suppressed because only a (Context) constructor exists, not the ones XML
 * inflation uses.
 */
@SuppressLint("ViewConstructor")
class LogWindowView(context: Context) : FrameLayout(context) {
    private val tvHide: TextView
    private val vTop: View
    private val tvClose: TextView
    private val tvClear: TextView
    private val tvCrash: TextView
    private val llContainer: View
    private val viewPager: ViewPager
    private val tvSystem: TextView
    private val tvLog: TextView
    private val tvNet: TextView
    private val tvTracking: TextView
    /**
     * Set only by setOnHideListener; while it is null, the top area and crash button do not hide
     * the panel.
     */
    internal var hideClickListener: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.wyd_log_window_view, this)
        tvHide = findViewById(R.id.tv_hide)
        vTop = findViewById(R.id.v_top)
        tvClose = findViewById(R.id.tv_close)
        tvClear = findViewById(R.id.tv_clear)
        tvCrash = findViewById(R.id.tv_crash)
        llContainer = findViewById(R.id.ll_container)
        viewPager = findViewById(R.id.vp_container)

        tvSystem = findViewById(R.id.tv_system)
        // Each tab uses one index for both colour and page; these indexes must match the order
        // pages are added in initPage.
        tvSystem.setOnClickListener { v: View? ->
            refreshTabView(0)
            viewPager.setCurrentItem(0)

            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        tvLog = findViewById(R.id.tv_log)
        tvLog.setOnClickListener { v: View? ->
            refreshTabView(1)
            viewPager.setCurrentItem(1)

            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        tvNet = findViewById(R.id.tv_net)
        tvNet.setOnClickListener { v: View? ->
            refreshTabView(2)
            viewPager.setCurrentItem(2)

            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        tvTracking = findViewById(R.id.tv_tracking)
        tvTracking.setOnClickListener { v: View? ->
            refreshTabView(3)
            viewPager.setCurrentItem(3)

            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Tapping the top area hides the panel the same way the hide label does.
        vTop.setOnClickListener { v: View? ->
            hideClickListener?.onClick(v)

            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        tvClose.setOnClickListener { v: View? ->
            WhoseYourDaddy.close()

            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Hides the panel first, then starts the crash activity from the context Utils returns;
        // NEW_TASK is required when that context is not an Activity.
        tvCrash.setOnClickListener { v: View? ->
            hideClickListener?.onClick(v)
             // 可以打开一个页面
            val intent = Intent(Utils.getContext(), DYCrashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            Utils.getContext().startActivity(intent)

            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Clears only the visible page: the child at currentItem is cast to IwydMsgReceiver, so
        // every page class must implement it or the cast throws ClassCastException.
        tvClear.setOnClickListener { v: View? ->
            val receiver = viewPager.getChildAt(viewPager.currentItem) as IwydMsgReceiver
            receiver.onClear()

            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Starts hidden so the floating button shows first; tab 0 is highlighted to match the
        // ViewPager's initial item.
        visibility = GONE
        initPage()
        refreshTabView(0)
    }

    /**
     * The same listener is stored and set on tvHide, so all three hide routes run it.
     */
    fun setOnHideListener(listener: OnClickListener?) {
        hideClickListener = listener
        tvHide.setOnClickListener(listener)
    }

    private fun initPage() {
        // A limit above the four pages keeps every page attached, so the ViewPager never calls
        // destroyItem and the child indexes stay fixed.
        viewPager.setOffscreenPageLimit(10)
        // Swiping between pages also updates the tab colours.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                refreshTabView(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        //系统信息
        val wydSystemInfoView = WydSystemInfoView(context)
        // The order of these addView calls sets page indexes 0 to 3.
        viewPager.addView(wydSystemInfoView)

        //日志
        val logView = WydLogView(context)
        viewPager.addView(logView)

        //网络
        val netView = WydNetView(context)
        viewPager.addView(netView)

        val trakingListView = WydTrakingListView(context)
        viewPager.addView(trakingListView)

        // Creates no views: getCount follows childCount (4 here) and instantiateItem returns the
        // existing child at that position.
        val pagerAdapter: PagerAdapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return viewPager.childCount
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                return viewPager.getChildAt(position)
            }

            // Removing a child would shift the index of every later child; the offscreen limit
            // keeps this from being called.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }
        }

        viewPager.setAdapter(pagerAdapter)
    }

    /**
     * The matching tab gets #3d7dff and the others #404040; for tab 2 only tvNet is highlighted,
     * and an index outside 0 to 3 greys every tab.
     */
    private fun refreshTabView(tab: Int) {
        tvSystem.setTextColor(Color.parseColor(if (tab == 0) "#3d7dff" else "#404040"))
        tvLog.setTextColor(Color.parseColor(if (tab == 1) "#3d7dff" else "#404040"))
        tvNet.setTextColor(Color.parseColor(if (tab == 2) "#3d7dff" else "#404040"))
        tvTracking.setTextColor(Color.parseColor(if (tab == 3) "#3d7dff" else "#404040"))
    }
}
