/*
 * Shows a full-screen, month-by-month date picker as a drop-down popup and reports the day the
 * user taps. Each show call passes a DateBean to setCurrentDateBean. On the first call that method
 * builds the MonthRecyclerViewAdapter and fixes the picker type into it, and on later calls it
 * updates the existing adapter; either way it then scrolls so that month's header is in view. A
 * tapped day comes back through onItemClick. MORNING_MEET stores it in the shared
 * MorningMeetDateManager, while other types pass it to the dismiss listener, and the window then
 * closes. Tapping the dimmed background also closes it.
 */
package com.calnetor.irr.gongyong.comm.view.monthdatepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.widget.popup.PositionFixPopupWindow;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.WeekDayViewPage;
import com.calnetor.irr.gongyong.modules.morningmeet.model.MorningMeetDateManager;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 *
 * 选择 "年月" 的视图
 *
 */

public class MonthDatePickerPopWindow extends PositionFixPopupWindow implements View.OnClickListener, MonthItemClickListener {
    private final Context mContext;
    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private MonthRecyclerViewAdapter mMonthAdapter;


    public enum EMonthDatePickerType {
        DEFAULT,
        CALENDAR,
        MORNING_MEET

    }
    /**
     * This value is handed to the adapter when the adapter is first created, and the adapter keeps
     * its own final copy. So the value in force at that moment decides the dots and the
     * highlighting for the life of the window.
     */
    private EMonthDatePickerType mMonthDatePickerType = EMonthDatePickerType.DEFAULT;

    /**
     * "年月" 选择的回调
     */
    public interface IMonthDatePickerDismiss {
        /**
         * 日历选择器结束后的回调
         * @param selectDateBean
         */
        void onMonthDatePickerDismiss(DateBean selectDateBean);
    }

    /**
     * Used only for types other than MORNING_MEET. When it is null, a pick just closes the window.
     */
    private IMonthDatePickerDismiss mLisenter;

    public void setMonthDateDismissLisenter(IMonthDatePickerDismiss lisenter){
        mLisenter = lisenter;
    }


    public MonthDatePickerPopWindow(Context context){
        super(context);
        mContext = context;
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.black_transparent));

        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_month_picker, null);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        setAnimationStyle(R.style.popupAnimation);
        initView();
    }

    public MonthDatePickerPopWindow(Context context, EMonthDatePickerType type){
        super(context);
        mContext = context;
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.black_transparent));

        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_month_picker, null);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        setAnimationStyle(R.style.popupAnimation);
        // Set before initView. The adapter that reads this type is built lazily, on the first show
        // that carries a date.
        mMonthDatePickerType = type;
        initView();
    }

    private void initView(){
        View rootView = getContentView();

        mRecyclerView = rootView.findViewById(R.id.view_recycler);
        // Seven columns, one per weekday, so the 42 day cells of each month block fill exactly six
        // rows.
        mGridLayoutManager = new GridLayoutManager(mContext, 7, LinearLayoutManager.VERTICAL, false);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 每月 43 项，首项为月份标题，占满整行
                return position % 43 == 0 ? mGridLayoutManager.getSpanCount() : 1;
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        // The background container closes the popup on tap; see onClick.
        rootView.findViewById(R.id.ll_bgview).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_bgview){
            dismiss();
        }
        // Click tracking runs for every click, whether or not the click dismissed the window.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setCurrentDateBean(DateBean dateBean) {
        // A null date changes nothing: the adapter, if any, and the scroll position stay as they
        // were.
        if(dateBean == null) return;

        if(mMonthAdapter == null) {
            // The first call wires up the adapter with this window as its item listener. Later
            // calls only swap the selected date, so the picker type cannot change afterwards.
            mMonthAdapter = new MonthRecyclerViewAdapter(dateBean, mMonthDatePickerType);
            mRecyclerView.setAdapter(mMonthAdapter);
            mMonthAdapter.setOnItemClickListener(this);
            // This is the header of the selected month's block. For example, 2024 month 3 gives
            // ((2024-1970)*12+3)*43 = 27993.
            moveToPosition(mMonthAdapter.getCurrentPosition());
        }else{
            mMonthAdapter.setCurrentDateBean(dateBean);
            moveToPosition(mMonthAdapter.getCurrentPosition());
        }
    }

    /**
     * 设置蓝点管理
     * @param bluePointManager
     */
    public void setBluePointManager(WeekDayViewPage.IBluePointDataManager bluePointManager) {
        // Does nothing before the first setCurrentDateBean, because the adapter does not exist
        // yet. That is why the three-argument show sets the date first.
        if(mMonthAdapter != null) {
            mMonthAdapter.setBluePointManager(bluePointManager);
        }
    }

    private void moveToPosition(int n) {
        // Right after setAdapter no layout has run yet, so both positions are
        // RecyclerView.NO_POSITION (-1) and control falls through to the final scrollToPosition.
        int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mGridLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt counts from the first visible child, so n - firstItem is the child
            // showing position n. Scrolling by its top moves that header to the top of the list.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * MORNING_MEET writes the pick into the morning meeting page's MorningMeetDateManager (a
     * DateModel of the same day) and skips the listener. The window is always dismissed, even when
     * dateBean is null.
     */
    @Override
    public void onItemClick(View view, DateBean dateBean) {
        if(dateBean != null){
            if(mMonthDatePickerType == EMonthDatePickerType.MORNING_MEET) {
                DateModel day = new DateModel();
                day.setYear(dateBean.getYear());
                day.setMonth(dateBean.getMonth());
                day.setDay(dateBean.getDay());
                day.setWeekday(dateBean.getWeekday());
                // The weekday is copied here, but show(anchor) does not copy it back when it
                // rebuilds the DateBean.
                MorningMeetDateManager.INSTANCE.setCurDataMode(day);
            }else{
                if(mLisenter != null) {
                    mLisenter.onMonthDatePickerDismiss(dateBean);
                }
            }
        }

        dismiss();
    }

    public void show(View anchor){
        // 特殊处理
        if(mMonthDatePickerType == EMonthDatePickerType.MORNING_MEET) {
            // The date is re-read from MorningMeetDateManager on every show. Other types keep
            // whatever adapter and date an earlier call set.
            DateModel day = MorningMeetDateManager.INSTANCE.getCurDataMode();
            DateBean dateBean = new DateBean();
            dateBean.setYear(day.getYear());
            dateBean.setMonth(day.getMonth());
            dateBean.setDay(day.getDay());
            setCurrentDateBean(dateBean);
        }
        showAsDropDown(anchor);
    }

    public void show(View anchor, DateBean dateBean){
        // If either the anchor or the date is null, the method returns without showing the window.
        if(anchor == null || dateBean == null) return;
        setCurrentDateBean(dateBean);
        showAsDropDown(anchor);
    }

    public void show(View anchor, DateBean dateBean, WeekDayViewPage.IBluePointDataManager BluePointManager){
        if(anchor == null || dateBean == null) return;
        setCurrentDateBean(dateBean);
        // Must follow setCurrentDateBean so that the adapter exists to receive the manager.
        setBluePointManager(BluePointManager);
        showAsDropDown(anchor);
    }

}
