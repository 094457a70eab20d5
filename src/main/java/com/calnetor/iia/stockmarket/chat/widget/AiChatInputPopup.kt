/*
 * Popup input bar for the chat screen that sends text and toggles options through a shared view
 * model. Text is sent via sendBlock from the send button or the keyboard search action; the field
 * is cleared, the keyboard hidden and the popup dismissed, while blank input only shows a toast.
 * The two option rows dismiss the popup and report which chooser to open through switchBlock. The
 * deep-thinking chip flips isDeepThinking, and its observer restyles the chip, so the look follows
 * the LiveData rather than the click. Each showing refreshes the selected model and mode names
 * from AiChatModeManager.
 */
package com.calnetor.iia.stockmarket.chat.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.calnetor.common_utils.sys.InputMethodUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_view.widget.popup.eazy.base.BasePopupWindow
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.chat.RoboChatViewModel
import com.calnetor.iia.stockmarket.databinding.StockPopupAichatInputLayoutBinding

class AiChatInputPopup(private val ctx: Context, private val viewModel: RoboChatViewModel)
    : BasePopupWindow(ctx) {

    /**
     * Assigned in onViewCreated; every listener and onShowing rely on it being set by then.
     */
    private lateinit var binding: StockPopupAichatInputLayoutBinding

    init {
        setContentView(R.layout.stock_popup_aichat_input_layout)
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Receives the trimmed, non-blank input text.
     */
    var sendBlock: ((String)->Unit)? = null

    // type 0:模型选择  1:模式选择
    var switchBlock: ((type: Int) -> Unit)? = null

    override fun onViewCreated(contentView: View) {
        binding = StockPopupAichatInputLayoutBinding.bind(contentView)

        binding.stockLlAiWaysSwitch.stockLlAiWaysSwitch.setOnClickListener {
            InputMethodUtils.hideSoftInput(binding.etInput)
            dismiss()
            switchBlock?.invoke(0)
        }
        binding.stockLlAiWaysSwitch.stockLlAiQaModeSwitch.setOnClickListener {
            InputMethodUtils.hideSoftInput(binding.etInput)
            dismiss()
            switchBlock?.invoke(1)
        }
        // ctx must also be a LifecycleOwner or the cast throws ClassCastException; the observer
        // follows that owner's lifecycle, not the popup's.
        viewModel.isDeepThinking.observe(ctx as LifecycleOwner) {
            if (it) {
                binding.stockLlAiWaysSwitch.stockDeepCheck.background = ContextCompat.getDrawable(context, R.drawable.stockmarket_rect_solid_blue_corners_16)
                binding.stockLlAiWaysSwitch.stockDeepCheckIcon.setImageResource(R.drawable.stock_ic_robo_deep_icon)
                binding.stockLlAiWaysSwitch.stockDeepCheckLabel.setTextColor(ContextCompat.getColor(context, R.color.color_B13))
            } else {
                binding.stockLlAiWaysSwitch.stockDeepCheck.background = ContextCompat.getDrawable(context, R.drawable.stockmarket_rect_solid_w1_corners_16)
                binding.stockLlAiWaysSwitch.stockDeepCheckIcon.setImageResource(R.drawable.stock_ic_robo_deep_icon_grey)
                binding.stockLlAiWaysSwitch.stockDeepCheckLabel.setTextColor(ContextCompat.getColor(context, R.color.color_black))
            }
        }
        binding.stockLlAiWaysSwitch.stockDeepCheck.setOnClickListener {
            // Requires isDeepThinking to already hold a value; postValue means the restyle happens
            // on a later main-thread pass.
            viewModel.isDeepThinking.postValue(!viewModel.isDeepThinking.value!!)
        }
        binding.tvSend.setOnClickListener {
            doSearch()
        }
        // Only IME_ACTION_SEARCH is consumed; other actions return false so default handling still
        // runs.
        binding.etInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                return@setOnEditorActionListener true
            }
            false
        }
        setKeyboardAdaptive(true)
        setAutoShowKeyboard(binding.etInput, true)
        setKeyboardGravity(Gravity.BOTTOM)
        setKeyboardAdaptionMode(binding.etInput, 655360)
    }

    override fun onShowing() {
        super.onShowing()
        // With no selection the text is set to null, which the TextView shows as empty.
        binding.stockLlAiWaysSwitch.stockTvAiWaysOption.text = AiChatModeManager.obtainSelectedAiMode()?.name
        binding.stockLlAiWaysSwitch.stockTvAiQaModeOption.text = AiChatModeManager.obtainSelectedQaMode()?.name
    }

    private fun doSearch() {
        // For example "  hi " becomes "hi", while "   " becomes "" and is rejected below.
        val content = binding.etInput.text?.toString()?.trim()
        if (content.isNullOrBlank()) {
            ToastUtils.showShortToastSafe(context, "输入内容不能为空~")
            return
        }
        InputMethodUtils.hideSoftInput(binding.etInput)
        // Clearing first is harmless because content already holds the text passed to sendBlock.
        binding.etInput.setText("")
        sendBlock?.invoke(content)
        dismiss()
    }
}
