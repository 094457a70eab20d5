/*
 * Runs a two-tab morning and evening paper screen on top of BasePaperMainActivity's view model and
 * its tab and sourceDate fields. onCreate registers for bus events, starts observing the auth
 * resource, and then builds the toolbar, the tabs and the starting tab. Each tab change restyles
 * the status bar and toolbar, then either routes to the v2 page and closes this one (when the
 * local v2 auth flag is set) or shows one of two tagged fragments in fl_content. Each auth
 * emission can show a purchase dialog at most once a day per user and forces the screen back to
 * tab 0.
 */
package com.calnetor.iia.paper.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.format2CommonTabList
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.utils.TimeLimitTool.INSTANCE as TimeLimitTool
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.module_common.view.dialog.BaseDialog
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.main.evening.EveningPaperFragment
import com.calnetor.iia.paper.main.morning.MorningPaperFragment
import com.calnetor.iia.paper.main.v2.ChangePaperDateEvent
import com.calnetor.irr.rrp_api.paper.morning.v2.bean.AmPaperAuthInfoBean
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

class PaperMainActivity : BasePaperMainActivity() {

    // toolbar + tabs
    private var toolbar: Toolbar? = null
    private var btnBack: AppCompatImageView? = null
    private var tabLayout: CommonTabLayout? = null

    /**
     * Kept as a field so an older dialog can be dismissed before a new one replaces it, and so
     * onDestroy can close it.
     */
    private var morPaperV2Dialog: BaseDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration is what lets the two @Subscribe handlers below receive bus events.
        BusManager.getBus().register(this)

