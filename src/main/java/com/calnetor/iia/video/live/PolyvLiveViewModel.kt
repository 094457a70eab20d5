/*
 * Fetches a sign for the live room on an IO thread and posts it to signResource. The request
 * carries the user id, the server time, a display name and an avatar address, built by the two
 * helpers below. Nothing is posted when the user is logged out or the call throws.
 */
package com.calnetor.iia.video.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.common_cloud.Cloud
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.video.net.VideoApi
import com.calnetor.iia.video.net.bean.PolyvSignPostBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Signs the logged-in user into the live room.
 */
class PolyvLiveViewModel : ViewModel() {
    /**
     * It is posted from an IO thread, so observers receive each value on the main thread.
     */
    val signResource = MutableLiveData<String?>()

    fun fetchLiveSignInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A logged-out user gets no request and no value.
                if (!User.INSTANCE.isLogin) return@launch
                val postBean = PolyvSignPostBean(
                    User.INSTANCE.accountBean.userId,
                    IiaTimeManager.INSTANCE.serverTimeStamp,
                    formatUsername() ?: "",
                    formatUserHeader()
                )
                val resp = VideoApi.service.postLiveInfo(CommonConfig.INSTANCE.rrpMammonSubUrl, postBean)
                // Only a successful answer posts a sign.
                if (resp.code == 1 && resp.data != null) {
                    signResource.postValue(resp.data.sign)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The nickname when set, else the user name.
     */
    fun formatUsername(): String? {
        // isNullOrEmpty counts a null account or profile as empty, so the user name is used then.
        return if (User.INSTANCE.accountBean?.profile?.nickName.isNullOrEmpty()) User.INSTANCE.accountBean
            ?.userName else User.INSTANCE.accountBean?.profile?.nickName
    }

    fun formatUserHeader(): String {
        val header = UserInfoManager.INSTANCE.accountInfo?.user?.imageId?.toString() ?: ""
        // An empty image id gives an empty avatar without calling Cloud.
        return if (header.isEmpty()) "" else Cloud.INSTANCE.getUserHeader(header) ?: ""
    }
}
