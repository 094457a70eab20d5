/*
 * Renders a card with a title and optional icon, a time label, rich-text content and an optional
 * jump button from a SimpleTextCardInfo. onDataChanged is empty, so the card shows data only when
 * a caller invokes setData directly after the layout has been inflated into rootView. Content is
 * passed through RichTextUtils.formatContent before display. SELF-type links inside it, and the
 * jump button, navigate via ARouter.
 */
package com.calnetor.irr.selfstock.monitor.main.card

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import com.calnetor.irr.selfstock.utils.RichTextUtils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class SimpleTextCard(context: Context) : BaseMonitorCard(context) {

    override fun getLayout(): Int {
        return R.layout.selfstock_card_simple_text_layout
    }

    override fun onViewCreated(view: View?) {
    }

    override fun destroy() {
    }

    override fun onDataChanged(bean: MonitorBean) {
    }

    fun setData(cardInfo: SimpleTextCardInfo) {
        rootView?.let {
            it.findViewById<TextView>(R.id.tv_title)?.let { tvTitle ->
                tvTitle.text = cardInfo.title
                // titleIcon is nullable here. Without it the lookup is skipped and the view keeps
                // any drawable it already had.
                if (cardInfo.titleIcon != null) {
                    val drawable = ContextCompat.getDrawable(tvTitle.context, cardInfo.titleIcon)
                    if (drawable != null) {
                        // Bounds are required because setCompoundDrawables will not draw a
                        // drawable without them.
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        tvTitle.setCompoundDrawables(drawable, null, null, null)
                    }
                }
            }
            it.findViewById<TextView>(R.id.tv_time)?.let { tvTime ->
                tvTime.text = cardInfo.timeStr
            }

            it.findViewById<ExpandableTextView>(R.id.tv_content)?.let { tvContent ->
                if (cardInfo.content != null) {
                    tvContent.setContent(RichTextUtils.formatContent(cardInfo.content))
                    // Only SELF-type links are routed, with the link content parsed as the Uri.
                    // Routing errors are printed and swallowed.
                    tvContent.setLinkClickListener { type, _, content ->
                        if (type == LinkType.SELF) {
                            try {
                                ARouter.getInstance().build(Uri.parse(content)).navigation()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                        }
                    }
                }
            }

            it.findViewById<TextView>(R.id.btn_jump)?.let { btnJump ->
                if (cardInfo.jumpPair != null) {
                    // Both branches set visibility, so refilling the card without a jump pair
                    // hides the button again.
                    btnJump.visibility = View.VISIBLE
                    btnJump.text = cardInfo.jumpPair.first
                    btnJump.setOnClickListener { view ->
                        ARouter.getInstance().build(Uri.parse(cardInfo.jumpPair.second)).navigation()
                        // The click is reported by hand to both analytics SDKs after navigation.
                        ViewClickHookAop.trackViewOnClick(view)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                } else {
                    btnJump.visibility = View.GONE

                }
            }
        }
    }

}
