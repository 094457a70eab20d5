/*
 * Shows a single-select list of periods and reports the tapped row's position. The caller fills
 * the rows and marks the selected one through notifyDataChanged, then shows the window through the
 * inherited PopupWindow methods. A row tap always closes the window, and reports the position only
 * if a listener is set. Any dismissal is forwarded to a ChartTypePopupWindow.OnDismissListener
 * with the PERIOD_POPUPWINDOW tag.
 */
package com.calnetor.irr.gongyong.modules.data.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.PositionFixPopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.view.SimpleStringListView_0;

import java.util.List;

/**
 * 周期选择popup
 */
public class PeriodPopupWindow extends PositionFixPopupWindow implements AdapterView.OnItemClickListener {

    /**
     * Holds the rows; it shows nothing until notifyDataChanged supplies a list.
     */
    private final SimpleStringListView_0 mPeriodListView;
    private OnItemClickListener mOnItemClickListener;
    private ChartTypePopupWindow.OnDismissListener mOnDismissListener;

    /**
     * showTop only chooses the open/close animation; where the window appears is left to the
     * caller's show call.
     */
    public PeriodPopupWindow(Context context, int width, boolean showTop) {
        super(context);

        setWidth(width);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_data_detail_time_type_land, null);
        mPeriodListView = (SimpleStringListView_0) view.findViewById(R.id.lv_news_all_class);
        // Indents each row's text by 15 dp converted to pixels.
        mPeriodListView.setTextContentLeftPadding(BaseApp.getInstance().dip2px(15));
        // Sizes the list to the same pixel width as the window.
        mPeriodListView.getLayoutParams().width = width;
        mPeriodListView.setOnItemClickListener(this);

        setContentView(view);
        setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow外部可点击
        setOutsideTouchable(true);
        setFocusable(true);
        // The upward-opening caller gets popupAnimation, and the drop-down case gets
        // share_menu_animation.
        if (showTop) {
            setAnimationStyle(R.style.popupAnimation);
        } else {
            setAnimationStyle(R.style.share_menu_animation);
        }

        // Every dismissal reaches the shared listener as onDismiss(102).
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(ChartTypePopupWindow.OnDismissListener.PERIOD_POPUPWINDOW);
                }
            }
        });
    }

    /**
     * Replaces the adapter's rows, so the positions later reported by onItemClick are indexes into
     * this list.
     */
    public void notifyDataChanged(List<SimpleStringListViewBean> list, int position) {
        SimpleStringListView_0.SimpleStringListViewAdapter_0 adapter = mPeriodListView.getSingleSelectAdapter();
        // position marks the selected row.
        adapter.setList(list, position);

    }

    /**
     * Unlike ChartTypePopupWindow, the window closes on every row tap, whether or not a listener
     * is set.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.dismiss();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public void setOnDismissListener(ChartTypePopupWindow.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
