/*
 * Shows a dropdown list of beans under an anchor view and reports the outcome through its own
 * OnDismissListener. A tapped row passes its bean to the listener and then closes the popup. Any
 * dismissal, including one caused by a tap, also reports null through the platform dismiss hook. A
 * listener should therefore expect the bean first and then null after a selection, and only null
 * after an outside touch. setBeanList must be called before rows are tapped, because onItemClick
 * indexes mBeanList.
 */
package com.calnetor.irr.gongyong.comm.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.view.SimpleStringListView_2;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SingleStringPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private List<SimpleStringListViewBean> mBeanList;
    private final SimpleStringListView_2 mListView;
    private final Context mContext;
    public interface OnDismissListener {
        void onSinglePopDismiss(SimpleStringListViewBean bean);
    }
    private OnDismissListener mOnDismissListener;

    public SingleStringPopupWindow(Context context, int width) {
        super(context);
        mContext = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(width);
        View view = View.inflate(context, R.layout.pop_single_string_view, null);
        mListView = view.findViewById(R.id.lv_list_view);
        mListView.setOnItemClickListener(this);
        setContentView(view);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation);
        // This platform hook runs on every dismissal, so it also runs after onItemClick calls
        // dismiss().
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onSinglePopDismiss(null);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mBeanList directly, so it relies on the adapter holding this same
        // list, as set in setBeanList.
        if (mOnDismissListener != null) {
            mOnDismissListener.onSinglePopDismiss(mBeanList.get(position));
        }
        // Dismissing after notifying means the listener receives the bean before the null from the
        // dismiss hook.
        dismiss();
        ViewClickHookAop.trackListView(parent, view,position);
        SensorsDataAutoTrackHelper.trackListView(parent, view,position);
    }

    public List<SimpleStringListViewBean> getBeanList() {
        return mBeanList;
    }

    public void setBeanList(List<SimpleStringListViewBean> beanList) {
        // The cast assumes the list view's adapter is the SimpleStringListViewAdapter_2 type; the
        // list is handed over by reference, not copied.
        mBeanList = beanList;
        ((SimpleStringListView_2.SimpleStringListViewAdapter_2) mListView.getSingleSelectAdapter()).setList(mBeanList);
        mListView.getSingleSelectAdapter().notifyDataSetChanged();
    }

    public void show(View view) {
        showAsDropDown(view);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }
}
