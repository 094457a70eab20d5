/*
 * Popup that lists periods in a single-select string list. Tapping a row dismisses the popup and
 * reports the row position to mOnItemClickListener. Its width comes from the caller and its height
 * wraps the content, and showTop picks the animation style. When the popup closes, it passes 102
 * to a ChartTypePopupWindow.OnDismissListener.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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

public class PeriodPopupWindow extends PositionFixPopupWindow implements AdapterView.OnItemClickListener {
    private final SimpleStringListView_0 mPeriodListView;

    public PeriodPopupWindow(Context context, int width, boolean showTop) {
        super(context);
        this.setWidth(width);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        View contentView = View.inflate(context, R.layout.pop_data_detail_time_type_land, null);
        mPeriodListView = (SimpleStringListView_0) contentView.findViewById(R.id.lv_news_all_class);
        mPeriodListView.setTextContentLeftPadding(BaseApp.getInstance().dip2px(15));
        // The list is given the same width as the popup.
        mPeriodListView.getLayoutParams().width = width;
        mPeriodListView.setOnItemClickListener(this);

        this.setContentView(contentView);
        // Together with setOutsideTouchable, the background lets taps outside close the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        if (showTop) {
            this.setAnimationStyle(R.style.popupAnimation);
        } else {
            this.setAnimationStyle(R.style.share_menu_animation);
        }

        // This is PopupWindow's own dismiss listener. The public setOnDismissListener below is an
        // overload taking another type, so it does not replace this one.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(102);
                }
            }
        });
    }

    /**
     * The list's adapter must be a SimpleStringListViewAdapter_0, or the cast throws.
     */
    public void notifyDataChanged(List<SimpleStringListViewBean> dataList, int selectedPosition) {
        ((SimpleStringListView_0.SimpleStringListViewAdapter_0) mPeriodListView.getSingleSelectAdapter()).setList(dataList, selectedPosition);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is dismissed first, so the dismiss callback runs before the item callback.
        dismiss();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private ChartTypePopupWindow.OnDismissListener mOnDismissListener;

    public void setOnDismissListener(ChartTypePopupWindow.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }
}
