package com.calnetor.iia.announce_api.bean.event.performancenotice

/**
 * How far results beat expectations at the top and at the bottom (0.5 is 50%).
 */
class TopAndBottomLimitBean(val top: Float = 0f, val bottom: Float = 0f)
