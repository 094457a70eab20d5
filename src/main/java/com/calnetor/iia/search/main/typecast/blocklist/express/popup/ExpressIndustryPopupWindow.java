/*
 * Presents a full-width popup with two radio groups for choosing a pair of filter indices, and
 * reports the confirmed pair through IFilterCallback. Each index is held as 1, 2 or 3 and starts
 * at 1. showPopupWindow re-checks the buttons from the stored indices before every display, so
 * changes that were never confirmed are discarded. The OK button maps the checked buttons back to
 * indices, dismisses the popup and then calls the callback, while the close button only dismisses.
 * Selecting rb_03 in the first group hides the second group's layout.
 */
package com.calnetor.iia.search.main.typecast.blocklist.express.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.calnetor.iia.search.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ExpressIndustryPopupWindow extends PopupWindow {

    private Context mContext;
    private View mContentView;
    private View mLlLayout02;
    private RadioGroup mRg01;
    private RadioGroup mRg02;

    /**
     * These hold the last confirmed selection per group, each in the range 1 to 3. Both start at
     * 1, so the first opening checks rb_01 and rb_04.
     */
    private int mFilterType01Index = 1;
    private int mFilterType02Index = 1;

    private IFilterCallback mFilterCallback;

    public ExpressIndustryPopupWindow(Context context) {
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView = View.inflate(mContext, R.layout.global_search_pop_express_industry, null);
        setContentView(mContentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.search_popupAnimation);
        // A background combined with focusable and outside-touchable lets a touch outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        initContentView();
    }

    private void initContentView() {
        mLlLayout02 = mContentView.findViewById(R.id.ll_layout_02);
        mRg01 = mContentView.findViewById(R.id.rg_01);
        mRg02 = mContentView.findViewById(R.id.rg_02);
        mContentView.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            final int rb01Checked = mRg01.getCheckedRadioButtonId();
            final int rb02Checked = mRg02.getCheckedRadioButtonId();

            // Any checked id other than rb_01 or rb_02, including no selection, maps to 3. For
            // example, rb_02 gives 2.
            if (rb01Checked == R.id.rb_01) {
                mFilterType01Index = 1;
            } else if (rb01Checked == R.id.rb_02) {
                mFilterType01Index = 2;
            } else {
                mFilterType01Index = 3;
            }

            // The second group uses the same mapping: rb_04 gives 1, rb_05 gives 2, and anything
            // else gives 3. It is read even while its layout is hidden, so a value is still
            // reported for it.
            if (rb02Checked == R.id.rb_04) {
                mFilterType02Index = 1;
            } else if (rb02Checked == R.id.rb_05) {
                mFilterType02Index = 2;
            } else {
                mFilterType02Index = 3;
            }
            // The stored indices are already updated at this point, so the next opening shows this
            // selection. The callback runs after dismissal.
            dismiss();

            if (mFilterCallback != null) {
                mFilterCallback.onFilter(mFilterType01Index, mFilterType02Index);
            }
            // Both analytics helpers record the click after the handler's own work.
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Closing leaves the stored indices untouched, so any unconfirmed changes are reset by the
        // next showPopupWindow.
        mContentView.findViewById(R.id.btn_close).setOnClickListener(view -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mRg01.setOnCheckedChangeListener((view, optionId) -> {
            // the second option group is hidden while rb_03 is selected
            mLlLayout02.setVisibility(optionId == R.id.rb_03 ? View.GONE : View.VISIBLE);
            ViewClickHookAop.trackRadioGroup(view, optionId);
            SensorsDataAutoTrackHelper.trackRadioGroup(view, optionId);
        });
    }

    public void showPopupWindow(View parent) {
        // When check changes the first group's checked id, its change listener runs again and sets
        // the second group's visibility for the stored choice.
        if (mFilterType01Index == 1) {
            mRg01.check(R.id.rb_01);
        } else if (mFilterType01Index == 2) {
            mRg01.check(R.id.rb_02);
        } else {
            mRg01.check(R.id.rb_03);
        }

        if (mFilterType02Index == 1) {
            mRg02.check(R.id.rb_04);
        } else if (mFilterType02Index == 2) {
            mRg02.check(R.id.rb_05);
        } else {
            mRg02.check(R.id.rb_06);
        }
        // The popup is shown at the top of the window that holds parent, with no offset.
        showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    public interface IFilterCallback {
        void onFilter(int index01, int index02);
    }

    public void setFilterCallback(IFilterCallback filterCallback) {
        mFilterCallback = filterCallback;
    }
}
