package com.calnetor.irr.gongyong.modules.mine.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * Sizes of the cache folders for the settings screen.
 */
public final class DiskCacheManager {

    private DiskCacheManager() {
    }

    /** Bytes of all files under folder; 0 for a missing folder. */
    public static long getFolderSize(File folder) {
        if (folder == null || !folder.exists()) {
            return 0;
        }
        if (folder.isFile()) {
            return folder.length();
        }
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getFolderSize(file);
            }
        }
        return size;
    }

    /** bytes as "0K", "512.00K", "1.50M" or "2.00G". */
    public static String getFormatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }
}
