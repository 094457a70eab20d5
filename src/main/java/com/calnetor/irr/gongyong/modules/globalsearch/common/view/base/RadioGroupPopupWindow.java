/*
 * Shows the grouped radio buttons in a full-height popup, half the screen wide on the right in
 * landscape and full width at the top otherwise. Callers set the data, may set a bottom-button
 * action, then call show and read the chosen title per group with getCheckedMap. The list adapter
 * is created lazily in setDataMap, with three button columns in landscape and four otherwise.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.view.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RadioGroupPopupWindow extends PopupWindow {
    protected Context mContext;
    private RecyclerView mRecyclerView;
    private RadioGroupButtonAdapter mAdapter;
    private View.OnClickListener mBottomClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.closeBtn) {
                dismiss();
            } else if (id == R.id.bottomBtn) {
                // A set bottom listener replaces the default dismiss, so that listener has to
                // close the popup itself when needed.
                if (mBottomClickListener != null) {
                    mBottomClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        }
    };
    private final boolean mIsLand;

    public RadioGroupPopupWindow(Context context, boolean islandscape) {
        super();
        mContext = context;
        mIsLand = islandscape;
        // 横屏modal弹窗宽度占一半
        setWidth(islandscape ? (int) ScreenUtils.getScreenWidth(mContext) / 2 : ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(initContentView());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.popupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private View initContentView() {
        View view = View.inflate(mContext, R.layout.popup_radio_group, null);
        view.findViewById(R.id.closeBtn).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.bottomBtn).setOnClickListener(mOnClickListener);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    public void setBottomButtonClickListener(View.OnClickListener listener) {
        mBottomClickListener = listener;
    }

    public void show(View parent) {
        showAtLocation(parent, mIsLand ? Gravity.RIGHT : Gravity.TOP, 0, 0);
    }

    public void setDataMap(LinkedHashMap<String, List<CheckBoxBean>> dataMap) {
        // The adapter is created even when the data turns out empty, so a first call with empty
        // data still attaches an empty list.
        if (mAdapter == null) {
            mAdapter = new RadioGroupButtonAdapter(mContext, mIsLand ? 3 : 4);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        if (dataMap == null || dataMap.isEmpty()) {
            return;
        }
        mAdapter.setDataMap(dataMap);
    }

    public Map<String, String> getCheckedMap() {
        // Requires setDataMap to have been called at least once, since mAdapter is only created
        // there.
        return mAdapter.getCheckedMap();
    }

}
