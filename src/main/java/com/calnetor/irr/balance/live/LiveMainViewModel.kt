/*
 * Requests a live sign from the balance API on the IO dispatcher and publishes it through
 * signResource. It also formats the nickname and avatar that go into both that request and the
 * activity's signed URL.
 */
package com.calnetor.irr.balance.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnetor.common_cloud.Cloud
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.common.ApiServiceManager
import com.calnetor.irr.balance.common.beans.LiveSignPostBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveMainViewModel : ViewModel() {
    private val apiService: ApiService by lazy(ApiServiceManager.INSTANCE::obtainBalanceApi)
    val signResource = MutableLiveData<String?>()

    var shareTitle: String = "直播间"

    fun fetchLiveSignInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // When logged out, nothing is requested and signResource keeps its value.
                if (!User.INSTANCE.isLogin) return@launch
                val liveSignPostBean = LiveSignPostBean(
                    User.INSTANCE.accountBean.userId,
                    IiaTimeManager.INSTANCE.serverTimeStamp,
                    formatUsername() ?: "",
                    formatUserHeader()
                )
                val signResp =
                    apiService.postLiveInfo(CommonConfig.INSTANCE.rrpMammonSubUrl, liveSignPostBean)
                // Only code 1 with data posts the sign; postValue is used because this runs off
                // the main thread, and any exception is printed and leaves the value unchanged.
                if (signResp.code == 1 && signResp.data != null) {
                    signResource.postValue(signResp.data.sign)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the profile nickname unless it is null or empty, otherwise the account userName, which
     * may itself be null.
     */
    fun formatUsername(): String? {
        return if (User.INSTANCE.accountBean?.profile?.nickName.isNullOrEmpty()) User.INSTANCE.accountBean
            ?.userName else User.INSTANCE.accountBean?.profile?.nickName
    }

    fun formatUserHeader(): String {
        // With no image id the avatar is an empty string, and a null from getUserHeader also
        // becomes empty.
        val header = UserInfoManager.INSTANCE.accountInfo?.user?.imageId?.toString() ?: ""
        return if (header.isEmpty()) ""
        else Cloud.INSTANCE.getUserHeader(header) ?: ""
    }

}
