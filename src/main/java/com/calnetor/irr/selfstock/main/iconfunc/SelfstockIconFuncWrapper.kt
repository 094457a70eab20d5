/*
 * Wires up the self-stock page's row of function tiles: information, clue, monitor, paper and
 * change. Each tile's click logs a tracking label and then passes through jumpPath, which runs the
 * tile's action only for a logged-in user and otherwise opens the login input route. register
 * joins the event bus and, given a ViewModelStoreOwner, gets an IconFuncViewModel whose four
 * reminder LiveData drive the count badges. onVisible and the login and logout events either ask
 * that view model to fetch reminders or hide every badge, so register must run first. applySkin
 * swaps every icon between light and dark drawables.
 */
package com.calnetor.irr.selfstock.main.iconfunc

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.utils.SelfstockTrackUtil

import skin.support.widget.SkinCompatSupportable

/**
 * The container may be null, so each view lookup is null-guarded; applySkin is the hook the skin
 * library calls when the theme changes.
 */
class SelfstockIconFuncWrapper(val container: View?) : SkinCompatSupportable {

    /**
     * Resolved lazily through ARouter on first use, and may be null; in that case the information
     * tile's click does nothing after the login check.
     */
    private val selfstockService: ISelfStockService? by lazy {
        ARouter.getInstance().navigation(ISelfStockService::class.java)
    }

