/*
 * Server answer holding whether a live is booked; null when absent.
 */
package com.calnetor.iia.video.net.bean

/**
 * 预约结果：booked 为预约后的状态
 */
class LiveSubscribeResponse {
    var booked: Boolean? = null
}
