package com.calnetor.baseapp.utils;

import com.calnetor.baseapp.BaseApp;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Cache folders and file names: a download is written under a loading_ name and renamed to its
 * loaded_ name once complete.
 */
public class FileCacheUtils {
    private static final String NETWORK_CACHE_DIR = "networkCache";
    private static final String PDF_CACHE_DIR = "cashPdfFile";
    private static final String PREFIX_LOADING_FILE = "loading_";
    private static final String PREFIX_LOADED_FILE = "loaded_";

    public static File getNetworkCacheDir() {
        return new File(BaseApp.getInstance().getCacheDir(), NETWORK_CACHE_DIR);
    }

    public static File getPdfCacheDir() {
        return new File(BaseApp.getInstance().getCacheDir(), PDF_CACHE_DIR);
    }

    public static String getMD5LoadedFileName(String fileName) {
        return PREFIX_LOADED_FILE + getMD5(fileName);
    }

    public static String getMD5LoadingFileName(String fileName) {
        return PREFIX_LOADING_FILE + getMD5(fileName);
    }

    /**
     * True when the PDF cache holds the finished file for this key.
     */
    public static boolean existCacheFile(String fileName) {
        return new File(getPdfCacheDir(), getMD5LoadedFileName(fileName)).exists();
    }

    private static String getMD5(String str) {
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(str.getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, digester.digest()).toString(16);
        } catch (Exception e) {
            return str;
        }
    }
}
