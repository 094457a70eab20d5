package com.calnetor.iia.announce_api.bean.event

/**
 * Answer of the event-category service; no caller reads its fields yet.
 */
class OverForecastStocksBean
