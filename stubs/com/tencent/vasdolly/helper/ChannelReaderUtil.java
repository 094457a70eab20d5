/*
 * Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly:helper), which reads the channel
 * name that the packaging tool writes into the APK's signing block. This build writes none, so no
 * channel is found.
 */
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    /** The channel written into the installed APK, or null when it holds none. */
    public static String getChannel(Context context) {
        return null;
    }
}
