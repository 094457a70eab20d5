package com.calnetor.irr.gongyong.modules.slot.model

import com.calnetor.baseapp.model.CallBackListener
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto
import com.calnetor.bdb.rrp.common.pb.bean.PersonalDataCenterProto
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataGroupBean
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.json.JSONArray
import org.json.JSONObject

/**
 * The user's data center: the monitor groups, the slots of each group that was loaded, the group
 * shown now and the related stocks of the slot last asked for. Changes are sent to the server and
 * announced on [bus] as event names (EVENT_DATA_GROUP_MANAGER_SIMPLE_TREE_CHANGED when groups or
 * slots changed, EVENT_DATA_GROUP_MANAGER_CUR_GROUP_CHANGED when another group is shown,
 * EVENT_DELETE_SLOT_CHANGED when slots were deleted). Each callback gets null when the request
 * failed.
 */
object DataGroupManager {
    private const val EVENT_TREE_CHANGED = "EVENT_DATA_GROUP_MANAGER_SIMPLE_TREE_CHANGED"
    private const val EVENT_CUR_GROUP_CHANGED = "EVENT_DATA_GROUP_MANAGER_CUR_GROUP_CHANGED"
    private const val EVENT_DELETE_SLOT_CHANGED = "EVENT_DELETE_SLOT_CHANGED"

    val bus: Subject<String> = PublishSubject.create<String>().toSerialized()

    val groupBeans: MutableList<DataGroupBean> = ArrayList()

    var currentGroupBean: DataGroupBean? = null
        private set

    /** The stocks related to the slot of the last related-stocks request. */
    val relateStocksList: MutableList<DataRelateStockBean> = ArrayList()

    private val slotLists = HashMap<Long, MutableList<DataSlotBean>>()
    private var groupVersion = -1L
    private val requestManager by lazy { MonitorRequestManager() }

    /** The slots of the shown group; null while they are not loaded. */
    val curGroupSlotList: MutableList<DataSlotBean>?
        get() = currentGroupBean?.let { slotLists[it.id] }

    /** The reply of one request: the field of the reply's type is filled. */
    private class Reply : BaseBusinessProcess() {
        var nodes: PersonalDataCenterProto.SupervisorNodeList? = null
        var slots: PersonalDataCenterProto.SupervisorSlotIndicMetaPage? = null
        var slot: PersonalDataCenterProto.SupervisorSlotIndicMeta? = null
        var stocks: PersonalDataCenterProto.SlotRelateStocks? = null
        var detail: DataDetailNewProto.DataDetailNewList? = null
    }

    /** Sends a request and hands its reply, or null when it failed, to onReply. */
    private fun request(send: (NetCallBack, NetCallBack.InitService) -> Unit, onReply: (Reply?) -> Unit) {
        val reply = Reply()
        send(object : NetCallBack {
            override fun networkFinished(operationType: String?, business: BaseBusinessProcess?, code: Int, message: String?) {
                onReply(if (code >= 0) reply else null)
            }

            override fun onErrorResponse(operationType: String?, message: String?, code: String?, throwable: Throwable?) = onReply(null)
        }, NetCallBack.InitService { reply })
    }

    /** Loads the group tree; when its version changed, the groups are replaced. The callback gets the groups. */
    fun checkGroupVersion(callBack: CallBackListener?) {
        request({ cb, s -> requestManager.getNodes(cb, s) }) { reply ->
            val nodes = reply?.nodes
            if (nodes != null && (nodes.version != groupVersion || groupBeans.isEmpty())) {
                groupVersion = nodes.version
                setGroups(nodes)
            }
            callBack?.callbackMethod(if (nodes != null) groupBeans else null)
        }
    }

    private fun setGroups(nodes: PersonalDataCenterProto.SupervisorNodeList) {
        groupBeans.clear()
        nodes.nodesList.forEach { groupBeans.add(DataGroupBean(it.id, it.name)) }
        val ids = groupBeans.map { it.id }
        slotLists.keys.retainAll(ids)
        val current = currentGroupBean
        currentGroupBean = groupBeans.firstOrNull { it.id == current?.id } ?: groupBeans.firstOrNull()
        bus.onNext(EVENT_TREE_CHANGED)
    }

    fun setCurrentGroup(groupId: Long) {
        val group = groupBeans.firstOrNull { it.id == groupId } ?: return
        currentGroupBean = group
        bus.onNext(EVENT_CUR_GROUP_CHANGED)
    }

    /** Loads the slots of the shown group. The callback gets them. */
    fun downLoadSlotListFormNetwork(callBack: CallBackListener?) = downLoadSlotListFormNetwork(callBack, currentGroupBean?.id)

