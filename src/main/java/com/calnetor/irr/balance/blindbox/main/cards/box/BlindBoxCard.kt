/*
 * Shows a blind-box status card and opens the box page when tapped. Once the layout exists,
 * onViewCreated binds the content container, attaches the click handler, fetches the shared
 * BlindBoxMainViewModel from the hosting context and observes two LiveData streams. Both observers
 * write into the same views, so whichever fires last decides what is shown. The reward observer
 * also reads the info stream's current value to fill its rule text, and the final step asks the
 * ViewModel to load the box info.
 */
package com.calnetor.irr.balance.blindbox.main.cards.box

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.BlindBoxMainViewModel
import com.calnetor.irr.balance.common.beans.BlindBoxInfoBean
import com.calnetor.irr.balance.common.beans.BlindBoxRewardBean
import com.calnetor.irr.balance.databinding.BalanceBlindboxCardBinding
import com.calnetor.irr.balance.utils.BalanceTrackUtils

class BlindBoxCard : BaseStatusCardView {

    /**
     * Stays null until onViewCreated finds cl_content; every access uses safe calls, so until then
     * all updates are skipped.
     */
    private var mBinding: BalanceBlindboxCardBinding? = null
    private var viewModel: BlindBoxMainViewModel? = null

    override fun getLayout(): Int = R.layout.balance_blindbox_card

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * Binding must come before initView, or the click listener would be attached to nothing.
     */
    override fun onViewCreated(view: View?) {
        view?.findViewById<View?>(R.id.cl_content)?.let {
            mBinding = BalanceBlindboxCardBinding.bind(it)
        }
        initView()
        initLiveData()
    }

    private fun initView() {
        mBinding?.clContent?.setOnClickListener {
            jumpBoxBlock()
            BalanceTrackUtils.clickOpenBoxTrack()
        }
    }

    override fun destroy() {}

    @SuppressLint("SetTextI18n")
    private fun initLiveData() {
        // The ViewModel is scoped to the context's store, so any other caller that asks the same
        // owner for BlindBoxMainViewModel gets this instance and its data.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(BlindBoxMainViewModel::class.java)
        }
        // 盲盒奖励 状态回调
        if (context is LifecycleOwner) {
            // A reward result always shows the info container, falling back to fixed text when
            // rewardContent is null, and takes the percent from the latest info value, or "10%" if
            // none has arrived yet.
            viewModel?.blindBoxRewardResource?.observe(context as LifecycleOwner) { data: BlindBoxRewardBean? ->
                // 容器view状态
                mBinding?.llBoxInfo?.isVisible = true
                mBinding?.tvBoxStatus?.isVisible = false
                mBinding?.tvBoxBonus?.text = data?.rewardContent ?: "今日已开奖"
                mBinding?.tvBoxBonusValue?.text = ""
                mBinding?.tvBoxCount?.text = "我的盒子 》"
                // 规则
                val percentValue = viewModel?.blindBoxInfoResource?.value?.chgPctStr ?: "10%"
                mBinding?.tvTips2?.text = "拆到涨幅大于" + percentValue + "个股即可分现金；瓜分金额随参与人数递增；21:00开奖"
            }
        }
        // 盲盒详细信息状态回调
        if (context is LifecycleOwner) {
            // A null value skips the whole let block, so the views keep their previous state.
            viewModel?.blindBoxInfoResource?.observe(context as LifecycleOwner) { data: BlindBoxInfoBean? ->
                val isTradeDay = data != null && data.tradeDay
                data?.let {
                    if (isTradeDay) {
                        // 今日已开奖
                        if (it.lottery) {
                            // Once the draw has happened, the views are left as they are for the
                            // reward observer to fill.
                            return@observe
                        }
                        if (it.surplus > 0) {
                            // 已开放， 可领取单个的状态
                            mBinding?.llBoxInfo?.isVisible = true
                            mBinding?.tvBoxStatus?.isVisible = false
                            // Cash is in cents, so whole amounts drop the decimal: 1250 gives 1250
                            // % 100 = 50, shown as 12.5, while 1200 gives 12.
                            val content = if (it.cash % 100 > 0) {
                                (it.cash / 100f).toString()
                            } else {
                                (it.cash / 100).toString()
                            }

                            mBinding?.tvBoxBonus?.text = "今日可瓜分现金"
                            // The amount is drawn at 24sp in color_W1, followed by the plain unit
                            // text.
                            mBinding?.tvBoxBonusValue?.text = RichTextUtils.MultiBuilder(context)
                                .appendSpanList(content, AbsoluteSizeSpan(ScreenUtils.sp2px(24f)), ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_W1)))
                                .appendText("元")
                                .build()

                            mBinding?.tvBoxCount?.text = "剩余盲盒数：" + it.surplus + " 个 》"
                            // 规则
                            mBinding?.tvTips2?.text = "拆到涨幅大于" + it.chgPctStr + "个股即可分现金；瓜分金额随参与人数递增；21:00开奖"
                        } else {
                            // Zero or negative surplus hides the info block and shows a fixed
                            // status instead.
                            mBinding?.llBoxInfo?.isVisible = false
                            mBinding?.tvBoxStatus?.isVisible = true
                            mBinding?.tvBoxStatus?.text = "当日盒子已拆完"
                            mBinding?.tvBoxBonusValue?.text = ""
                            mBinding?.tvBoxCount?.text = "我的盒子 》"
                            // 规则
                            mBinding?.tvTips2?.text = "拆到涨幅大于" + it.chgPctStr + "个股即可分现金；瓜分金额随参与人数递增；21:00开奖"
                        }
                    } else {
                        // 节假日不营业
                        mBinding?.llBoxInfo?.isVisible = false
                        mBinding?.tvBoxStatus?.isVisible = true
                        mBinding?.tvBoxStatus?.text = "节假日不营业"
                        // 规则
                        mBinding?.tvTips2?.text = "*节假日不营业"
                    }
                }
            }
        }
        // Runs after both observers are registered, and also when the context is not a
        // LifecycleOwner, in which case nothing is displayed.
        viewModel?.fetchBlindBoxInfo()
    }

    /**
     * 跳转盲盒
     */
    private fun jumpBoxBlock() {
        // Logged-in users go to the web box page built from the configured base URL; everyone else
        // is routed to the fixed path.
        if (User.isLogin()) {
            val url = CommonConfig.mRobotWebBaseUrl + "/box/my?hideNavBar=1"
            ARouter.getInstance().build(Uri.parse(url)).navigation()
        } else {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
        }
    }
}
