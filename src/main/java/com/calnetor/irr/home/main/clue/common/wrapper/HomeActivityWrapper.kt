/*
 * Decides whether to show the home-page activity dialog and, if so, queues it. refreshView runs a
 * privacy-update check first when the root view's context is a FragmentActivity, passing the
 * dialog check as a callback; otherwise it checks straight away. A positive answer with activity
 * info pushes a window handler whose onShow shows CommonActivityDialog and records an exposure.
 * Each path out of onShow calls finishHandler, either on dismissal or immediately when nothing is
 * shown.
 */
package com.calnetor.irr.home.main.clue.common.wrapper

import android.app.Activity
import android.view.View

import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.activity.CommonActivityDialog
import com.calnetor.irr.balance.utils.BalanceTrackUtils
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.activity.ActivityEnum
import com.calnetor.irr.balance_api.beans.ItemActivityInfo
import com.calnetor.rrp.cloud.user.privacy.update.PrivacyUpdateHelper
import com.trello.rxlifecycle3.components.support.RxFragment

/**
 * @Desc:首页活动弹窗逻辑
 **/
class HomeActivityWrapper(val rootView: View, val fragment: RxFragment) {

    private val balanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    fun refreshView() {
        if(rootView.context is FragmentActivity){
            val context = rootView.context as FragmentActivity
            // The dialog check is handed to the helper as a callback, so it runs when the helper
            // calls back rather than right away.
            PrivacyUpdateHelper.checkPrivacyUpdate(context, "privacyInfo", {
                checkHomeActivityDialogShow()
            })
        }else{
            checkHomeActivityDialogShow()
        }
    }

    private fun checkHomeActivityDialogShow() {
        balanceService?.shouldShowActivityView(ActivityEnum.HOME_PAGE_DIALOG)
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.compose(fragment.bindToLifecycle())
            ?.subscribe(object :
                NextErrorObserver<Pair<Boolean, ItemActivityInfo?>>() {
                override fun onNext(t: Pair<Boolean, ItemActivityInfo?>) {
                    // The result arrives asynchronously, so the fragment may have lost its
                    // activity by then; a null activity drops it.
                    val act = fragment.activity ?: return
                    // Comparing with true also treats a null Boolean as no.
                    if (t.first == true && !act.isDestroyed && t.second != null) {
                        WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
                            override fun onShow(activity: Activity) {
                                try {
                                    val dialog = CommonActivityDialog()
                                    dialog.setOnDismissListener {
                                        finishHandler()
                                    }
                                    // onShow runs when the queue reaches this handler, possibly
                                    // after onNext, so the activity is checked again.
                                    if (!dialog.isAdded && !act.isDestroyed) {
                                        dialog.show(
                                            fragment.requireActivity().supportFragmentManager,
                                            t.second!!
                                        )
                                        BalanceTrackUtils.exposureHomeActivityDialogTrack(
                                            t.second?.jumpUrl,
                                            t.second?.id
                                        )
                                    } else {
                                        finishHandler()
                                    }
                                } catch (e: Exception) {
                                    // A failed show, such as requireActivity throwing after
                                    // detachment, still ends the handler.
                                    e.printStackTrace()
                                    finishHandler()
                                }
                            }
                        })
                    }
                }

                // Errors are ignored, so no dialog is queued.
                override fun onError(e: Throwable) {

                }
            })
    }
}