    init {
        // With a null container no click listeners are installed at all, so the wrapper only
        // handles bus events.
        if (container != null) {
            container.findViewById<View>(R.id.rl_information)?.setOnClickListener {
                SelfstockTrackUtil.clickFunction("自选资讯")
                jumpPath {
                    selfstockService?.let {
                        // Two separate checks give two different toasts: having no self stocks at
                        // all, versus only the current group (curGroup.groupId) being empty.
                        // Navigation happens only when both lists are non-empty.
                        if (it.selfStocks.isNullOrEmpty()) {
                            showToast("请先添加自选股，体验个性化信息服务！")
                        } else {
                            if (it.getSelfStockList(it.curGroup.groupId).isNullOrEmpty()) {
                                showToast("当前分组无自选股，暂无个性化信息展示！")
                            } else {
                                ARouter.getInstance().build("/rrpselfstock/information").navigation()
                                // The click time is reset in the view model and the badge is
                                // hidden right away, so the count disappears without waiting for a
                                // new LiveData value.
                                viewModel?.restoreInfoClickTime()
                                container.findViewById<View>(R.id.tv_remind_info)?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            container.findViewById<View>(R.id.rl_clue)?.setOnClickListener {
                SelfstockTrackUtil.clickFunction("自选线索")
                jumpPath {
                    ARouter.getInstance().build("/news/selfstock/clue").navigation()
                    viewModel?.restoreClueClickTime()
                    container.findViewById<View>(R.id.tv_remind_clue)?.visibility = View.GONE
                }
            }
            container.findViewById<View>(R.id.rl_monitor)?.setOnClickListener {
                SelfstockTrackUtil.clickFunction("自选监控")
                jumpPath {
                    ARouter.getInstance().build("/selfstock/monitor/main").navigation()
                    viewModel?.restoreMonitorClickTime()
                    container.findViewById<View>(R.id.tv_remind_monitor)?.visibility = View.GONE
                }
            }
            container.findViewById<View>(R.id.rl_paper)?.setOnClickListener {
                SelfstockTrackUtil.clickFunction("早晚报")
                jumpPath {
                    ARouter.getInstance().build("/paper/main").navigation()
                    viewModel?.restorePaperClickTime()
                    container.findViewById<View>(R.id.tv_remind_paper)?.visibility = View.GONE
                }
            }
            // This tile has no route: a logged-in user only gets a toast, while a logged-out user
            // is still sent to login by jumpPath.
            container.findViewById<View>(R.id.rl_change)?.setOnClickListener {
                SelfstockTrackUtil.clickFunction("自选异动")
                jumpPath {
                    showToast("点的只有你自己，看到的只有你，功能未上线，请期待...")
                }
            }
        }
    }

    /**
     * Stays null until register succeeds with a ViewModelStoreOwner; every use is null-safe, so
     * reminder fetching and click-time resets silently do nothing before then.
     */
    var viewModel: IconFuncViewModel? = null
    fun register(context: Context?) {
        // The bus registration runs on every call, even when the view model already exists.
        BusManager.getBus().register(this)

        // Only the first successful call creates the view model and attaches the observers, so
        // later calls do not stack duplicate observers.
        if (viewModel == null) {
            // A context that is not a ViewModelStoreOwner leaves viewModel null, and then the
            // badges are never updated.
            if (context != null && context is ViewModelStoreOwner) {
                viewModel = ViewModelProvider(context)[IconFuncViewModel::class.java]

                // The observers are bound to the context's lifecycle, so LiveData drops them once
                // that owner is destroyed.
                if (context is LifecycleOwner) {
                    viewModel?.infoRemindResource?.observe(context) {
                        container?.findViewById<TextView>(R.id.tv_remind_info)?.apply {
                            // Worked values: null or 0 hides the badge, 7 shows "7", 99 shows
                            // "99", and 150 shows "99+". The same rule repeats for the other three
                            // badges.
                            if (it != null && it > 0) {
                                this.visibility = View.VISIBLE
                                text = if (it > 99) "99+" else it.toString()
                            } else {
                                this.visibility = View.GONE
                            }
                        }
                    }

                    viewModel?.clueRemindResource?.observe(context) {
                        container?.findViewById<TextView>(R.id.tv_remind_clue)?.apply {
                            if (it != null && it > 0) {
                                this.visibility = View.VISIBLE
                                text = if (it > 99) "99+" else it.toString()
                            } else {
                                this.visibility = View.GONE
                            }
                        }
                    }

                    viewModel?.monitorRemindResource?.observe(context) {
                        container?.findViewById<TextView>(R.id.tv_remind_monitor)?.apply {
                            if (it != null && it > 0) {
                                this.visibility = View.VISIBLE
                                text = if (it > 99) "99+" else it.toString()
                            } else {
                                this.visibility = View.GONE
                            }
                        }
                    }

                    viewModel?.paperRemindResource?.observe(context) {
                        container?.findViewById<TextView>(R.id.tv_remind_paper)?.apply {
                            if (it != null && it > 0) {
                                this.visibility = View.VISIBLE
                                text = if (it > 99) "99+" else it.toString()
                            } else {
                                this.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the counterpart to register's bus registration; without it the bus keeps delivering
     * login and logout events to this wrapper.
     */
    fun unregister() {
        BusManager.getBus().unregister(this)
    }

    /**
     * Login and logout both route to onVisible, so the badges follow the new login state.
     */
    @Subscribe
    fun onLoginReceived(event: LoginEvent) {
        onVisible()
    }

    @Subscribe
    fun onLogoutReceived(event: LogoutEvent) {
        onVisible()
    }

    fun onVisible() {
        // When logged in but viewModel is still null, nothing changes and the badges keep their
        // last state.
        if (User.isLogin()) {
            viewModel?.fetchRemindInfo()
        } else {
            // When logged out, every badge is hidden locally and no reminder data is requested.
            container?.findViewById<View>(R.id.tv_remind_info)?.visibility = View.GONE
            container?.findViewById<View>(R.id.tv_remind_clue)?.visibility = View.GONE
            container?.findViewById<View>(R.id.tv_remind_monitor)?.visibility = View.GONE
            container?.findViewById<View>(R.id.tv_remind_paper)?.visibility = View.GONE
        }
    }

    override fun applySkin() {
        // Without a container there are no views to restyle.
        if (container == null) {
            return
        }

        // The background comes from the skin's "background" colour, looked up with the container's
        // own context.
        container.setBackgroundColor(SkinColorUtils.getSkinColor(container.context, "background"))
        val ivInfo = container.findViewById<AppCompatImageView>(R.id.iv_information)
        val ivClue = container.findViewById<AppCompatImageView>(R.id.iv_clue)
        val ivMonitor = container.findViewById<AppCompatImageView>(R.id.iv_monitor)
        val ivPaper = container.findViewById<AppCompatImageView>(R.id.iv_paper)
        val ivChange = container.findViewById<AppCompatImageView>(R.id.iv_change)
        // Light skins use the plain drawables; any other skin uses the matching _blk variant for
        // every icon.
        if (SkinColorUtils.isLight()) {
            ivInfo.setImageResource(R.drawable.selfstock_ic_information_func)
            ivClue.setImageResource(R.drawable.selfstock_ic_clue_func)
            ivMonitor.setImageResource(R.drawable.selfstock_ic_monitor_func)
            ivPaper.setImageResource(R.drawable.selfstock_ic_paper_func)
            ivChange.setImageResource(R.drawable.selfstock_ic_change_func)
        } else {
            ivInfo.setImageResource(R.drawable.selfstock_ic_information_func_blk)
            ivClue.setImageResource(R.drawable.selfstock_ic_clue_func_blk)
            ivMonitor.setImageResource(R.drawable.selfstock_ic_monitor_func_blk)
            ivPaper.setImageResource(R.drawable.selfstock_ic_paper_func_blk)
            ivChange.setImageResource(R.drawable.selfstock_ic_change_func_blk)
        }
    }

    // Shows a short toast with the text, falling back to the resource id when the text is empty
    private fun showToast(message: String) {
        val dsl = ToastDsl()
        dsl.text = message
        // When dsl.con is null, Utils.getContext() is used, so the toast does not depend on the
        // container's context.
        val con = dsl.con ?: Utils.getContext()
        val text = dsl.text
        val res = dsl.res
        // Because text was just set to message, any non-empty message is shown; the res branch is
        // reached only for an empty message, and even then only when res is not -1.
        if (!text.isNullOrEmpty()) {
            ToastUtils.showShortToastSafe(con, text)
        } else if (res != -1) {
            ToastUtils.showShortToastSafe(con, res)
        }
    }

    companion object {
        /**
         * This sits in the companion but is still callable from the instance's click listeners. It
         * checks login at click time, not when the listener is set, and a logged-out click opens
         * the login route instead of running block.
         */
        private fun jumpPath(block: () -> Unit) {
            if (User.isLogin()) {
                block()
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            }
        }
    }
}
