/*
 * Loads an analyst ranking from the report service and flattens it into typed cells for a paged
 * list, and toggles whether the user follows an analyst. startRequest shows loading on the first
 * page, then fetches on the IO dispatcher. Each field group with organizations becomes a title
 * cell, its analysts' cells and a divider cell, passed to onNewDataList. doFollowRequest adds or
 * removes a follow through the optional follow service, updates matching cells in the shared list
 * and republishes it with setList.
 */
package com.calnetor.iia.report.main.rank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.report.common.bean.AnalystRankBean
import com.calnetor.iia.report.common.bean.AttentionUploadBean
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.common.service.AnalystFollowService
import com.calnetor.iia.report.main.rank.model.AnalystCellBean
import com.calnetor.iia.report.main.rank.model.RankTitleCellBean
import com.calnetor.iia.report.main.rank.model.ReportRankCellEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportRankViewModel : BasePageViewModel<MultiItemEntity>() {

    private val apiService: ReportServiceKt by lazy { ApiServiceManager.create() }
    /**
     * Nullable, and every call on it goes through ?., so a missing service yields null results.
     */
    private val followService: AnalystFollowService? by lazy { ServiceManager.create() }
    /**
     * Set from a background coroutine, hence postValue.
     */
    val yearResource = MutableLiveData<String>()

    override fun startRequest(page: Int) {
        // Later pages skip the full loading state.
        if (this.curPage == 1) {
            loading()
        }
        requestAnalystRank()
    }

    private fun requestAnalystRank() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.fetchAnalystRank( CommonConfig.INSTANCE.adventureSubUrl)
                // Null data and a non-1 code both end in onNoData.
                response.data?.let {
                    if (response.code == 1) {
                        yearResource.postValue(it.year)
                        val tempList = ArrayList<MultiItemEntity>()
                        it.dataList?.let { itList ->
                            for (bean in itList) {
                                // A group with no organizations adds no title and no divider.
                                if (bean.orgList.isNotEmpty()) {
                                    tempList.add(RankTitleCellBean(bean.fieldName))
                                    for (authorInfo in bean.orgList) {
                                        tempList.addAll(authorInfo.authorList.map {
                                            // Copies the organization onto each author, so the raw
                                            // bean kept in the cell carries it.
                                            it.orgName = authorInfo.orgName
                                            // For example, 9999 shows as "9999", while 10000 goes
                                            // to NumberFormatUtils with 1.
                                            val followNum = if (it.followNum < 10000)
                                                it.followNum.toString()
                                            else
                                                NumberFormatUtils.number2StringWithUnit(it.followNum, 1)
                                            AnalystCellBean(it.authorId, it.authorName, followNum, it.authorResume, it.follow, it.portraitUrl, it)
                                        })
                                    }
                                    // Separates groups; its item type is the DIVIDER_CELL ordinal.
                                    tempList.add(MultiItemEntity { ReportRankCellEnum.DIVIDER_CELL.ordinal })
                                }
                            }
                        }
                        onNewDataList(tempList, tempList.size)
                    } else {
                        onNoData()
                    }
                } ?: onNoData()
            } catch (e: Exception) {
                // Any exception, including network failure, reports onFail.
                onFail()
            }
        }
    }

    fun doFollowRequest(bean: AttentionUploadBean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The current follow state decides whether to remove or add.
                val result = if (followService?.isFollow(bean.id) == true) {
                    followService?.removeAnalystFollow(bean.id)
                } else {
                    followService?.addAnalystFollow(bean.id, bean.authorName, bean.orgName)
                }
                // Only an explicit true counts; false or null leaves the list unchanged.
                if (result == true) {
                    list?.let { itList ->
                        itList.filter { it is AnalystCellBean }.forEach {
                            val analystCellBean = it as AnalystCellBean
                            if (analystCellBean.id == bean.id) {
                                // without the follow service the state is simply toggled
                                analystCellBean.followStatus = followService?.isFollow(analystCellBean.id)
                                    ?: !analystCellBean.followStatus
                            }
                        }
                    }
                    // Republishes the whole list so observers redraw the changed follow status.
                    setList(list, list?.size ?: 0)
                }
            } catch (e: Exception) {
            }
        }
    }

}
