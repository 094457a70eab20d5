package com.huawei.hms.ml.scan;

/**
 * Stand-in for Huawei ScanKit (Huawei repository only): one decoded code and its text.
 */
public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;

    public final String originalValue;
    public final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
