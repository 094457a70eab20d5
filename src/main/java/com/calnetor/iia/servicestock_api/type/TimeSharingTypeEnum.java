package com.calnetor.iia.servicestock_api.type;

/**
 * Whether a time-sharing chart is a stock's or an index's.
 */
public enum TimeSharingTypeEnum {
    STOCK,
    INDEX
}
