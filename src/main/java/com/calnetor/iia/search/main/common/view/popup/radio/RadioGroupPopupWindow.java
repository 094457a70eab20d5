/*
 * Builds a full-height popup holding a recycler list of radio-style option groups, with a close
 * button and a bottom button. The constructor sizes it and inflates the content. setDataMap then
 * fills the list through a lazily created RadioGroupButtonAdapter, and getCheckedMap reads the
 * chosen options back from that adapter. A click on the bottom button goes to a caller-supplied
 * listener when one is set; otherwise it just dismisses the popup.
 */
package com.calnetor.iia.search.main.common.view.popup.radio;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RadioGroupPopupWindow extends PopupWindow {
    protected Context mContext;
    private RecyclerView mRecyclerView;
    private View.OnClickListener mBottomClickListener;
    private RadioGroupButtonAdapter mAdapter;
    private boolean mIsLand;

    public RadioGroupPopupWindow(Context context, boolean isLand) {
        super();
        mContext = context;
        mIsLand = isLand;
        // When isLand is true the popup takes half the screen width (a 1080 px screen gives 540)
        // and show anchors it to the right edge. Otherwise it spans the full width and show places
        // it at the top.
        setWidth(isLand ? (int) (ScreenUtils.getScreenWidth(mContext) / 2f) : ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // mOnClickListener is a field initializer, which Java runs after super() and before this
        // body, so it is already non-null when initContentView attaches it.
        setContentView(initContentView());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.search_popupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private View initContentView() {
        View contentView = View.inflate(mContext, R.layout.global_search_popup_radio_group_container, null);
        contentView.findViewById(R.id.close_btn).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.bottom_btn).setOnClickListener(mOnClickListener);
        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        return contentView;
    }

    public void setBottomButtonClickListener(View.OnClickListener listener) {
        mBottomClickListener = listener;
    }

    public void show(View anchor) {
        showAtLocation(anchor, mIsLand ? Gravity.RIGHT : Gravity.TOP, 0, 0);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.close_btn) {
                dismiss();
            } else if (id == R.id.bottom_btn) {
                // A supplied listener replaces the default dismiss, so it must close the popup
                // itself if it wants the popup closed.
                if (mBottomClickListener != null) {
                    mBottomClickListener.onClick(v);
                } else {
                    RadioGroupPopupWindow.this.dismiss();
                }
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public void setDataMap(LinkedHashMap<String, List<CheckBoxBean>> dataMap) {
        // The adapter and layout manager are created only on the first call and are reused for
        // every later map.
        if (mAdapter == null) {
            mAdapter = new RadioGroupButtonAdapter(mContext, mIsLand ? 3 : 4);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        // A null or empty map leaves the adapter's previous groups in place.
        if (dataMap == null || dataMap.isEmpty()) {
            return;
        }
        mAdapter.setDataMap(dataMap);
    }

    public Map<String, String> getCheckedMap() {
        // Valid only after setDataMap has run at least once, since mAdapter is null until then.
        return mAdapter.getCheckedMap();
    }
}
