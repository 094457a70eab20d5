package com.calnetor.pdf.cache;

import android.content.Context;

import com.calnetor.baseapp.utils.FileCacheUtils;

import java.io.File;

/**
 * The downloaded PDFs: the app's PDF cache folder, where a file is written under its loading name
 * and kept under its loaded name once complete (names from {@link FileCacheUtils}).
 */
public final class PdfDiskCache {

    private PdfDiskCache() {
    }

    public static File getPdfCacheDir(Context context) {
        return FileCacheUtils.getPdfCacheDir();
    }

    /** The finished file for this name; it exists only once a download completed. */
    public static File getPdfCacheFile(Context context, String fileName) {
        return new File(getPdfCacheDir(context), getMD5LoadedFileName(fileName));
    }

    /** True when a download of this name was started and not completed. */
    public static boolean isLoading(Context context, String fileName) {
        return new File(getPdfCacheDir(context), getMD5LoadingFileName(fileName)).exists();
    }

    public static void removeLoadingFile(Context context, String fileName) {
        new File(getPdfCacheDir(context), getMD5LoadingFileName(fileName)).delete();
    }

    public static String getMD5LoadedFileName(String fileName) {
        return FileCacheUtils.getMD5LoadedFileName(fileName);
    }

    public static String getMD5LoadingFileName(String fileName) {
        return FileCacheUtils.getMD5LoadingFileName(fileName);
    }
}
