/*
 * Shows a second full-screen dialog after the privacy terms are declined, offering three choices:
 * agree after all, use browse-only mode, or quit the app. The fragment is subscribed to the event
 * bus from onCreate until onDestroy. While subscribed, a BrowseModelEvent decides between
 * reporting false through PrivacyHolder.agreeCallback and ending the process. The agree button
 * repeats PrivacyDialogFragment's agree sequence. CalneTorCloud.isRobotFinance() chooses the
 * layout, and when it is true the browse-mode link and the rich explanatory text are not set up.
 */
package com.calnetor.rrp.cloud.user.privacy

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.common_utils.text.UnderLineClickSpan
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.privacy.AppPrivacyManager
import com.calnetor.rrp.cloud.CalneTorCloud
import com.calnetor.rrp.cloud.R
import com.calnetor.rrp.cloud.user.browse.BrowseModelEvent
import com.calnetor.rrp.cloud.user.browse.BrowseSettingActivity
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.AppAopHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UserStayDialogFragment : BaseFullScreenDialogFragment() {

    override fun getLayoutResId(): Int {
        // The layout chosen here decides which of the view ids used in onViewCreated actually
        // exist.
        return if (CalneTorCloud.isRobotFinance()) R.layout.cloud_rf_fragment_user_stay_dialog else R.layout.cloud_fragment_user_stay_dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairing register with unregister in onDestroy limits event delivery to the fragment's
        // lifetime. That period includes the time while BrowseSettingActivity, started from this
        // dialog, is on top.
        BusManager.getBus().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    fun onBrowseModeSwitchEvent(event: BrowseModelEvent) {
        // When event.isOn is true, the callback gets false and the app stays open. Any other value
        // terminates the process.
        if (event.isOn) {
            // The callback is called once, then the dialog closes, then the holder is cleared. If
            // no callback is stored, the app simply stays open without one.
            PrivacyHolder.agreeCallback?.invoke(false)
            dismissAllowingStateLoss()
            PrivacyHolder.agreeCallback = null
            return
        }
        onExit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnAgree = view.findViewById<View>(R.id.btnAgree)
        // The views are looked up as nullable because a layout may lack an id. Any missing view is
        // skipped.
        if (CalneTorCloud.isRobotFinance() && btnAgree != null) {
            btnAgree.setBackgroundResource(R.drawable.cloud_jpush_auth_login_btn_bg_ff4040)
        }
        btnAgree?.setOnClickListener { view -> run {
            AppPrivacyManager.restoreAgreeStatus()
            // This is the same order as in PrivacyDialogFragment: status, callback with true,
            // dismiss, clear. A null callback skips only the invoke step.
            PrivacyHolder.agreeCallback?.run {
                invoke(true)
            }
            dismissAllowingStateLoss()
            PrivacyHolder.agreeCallback = null
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }}
        view.findViewById<View>(R.id.btnDisagree)?.setOnClickListener { view -> run {
            // onExit kills the process, so the tracking calls below run only if onExit returns
            // after catching an exception.
            onExit()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }}
        // For the isRobotFinance layout, setup stops here. No browse-mode link or rich text is
        // configured.
        if (CalneTorCloud.isRobotFinance()) {
            return
        }
        view.findViewById<View>(R.id.tv_browse_mode)?.setOnClickListener { v -> run {
            // This opens the settings screen without closing the dialog. The result arrives later
            // as a BrowseModelEvent.
            v.context.startActivity(Intent(v.context, BrowseSettingActivity::class.java))
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }}
        val actv = view.findViewById<AppCompatTextView>(R.id.tvPrivacyContent)
        if (actv != null) {
            // The click spans in the text need LinkMovementMethod to receive taps.
            actv.movementMethod = LinkMovementMethod.getInstance()
        }
        if (actv != null) {
            // The text is built in order: plain text, the clickable agreement title, plain text,
            // the clickable policy title, then a closing sentence. Both titles are underlined and
            // coloured with color_B13.
            actv.text = RichTextUtils.MultiBuilder(Utils.getContext())
                .appendText("如果您不同意")
                .appendSpanList(
                    "《用户协议》", arrayOf<CharacterStyle>(
                        UnderLineClickSpan(
                            ContextCompat.getColor(
                                Utils.getContext(),
                                R.color.color_B13
                            )
                        ) { view ->
                            try {
                                // Unlike PrivacyDialogFragment, the URL is not checked for blank
                                // here. It uses the fragment's context, and any exception is only
                                // printed.
                                PrivacyBrowseUtils.openBrowserByUrl(
                                    context,
                                    CalneTorCloud.getUserAgreementUrl()
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    )
                )
                .appendText("和")
                .appendSpanList(
                    "《萝卜投研隐私政策》", arrayOf<CharacterStyle>(
                        UnderLineClickSpan(
                            ContextCompat.getColor(
                                Utils.getContext(),
                                R.color.color_B13
                            )
                        ) { view ->
                            try {
                                PrivacyBrowseUtils.openBrowserByUrl(
                                    context,
                                    CalneTorCloud.getPrivacyPolicyUrl()
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    )
                )
                .appendText("，我们将无法为您提供萝卜投研APP的完整功能，您可以选择使用仅浏览模式或直接退出应用。")
                .build()
        }
    }

    // Terminates the whole app process.
    private fun onExit() {
        try {
            // The pid is read and the analytics exit hook runs while the process is still alive.
            // killProcess is followed by System.exit(0) as a second way to end the process. If
            // either step throws, the exception is printed and the method returns normally.
            val pid = Process.myPid()
            AppAopHelper.onAppExit()
            Process.killProcess(pid)
            System.exit(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
