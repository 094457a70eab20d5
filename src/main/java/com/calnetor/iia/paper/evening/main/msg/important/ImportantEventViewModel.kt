/*
 * Loads the evening paper's important announcement events and flattens them into display cells for
 * the paging base class. startRequest calls the lazily created network service on the IO
 * dispatcher with the current date. Each event group becomes a title cell followed by one event
 * cell that holds the group's items. The list goes to onNewDataList, and isShowLoading receives
 * false only when the list has at least one cell.
 */
package com.calnetor.iia.paper.evening.main.msg.important

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.iia.announce.event.AnnounceEventUtils
import com.calnetor.iia.announce.event.common.event.ECellType
import com.calnetor.iia.announce.event.common.event.EventItemUtils
import com.calnetor.iia.announce.event.common.event.bean.CellBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.common.net.RoboNetCore
import com.calnetor.iia.paper.evening.common.IService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImportantEventViewModel : BasePageViewModel<CellBean>() {
    /**
     * The service is created on first use, which happens inside the IO coroutine.
     */
    private val service: IService by lazy { RoboNetCore.create(IService::class.java) }
    var isShowLoading : MutableLiveData<Boolean>  = MutableLiveData()
    /**
     * Sent as-is with each request, so set it before startRequest to query a given day.
     */
    var date: String = ""
    override fun startRequest(page: Int) {
        // Only the first page triggers loading(); later pages fetch without it.
        if (page == 1) loading()
        fetchImportantEventData()
    }

    private fun fetchImportantEventData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    service.fetchAnnouncementEventInfo(CommonConfig.INSTANCE.adventureSubUrl, date)

                // Responses with another code or with null data, and any thrown exception, skip
                // both onNewDataList and the isShowLoading update.
                if (response.code == 1 && response.data != null) {
                    response.data?.let { result ->
                        val list: MutableList<CellBean> = ArrayList()
                        val anEvents = result.events
                        if (!CollectionUtils.isEmpty(anEvents)) {
                            anEvents.forEach { announcementEventBean ->
                                val stickTop = announcementEventBean.type == 2
                                list.add(
                                    CellBean(
                                        AnnounceEventUtils.getEventNameByType(
                                            announcementEventBean.type
                                        ),
                                        ECellType.PAPER_TITLE_CELL,
                                        EventItemUtils.getType(announcementEventBean.type),
                                        stickTop
                                    )
                                )
                                // Each item is marked to render a background before the list is
                                // wrapped in a cell.
                                val eventList = announcementEventBean.list

                                eventList.forEach {
                                    it.isShouldRenderBackground = true
                                }
                                // For example, two groups give four cells in the order title,
                                // events, title, events, and onNewDataList then receives size 4.
                                list.add(
                                    CellBean(
                                        eventList,
                                        ECellType.EVENT_CELL,
                                        EventItemUtils.getType(announcementEventBean.type)
                                    )
                                )
                            }
                        }
                        if (list.isNotEmpty()) {
                            // postValue is needed because this runs on an IO thread, not the main
                            // thread.
                            isShowLoading.postValue(false)
                        }
                        // An empty list is still delivered, with size 0.
                        onNewDataList(list, list.size)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
