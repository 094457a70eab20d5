// Stand-in for UIWidget's StatusBarUtil (com.aries.ui), not served here: switches the status
// bar's icons between dark (light mode) and light (dark mode).
package com.aries.ui.util;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    /** Dark icons on a light bar. */
    public static boolean setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    /** Light icons on a dark bar. */
    public static boolean setStatusBarDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
