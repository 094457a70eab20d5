/*
 * Builds the network tab: a vertical layout with a 33dp search bar above the network log list.
 * Tapping the bar opens the search screen and hides the floating window. The chosen key comes back
 * over the bus as a WydSearchEvent, which relabels the bar and filters the list. Bus registration
 * starts in the constructor and then follows attach and detach.
 */
package com.calnetor.common.whoseyourdaddy.net

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common.whoseyourdaddy.common.search.WydSearchActivity
import com.calnetor.common.whoseyourdaddy.common.search.WydSearchEvent
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_utils.sys.ScreenUtils

class WydNetView(context: Context) : LinearLayout(context) {
    private var tvSearch : AppCompatTextView? = null
    private var listView : DYNetListView? = null
    /**
     * Because init registers before the first attach, the first onAttachedToWindow skips
     * registering. Only a re-attach after a detach registers again, so the bus never sees this
     * view twice.
     */
    private var busRegistered = false
    init {
        BusManager.getBus().register(this)
        busRegistered = true
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        orientation = VERTICAL

        val tvSearch = AppCompatTextView(context)
        tvSearch.text = "点击开始搜索"
        tvSearch.gravity = Gravity.CENTER
        tvSearch.setPadding(ScreenUtils.dp2px(10f),0,ScreenUtils.dp2px(10f),0)
        tvSearch.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_orange_light))
        this.tvSearch = tvSearch
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(33f))
        val dyNetListView = DYNetListView(context)
        listView = dyNetListView

        addView(tvSearch, layoutParams)
        addView(dyNetListView)
        tvSearch.setOnClickListener {
            val intent = Intent(context, WydSearchActivity::class.java)
            // The new-task flag lets the launch work even when the view's context is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            WhoseYourDaddy.hide()
        }
        listView?.adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!busRegistered) {
            BusManager.getBus().register(this)
            busRegistered = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (busRegistered) {
            BusManager.getBus().unregister(this)
            busRegistered = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onSearchEvent(event: WydSearchEvent) {
        try {
            // Delivered on the main thread because it changes views. A non-empty key is shown in
            // the bar and an empty key restores the prompt.
            val key = event.key
            if (key.isNotEmpty()) {
                tvSearch?.text = "关键词 : $key"
            } else {
                tvSearch?.text = "点击开始搜索"
            }
            // The key is stored on the adapter before filtering starts. Both calls are skipped if
            // the list or its adapter is null, and any exception is printed, not rethrown.
            listView?.listAdapter?.setSearchKey(key)
            listView?.listAdapter?.filter?.filter(key)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
