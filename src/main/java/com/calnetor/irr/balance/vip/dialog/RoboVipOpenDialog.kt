/*
 * Full-screen promotional dialog for opening a VIP membership. Its title, intro and hint texts
 * come from the arguments bundle. Tapping the background image routes the user onward, while the
 * close icon only dismisses. Both taps then report the click to two analytics trackers.
 */
package com.calnetor.irr.balance.vip.dialog

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceRoboVipOpenDialogBinding
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RoboVipOpenDialog : BaseFullScreenDialogFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.balance_robo_vip_open_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clContent = view.findViewById<View>(R.id.cl_content)
        // The binding is built from the cl_content child, not from the root view passed in.
        val binding = BalanceRoboVipOpenDialogBinding.bind(clContent)
        binding.ivClose.setOnClickListener {
            // Allowing state loss avoids a crash if the tap arrives after the host has saved its
            // state.
            dismissAllowingStateLoss()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ivBg.setOnClickListener {
            // logged-in users go to the VIP center, others to login first
            if (User.isLogin()) {
                ARouter.getInstance().build("/mall/vip/center").navigation()
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            }
            dismissAllowingStateLoss()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Without arguments the three views keep their layout text, and a missing key yields null
        // text.
        arguments?.let {
            binding.tvTitle.text = it.getString("title")
            binding.tvIntro.text = it.getString("intro")
            binding.tvHint.text = it.getString("hint")
        }
    }
}
