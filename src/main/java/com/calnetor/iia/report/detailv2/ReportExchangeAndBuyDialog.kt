/*
 * Shows a full-screen dialog with a close button, a points-exchange entry and a membership-open
 * entry, each of which dismisses the dialog after it is used. The membership section is hidden
 * when the stored flag says the caller is a member.
 */
package com.calnetor.iia.report.detailv2

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.report.R
import com.calnetor.iia.report.databinding.ReportExchangeAndBuyDialogBinding

/**
 * member is the caller's membership flag, kept in the arguments so that a dialog the fragment
 * manager recreates reads it again. Null means unknown and is handled like a non-member.
 */
class ReportExchangeAndBuyDialog() : BaseFullScreenDialogFragment() {

    constructor(member: Boolean?) : this() {
        // A null member puts no key, so the later getBoolean call returns false and the membership
        // section shows.
        arguments = Bundle().apply { member?.let { putBoolean("member", it) } }
    }

    override fun getLayoutResId(): Int = R.layout.report_exchange_and_buy_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the container view found inside the inflated layout, not to the root view
        // passed in.
        val binding = ReportExchangeAndBuyDialogBinding.bind(view.findViewById(R.id.report_cl_container))
        binding.reportIvClose.setOnClickListener {
            // dismissAllowingStateLoss avoids the exception dismiss throws when the click lands
            // after the host state is saved.
            dismissAllowingStateLoss()
        }
        binding.reportFlowPointExchange.setOnClickListener {
            // Logged-out users are sent to the same input route the tab wrapper uses for them,
            // instead of the points home.
            if (User.isLogin()) {
                ARouter.getInstance().build("/mall/points/home").navigation()
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            }
            dismissAllowingStateLoss()
        }
        binding.reportFlowOpen.setOnClickListener {
            // Appends the membership path to the configured web base URL and routes it as a Uri.
            ARouter.getInstance().build(Uri.parse(CommonConfig.INSTANCE.mRobotWebBaseUrl + "/membership/open?hideNavBar=1")).navigation()
            dismissAllowingStateLoss()
        }
        // For example, true hides the section, while false or a missing key shows it.
        binding.reportFlowCl.isVisible = arguments?.getBoolean("member") != true
    }

}
