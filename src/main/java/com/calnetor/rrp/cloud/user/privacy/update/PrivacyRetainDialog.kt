package com.calnetor.rrp.cloud.user.privacy.update

import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.TextView

import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.rrp.cloud.R
import com.calnetor.rrp.cloud.utils.AppInfoUtils
import com.sensorsdata.analytics.android.autotrack.aop.AppAopHelper

/**
 * Shown when the user declines a policy update. Agreeing stores the version and runs
 * afterAgreeBlock; declining ends the process. The default is for the fragment manager, which
 * recreates the dialog with no arguments: the caller's block does not come back.
 */
class PrivacyRetainDialog(private val afterAgreeBlock: () -> Unit = {}) : BaseFullScreenDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.cloud_privacy_retain_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "version" argument yields 0, and that 0 is what agreeing stores.
        val newVerInfo = arguments?.getInt("version") ?: 0
        val appName = AppInfoUtils.getAppName(Utils.getContext())
        view.findViewById<TextView>(R.id.tv_content)?.run {
            text = "请同意并接受我们的用户协议和隐私政策，再开始使用${appName}。\n\n" +
                    "如您不同意，很遗憾我们无法为您提供服务。"
        }
        view.findViewById<View>(R.id.btnAgree)?.setOnClickListener {
            dismissAllowingStateLoss()
            PrivacyUpdateHelper.restoreNewVersion(newVerInfo)
            afterAgreeBlock.invoke()
        }
        view.findViewById<View>(R.id.btnDisagree)?.setOnClickListener {
            dismissAllowingStateLoss()
            // Declining the policy terminates the app
            try {
                val pid = Process.myPid()
                // This must run before killProcess, because nothing after a successful kill of the
                // own pid executes. System.exit is reached only if killProcess returns.
                AppAopHelper.onAppExit()
                Process.killProcess(pid)
                System.exit(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
