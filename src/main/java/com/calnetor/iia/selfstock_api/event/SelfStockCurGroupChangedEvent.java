package com.calnetor.iia.selfstock_api.event;

/**
 * Posted when the current self-stock group changes.
 */
public class SelfStockCurGroupChangedEvent {
}
