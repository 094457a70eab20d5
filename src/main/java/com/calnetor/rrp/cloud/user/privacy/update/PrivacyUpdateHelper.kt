/*
 * Decides whether the user must re-accept an updated privacy policy. The policy info is fetched on
 * an IO thread and handled on the main thread. Its version is then compared with the last accepted
 * version stored in SPUtils. A newer version opens PrivacyUpdateDialog. Otherwise, or on a network
 * error, afterAgreeBlock runs at once. The dialogs call restoreNewVersion when the user agrees,
 * which raises the stored version so the same update is not shown again.
 */
package com.calnetor.rrp.cloud.user.privacy.update

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.rrp.cloud.common.beans.PrivacyUpdateBean
import com.calnetor.rrp.cloud.common.network.CloudApiService
import com.calnetor.rrp.cloud.common.network.CloudApiService.Companion.createApiService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PrivacyUpdateHelper {

    private val apiService: CloudApiService by lazy { createApiService() }

    private const val PRIVACY_UPDATE_VERSION_KEY = "privacyUpdateVersionKey"

    fun checkPrivacyUpdate(context: FragmentActivity?, configKey: String, afterAgreeBlock: () -> Unit) {
        if (context == null) return
        apiService.fetchPrivacyUpdateInfo(CommonConfig.INSTANCE.rrpMammonSubUrl, configKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextErrorObserver<BaseRrpBean<PrivacyUpdateBean>>() {
                override fun onNext(netBean: BaseRrpBean<PrivacyUpdateBean>) {
                    // Both sides default to -1, so nothing stored and no server version gives -1 >
                    // -1, which is false, and the block runs. Stored 3 with server 4 shows the
                    // dialog; server 3 skips it.
                    val openVerCached = SPUtils.getInstance().get(Utils.getContext(), PRIVACY_UPDATE_VERSION_KEY, -1, ModuleCommon) as Int
                    val newVersion = netBean.data?.version ?: -1
                    if (newVersion > openVerCached) {
                        val updateTips = netBean.data?.tips ?: "隐私更新！"
                        // If the activity is destroyed by the time the response arrives,
                        // showPrivacyUpdateDialog returns early and afterAgreeBlock is never
                        // invoked.
                        showPrivacyUpdateDialog(context, updateTips, newVersion, afterAgreeBlock)
                    } else {
                        afterAgreeBlock.invoke()
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed request lets the user continue without storing any version, so the
                    // check repeats on the next call.
                    afterAgreeBlock.invoke()
                }
            })
    }

    fun restoreNewVersion(newVersion: Int) {
        SPUtils.getInstance().put(Utils.getContext(), PRIVACY_UPDATE_VERSION_KEY, newVersion, ModuleCommon)
    }

    private fun showPrivacyUpdateDialog(ctx: FragmentActivity?, updateTips: String, newVersion: Int, afterAgreeBlock: () -> Unit) {
        if (ctx == null || ctx.isDestroyed) return

        PrivacyUpdateDialog(afterAgreeBlock).apply {
            arguments = Bundle().apply {
                putString("content", updateTips)
                putInt("version", newVersion)
            }
        }.also { dialog ->
            dialog.show(ctx.supportFragmentManager, "PrivacyUpdateDialog")
        }
    }
}
