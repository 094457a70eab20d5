/*
 * Shows the same five-button speed picker as a bottom sheet built in the constructor and reports a
 * changed speed through switchBlock. The init block sets the content, binds ll_content and wires
 * the buttons. Each tap goes through switchSpeed, which acts only when the chosen speed differs
 * from curSpeed. reset selects position 1 through the same path.
 */
package com.calnetor.iia.video.fullscreen.dialog

import android.content.Context
import android.view.View
import com.calnetor.iia.video.R
import com.calnetor.iia.video.databinding.VideoDialogSpeedSwitchLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SpeedSwitchDialog(context: Context, val switchBlock: ((speedEnum: VideoSpeedEnum) -> Unit)): BottomSheetDialog(context) {
    private var binding: VideoDialogSpeedSwitchLayoutBinding? = null
    /**
     * No button is checked from this value at construction, so the first marks come from the
     * layout.
     */
    private var curSpeed: VideoSpeedEnum = VideoSpeedEnum.SPEED_1_0

    init {
        setContentView(R.layout.video_dialog_speed_switch_layout)
        // If ll_content is not found, binding stays null and initView wires no buttons.
        val bottomSheet = findViewById<View>(R.id.ll_content)
        bottomSheet?.let {
            binding = VideoDialogSpeedSwitchLayoutBinding.bind(it)
        }
        initView()
    }

    private fun initView() {
        // Each button passes its position to switchSpeed, and the click is reported to both
        // trackers afterwards.
        binding?.btnSpeed05?.setOnClickListener {
            switchSpeed(0)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.btnSpeed10?.setOnClickListener {
            switchSpeed(1)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.btnSpeed125?.setOnClickListener {
            switchSpeed(2)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.btnSpeed15?.setOnClickListener {
            switchSpeed(3)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding?.btnSpeed20?.setOnClickListener {
            switchSpeed(4)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun switchSpeed(index: Int) {
        // Positions outside the enum's range are ignored.
        if (index < 0 || index >= VideoSpeedEnum.values().size) {
            return
        }
        VideoSpeedEnum.values()[index].also {
            // Choosing the current speed does nothing. A new speed updates curSpeed, calls
            // switchBlock, moves the check and dismisses the sheet. Example: from values()[1],
            // tapping position 3 checks only btnSpeed15.
            if (it != curSpeed) {
                curSpeed = it
                switchBlock.invoke(it)
                binding?.btnSpeed05?.isChecked = (index == 0)
                binding?.btnSpeed10?.isChecked = (index == 1)
                binding?.btnSpeed125?.isChecked = (index == 2)
                binding?.btnSpeed15?.isChecked = (index == 3)
                binding?.btnSpeed20?.isChecked = (index == 4)
                dismiss()
            }
        }
    }

    /**
     * Goes through switchSpeed, so it calls switchBlock and dismisses only when curSpeed is not
     * already values()[1]; otherwise nothing happens.
     */
    fun reset() {
        switchSpeed(1)
    }
}
