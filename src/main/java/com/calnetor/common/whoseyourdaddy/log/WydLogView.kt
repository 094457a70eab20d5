/*
 * Log panel that receives WydLocalLogMsg from the console's message center and sorts the entries
 * into one DYLogListView per level. A horizontal radio bar built from WydLocalLogLevelEnum chooses
 * which list sits in a single FrameLayout. The verbose list receives every message, which makes it
 * the "all" tab, while each other list receives only its own level. Clearing is forwarded to all
 * six lists.
 */
package com.calnetor.common.whoseyourdaddy.log

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.calnetor.common.whoseyourdaddy.WhoseYourDaddy
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.whoseyourdaddy_api.msg.IwydMsg
import com.calnetor.whoseyourdaddy_api.msg.IwydMsgReceiver
import com.calnetor.whoseyourdaddy_api.msg.WydLocalLogLevelEnum
import com.calnetor.whoseyourdaddy_api.msg.WydLocalLogMsg

class WydLogView(context: Context) : LinearLayout(context), IwydMsgReceiver {
    /**
     * Holds one list at a time; switching tabs replaces its only child.
     */
    private val container = FrameLayout(context)
    private var infoView: DYLogListView? = null
    private var warnView: DYLogListView? = null
    private var errorView: DYLogListView? = null
    private var debugView: DYLogListView? = null
    private var assertView: DYLogListView? = null
    private var verboseView: DYLogListView? = null

    init {
        // Registration comes before the lists are created, so any message delivered before they
        // are assigned is skipped by the safe calls in onNewMsg.
        WhoseYourDaddy.getMsgCenter().registerReceive(WydLocalLogMsg::class.java, this)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        orientation = LinearLayout.VERTICAL
        val radioGroup = RadioGroup(context)
        radioGroup.orientation = LinearLayout.HORIZONTAL
        radioGroup.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_orange_light))
        for (itemConfig in WydLocalLogLevelEnum.values()) {
            radioGroup.addView(RadioButton(context).apply {
                // Each button takes the enum's id as its view id, which is what the checked-change
                // handler matches on.
                id = itemConfig.id
                // The verbose level, labelled "冗杂", is shown as "全部" ("all") because its list
                // receives every level.
                text = if (itemConfig.level == "冗杂") "全部" else itemConfig.level
            })
        }

        // The lambda reads the list fields at the moment a button is checked, so it sees the lists
        // that are assigned further down.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            run {
                when (checkedId) {
                    WydLocalLogLevelEnum.VERBOSE.id -> {
                        container.removeAllViews()
                        container.addView(verboseView)
                    }
                    WydLocalLogLevelEnum.DEBUG.id -> {
                        container.removeAllViews()
                        container.addView(debugView)
                    }
                    WydLocalLogLevelEnum.INFO.id -> {
                        container.removeAllViews()
                        container.addView(infoView)
                    }
                    WydLocalLogLevelEnum.WARN.id -> {
                        container.removeAllViews()
                        container.addView(warnView)
                    }
                    WydLocalLogLevelEnum.ERROR.id -> {
                        container.removeAllViews()
                        container.addView(errorView)
                    }
                    WydLocalLogLevelEnum.ASSERT.id -> {
                        container.removeAllViews()
                        container.addView(assertView)
                    }
                }
            }
        }
        // The bar is 33 dp tall, converted to pixels.
        addView(radioGroup, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(33f)))

        verboseView = DYLogListView(context)
        debugView = DYLogListView(context)
        infoView = DYLogListView(context)
        warnView = DYLogListView(context)
        errorView = DYLogListView(context)
        assertView = DYLogListView(context)

        // The container is added after the bar, so it sits below it in this vertical layout, and
        // it starts out showing the verbose list.
        addView(container)
        container.removeAllViews()
        container.addView(verboseView)
    }

    override fun onNewMsg(msg: IwydMsg) {
        if (msg is WydLocalLogMsg) {
            // Every message goes to the verbose list first; VERBOSE entries fall through to the
            // empty else branch because they are already there.
            verboseView?.onNewMsg(msg)
            when (msg.level) {
                WydLocalLogLevelEnum.DEBUG -> debugView?.onNewMsg(msg)
                WydLocalLogLevelEnum.INFO -> infoView?.onNewMsg(msg)
                WydLocalLogLevelEnum.WARN -> warnView?.onNewMsg(msg)
                WydLocalLogLevelEnum.ERROR -> errorView?.onNewMsg(msg)
                WydLocalLogLevelEnum.ASSERT -> assertView?.onNewMsg(msg)
                else -> {
                }
            }
        }
    }

    override fun onClear() {
        debugView?.onClear()
        infoView?.onClear()
        warnView?.onClear()
        errorView?.onClear()
        assertView?.onClear()
        verboseView?.onClear()
    }
}