    /** Loads the slots of the group. The callback gets them. */
    fun downLoadSlotListFormNetwork(callBack: CallBackListener?, supervisorId: Long?) {
        if (supervisorId == null) {
            callBack?.callbackMethod(null)
            return
        }
        request({ cb, s -> requestManager.getSlots(supervisorId, cb, s) }) { reply ->
            val page = reply?.slots
            if (page == null) {
                callBack?.callbackMethod(null)
                return@request
            }
            val list = page.listList.mapNotNullTo(ArrayList()) { DataSlotBean.create(it) }
            list.forEach { it.supervisorId = supervisorId }
            slotLists[supervisorId] = list
            bus.onNext(EVENT_TREE_CHANGED)
            callBack?.callbackMethod(list)
        }
    }

    fun isSlotGroupLoaded(supervisorId: Long): Boolean = slotLists.containsKey(supervisorId)

    fun isMonitorEmpty(): Boolean = slotLists.values.all { it.isEmpty() }

    fun isCurGroupMonitorEmpty(): Boolean = curGroupSlotList.isNullOrEmpty()

    fun getSlotByID(slotId: Long): DataSlotBean? = slotLists.values.flatten().firstOrNull { it.slotId == slotId }

    /** Whether a loaded slot holds the indicator. */
    fun indicContains(indicId: String?): Boolean =
        slotLists.values.flatten().any { slot -> slot.indics?.any { it.indicID == indicId } == true }

    private fun isMainIndic(slot: DataSlotBean, indicId: String?): Boolean = slot.indics?.firstOrNull()?.indicID == indicId

    /** Whether a loaded slot has the indicator as its first (main) indicator. */
    fun containsAsMainIndic(indicId: String?): Boolean = slotLists.values.flatten().any { isMainIndic(it, indicId) }

    /** Whether a slot of the shown group has the indicator as its main indicator. */
    fun existCurGroup(indicId: String?): Boolean = curGroupSlotList?.any { isMainIndic(it, indicId) } == true

    /** The groups with a slot whose main indicator is the indicator, in group order. */
    fun getMainIndicGroupList(indicId: String?): List<DataGroupBean> =
        groupBeans.filter { group -> slotLists[group.id]?.any { isMainIndic(it, indicId) } == true }

    /** Group name to the group's slots that hold the indicator, for the groups that have one. */
    fun indicSlotList(indicId: String?): LinkedHashMap<String, List<DataSlotBean>> {
        val map = LinkedHashMap<String, List<DataSlotBean>>()
        groupBeans.forEach { group ->
            val slots = slotLists[group.id]?.filter { slot -> slot.indics?.any { it.indicID == indicId } == true }
            if (!slots.isNullOrEmpty()) {
                map[group.name ?: ""] = slots
            }
        }
        return map
    }

    private fun slotJson(slot: DataSlotBean): JSONObject {
        val indics = JSONArray()
        slot.indics?.forEach { indic ->
            indics.put(JSONObject().put("indicID", indic.indicID).put("chartType", indic.chartType).put("axisIndex", indic.axisIndex))
        }
        return JSONObject().put("slotId", slot.slotId).put("supervisorId", slot.supervisorId)
            .put("title", slot.title).put("indics", indics)
    }

    private fun idsJson(ids: List<String>): String = JSONObject().put("ids", JSONArray(ids)).toString()

    /** Adds the slot to its group; the callback gets the slot with the id the server gave it. */
    fun addMonitorNewSlot(callBack: CallBackListener?, slot: DataSlotBean) {
        request({ cb, s -> requestManager.changeSlots("add", slotJson(slot).toString(), cb, s) }) { reply ->
            val meta = reply?.slot
            if (meta == null) {
                callBack?.callbackMethod(null)
                return@request
            }
            slot.slotId = meta.slotId
            slotLists[slot.supervisorId]?.add(0, slot)
            bus.onNext(EVENT_TREE_CHANGED)
            callBack?.callbackMethod(slot)
        }
    }

    /** Saves the slot's title and indicators; announces the change when notify is set. */
    fun saveSlotBeanRequest(callBack: CallBackListener?, slot: DataSlotBean, notify: Boolean) {
        request({ cb, s -> requestManager.changeSlots("save", slotJson(slot).toString(), cb, s) }) { reply ->
            if (reply == null) {
                callBack?.callbackMethod(null)
                return@request
            }
            slotLists[slot.supervisorId]?.let { list ->
                val index = list.indexOfFirst { it.slotId == slot.slotId }
                if (index >= 0) list[index] = slot
            }
            if (notify) bus.onNext(EVENT_TREE_CHANGED)
            callBack?.callbackMethod(slot)
        }
    }

    /** Deletes the slots; the callback gets their ids. */
    fun deleteMonitorSlot(callBack: CallBackListener?, slotIds: List<String>) {
        request({ cb, s -> requestManager.changeSlots("delete", idsJson(slotIds), cb, s) }) { reply ->
            if (reply == null) {
                callBack?.callbackMethod(null)
                return@request
            }
            slotLists.values.forEach { list -> list.removeAll { slotIds.contains(it.slotId.toString()) } }
            bus.onNext(EVENT_DELETE_SLOT_CHANGED)
            bus.onNext(EVENT_TREE_CHANGED)
            callBack?.callbackMethod(slotIds)
        }
    }

