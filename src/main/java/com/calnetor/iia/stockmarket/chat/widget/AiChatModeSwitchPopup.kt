/*
 * Bottom popup that lists chat mode options for the user to pick from. The caller sets
 * selectedBlock and calls showPopupWindow with a prompt and a list. Those values are stored, and
 * onShowing copies them into the prompt text and the adapter. Tapping a row passes that option to
 * selectedBlock and closes the popup. The popup never changes isSelected, so the caller must mark
 * the selection before showing.
 */
package com.calnetor.iia.stockmarket.chat.widget

import android.animation.Animator
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.widget.popup.eazy.base.BasePopupWindow
import com.calnetor.common_view.widget.popup.eazy.util.animation.AlphaConfig
import com.calnetor.common_view.widget.popup.eazy.util.animation.AnimationHelper
import com.calnetor.common_view.widget.popup.eazy.util.animation.ScaleConfig
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockPopupRoboAiModeSwitchBinding
import android.content.Context

class AiChatModeSwitchPopup(ctx: Context) : BasePopupWindow(ctx) {

    /**
     * Assigned in onViewCreated and read by onShowing.
     */
    private lateinit var binding: StockPopupRoboAiModeSwitchBinding

    init {
        setContentView(R.layout.stock_popup_robo_ai_mode_switch)
        setPopupGravity(Gravity.BOTTOM)
    }

    var selectedBlock: ((AiChatModeOption) -> Unit)? = null
    /**
     * Kept in fields so that onShowing can apply them each time the popup is shown.
     */
    private var displayList: List<AiChatModeOption>? = null
    private var displayPrompt: String? = null

    override fun onViewCreated(contentView: View) {
        binding = StockPopupRoboAiModeSwitchBinding.bind(contentView)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.commonLlContainer.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.bg_cell_line_1px_light))
                .size(ScreenUtils.dp2px(0.5f))
                .build()
        )
        binding.commonLlContainer.adapter =
            WaysAdapter().apply {
                // If getItem returns null, the callback is skipped but the popup still closes.
                setOnItemClickListener { _, _, position ->
                    getItem(position)?.let { option -> selectedBlock?.invoke(option) }
                    dismiss()
                }
            }

    }

    fun showPopupWindow(prompt: String, list: List<AiChatModeOption>?) {
        displayList = list
        displayPrompt = prompt
        showPopupWindow()
    }

    override fun onShowing() {
        super.onShowing()
        // Runs on every show, so a new prompt and list replace the previous ones.
        binding.stockmarketTvPrompt.text = displayPrompt
        (binding.commonLlContainer.adapter as? WaysAdapter)?.setNewData(displayList)
    }

    /**
     * Showing scales upward from the bottom; dismissing fades the alpha out.
     */
    override fun getShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.BOTTOM_TO_TOP)
            .toShow()
    }

    override fun getDismissAnimator(): Animator {
        return AnimationHelper.asAnimator()
            .withAlpha(AlphaConfig.OUT).toDismiss()
    }
    
    private class WaysAdapter : BaseQuickAdapter<AiChatModeOption, BaseViewHolder>(R.layout.stock_item_robo_ai_mode_switch) {
        
        /**
         * The icon comes from the first tag, and the check mark's visibility follows the option's
         * isSelected flag.
         */
        override fun convert(helper: BaseViewHolder, item: AiChatModeOption?) {
            helper.setText(R.id.stock_tv_title, item?.name)
                .setText(R.id.stock_tv_desc, item?.desc)
                .setImageResource(R.id.stock_iv_icon, AiChatModeManager.obtainIconByType(item?.tags?.firstOrNull()))
                .setGone(R.id.stock_iv_check, item?.isSelected ?: false)
        }
    }
}
