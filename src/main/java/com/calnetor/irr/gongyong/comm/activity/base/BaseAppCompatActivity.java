package com.calnetor.irr.gongyong.comm.activity.base;

import android.os.Build;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.calnetor.baseapp.view.BaseFragmentActivity;

/**
 * Base of the shared screens' activities that sets the status bar's colour and icon style.
 */
public abstract class BaseAppCompatActivity extends BaseFragmentActivity {

    /** Status bar in colorRes. */
    public void setStatusBarFontColor(@ColorRes int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /** Dark status bar icons. */
    public void setStatusBarFontDark() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** 0: dark icons on the light bar, else light icons. */
    public void setStatusBarStyle(int style) {
        View decor = getWindow().getDecorView();
        if (style == 0) {
            setStatusBarFontDark();
        } else {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

}
