/*
 * Fetches rank-board rows for one date on the IO dispatcher and publishes them through
 * rankListResource as entities ready for display. Each server item becomes a RankBoardContentInfo
 * whose money and side values have already been turned into text.
 */
package com.calnetor.iia.paper.evening.main.zonghe.fundsreview.more

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.common.net.RoboNetCore
import com.calnetor.iia.paper.evening.common.IService
import com.calnetor.iia.paper.evening.main.zonghe.fundsreview.RankBoardContentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

class RankBoardViewModel : ViewModel() {

    private val apiService by lazy { RoboNetCore.create(IService::class.java) }

    val rankListResource = MutableLiveData<List<MultiItemEntity>>()

    fun fetchRankBoardList(date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.fetchRankBoardList(CommonConfig.INSTANCE.adventureSubUrl, date)
                val list = mutableListOf<MultiItemEntity>()
                // A response code other than 1, a null data or rankList, or an empty rankList all
                // fall through to posting an empty list, which the activity shows as no data.
                if (response.code == 1) {
                    val rankList = response.data?.rankList
                    rankList?.let {
                        if (it.isNotEmpty()) {
                            for (item in rankList) {
                                // The absolute value is formatted and the sign is added back in
                                // front, so a negative amount reads as "-" followed by the first
                                // two elements of the formatted array joined together.
                                val netBuyMoneys =
                                    NumberFormatUtils.number2StringArray(abs(item.netBuyMoney))
                                list.add(RankBoardContentInfo(
                                    item.secShortName,
                                    item.ticker,
                                    "${if (item.netBuyMoney < 0) "-" else ""}${netBuyMoneys[0]}${netBuyMoneys[1]}",
                                    item.sideB.toString(),
                                    item.sideS.toString())
                                )
                            }
                        }
                    }
                }
                // postValue is used rather than setValue because this runs off the main thread.
                rankListResource.postValue(list)
            } catch (e: Exception) {
                e.printStackTrace()
                rankListResource.postValue(ArrayList())
            }
        }
    }
}
