package com.huawei.hms.hmsscankit;

/**
 * Stand-in for Huawei ScanKit (Huawei repository only): a code could not be generated.
 */
public class WriterException extends Exception {
    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
