package com.calnetor.iia.announce_api.bean.event.performancenotice

/**
 * Answer of the event-category service; no caller reads its fields yet.
 */
class StockPerfPreviewBean
