/*
 * A base for full-height popups with a white background, slide animation and outside-touch
 * dismissal. In landscape they take half the screen width and anchor right, and in portrait they
 * take full width and anchor to the top. Subclasses supply the content through initContentView,
 * which runs inside this constructor, and any view with id closeBtn in it dismisses the popup.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.aviation.index;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public abstract class BaseBlockPopupWindow extends PopupWindow {

    protected Context mContext;
    protected boolean mIsLand;

    public BaseBlockPopupWindow(Context context, boolean isLand) {
        this.mContext = context;
        this.mIsLand = isLand;
        // The cast applies before the division, so a 1080 px or a 1081 px screen both give a 540
        // px width.
        this.setWidth(isLand ? (int) ScreenUtils.getScreenWidth(context) / 2 : WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Runs before any subclass field initializer, so a subclass may assign fields here only if
        // those fields have no initializer of their own.
        final View contentView = initContentView();
        this.setContentView(contentView);
        View closeBtn = contentView.findViewById(R.id.closeBtn);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(mOnClickListener);
        }

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.popupAnimation);
        this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background drawable set, these flags let an outside touch or the back key dismiss
        // the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    public void show(View parent) {
        this.showAtLocation(parent, mIsLand ? Gravity.RIGHT : Gravity.TOP, 0, 0);
    }

    /**
     * Instance initializers run before this constructor's body, so the listener already exists
     * when the close button is wired.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.closeBtn) {
                dismiss();
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    protected abstract View initContentView();
}
