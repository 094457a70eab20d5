package com.calnetor.rrp.cloud.user.info

import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.rrp.cloud.common.network.CloudApiService
import io.reactivex.Observable

/**
 * The signed-in user's profile (nickname, what they are good at, sex, portrait): loaded once from
 * the user service and kept until an upload or a new picture marks it stale.
 */
object ProfileInfo {

    /** The profile fields the edit page shows. */
    class ProfileBean {
        var nickName: String? = null
        var famous: String? = null
        var sex: String? = null
        var portrait: String? = null
    }

    private const val SUCCESS = "success"

    private val api: CloudApiService get() = CloudApiService.createApiService()

    private var profileBean = ProfileBean()

    private var profileLoaded = false

    fun getProfileBean(): ProfileBean = profileBean

    fun setProfileLoaded(loaded: Boolean) {
        profileLoaded = loaded
    }

    /** Loads the profile unless it is loaded; true when it is there. */
    fun init(): Observable<Boolean> {
        if (profileLoaded) {
            return Observable.just(true)
        }
        val principal = User.getAccountBean()?.user?.principalName
        return UserManager.requestProfile("nrrp", principal).map { bean ->
            val data = bean.data
            if (bean.code == 0 && data != null) {
                profileBean = ProfileBean().apply {
                    nickName = data.nickName
                    famous = data.famous
                    sex = data.gender
                    portrait = data.portrait
                }
                profileLoaded = true
            }
            profileLoaded
        }
    }

    /** Whether these values are the loaded ones, so there is nothing to save. */
    fun isIdentical(nickName: String?, goodAt: String?, sex: String?): Boolean =
        nickName.orEmpty() == profileBean.nickName.orEmpty() &&
            goodAt.orEmpty() == profileBean.famous.orEmpty() &&
            sex.orEmpty() == profileBean.sex.orEmpty()

    /**
     * Saves the three fields; "success", or the server's message. A save fetches the account
     * again, whose AccountInfoEvent tells the pages that show the profile.
     */
    fun uploadProfile(nickName: String?, goodAt: String?, sex: String?): Observable<String> =
        api.updateProfile(nickName, goodAt, sex).map { bean ->
            if (bean.code == 0) {
                profileBean.nickName = nickName
                profileBean.famous = goodAt
                profileBean.sex = sex
                UserInfoManager.refreshAccount()
                SUCCESS
            } else {
                bean.message ?: "修改失败"
            }
        }

    /** Whether the user manages a feed column; false when the answer says nothing. */
    fun isFeedManager(): Observable<Boolean> =
        api.fetchFeedManager(CommonConfig.rrpMammonSubUrl).map { it.data == true }
}
