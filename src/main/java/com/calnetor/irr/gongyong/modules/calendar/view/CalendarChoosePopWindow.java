/*
 * A full-screen dropdown popup that shows the items of a CalendarChooseAdapter in a grid, with
 * confirm, cancel and background areas that each close it. The constructor sizes the window, sets
 * its background and content, and then calls initView, which wires a four-column GridLayoutManager
 * to the RecyclerView. The caller opens it with show, which first asks the adapter to load its
 * data and then anchors the window below the given view.
 */
package com.calnetor.irr.gongyong.modules.calendar.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.baseapp.view.PositionFixPopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.monthdatepicker.MonthRecyclerViewAdapter;
import com.calnetor.irr.gongyong.modules.calendar.adapter.CalendarChooseAdapter;

public class CalendarChoosePopWindow extends PositionFixPopupWindow implements View.OnClickListener {
    private Context mContext;

    private CalendarChooseAdapter mMonthAdapter;
    /**
     * Kept as a field so that the span-size lookup can read the span count of the same manager it
     * is attached to.
     */
    private GridLayoutManager mGridLayoutManager;

    public CalendarChoosePopWindow(Context context) {
        this.mContext = context;

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置背景透明色
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black_transparent));
        // The layout is inflated with a null parent, so the window size comes from setWidth and
        // setHeight above rather than from the layout root.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_pop_calendar_choose, null);
        // With focusable and outside-touchable both set, a tap outside the content or the back key
        // dismisses the window.
        setFocusable(true);
        setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
        setContentView(contentView);
        setAnimationStyle(R.style.popupAnimation);// 设置动画

        // initView reads getContentView, so it has to run after setContentView.
        initView();
    }

    private void initView() {
        View popupContent = getContentView();
        TextView mcalcelTextView = popupContent.findViewById(R.id.btn_cancel);
        TextView mSureTextView = popupContent.findViewById(R.id.btn_confirm);
        RecyclerView mRecyclerView = popupContent.findViewById(R.id.view_recycler);

        mMonthAdapter = new CalendarChooseAdapter();
        mGridLayoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of type ITEM_TYPE_THEME fill the whole row of 4 spans, and every other
                // item takes 1 span. For example, a theme item is followed by rows of four other
                // items.
                return (mMonthAdapter.getItemViewType(position) ==
                        MonthRecyclerViewAdapter.ITEM_TYPE.ITEM_TYPE_THEME.ordinal()) ? mGridLayoutManager.getSpanCount() : 1;
            }
        });

        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mMonthAdapter);

        LinearLayout mLlBgview = popupContent.findViewById(R.id.ll_bgview);
        // A tap on the background layout also goes through onClick, which dismisses the popup.
        mLlBgview.setOnClickListener(this);
        mSureTextView.setOnClickListener(this);
        mcalcelTextView.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
        }

        // Every click (confirm, cancel or background) ends by dismissing the popup.
        dismiss();
    }


    public void show(View view) {
        // The data is reloaded on every show, before the window appears below the anchor view.
        mMonthAdapter.setLoadData();
        showAsDropDown(view);
    }

}
