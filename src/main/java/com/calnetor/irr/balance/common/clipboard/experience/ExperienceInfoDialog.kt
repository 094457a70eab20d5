/*
 * A full-screen dialog fragment that shows a free experience's name and duration and lets the user
 * claim it. The bean arrives serialized in the arguments. When the user is logged in, a claim
 * calls the balance service directly. Otherwise it opens a routed page and waits for a LoginEvent
 * on the bus; the dialog stays registered from view creation until the view is destroyed. The
 * close button, the back key and both claim callbacks set experienceInfo before dismissing.
 * onDismiss then reports that value, so the listener's argument tells the outcome.
 */
package com.calnetor.irr.balance.common.clipboard.experience

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceDialogExperienceInfoBinding
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.ExperienceReward

class ExperienceInfoDialog : BaseFullScreenDialogFragment() {

    private val balanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    private var mBinding: BalanceDialogExperienceInfoBinding? = null

    private var experienceInfo: ExperienceReward? = null
    var onConfirmListener: ((ExperienceReward?) -> Unit)? = null

    override fun getLayoutResId() = R.layout.balance_dialog_experience_info

    fun show(fm: FragmentManager) {
        show(fm, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = BalanceDialogExperienceInfoBinding.bind(view)
        BusManager.getBus().register(this)
        // getInstance always stores the bean here. The non-null cast would throw if the arguments
        // lacked it.
        experienceInfo = arguments?.getSerializable("bean") as ExperienceReward
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusManager.getBus().unregister(this)
    }

    /**
     * The listener receives the claimed reward after success, null after the close button, the
     * back key or a failed claim, otherwise the bean passed in.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onConfirmListener?.invoke(experienceInfo)
    }

    /** The back key grants nothing, as the close button: onDismiss passes null. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        experienceInfo = null
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        // Unregisters before claiming, so a repeated LoginEvent cannot start a second claim.
        BusManager.getBus().unregister(this)
        experienceInfo?.also { getReward("${it.goodsId}") }
    }

    private fun initView() {
        if (experienceInfo == null || mBinding == null) return
        mBinding!!.apply {
            tvTitle.text = experienceInfo?.name
            // The label is the duration followed by "days of free experience"; for example, 7
            // yields a 7-day label.
            tvExpireTime.text = "${experienceInfo?.experienceDuration}天免费体验"
            ivClose.setOnClickListener {
                experienceInfo = null
                dismissAllowingStateLoss()
            }
            tvBtnConfirm.setOnClickListener {
                if (User.isLogin()) {
                    getReward("${experienceInfo!!.goodsId}")
                } else {
                    // When logged out, this only opens a routed page as a dialog. The claim itself
                    // waits for onLogin.
                    ARouter.getInstance().build("/dycloud/mobile/input")
                        .withBoolean("useDialog", true)
                        .navigation()
                }
            }
        }

    }

    private fun getReward(goodsId: String) {
        balanceService?.fetchFreeExperienceReward(goodsId)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextObserver<ExperienceReward>() {
                override fun onNext(t: ExperienceReward) {
                    // Storing the claimed reward makes onDismiss hand it to the listener instead
                    // of the original bean.
                    experienceInfo = t
                    dismissAllowingStateLoss()
                }

                // Failure still closes the dialog; nothing was granted, so onDismiss passes null.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    experienceInfo = null
                    dismissAllowingStateLoss()
                }
            })
    }

    companion object {

        private const val TAG = "ExperienceInfoDialog"

        /**
         * Stores the bean under the same "bean" key that onViewCreated reads back.
         */
        fun getInstance(bean: ExperienceReward) = ExperienceInfoDialog().apply {
            arguments = Bundle().apply {
                putSerializable("bean", bean)
            }
        }
    }
}
