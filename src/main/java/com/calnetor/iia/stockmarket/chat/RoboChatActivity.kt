/*
 * Hosts the chat screen for the robot assistant: the layout sits in a swipe drawer whose open
 * progress fades the header and backgrounds, and whose drag-to-close is switched off once the
 * drawer is open. Typing goes through a reused input popup that forwards queries to
 * RoboChatViewModel, while a single shared mode-switch popup serves both the model picker and the
 * Q&A mode picker, saving choices through AiChatModeManager. LiveData from the view model drives
 * the input hint, the mode labels and the deep-thinking toggle style. The activity registers on
 * the event bus in onCreate and unregisters in onDestroy, where it also stops the view model's
 * timer.
 */
package com.calnetor.iia.stockmarket.chat

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import cn.leaqi.drawer.OnDrawerState
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.widget.popup.eazy.base.BasePopupWindow
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.chat.dialog.InstructionDialog
import com.calnetor.iia.stockmarket.chat.widget.AiChatInputPopup
import com.calnetor.iia.stockmarket.chat.widget.AiChatModeEnum
import com.calnetor.iia.stockmarket.chat.widget.AiChatModeManager
import com.calnetor.iia.stockmarket.chat.widget.AiChatModeSwitchPopup
import com.calnetor.iia.stockmarket.chat.widget.AiChatQaModeEnum
import com.calnetor.iia.stockmarket.databinding.StockmarketActivityRobotChatBinding
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils

class RoboChatActivity : BaseActivity() {

    private val viewModel by viewModels<RoboChatViewModel>()

    private var rvWrapper: RoboChatCardWrapper? = null

    private var inputPopup: AiChatInputPopup? = null
    private var waysSwitchPopup: AiChatModeSwitchPopup? = null

    /**
     * Lazy, so the first access inflates the layout; onCreate touches clTopContainer before
     * setContentView, and that access creates the binding.
     */
    private val binding: StockmarketActivityRobotChatBinding by lazy {
        StockmarketActivityRobotChatBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Kept so the mode-switch popup can flip the navigation bar appearance when shown and restore
     * it on dismiss.
     */
    private var controller: WindowInsetsControllerCompat? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status and navigation bar appearance are configured before super.onCreate and before the
        // content view is set.
        controller = ViewCompat.getWindowInsetsController(window.decorView)
        controller?.isAppearanceLightStatusBars = true
        controller?.isAppearanceLightNavigationBars = true
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.autoViewMarginTop(binding.clTopContainer,false)
        super.onCreate(savedInstanceState)
        // Registered before the views exist; onDestroy unregisters it.
        BusManager.getBus().register(this)
        setContentView(binding.root)
        initView()
        initViewModel()
        StockMarketTrackUtils.exposureRoboChatTrack()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
        viewModel.stopTime()
    }

    override fun onResume() {
        super.onResume()
        // Points are refreshed only while the drawer is closed.
        if (binding.swipeDrawer.show.not()) {
            binding.stockAiPoints.refresh()
        }
    }

