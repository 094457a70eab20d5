/*
 * Runs the screen that turns browse mode on or off. The switch shows or hides the bottom bar. The
 * browse-mode button stores browse mode as on, posts a BrowseModelEvent(true) and closes the
 * screen. The confirm button turns the switch off and stores browse mode as off. The title bar's
 * back button also stores off and closes the screen. Each click handler reports the clicked view
 * to both click trackers after it has done its own work.
 */
package com.calnetor.rrp.cloud.user.browse

import android.os.Bundle
import android.view.View
import com.calnetor.common_bus.BusManager
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.privacy.AppPrivacyManager
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.rrp.cloud.databinding.CloudActivityBrowseSettingBinding
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BrowseSettingActivity : BaseActivity() {

    private lateinit var binding: CloudActivityBrowseSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToLight(this)
        super.onCreate(savedInstanceState)
        binding = CloudActivityBrowseSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // Setting isChecked in code also fires this listener when the state changes, so the
        // confirm button's reset hides the bottom bar through this path.
        binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            binding.groupBottomBar.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.tvBrowseMode.setOnClickListener { view ->
            AppPrivacyManager.restoreBrowseMode(true)
            // The event is posted before finish(), so subscribers hear that browse mode is on even
            // though this screen is closing.
            BusManager.getBus().post(BrowseModelEvent(true))
            finish()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.tvConfirm.setOnClickListener { view ->
            binding.switchBtn.isChecked = false
            AppPrivacyManager.restoreBrowseMode(false)
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.commonTitleBar.setLeftButtonClickListener { view ->
            AppPrivacyManager.restoreBrowseMode(false)
            finish()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
