package anet.channel.util;

import android.content.Context;

/** Stand-in for the Aliyun network layer's helper: the application context set when push starts. */
public class Utils {
    public static Context context;
}
