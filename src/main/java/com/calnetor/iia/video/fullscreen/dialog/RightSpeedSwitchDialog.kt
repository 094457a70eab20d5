/*
 * Shows a narrow speed picker on the right edge as a BaseFragmentDialog and reports a changed
 * speed through switchBlock. initView binds the five buttons, marks the default speed, and sizes
 * and anchors the window. loadData then reads KEY_CUR_SPEED from the arguments and marks the
 * buttons again. A tap goes through switchSpeed, which updates curSpeed, calls switchBlock, moves
 * the check and dismisses, but only when the speed changes.
 */
package com.calnetor.iia.video.fullscreen.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.video.databinding.VideoDialogVerticalSpeedSwitchLayoutBinding
import com.calnetor.servicethirdparty.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * A speed picker pinned to the right edge. Button positions 0..4 map to VideoSpeedEnum.values() in
 * declaration order. The defaults are for the fragment manager, which recreates the dialog with no
 * arguments: the caller's switchBlock does not come back, and the caller shows a new dialog.
 */
class RightSpeedSwitchDialog(private val layoutId: Int = R.layout.video_dialog_vertical_speed_switch_layout, val switchBlock: ((speedEnum: VideoSpeedEnum) -> Unit) = {}): BaseFragmentDialog() {
    // Null until initView binds the inflated view; every use is null-safe, so calls made before
    // that leave the buttons unchanged.
    private var binding: VideoDialogVerticalSpeedSwitchLayoutBinding? = null
    // Shown in the UI by its ordinal; it is set from the arguments in loadData or by a tap.
    private var curSpeed: VideoSpeedEnum = VideoSpeedEnum.SPEED_1_0

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun loadData(bundle: Bundle?) {
        // This runs after initView, so binding exists and the mark moves from the default to the
        // passed speed; the stored value must be a VideoSpeedEnum for the cast. Without the key,
        // SPEED_1_0 stays marked.
        if (bundle != null && bundle.containsKey("KEY_CUR_SPEED")) {
            curSpeed = bundle.getSerializable("KEY_CUR_SPEED") as VideoSpeedEnum
            updateCheckedState()
        }
    }

    override fun initView(view: View?) {
        view?.let {
            // The content view and the window are both 80dp wide. The content is as tall as the
            // screen, and the window is MATCH_PARENT. The view sits in the dialog's FrameLayout.
            it.layoutParams = FrameLayout.LayoutParams(
                ScreenUtils.dp2px(80f),
                resources.displayMetrics.heightPixels
            )
            binding = VideoDialogVerticalSpeedSwitchLayoutBinding.bind(it)
            // Each button passes its position to switchSpeed, and the click is reported to both
            // trackers afterwards.
            binding?.btnSpeed05?.setOnClickListener { v ->
                switchSpeed(0)
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding?.btnSpeed10?.setOnClickListener { v ->
                switchSpeed(1)
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding?.btnSpeed125?.setOnClickListener { v ->
                switchSpeed(2)
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding?.btnSpeed15?.setOnClickListener { v ->
                switchSpeed(3)
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding?.btnSpeed20?.setOnClickListener { v ->
                switchSpeed(4)
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        // Marks curSpeed's button, which at this point is still SPEED_1_0 until loadData runs.
        updateCheckedState()
        setCanceledOnTouchOutside(true)
        // The window is 80dp wide and full height, held against the right edge, and a tap outside
        // it cancels the dialog.
        setDialogWidthAndHeight(ScreenUtils.dp2px(80f), WindowManager.LayoutParams.MATCH_PARENT)
        setGravity(Gravity.RIGHT)
    }

    private fun switchSpeed(index: Int) {
        // Positions outside the enum's range are ignored.
        if (index < 0 || index >= VideoSpeedEnum.values().size) {
            return
        }
        VideoSpeedEnum.values()[index].also {
            // Tapping the speed that is already selected does nothing, and the dialog stays open.
            // Example: curSpeed is values()[2] and button 2 is tapped, so nothing happens; tapping
            // button 4 sets curSpeed to values()[4], calls switchBlock with it, checks only
            // btnSpeed20 and dismisses.
            if (it != curSpeed) {
                curSpeed = it
                // The callback runs before the checks change and before dismiss.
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

    private fun updateCheckedState() {
        // Positions match ordinals, so ordinal 3 checks only btnSpeed15, and an ordinal above 4
        // clears all five buttons.
        val index = curSpeed.ordinal
        binding?.btnSpeed05?.isChecked = (index == 0)
        binding?.btnSpeed10?.isChecked = (index == 1)
        binding?.btnSpeed125?.isChecked = (index == 2)
        binding?.btnSpeed15?.isChecked = (index == 3)
        binding?.btnSpeed20?.isChecked = (index == 4)
    }

    override fun setWindowAnimationsStyle(): Int {
        return R.style.RightDialog_Animation
    }

    override fun setDialogStyle(): Int {
        return R.style.BottomDialog
    }
}
