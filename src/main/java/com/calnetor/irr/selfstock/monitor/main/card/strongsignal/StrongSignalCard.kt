/*
 * Shows the strong-signal monitor card. It takes its data from SelfStockMonitorViewModel's
 * strongSignalResource LiveData, not from onDataChanged. The observer is registered once, in
 * onViewCreated, and only when the context is a FragmentActivity. Each emission runs bindData.
 * bindData fills the date, status and count header, then either shows the title block for the
 * latest signal or hides it and shows placeholder text.
 */
package com.calnetor.irr.selfstock.monitor.main.card.strongsignal

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.monitor.main.SelfStockMonitorViewModel
import com.calnetor.irr.selfstock.monitor.main.card.BaseMonitorCard

/**
 * 强信号卡片
 */
class StrongSignalCard(context: Context) : BaseMonitorCard(context) {

    /**
     * This stays null until onViewCreated finds a FragmentActivity context, and once it is set no
     * second observer is added.
     */
    private var viewModel: SelfStockMonitorViewModel? = null

    override fun getLayout() = R.layout.selfstock_card_strong_signal_layout

    override fun destroy() {

    }

    /**
     * Bean pushes are ignored, because all binding comes from the ViewModel's LiveData.
     */
    override fun onDataChanged(bean: MonitorBean) {}

    override fun onViewCreated(view: View?) {
        view?.findViewById<View>(R.id.iv_bull_cow)?.setOnClickListener {
            ARouter.getInstance().build("/cattle/battle/home").navigation()
        }

        // With any other context the ViewModel is never fetched, so the card never binds data.
        if (viewModel == null
            && context is FragmentActivity) {
            // The ViewModel is scoped to the activity, so this card shares one instance with
            // anything else that uses the same activity store.
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)[SelfStockMonitorViewModel::class.java]

            // The observer is tied to the activity's lifecycle, not the card's, so it keeps
            // delivering for as long as the activity lives.
            viewModel?.strongSignalResource?.observe(context as LifecycleOwner) {
                bindData(it)
            }
        }
    }

    /**
     * A null cardInfo leaves the header texts unchanged but still hides the title block and shows
     * the placeholder.
     */
    private fun bindData(cardInfo: StrongSignalInfo?) {

        cardInfo?.let {
            findViewById<TextView>(R.id.tv_date)?.let { tv ->
                tv.text = "${cardInfo.dateStr}\n${cardInfo.status}"
            }
            findViewById<TextView>(R.id.tv_monitor_count)?.let { tv ->
                tv.text = HtmlCompat.fromHtml("已监控到" +
                        "<font color=#FF950A>${it.count}</font>条动态", HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        }

        findViewById<View>(R.id.rl_title)?.let { rl ->
            val contentInfo = cardInfo?.contentInfo
            if (contentInfo != null) {
                rl.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_time)?.let { tv ->
                    tv.text = contentInfo.timeStr
                }
                findViewById<TextView>(R.id.tv_title_label)?.let { tv ->
                    tv.text = HtmlCompat.fromHtml(contentInfo.titleContent, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    tv.setOnClickListener {
                        try {
                            ARouter.getInstance().build(Uri.parse(contentInfo.jumpPath)).navigation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                findViewById<TextView>(R.id.tv_intro)?.let { tv ->
                    val subTitle = contentInfo.subTitle
                    var sourceStr: CharSequence = ""
                    // A blank subtitle sets empty text, so a previous subtitle is cleared rather
                    // than left on screen.
                    if (!subTitle.isNullOrBlank()) {
                        sourceStr = HtmlCompat.fromHtml(subTitle, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    }
                    tv.text = sourceStr
                }
                findViewById<ExpandableTextView>(R.id.tv_content)?.let { tv ->
                    tv.setContent(contentInfo.summary)
                    // Only LinkType.SELF links navigate, using replaceKey as the route URI, and a
                    // failure is printed and swallowed.
                    tv.setLinkClickListener { type, _, replaceKey ->
                        if (type == LinkType.SELF) {
                            try {
                                ARouter.getInstance().build(Uri.parse(replaceKey)).navigation()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else {
                // When there is no content, the title block is hidden and the summary view shows
                // fixed placeholder text instead.
                rl.visibility = View.GONE
                findViewById<ExpandableTextView>(R.id.tv_content)?.let { tv ->
                    tv.setContent("暂未监控到强信号...")
                }
            }
        }

    }


}
