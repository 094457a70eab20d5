package com.calnetor.common_utils.security;

import android.util.Base64;

/**
 * Base64 on one line, with no line breaks.
 */
public class Base64Util {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