        // The observer is attached before initView runs, and its callback reaches tabLayout and
        // toolbar only through null-safe calls.
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog window from outliving the activity that owns it.
        morPaperV2Dialog?.dismiss()
    }

    @Subscribe
    fun onLogout(event: LogoutEvent) {
        // On logout, the view model drops its resource and this screen stays open.
        activityViewModel.clearResource()
    }

    @Subscribe
    fun onCloseEvent(event: ChangePaperDateEvent) {
        // 关闭页面
        finish()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.paper_main_activity
    }

    private fun initData() {
        // On each emission the auth check runs first, and then the floating button's visibility
        // comes from needShowFloatingView.
        activityViewModel.amPaperAuthResource.observe(this) {
            handlerMorningPaperV2Auth(it)
            handleFloatingView(activityViewModel.needShowFloatingView())
        }
    }

    private fun handlerMorningPaperV2Auth(amPaperV2AuthInfo: AmPaperAuthInfoBean?) {
        // A null bean and a hasAuth of null or false are both treated as no auth, and
        // showBuyMorPaperV2Dialog may still skip showing.
        if (amPaperV2AuthInfo == null || amPaperV2AuthInfo.hasAuth != true) {
            showBuyMorPaperV2Dialog()
        }
        // Runs whatever the auth result, so every emission moves the screen back to the morning
        // tab.
        updateMorPaper()
    }

    private fun handleFloatingView(show: Boolean) {
        // The view is looked up each time, and a missing view is silently ignored.
        findViewById<View>(R.id.tv_btn_open_box)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun initView() {
        toolbar = findViewById(R.id.toolbar)
        btnBack = findViewById(R.id.btn_back)
        tabLayout = findViewById(R.id.tabLayout)

        // 给状态栏染色
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToLight(this)

        // toolbar 需要和 status bar 并排对齐
        toolbar?.apply {
            // For example, a 72px status bar plus dp2px(48F) at density 3 (144px) gives a 216px
            // toolbar with 72px top padding, which keeps its content below the status bar. When
            // the height is 0 the toolbar is left as it is.
            val statusBarHeight = ScreenUtils.getStatusHeight(this@PaperMainActivity)
            if (statusBarHeight > 0) {
                val layoutParams = layoutParams
                layoutParams.height = statusBarHeight + ScreenUtils.dp2px(48F)
                setPadding(0, statusBarHeight, 0, 0)
            }
        }

        btnBack?.setOnClickListener {
            finish()
        }

        // The open-box button starts the same purchase flow as the dialog's upgrade button.
        findViewById<View>(R.id.tv_btn_open_box)?.setOnClickListener { activityViewModel.jumpBuyMorPaperV2()}

        //初始化导航
        tabLayout?.run {
            // Index 0 is the morning paper and index 1 the evening paper, matching changeFragment,
            // which shows the evening fragment only for position 1.
            setTabData(listOf("早报", "晚报").format2CommonTabList())
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    updateTabSelection(position)
                    changeFragment(position)
                }
                override fun onTabReselect(position: Int) {
                }
            })
        }

        // A default is chosen only when no sourceDate and no tab were supplied. On a trade day,
        // server time from 08:00 through 20:00 gives 0: for example, 07:30 or 21:00 gives 1 and
        // 12:00 gives 0. A non-trade day gives 1. Any value still negative, such as a supplied
        // date with tab -1, becomes 1.
        tab = if (sourceDate.isNullOrBlank() && tab < 0) {
            if (IiaTimeManager.isTradeDay()) {
                val serverTimeStamp = IiaTimeManager.getServerTimeStamp()
                val postStartTime = TimeUtils.getTodayHourTime(8, 0)
                val morStartTime = TimeUtils.getTodayHourTime(20, 0)
                when {
                    postStartTime > serverTimeStamp || serverTimeStamp > morStartTime -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
            } else {
                1
            }
        } else {
            tab
        }.let { if (it < 0) 1 else it }

        // Styling and the fragment are applied directly here rather than left to the select
        // listener.
        tabLayout?.currentTab = tab
        updateTabSelection(tab)
        changeFragment(tab)
        // Sets the button's first visibility from the local flag; the observer later replaces it
        // with needShowFloatingView.
        handleFloatingView(activityViewModel.hasAmPaperV2AuthLocal)
    }

    private fun changeFragment(position: Int) {
        // With the local v2 flag set, any tab change opens "/paper/main/v2" and finishes this
        // screen. The route passes the tab field rather than the position argument.
        if (activityViewModel.hasAmPaperV2AuthLocal) {
            ARouter.getInstance().build("/paper/main/v2")
                .withString("date", sourceDate)
                .withInt("tab", tab)
                .navigation()
            finish()
        } else {
            val ft = supportFragmentManager.beginTransaction()
            // Looking fragments up by tag lets instances restored after recreation be reused, so
            // neither fragment is added twice.
            var morningPaperFragment = supportFragmentManager.findFragmentByTag("MorningPaperFragment")
            var eveningPaperFragment = supportFragmentManager.findFragmentByTag("EveningPaperFragment")
            if (morningPaperFragment == null) {
                morningPaperFragment = MorningPaperFragment.newInstance(sourceDate)
                ft.add(R.id.fl_content, morningPaperFragment as Fragment, "MorningPaperFragment")
            }
            if (eveningPaperFragment == null) {
                eveningPaperFragment = EveningPaperFragment.newInstance(sourceDate)
                ft.add(R.id.fl_content, eveningPaperFragment as Fragment, "EveningPaperFragment")
            }
            // Both fragments are hidden and then only one is shown within a single transaction, so
            // the two are never visible together.
            ft.hide(morningPaperFragment)
            ft.hide(eveningPaperFragment)

            val showFragment = if (position == 1) {
                eveningPaperFragment
            } else {
                morningPaperFragment
            }
            ft.show(showFragment)
            // The commit runs synchronously, and allowing state loss lets it proceed even when the
            // activity state has already been saved, such as from an observer callback.
            ft.commitNowAllowingStateLoss()
        }
    }

    private fun updateTabSelection(position: Int) {
        // Tab 0 gets a white toolbar with a light status bar and dark icons, and any other
        // position gets the dark color_H15 style.
        if (position == 0) {
            StatusBarStyleUtils.setStatusBarStyleToLight(this)
            toolbar?.setBackgroundColor(Color.WHITE)
            btnBack?.setImageResource(R.drawable.common_theme_ic_nav_back_light)
            tabLayout?.textSelectColor = ContextCompat.getColor(this, R.color.color_H20)
            tabLayout?.textUnselectColor = ContextCompat.getColor(this, R.color.color_H8)
        } else {
            StatusBarStyleUtils.setStatusBarStyleToDark(this)
            toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_H15))
            btnBack?.setImageResource(R.drawable.common_theme_ic_nav_back)
            tabLayout?.textSelectColor = ContextCompat.getColor(this, R.color.color_W1)
            tabLayout?.textUnselectColor = ContextCompat.getColor(this, R.color.color_70W1)
        }

        // 选中的tab字体放大
        var classZz: Class<*>? = tabLayout?.javaClass
        // Enlarges the selected tab title through reflection. mTabCount and mTabsContainer are
        // CommonTabLayout's own: a subclass (the skinned one) reads them from its superclass. Any
        // failure is caught and only logged, so the title sizes simply stay as they were.
        if (classZz != null) {
            if (classZz.simpleName != "CommonTabLayout") {
                classZz = classZz.superclass
            }
            if (null != classZz) {
                try {
                    val mTabCountField = classZz.getDeclaredField("mTabCount")
                    mTabCountField.isAccessible = true
                    val mTabsContainerField = classZz.getDeclaredField("mTabsContainer")
                    mTabsContainerField.isAccessible = true
                    val tabCount = mTabCountField.getInt(tabLayout)
                    val tabsContainer = mTabsContainerField[tabLayout]
                    if (tabCount > 0 && tabsContainer is LinearLayout) {
                        for (i in 0 until tabCount) {
                            val tabView: View = tabsContainer.getChildAt(i)
                            // The elvis throw sends a tab without this title view into the catch,
                            // which leaves the remaining tabs unchanged.
                            val tv_tab_title = tabView.findViewById<TextView>(R.id.tv_tab_title)
                                ?: throw NullPointerException("null cannot be cast to non-null type android.widget.TextView")
                            // TextView.textSize is in sp, so the selected title becomes 20sp and
                            // the others 16sp.
                            tv_tab_title.textSize =
                                (if (i == position) 20.0f else 16.0f)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun updateMorPaper() {
        // Overwrites the tab field itself, so later changeFragment routes also pass 0.
        tab = 0
        val currentTab = tabLayout?.currentTab
        // When the tabs already show 0, only the fragment step is needed; otherwise the tab, its
        // styling and the fragment are all updated.
        if (currentTab == tab) {
            changeFragment(tab)
        } else {
            tabLayout?.currentTab = tab
            updateTabSelection(tab)
            changeFragment(tab)
        }
    }

    private fun showBuyMorPaperV2Dialog() {
        // The key includes the principal name, so each user is limited separately. When isSameDay
        // returns true for this key, the method returns without showing anything.
        val key = "paper_BuyMorPaperV2Dialog_${UserInfoManager.getPrincipalName()}"
        if (TimeLimitTool.isSameDay(key)) {
            return
        }
        // Closes any dialog still showing before the field is replaced, so no earlier window is
        // left behind.
        morPaperV2Dialog?.run {
            if (isShowing) dismiss()
        }
        // Touches outside the dialog do not cancel it. The close and refuse buttons only dismiss
        // it, and the upgrade button dismisses it and then opens the v2 purchase flow.
        morPaperV2Dialog = BaseDialog.Builder(this, R.layout.paper_dialog_upgrade_mor_paper_v2_layout, null)
            .setCanceledOnTouchOutside(false)
            .build()
            .setViewClickListener(R.id.iv_close) { baseDialog, _ ->
                baseDialog.dismiss()
            }
            .setViewClickListener(R.id.paper_v_refuse) { baseDialog, _ ->
                baseDialog.dismiss()
            }
            .setViewClickListener(R.id.paper_v_upgrade) { baseDialog, _ ->
                baseDialog.dismiss()
                activityViewModel.jumpBuyMorPaperV2()
            }.also {
                it.show()
            }
    }
}
