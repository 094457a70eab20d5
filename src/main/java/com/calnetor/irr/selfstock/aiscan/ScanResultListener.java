package com.calnetor.irr.selfstock.aiscan;

import java.util.List;

/**
 * The stock codes read from a photo, or why none could be read.
 */
interface ScanResultListener {
    void onResult(List<String> stocks);

    void onError(String error);
}
