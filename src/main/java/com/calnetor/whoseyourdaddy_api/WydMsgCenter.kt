package com.calnetor.whoseyourdaddy_api

import com.calnetor.whoseyourdaddy_api.msg.IwydMsg
import com.calnetor.whoseyourdaddy_api.msg.IwydMsgReceiver

/**
 * Keeps the latest messages of each type and hands every new one to the receivers registered for
 * its type. A receiver registered later first gets the messages already kept.
 */
class WydMsgCenter {

    private val receivers = HashMap<Class<out IwydMsg>, MutableList<IwydMsgReceiver>>()
    private val messages = HashMap<Class<out IwydMsg>, MutableList<IwydMsg>>()

    fun registerReceive(type: Class<out IwydMsg>, receiver: IwydMsgReceiver) {
        val list = receivers.getOrPut(type) { mutableListOf() }
        if (!list.contains(receiver)) {
            list.add(receiver)
            messages[type]?.toList()?.forEach { receiver.onNewMsg(it) }
        }
    }

    fun addMsg(msg: IwydMsg) {
        val kept = messages.getOrPut(msg.javaClass) { mutableListOf() }
        kept.add(msg)
        // only the newest MAX_KEPT messages of a type are kept
        if (kept.size > MAX_KEPT) {
            kept.removeAt(0)
        }
        receivers[msg.javaClass]?.toList()?.forEach { it.onNewMsg(msg) }
    }

    companion object {
        const val MAX_KEPT = 500
    }
}
