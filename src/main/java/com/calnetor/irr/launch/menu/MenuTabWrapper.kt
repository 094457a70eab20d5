/*
 * Drives a bottom navigation bar of five tabs, numbered 0 to 4, where tab 2 is a container holding
 * a separate text and icon. Clicks and setTab both pass through onTabChanged, which stores curTab,
 * refreshes the selected states and notifies the ITabListener. The pinned flag and curTab together
 * decide whether tab 2 shows its normal name or a back-to-top label. applySkin rebinds text,
 * colour selectors and icons for a theme, and relies on the selected states set by refreshTabView
 * to pick the right selector state.
 */
package com.calnetor.irr.launch.menu

import android.content.Context
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnetor.irr.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * curTab defaults to 2, so the middle tab is selected before any click unless the caller passes
 * another index.
 */
class MenuTabWrapper(
    val context: Context,
    private val rootView: View,
    private val listener: ITabListener?,
    // 当前tab
    var curTab: Int = 2
) {

    val navBar = rootView.findViewById<View>(R.id.bottom_nav_var)
    val navBarLine = rootView.findViewById<View>(R.id.nav_bottom_line)
    /**
     * This is fixed at false, so applySkin always dresses tab 3 as MALL rather than FUNDS.
     */
    val fundGrayEnable: Boolean = false
    private val tab0 =
        rootView.findViewById<TextView>(R.id.ll_tab_0) // 自选/持仓
    private val tab1 = rootView.findViewById<TextView>(R.id.ll_tab_1) // 市场
    private val tab2 = rootView.findViewById<View>(R.id.ll_tab_2)
    private val tab2Text =rootView.findViewById<TextView>(R.id.tv_tab_2)
    private val tab2Icon = rootView.findViewById<ImageView>(R.id.iv_tab_2_icon)
    private val tab3 =
        rootView.findViewById<TextView>(R.id.ll_tab_3)
    private val tab4 = rootView.findViewById<TextView>(R.id.ll_tab_4)
    /**
     * This is set only through setHomeTabLayoutPinned; while it is true and tab 2 is selected, tab
     * 2 shows TAB_REFRESH_TEXT.
     */
    private var isHomeTabLayoutPinned = false


    /**
     * Each click plays the bounce animation, runs the tab logic, then reports the click to the two
     * tracking helpers; the closing refreshTabView makes the views match the initial curTab.
     */
    init {
        tab0.setOnClickListener {
            onTabClick(0, it)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tab1.setOnClickListener {
            onTabClick(1, it)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tab2.setOnClickListener {
            onTabClick(2, it)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tab3.setOnClickListener {
            onTabClick(3, it)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tab4.setOnClickListener {
            onTabClick(4, it)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        refreshTabView()
    }

    /**
     * Selecting the current tab here does nothing, so onTabRepeatSelected fires only for user
     * clicks on the tab already shown.
     */
    fun setTab(tab: Int) {
        if (curTab == tab) {
            return
        }
        onTabChanged(tab)
    }

    private fun onTabClick(position: Int, tabView: View) {
        playTabClickAnim(tabView)
        onTabChanged(position)
    }

    /**
     * A repeat click gives only onTabRepeatSelected and leaves the views as they are; a new tab
     * updates curTab before refreshing, so listeners see the new state.
     */
    private fun onTabChanged(position: Int) {
        if (curTab == position) {
            listener?.onTabRepeatSelected(position)
            return
        }
        curTab = position
        refreshTabView()
        listener?.onTabSelected(position)

    }

    /**
     * Tab 2's container, text and icon each need isSelected, because the text and icon hold their
     * own state selectors.
     */
    private fun refreshTabView() {
        tab0.isSelected = curTab == 0
        tab1.isSelected = curTab == 1
        tab2.isSelected = curTab == 2
        tab2Text.isSelected = curTab == 2
        refreshClueTabText()
        tab2Icon.isSelected = curTab == 2
        tab3.isSelected = curTab == 3
        tab4.isSelected = curTab == 4
    }

    /**
     * The early return skips the text refresh when the pinned state hasn't changed.
     */
    fun setHomeTabLayoutPinned(isPinned: Boolean) {
        if (isHomeTabLayoutPinned == isPinned) {
            return
        }
        isHomeTabLayoutPinned = isPinned
        refreshClueTabText()
    }

    /**
     * 点击时触发弹性动画
     * @param tabView    被点击的View
     */
    private fun playTabClickAnim(tabView: View) {
        // This is 2dp in pixels, so at density 3.0 the press moves the tab down 6px.
        val bounceOffset = 2f * context.resources.displayMetrics.density

        // Cancelling and resetting first makes rapid repeat taps start from rest instead of from a
        // half-finished animation.
        tabView.animate().cancel()
        tabView.scaleX = 1f
        tabView.scaleY = 1f
        tabView.translationY = 0f

        // The tab shrinks to 92% and dips for 80ms, then springs back over 140ms with overshoot.
        tabView.animate()
            .scaleX(0.92f)
            .scaleY(0.92f)
            .translationY(bounceOffset)
            .setDuration(80)
            .withEndAction {
                tabView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationY(0f)
                    .setInterpolator(OvershootInterpolator(1.8f))
                    .setDuration(140)
                    .start()
            }
            .start()
    }

    interface ITabListener {
        fun onTabSelected(tab: Int)
        fun onTabRepeatSelected(tab: Int)
    }


    /**
     * The navigation background is cleared in the light theme and set to a colour otherwise; the
     * tab texts and icons are then rebound for the same theme.
     */
    fun applySkin(theme: String) {
        if ("light" == theme) {
            navBar.background = null
            navBarLine.setBackgroundResource(R.color.bg_line_1px_light)
        } else {
            navBar.setBackgroundColor(ContextCompat.getColor(context,R.color.bg_navigation))
            navBarLine.setBackgroundResource(R.color.bg_line_1px)
        }
        changeSkinResource(tab0, HomeMenuTabEnum.SELF_STOCK,theme)
        changeSkinResource(tab1, HomeMenuTabEnum.MARKET,theme)
        changeClueTabSkin(theme)
        if (fundGrayEnable) {
            changeSkinResource(tab3, HomeMenuTabEnum.FUNDS,theme)
        } else {
            changeSkinResource(tab3, HomeMenuTabEnum.MALL,theme)
        }
        changeSkinResource(tab4, HomeMenuTabEnum.MY,theme)
    }

    /**
     * 皮肤更换
     * @param tv  TextView
     * @param hmte  HomeMenuTabEnum
     */
    private fun changeSkinResource(tv: TextView?,hmte: HomeMenuTabEnum,theme: String) {
        tv?.let {
            it.text = hmte.tabName
            it.setTextColor(ContextCompat.getColorStateList(it.context, if ("light" == theme) hmte.lightSelectorTxtColor else hmte.darkSelectorTxtColor))
            val drawable = if ("light" == theme) {
                ContextCompat.getDrawable(it.context, hmte.lightSelectorIcon)
            } else {
                ContextCompat.getDrawable(it.context, hmte.darkSelectorIcon)
            }
            drawable?.let { d ->
                d.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
                it.setCompoundDrawables(null, d, null, null)
            }
        }
    }

    /**
     * The tab name set here is overwritten right away by refreshClueTabText when tab 2 is selected
     * and pinned.
     */
    private fun changeClueTabSkin(theme: String) {
        val hmte = HomeMenuTabEnum.CLUES
        tab2Text.text = hmte.tabName
        tab2Text.setTextColor(ContextCompat.getColorStateList(context, if ("light" == theme) hmte.lightSelectorTxtColor else hmte.darkSelectorTxtColor))
        tab2Icon.setImageResource(if ("light" == theme)hmte.lightSelectorIcon else hmte.darkSelectorIcon)
        tab2Icon.isSelected = curTab == 2
        tab2Text.isSelected = curTab == 2
        refreshClueTabText()
    }

    /**
     * The text is TAB_REFRESH_TEXT only when both conditions hold, so leaving tab 2 or unpinning
     * restores the CLUES name.
     */
    private fun refreshClueTabText() {
        tab2Text.text = if (curTab == 2 && isHomeTabLayoutPinned) {
            TAB_REFRESH_TEXT
        } else {
            HomeMenuTabEnum.CLUES.tabName
        }
    }

    companion object{
        private const val TAB_REFRESH_TEXT = "回到顶部"
    }

}