    /**
     * A share event from the bus fires whatever click handler is attached to the share icon.
     */
    @Subscribe
    fun onShareEvent(event: RoboChatShareWrapper.RoboChatShareEvent) {
        binding.ivShare.performClick()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvInput.setOnClickListener {
            if (binding.swipeDrawer.show.not()) {
                // Opens drawer type 4, the type the onOpen and onClose callbacks react to, before
                // showing the input popup.
                binding.swipeDrawer.openDrawer(4, true)
            }
            showInputPopup()
        }
        binding.stockLlAiWaysSwitch.stockLlAiWaysSwitch.setOnClickListener {
            showAIWaysSwitchPopup()
        }
        binding.stockLlAiWaysSwitch.stockLlAiQaModeSwitch.setOnClickListener {
            showAiQaModeSwitchPopup()
        }
        binding.stockLlAiWaysSwitch.stockDeepCheck.setOnClickListener {
            // Posts the negation of the current value; the observer below restyles the toggle when
            // it changes.
            viewModel.isDeepThinking.postValue(!viewModel.isDeepThinking.value!!)
        }
        viewModel.isDeepThinking.observe(this) {
            if (it) {
                binding.stockLlAiWaysSwitch.stockDeepCheck.background =
                    ContextCompat.getDrawable(
                        baseContext,
                        R.drawable.stockmarket_rect_solid_blue_corners_16
                    )
                binding.stockLlAiWaysSwitch.stockDeepCheckIcon.setImageResource(R.drawable.stock_ic_robo_deep_icon)
                binding.stockLlAiWaysSwitch.stockDeepCheckLabel.setTextColor(
                    ContextCompat.getColor(baseContext, R.color.color_B13)
                )
            } else {
                binding.stockLlAiWaysSwitch.stockDeepCheck.background =
                    ContextCompat.getDrawable(
                        baseContext,
                        R.drawable.stockmarket_rect_solid_w1_corners_16
                    )
                binding.stockLlAiWaysSwitch.stockDeepCheckIcon.setImageResource(R.drawable.stock_ic_robo_deep_icon_grey)
                binding.stockLlAiWaysSwitch.stockDeepCheckLabel.setTextColor(
                    ContextCompat.getColor(baseContext, R.color.color_black)
                )
            }
        }

        // Consumes every touch event; only ACTION_DOWN acts, first re-enabling drag-close (onOpen
        // turns it off) and then toggling the drawer.
        binding.stockVHandleArea.setOnTouchListener { _, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.swipeDrawer.setDragClose(true)
                if (binding.swipeDrawer.show.not()) {
                    binding.swipeDrawer.openDrawer(4, true)
                } else {
                    binding.swipeDrawer.closeDrawer(true)
                }
            }
            return@setOnTouchListener true
        }
        binding.stockIvBottomBg.setOnClickListener {
            if (binding.swipeDrawer.show) {
                binding.swipeDrawer.closeDrawer()
            } else {
                binding.swipeDrawer.openDrawer(4, true)
            }
        }
        binding.swipeDrawer.setOnDrawerState(object : OnDrawerState {
            override fun onMove(type: Int, progress: Float) {
                // Progress 0.5 gives header cover 0.5, main background 0.8 and bottom background
                // 0.15; at 0 both backgrounds sit at 0.3.
                binding.stockmarketIvHeaderBgCover.alpha = progress
                binding.stockIvBg.alpha = progress + 0.3f
                binding.stockIvBottomBg.alpha = (1 - progress) * 0.3f
            }

            override fun onOpen(type: Int) {
                if (type == 4) {
                    // While type 4 is open the drawer cannot be dragged shut; the handle touch or
                    // closeDragBlock turns dragging back on.
                    binding.swipeDrawer.setDragClose(false)
                }
            }

            override fun onClose(type: Int) {
                if (type == 4) {
                    // Resets the main scroll view to the top each time the drawer closes.
                    binding.stockSvMainLayout.smoothScrollTo(0, 0)
                }
            }

            override fun onStart(type: Int) {

            }

            override fun onCancel(type: Int) {

            }
        })

        // The card wrapper can switch the drawer's drag-close through closeDragBlock.
        rvWrapper = RoboChatCardWrapper(this, getRootView(), viewModel).apply {
            closeDragBlock = { close ->
                binding.swipeDrawer.setDragClose(close)
            }
        }
        RoboChatShareWrapper(this, viewModel)

