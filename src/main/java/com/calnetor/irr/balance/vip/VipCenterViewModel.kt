/*
 * Fetches membership data for a VIP screen and publishes it through LiveData. requestVipInfos
 * reads the member status flags, then fetches base and silver member info one after the other.
 * Each result is tagged with its level and auth flag, stored in a shared map, and saved to the
 * VipFactory config. fetchMemberRights and fetchActivityConfig post their result, or null when
 * callNetwork's second block runs.
 */
package com.calnetor.irr.balance.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.vip.base.VipFactory
import com.calnetor.irr.balance.vip.bean.ActivityInfo
import com.calnetor.irr.balance.vip.bean.VipInfo
import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipBean
import java.util.Locale

class VipCenterViewModel : ViewModel() {
    private val api: ApiService by lazy { ApiServiceGenerator.createService(ApiService::class.java) }
    val vipInfoResource: MutableLiveData<MutableMap<VipLevelEnum, VipInfo?>> by lazy { MutableLiveData<MutableMap<VipLevelEnum, VipInfo?>>() }
    val vipRights: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val activityConfigResource: MutableLiveData<ActivityInfo> by lazy { MutableLiveData<ActivityInfo>() }

    // Loads the member status once, then the base and silver member info
    fun requestVipInfos() {
        callNetwork({
            // Reuses the map already posted, so entries for other levels stay and the same
            // instance is changed and posted again.
            val vipInfoMap = vipInfoResource.value ?: mutableMapOf()
            val rawVipInfo = api.fetchRrpVipStatus(CommonConfig.INSTANCE.rrpMammonSubUrl).data
            putMemberInfo(vipInfoMap, VipLevelEnum.BASE_MEMBER, rawVipInfo)
            putMemberInfo(vipInfoMap, VipLevelEnum.SILVER_MEMBER, rawVipInfo)
            vipInfoResource.postValue(vipInfoMap)
        }, {
            // Posting an empty map drops every entry loaded earlier.
            vipInfoResource.postValue(mutableMapOf())
        })
    }

    private suspend fun putMemberInfo(vipInfoMap: MutableMap<VipLevelEnum, VipInfo?>, vipType: VipLevelEnum, vipStatus: RrpVipBean?) {
        // Auth is true only when the flag is exactly true; a null status or flag gives false.
        val auth = when(vipType) {
            VipLevelEnum.GOLD_MEMBER -> vipStatus?.goldMember == true
            VipLevelEnum.SILVER_MEMBER -> vipStatus?.silverMember == true
            VipLevelEnum.BASE_MEMBER -> vipStatus?.baseMember == true
            else -> false
        }

        val memberInfo = fetchMemberInfo(vipType)
        memberInfo?.rawVipType = vipType
        memberInfo?.authStatus = auth
        // A null response is still stored under its level, and saveMemberInfo also receives that
        // null.
        vipInfoMap[vipType] = memberInfo

        VipFactory.obtainConfig(vipType)?.saveMemberInfo(memberInfo)
    }

    private suspend fun fetchMemberInfo(vipType: VipLevelEnum): VipInfo? {
        // Any level other than these three is requested as "NORMAL".
        val vipLevel = when(vipType) {
            VipLevelEnum.GOLD_MEMBER -> "GOLD"
            VipLevelEnum.SILVER_MEMBER -> "SILVER"
            VipLevelEnum.BASE_MEMBER -> "BASE"
            else -> "NORMAL"
        }

        return api.fetchMemberInfo(CommonConfig.INSTANCE.rrpMammonSubUrl, vipLevel).data
    }

    fun fetchMemberRights(vipType: VipLevelEnum) {
        callNetwork({
            // Rights are requested by the enum name, not by the strings used in fetchMemberInfo.
            val rights = api.fetchMemberRights(CommonConfig.INSTANCE.rrpMammonSubUrl, vipType.name).data
            VipFactory.obtainConfig(vipType)?.memberRights = rights
            vipRights.postValue(rights)
        }, {
            vipRights.postValue(null)
        })
    }

    fun fetchActivityConfig() {
        callNetwork({
            val roboBean = api.fetchActivityConfig(CommonConfig.INSTANCE.rrpMammonSubUrl)
            val data = roboBean?.data
            data?.run {
                // Must run before the next line, which formats this timestamp as a date only, or
                // as epoch 0 when it is null.
                endTimestamp = IiaTimeManager.getDateFomat(Locale.CHINA, "yyyy-MM-dd HH:mm:ss").parse(data.endTime).time
                endTimeStr = IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", data.endTimestamp ?: 0)
            }
            // Posts null when the response or its data is null.
            activityConfigResource.postValue(data)
        }, {
            activityConfigResource.postValue(null)
        })
    }
}
