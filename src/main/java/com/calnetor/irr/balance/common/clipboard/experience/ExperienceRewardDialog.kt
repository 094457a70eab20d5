/*
 * Shows a full-screen dialog describing a free-trial reward carried in its "bean" argument.
 * onViewCreated binds the layout and then calls initView, which fills the texts from the reward
 * and wires both buttons, so the binding must exist before initView runs. Confirming dismisses the
 * dialog and, for "tool" rewards, fetches goods details through IBalanceService and passes them to
 * ExperienceRewardDetailObserver.
 */
package com.calnetor.irr.balance.common.clipboard.experience

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceDialogExperienceRewardBinding
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.ExperienceReward

import java.util.Locale

/**
 * Instances are created through getInstance, which always stores the "bean" argument; the
 * fragment manager recreates the dialog with the same arguments.
 */
class ExperienceRewardDialog : BaseFullScreenDialogFragment() {

    /**
     * Null until onViewCreated binds the inflated view.
     */
    private var mBinding: BalanceDialogExperienceRewardBinding? = null

    /**
     * Read lazily on first access, so the arguments must be set before the view is created; a
     * missing "bean" makes the non-null cast throw.
     */
    private val experienceInfo by lazy { arguments?.getSerializable("bean") as ExperienceReward }

    fun show(fm: FragmentManager) {
        show(fm, TAG)
    }

    override fun getLayoutResId() = R.layout.balance_dialog_experience_reward

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = BalanceDialogExperienceRewardBinding.bind(view)
        initView()
    }

    private fun initView() {
        if (experienceInfo != null && mBinding != null) {
            mBinding!!.apply {
                tvTitle.text = experienceInfo.name
                tvExpireTime.text =  "${experienceInfo.name}${experienceInfo.experienceDuration}天免费体验"
                // A null or empty expireTime shows the already-claimed message; otherwise the
                // string is parsed as a Long timestamp and shown as yyyy-MM-dd, so a non-numeric
                // value throws NumberFormatException here.
                tvRewardDesc.text = if (experienceInfo.expireTime.isNullOrEmpty()) "您已获得，不能重复领取" else "有效期：${IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", experienceInfo.expireTime!!.toLong())}"
                ivClose.setOnClickListener {
                    dismissAllowingStateLoss()
                }
                tvBtnConfirm.setOnClickListener {
                    jumpDetailPage(experienceInfo.goodsId, experienceInfo.type)
                }
            }
        }
    }

    /**
     * The dialog is dismissed for every type, and only "tool" goes on to the goods lookup; if
     * ARouter returns no service, the safe calls skip the request.
     */
    private fun jumpDetailPage(goodsId: Long, type: String?) {
        dismissAllowingStateLoss()
        if(type == "tool"){
            ARouter.getInstance().navigation(IBalanceService::class.java)
                ?.fetchGoodsInfoById(goodsId)
                ?.compose(RxJavaUtils.observableIoToMain())
                ?.subscribe(ExperienceRewardDetailObserver(goodsId))
        }
    }

    companion object {

        private const val TAG = "ExperienceRewardDialog"

        fun getInstance(bean: ExperienceReward): ExperienceRewardDialog {
            return ExperienceRewardDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable("bean", bean)
                arguments = bundle
            }
        }
    }
}
