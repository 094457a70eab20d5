/*
 * Fetches reward-point data through a form Retrofit service and publishes each result to its own
 * LiveData, posting null when a call fails. Products are split: type-6 items go to rightsResource,
 * and the rest are cached in allRewardList. The two filtered streams at the bottom read that
 * cache. Re-posting rewardTypeEvent after each product load re-runs the filter, so
 * requestProductList must run before those streams can emit anything but null. Collecting points
 * and a successful exchange both re-request the user's point info.
 */
package com.calnetor.irr.balance.points

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.irr.balance.points.common.beans.RewardProductBean
import com.calnetor.irr.balance.points.common.beans.UncollectedPointBean
import com.calnetor.irr.balance.points.common.network.PointApiService
import com.calnetor.iia.module_common.net.RetrofitManager
import com.calnetor.irr.rrp_api.points.PointsInfoBean
import com.calnetor.irr.rrp_api.points.PointsTaskBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardPointsViewModel : ViewModel() {

    val userPointResource by lazy { MutableLiveData<PointsInfoBean>() }

    val receivePointsResource by lazy { MutableLiveData<List<UncollectedPointBean>>() }

    val rightsResource by lazy { MutableLiveData<List<RewardProductBean>>() }
    val taskListResource by lazy { MutableLiveData<List<PointsTaskBean>>() }
    val highTaskResource by lazy { MutableLiveData<List<PointsTaskBean>>() }

    val exchangeProductResource by lazy { MutableLiveData<RewardProductBean>() }

    private val apiService by lazy { RetrofitManager.createFormService(PointApiService::class.java) }

    /**
     * With no logged-in user this returns without posting, so observers keep whatever value they
     * last had.
     */
    fun requestUserPointInfo() {
        if (!User.isLogin()) {
            return
        }

        callNetwork({
            userPointResource.postValue(apiService.fetchUserPointInfo(CommonConfig.rrpMammonSubUrl).data)
        }, {
            userPointResource.postValue(null)
        })
    }

    fun requestReceivePoints() {
        if (!User.isLogin()) {
            return
        }
        callNetwork({
            receivePointsResource.postValue(apiService.fetchUncollectedPointList(CommonConfig.rrpMammonSubUrl).data)
        }, {
            receivePointsResource.postValue(null)
        })
    }

    /**
     * The collect response and any failure are ignored. Observers only see the effect through the
     * follow-up requestUserPointInfo, which itself does nothing when logged out.
     */
    fun requestCollectUserPoints(ids: String, taskIds: String) {
        callNetwork({
            apiService.collectUserPoints(CommonConfig.rrpMammonSubUrl, 1, ids, taskIds)
            requestUserPointInfo()
        }, { })
    }

    private val allRewardList by lazy {
        mutableListOf<RewardProductBean>()
    }

    fun requestProductList() {
        callNetwork({
            val allList = apiService.fetchExchangeProductList(CommonConfig.rrpMammonSubUrl, true).data
            val rewardList = mutableListOf<RewardProductBean>()
            val productList = mutableListOf<RewardProductBean>()
            // type 6 products are rights, everything else is an exchangeable reward
            allList?.forEach { item ->
                if (item.type != 6) {
                    rewardList.add(item)
                } else {
                    productList.add(item)
                }
            }
            // The cache is replaced on the main thread because the liveData builders below read
            // allRewardList on the main dispatcher. Mutating it from the network thread could race
            // with those reads.
            withContext(Dispatchers.Main) {
                allRewardList.clear()
                allRewardList.addAll(rewardList)
            }
            rightsResource.postValue(productList)
            // Posting the current type, or ALL when none is set, makes showRewardResource's
            // switchMap rebuild its list from the fresh cache.
            if (rewardTypeEvent.value == null) {
                rewardTypeEvent.postValue(RewardTypeEnum.ALL)
            } else {
                rewardTypeEvent.postValue(rewardTypeEvent.value)
            }
        }, {
            // On failure the cache is left untouched. The type is still re-posted, so the filtered
            // stream re-emits from the old cache, or null if it was never filled.
            rightsResource.postValue(null)
            if (rewardTypeEvent.value == null) {
                rewardTypeEvent.postValue(RewardTypeEnum.ALL)
            } else {
                rewardTypeEvent.postValue(rewardTypeEvent.value)
            }
        })
    }

    fun requestTaskList() {
        callNetwork({
            taskListResource.postValue(apiService.fetchTaskList(CommonConfig.rrpMammonSubUrl).data)
        }, {
            taskListResource.postValue(null)
        })
    }

    /**
     * The item passed in is updated in place, and that same instance is posted to
     * exchangeProductResource on success.
     */
    fun requestExchangeProduct(item: RewardProductBean) {
        callNetwork({
            var exchangeSuccess = false
            // A null rewardId skips the request entirely, leaving exchangeSuccess false, so null
            // is posted.
            item.rewardId?.let {
                apiService.fetchExchangeReward(CommonConfig.rrpMammonSubUrl, it).let { bean ->
                    if (bean.code < 0 && !bean.message.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showShortToastSafe(Utils.getContext(), bean.message)
                        }
                        return@callNetwork
                    }
                    item.apply {
                        redeemCode = bean.data?.redeemCode
                        exchangeSuccess = bean.data?.exchangeSuccess == true
                    }
                }
            }

            if (exchangeSuccess) {
                exchangeProductResource.postValue(item)
                requestUserPointInfo()
            } else {
                exchangeProductResource.postValue(null)
            }
        }, {
            exchangeProductResource.postValue(null)
        })
    }

    fun requestHighTaskList() {
        callNetwork({
            highTaskResource.postValue(apiService.fetchHighScoreTaskInfo(CommonConfig.rrpMammonSubUrl).data)
        }, {
            highTaskResource.postValue(null)
        })
    }


    //------------------------------------------------------------//

    val rewardTypeEvent = MutableLiveData<RewardTypeEnum>()
    val pointsPeriodEvent = MutableLiveData<PointsPeriodEnum>()

    /**
     * Re-filters whenever the reward type changes, pairing it with the latest points period (ALL
     * if none is set). It emits null while the cache is empty.
     */
    val showRewardResource = rewardTypeEvent.switchMap { rewardTypeEnum ->
        liveData {
            if (allRewardList.isEmpty()) {
                emit(null)
                return@liveData
            }
            val pointsEnum = pointsPeriodEvent.value ?: PointsPeriodEnum.ALL
            val filterList = if (rewardTypeEnum == RewardTypeEnum.ALL) {
                allRewardList
            } else {
                allRewardList.filter { it.type == rewardTypeEnum.type }
            }
            // until excludes maxNum. For example, minNum 100 and maxNum 500 keeps items costing
            // 100 through 499 and drops one costing 500.
            emit(filterList.filter { bean -> bean.point in pointsEnum.minNum until pointsEnum.maxNum })
        }
    }

    /**
     * Applies the same two filters as showRewardResource, but is triggered by period changes and
     * reads the current reward type instead. Both streams therefore yield the same list for the
     * same pair of values.
     */
    val showPointsResource = pointsPeriodEvent.switchMap { pointsEnum ->
        liveData {
            if (allRewardList.isEmpty()) {
                emit(null)
                return@liveData
            }
            val rewardTypeEnum = rewardTypeEvent.value ?: RewardTypeEnum.ALL
            val filterList = if (rewardTypeEnum == RewardTypeEnum.ALL) {
                allRewardList
            } else {
                allRewardList.filter { it.type == rewardTypeEnum.type }
            }
            emit(filterList.filter { bean -> bean.point in pointsEnum.minNum until pointsEnum.maxNum })
        }
    }


}
