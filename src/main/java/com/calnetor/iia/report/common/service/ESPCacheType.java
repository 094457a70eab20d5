package com.calnetor.iia.report.common.service;

/**
 * The report module's SharedPreferences caches.
 */
public enum ESPCacheType {
    /** Ids of the outer reports that the user has read. */
    OUT_REPORT
}