    /** Moves the slot before the slot with nextSlotId, or to the head when that is null. */
    fun locationMoveMonitorSlot(callBack: CallBackListener?, slotId: String, nextSlotId: String?) {
        val json = JSONObject().put("slotId", slotId).put("nextSlotId", nextSlotId ?: JSONObject.NULL).toString()
        request({ cb, s -> requestManager.changeSlots("move", json, cb, s) }) { reply ->
            if (reply != null) {
                slotLists.values.forEach { list ->
                    val slot = list.firstOrNull { it.slotId.toString() == slotId } ?: return@forEach
                    list.remove(slot)
                    val next = list.indexOfFirst { it.slotId.toString() == nextSlotId }
                    list.add(if (next >= 0) next else 0, slot)
                }
                bus.onNext(EVENT_TREE_CHANGED)
            }
            callBack?.callbackMethod(if (reply != null) slotId else null)
        }
    }

    /** Changes the group tree; the server answers with the new tree, which replaces the groups. */
    private fun changeNodes(action: String, json: JSONObject, callBack: CallBackListener?) {
        request({ cb, s -> requestManager.changeNodes(action, json.toString(), cb, s) }) { reply ->
            val nodes = reply?.nodes
            if (nodes != null) {
                groupVersion = nodes.version
                setGroups(nodes)
            }
            callBack?.callbackMethod(if (nodes != null) groupBeans else null)
        }
    }

    fun createPersonalDataCenterNode(callBack: CallBackListener?, name: String) =
        changeNodes("create", JSONObject().put("name", name), callBack)

    fun resetPersonalDataCenterNode(callBack: CallBackListener?, groupId: String, name: String) =
        changeNodes("rename", JSONObject().put("id", groupId).put("name", name), callBack)

    fun deletePersonalDataCenterNode(callBack: CallBackListener?, groupIds: List<String>) =
        changeNodes("delete", JSONObject().put("ids", JSONArray(groupIds)), callBack)

    /** Moves the group after the group with preId, or to the top when that is null. */
    fun movePersonalDataCenterNode(callBack: CallBackListener?, groupId: String, preId: String?) =
        changeNodes("move", JSONObject().put("id", groupId).put("preId", preId ?: JSONObject.NULL), callBack)

    /** The data of the indicator between the dates; the callback gets the DataDetailNewList. */
    fun getIndicDetailFromNet(indicId: String, beginDate: String, endDate: String, callBack: CallBackListener?) {
        request({ cb, s -> requestManager.getIndicDetail(indicId, beginDate, endDate, cb, s) }) { reply ->
            callBack?.callbackMethod(reply?.detail)
        }
    }

    /** The slot as the server has it; the callback gets the SupervisorSlotIndicMeta. */
    fun getSlotDetailFromNetById(slotId: Long, callBack: CallBackListener?) {
        request({ cb, s -> requestManager.getSlot(slotId, cb, s) }) { reply ->
            callBack?.callbackMethod(reply?.slot)
        }
    }

    /** Loads the user's slot and puts it in place of the loaded copy; the callback gets the DataSlotBean. */
    fun syncUserSlotDetail(slotId: Long, callBack: CallBackListener?) {
        getSlotDetailFromNetById(slotId, CallBackListener { meta ->
            val slot = (meta as? PersonalDataCenterProto.SupervisorSlotIndicMeta)?.let { DataSlotBean.create(it) }
            if (slot != null) {
                slotLists[slot.supervisorId]?.let { list ->
                    val index = list.indexOfFirst { it.slotId == slot.slotId }
                    if (index >= 0) list[index] = slot
                }
            }
            callBack?.callbackMethod(slot)
        })
    }

    private fun relateStocks(action: String, slotId: String, ticker: String?, callBack: CallBackListener?) {
        request({ cb, s -> requestManager.slotStocks(action, slotId, ticker ?: "", cb, s) }) { reply ->
            val stocks = reply?.stocks
            if (stocks == null) {
                callBack?.callbackMethod(null)
                return@request
            }
            relateStocksList.clear()
            stocks.stocksList.forEach { relateStocksList.add(DataRelateStockBean(it)) }
            callBack?.callbackMethod(ArrayList(relateStocksList))
        }
    }

    /** The stocks related to the slot; the callback gets the list of DataRelateStockBean. */
    fun getSlotRelateStocks(callBack: CallBackListener?, slotId: String) = relateStocks("get", slotId, null, callBack)

    fun addSlotRelateStocks(callBack: CallBackListener?, slotId: String, ticker: String) = relateStocks("add", slotId, ticker, callBack)

    fun deleteSlotRelateStocks(callBack: CallBackListener?, slotId: String, ticker: String) = relateStocks("delete", slotId, ticker, callBack)
}
