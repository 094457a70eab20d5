/*
 * Shows the signed-in user's level and energy balance as a chat card, and opens the mall centre
 * page when tapped. The card creates its own view model and returns it from getViewModel.
 * setCardContent receives that model's data and fills the level text and the energy area. It
 * writes only through the binding, so it does nothing if onViewCreated found no container view.
 */
package com.calnetor.iia.stockmarket.chat.cards.points

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.chat.cards.BaseCardBean
import com.calnetor.iia.stockmarket.chat.cards.BaseChatCard
import com.calnetor.iia.stockmarket.common.bean.response.AiChatVipInfoBean
import com.calnetor.iia.stockmarket.databinding.StockAichatCardRoboAiPointsBinding
import kotlin.math.roundToInt

class RoboAIPointsCard(ctx: Context, attrs: AttributeSet? = null) : BaseChatCard<AiChatVipInfoBean>(ctx, attrs) {

    private var viewModel: RoboAIPointsCardViewModel? = null

    private var binding: StockAichatCardRoboAiPointsBinding? = null
    override fun getLayout(): Int {
        return R.layout.stock_aichat_card_robo_ai_points
    }

    override fun onViewCreated(view: View?) {
        // The binding is bound to the stock_cl_container view, not to the root view that is passed
        // in; if that view is missing, binding stays null.
        binding = view?.findViewById<View?>(R.id.stock_cl_container)?.let { StockAichatCardRoboAiPointsBinding.bind(it) }
        bindData(null)
    }

    override fun initViewModel(data: BaseCardBean?) {
        viewModel = RoboAIPointsCardViewModel()
    }

    override fun getViewModel(): RoboAIPointsCardViewModel? {
        return viewModel
    }

    override fun initView(view: View) {
        binding?.stockClContainer?.setOnClickListener {
            // The target is built from CommonConfig.mRobotWebBaseUrl at click time, so it follows
            // whatever that value holds then.
            ARouter.getInstance().build(Uri.parse("${CommonConfig.mRobotWebBaseUrl}/airobot/mall/center?hideNavBar=1")).navigation()
        }
    }

    override fun setCardContent(bean: AiChatVipInfoBean?) {
        binding?.let { binding ->
            binding.stockTvLevel.text = bean?.levelCN ?: "--"
            // roundToInt rounds to the nearest whole number, so a limitEnergy of 2.6 shows "3",
            // and 0.4 rounds to 0 and takes the recharge branch. A null bean or null limitEnergy
            // also gives 0.
            val point = bean?.limitEnergy?.roundToInt() ?: 0
            // The if expression both sets the label text and, as a side step, hides or shows the
            // number view, so the label and the number always change together.
            binding.stockTvLabel.text = if (point <= 0) {
                binding.stockTvPoints.visibility = View.GONE
                "能量不足，请充值"
            } else {
                binding.stockTvPoints.setContent(point.toString())
                binding.stockTvPoints.visibility = View.VISIBLE
                "能量值"
            }
        }
    }


}
