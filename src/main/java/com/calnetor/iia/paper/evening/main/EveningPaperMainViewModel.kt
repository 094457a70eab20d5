/*
 * Loads the evening paper status for one date and publishes it through eveningInfoData. A network
 * request runs only for a logged-in user with no value cached yet. Otherwise the current value,
 * possibly null, is posted again so observers are notified once more. The request runs on the IO
 * dispatcher inside viewModelScope.
 */
package com.calnetor.iia.paper.evening.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.common.net.RoboNetCore
import com.calnetor.iia.paper.evening.common.IService
import com.calnetor.iia.paper.evening.common.bean.EveningStatusBean

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EveningPaperMainViewModel : ViewModel() {

    private val service by lazy { RoboNetCore.create(IService::class.java) }
    val eveningInfoData by lazy { MutableLiveData<EveningStatusBean>() }

    fun getEveningPaperInfo(date: String?) {
        // A cached bean means later calls never refetch, even for a different date.
        if (!User.isLogin || eveningInfoData.value != null) {
            eveningInfoData.postValue(eveningInfoData.value)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null date is sent as an empty string.
                val info = service.fetchEveningPaperInfo(CommonConfig.INSTANCE.adventureSubUrl, date ?: "")
                // Needs a non-negative code and non-null data. Otherwise nothing is posted and
                // observers keep their last value.
                if (info.code >= 0 && info.data != null) {
                    // Fills tradeDateStr from tradeDate, since refreshUi slices it by yyyyMMdd
                    // positions and returns early when it is empty.
                    info.data!!.tradeDateStr = IiaTimeManager.format(Locale.CHINESE, "yyyyMMdd", info.data!!.tradeDate)
                    eveningInfoData.postValue(info.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
