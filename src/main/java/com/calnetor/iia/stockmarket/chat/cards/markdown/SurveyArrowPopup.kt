/*
 * A popup offers pick, drop, copy and share actions, plus an arrow that it moves and rotates to
 * point at its anchor. The constructor sets the layout, and onViewCreated binds the views. Each
 * button runs its optional callback, dismisses the popup with animation, then reports the click to
 * two analytics helpers. When onlyCopy is true, only the copy action is shown and wired. Fade
 * animations cover showing and dismissing, and onPopupLayout places the arrow once the popup's
 * position relative to the anchor is known.
 */
package com.calnetor.iia.stockmarket.chat.cards.markdown

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.core.view.isVisible

import com.calnetor.common_view.utils.ViewUtil
import com.calnetor.common_view.widget.popup.eazy.base.BasePopupWindow
import com.calnetor.common_view.widget.popup.eazy.util.animation.AlphaConfig
import com.calnetor.common_view.widget.popup.eazy.util.animation.AnimationHelper
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockAichatSurveyPopupArrowBinding
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SurveyArrowPopup(ctx: Context, val onlyCopy: Boolean = false) :
    BasePopupWindow(ctx) {
    /**
     * Set in onViewCreated, so anything that reads it earlier throws.
     */
    private lateinit var mBinding: StockAichatSurveyPopupArrowBinding

    /**
     * These callbacks are read when a button is tapped, not when it is bound, so they can be
     * assigned after construction. If one is null, the tap still dismisses the popup and is
     * tracked.
     */
    var onCopyBlock: (() -> Unit)? = null
    var onPickBlock: (() -> Unit)? = null
    var onDropBlock: (() -> Unit)? = null
    var onShareBlock: (() -> Unit)? = null

    init {
        setContentView(R.layout.stock_aichat_survey_popup_arrow)
        // This reads mBinding right after setContentView, so it depends on onViewCreated having
        // already run.
        ViewUtil.setViewPivotRatio(mBinding.stockIvSurveyArrow, 0.5f, 0.5f)
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = StockAichatSurveyPopupArrowBinding.bind(contentView)

        // The if-expression wires the pick and drop listeners and then returns the group's
        // visibility. With onlyCopy set, those buttons are hidden and have no listeners.
        mBinding.stockGroupSurvey.isVisible = if (onlyCopy.not()) {
            mBinding.stockTvSurveyPick.setOnClickListener { view ->
                onPickBlock?.invoke()
                dismiss(true)
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            mBinding.stockTvSurveyDrop.setOnClickListener { view ->
                onDropBlock?.invoke()
                dismiss(true)
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            true
        } else {
            false
        }
        // Copy is wired in both modes, because it is the one action that onlyCopy keeps.
        mBinding.stockTvSurveyCopy.setOnClickListener { view ->
            onCopyBlock?.invoke()
            dismiss(true)
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mBinding.stockTvSurveyShare.isVisible = if (onlyCopy.not()) {
            mBinding.stockTvSurveyShare.setOnClickListener { view ->
                onShareBlock?.invoke()
                dismiss(true)
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            true
        } else {
            false
        }

    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(width: Int, height: Int): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }

    // Places and rotates the arrow so that it points toward the anchor
    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        // Vertical bits are handled before horizontal bits. If a horizontal side is also set, its
        // translation and rotation override the vertical ones.
        val computeGravity = computeGravity(popupRect, anchorRect)
        var isAdjust = false
        when (computeGravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> {
                // A vertically centred popup has no top or bottom edge to point from. The flag
                // only matters when the horizontal bits are centred too.
                isAdjust = true
            }

            Gravity.TOP -> {
                mBinding.stockIvSurveyArrow.visibility = View.VISIBLE
                // Halving centres the arrow. For a popup 200 wide and an arrow 20 wide,
                // translationX is (200-20)/2 = 90.
                mBinding.stockIvSurveyArrow.translationX = ((popupRect.width() - mBinding.stockIvSurveyArrow.width) shr 1).toFloat()
                // The arrow sits on the bottom edge with no rotation. For a popup 120 high and an
                // arrow 20 high, translationY is 100.
                mBinding.stockIvSurveyArrow.translationY = (popupRect.height() - mBinding.stockIvSurveyArrow.height).toFloat()
                mBinding.stockIvSurveyArrow.rotation = 0f
            }

            Gravity.BOTTOM -> {
                mBinding.stockIvSurveyArrow.visibility = View.VISIBLE
                mBinding.stockIvSurveyArrow.translationX = ((popupRect.width() - mBinding.stockIvSurveyArrow.width) shr 1).toFloat()
                mBinding.stockIvSurveyArrow.translationY = 0f
                mBinding.stockIvSurveyArrow.rotation = 180f
            }

            else -> {}
        }
        when (computeGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> {
                mBinding.stockIvSurveyArrow.visibility = View.VISIBLE
                // The arrow moves to the right edge and is turned 270 degrees to face the anchor
                // on that side.
                mBinding.stockIvSurveyArrow.translationX = (popupRect.width() - mBinding.stockIvSurveyArrow.width).toFloat()
                mBinding.stockIvSurveyArrow.translationY = ((popupRect.height() - mBinding.stockIvSurveyArrow.height) shr 1).toFloat()
                mBinding.stockIvSurveyArrow.rotation = 270f
            }

            Gravity.RIGHT -> {
                mBinding.stockIvSurveyArrow.visibility = View.VISIBLE
                mBinding.stockIvSurveyArrow.translationX = 0f
                mBinding.stockIvSurveyArrow.translationY = ((popupRect.height() - mBinding.stockIvSurveyArrow.height) shr 1).toFloat()
                mBinding.stockIvSurveyArrow.rotation = 90f
            }

            Gravity.CENTER_HORIZONTAL -> {
                // When the popup is centred on both axes, the arrow is hidden but keeps its layout
                // space.
                mBinding.stockIvSurveyArrow.visibility = if (isAdjust) View.INVISIBLE else View.VISIBLE
            }

            else -> {}
        }
    }

}