        showInstructionDialog()
    }

    private fun initViewModel() {
        viewModel.limitData.observe(this) {
            binding.tvInput.hint = it
        }

        viewModel.waysResource.observe(this) { modes ->
            val mode = modes.find { it.isSelected }
            binding.stockLlAiWaysSwitch.stockTvAiWaysOption.text = mode?.name
            // The Q&A label is read from AiChatModeManager, not from the emitted list.
            binding.stockLlAiWaysSwitch.stockTvAiQaModeOption.text =
                AiChatModeManager.obtainSelectedQaMode()?.name
        }

        // Called after the observers above are attached.
        viewModel.start()
    }

    private fun showInstructionDialog() {
        if (InstructionDialog.needShow()) {
            InstructionDialog().show(supportFragmentManager, "InstructionDialog")
        }
    }

    private fun showInputPopup() {

        // Created once and reused on later taps.
        if (inputPopup == null) {
            inputPopup = AiChatInputPopup(this, viewModel).apply {
                setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        // The bottom container is hidden while the popup shows; INVISIBLE keeps
                        // its layout space.
                        binding.llBottomContainer.visibility = View.VISIBLE
                    }
                })
                setOnPopupWindowShowListener {
                    binding.llBottomContainer.visibility = View.INVISIBLE
                }
                // Turns on auto-scroll before starting the search, then resets the hint to the
                // fixed prompt text, replacing any limitData hint.
                sendBlock = { query ->
                    viewModel.enableAutoScroll = true
                    viewModel.doSearch(query)
                    binding.tvInput.hint = "有问题就向我提问吧！"
                }

                // Type 1 opens the Q&A mode picker; any other value opens the model picker.
                switchBlock = { type ->
                    if (type == 1){
                        showAiQaModeSwitchPopup()
                    } else {
                        showAIWaysSwitchPopup()
                    }
                }
            }
        }
        inputPopup?.showPopupWindow()
    }

    private fun showAIWaysSwitchPopup() {
        val popup = obtainModeSwitchPopup()
        // Picking MODEL_35 also stores the MULTI Q&A mode; any other model stores SINGLE, and both
        // labels are updated.
        popup.selectedBlock = {
            AiChatModeManager.updateSelectedAiModeId(it.model)
            binding.stockLlAiWaysSwitch.stockTvAiWaysOption.text = it.name

            val waysMode = if (it.model == AiChatModeEnum.MODEL_35.model)
                AiChatQaModeEnum.MULTI
            else
                AiChatQaModeEnum.SINGLE

            AiChatModeManager.updateSelectedQaModeId(waysMode.model)
            binding.stockLlAiWaysSwitch.stockTvAiQaModeOption.text = waysMode.title
        }
        // The shared popup is filled with the local AI model list each time it opens.
        popup.showPopupWindow(
            "萝小卜结合来大数据和大语言模型进行训练，目前支持以下模型",
            AiChatModeManager.obtainLocalAiModes()
        )
    }

    private fun showAiQaModeSwitchPopup() {
        val popup = obtainModeSwitchPopup()
        // Only the Q&A mode is stored here; the selected model is left as it is.
        popup.selectedBlock = {
            AiChatModeManager.updateSelectedQaModeId(it.model)
            binding.stockLlAiWaysSwitch.stockTvAiQaModeOption.text = it.name
        }
        popup.showPopupWindow(
            "萝小卜支持多轮问答和单轮互动，具体需要根据实际场景和需求来定",
            AiChatModeManager.obtainLocalQaModes()
        )
    }

    /**
     * Both pickers share this one instance, and each call sets selectedBlock again, so the handler
     * from the picker opened last is the one that runs.
     */
    private fun obtainModeSwitchPopup(): AiChatModeSwitchPopup {
        if (waysSwitchPopup == null) {
            waysSwitchPopup = AiChatModeSwitchPopup(this)
            waysSwitchPopup?.setOnPopupWindowShowListener {
                // Sets the light navigation bar flag to false while the popup shows; the dismiss
                // listener sets it back to true.
                controller?.isAppearanceLightNavigationBars = false
            }
            waysSwitchPopup?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    controller?.isAppearanceLightNavigationBars = true
                }
            })

        }
        return waysSwitchPopup!!
    }

}
