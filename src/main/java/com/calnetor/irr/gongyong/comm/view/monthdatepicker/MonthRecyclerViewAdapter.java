/*
 * Supplies the picker grid as one long run of month blocks of 43 items each: a header carrying the
 * month and year, then 42 day cells. The blocks start in 1970 and extend 100 years past the year
 * of the server time read at construction. Each block index is turned into a month offset from
 * that server month and passed to DatePickerUtils.getMonthUiDateModelList, and only the most
 * recently built block is cached. Day cells mark today and the selected date, show blue dots for
 * CALENDAR from an IBluePointDataManager, and report taps on visible days to the
 * MonthItemClickListener.
 */
package com.calnetor.irr.gongyong.comm.view.monthdatepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.view.WeekDayViewPage;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MonthRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Index of the month block currently held in mMonthModelList; -1 means nothing is cached yet.
     */
    private int deviation = -1;
    private DateBean currentDateBean;
    /**
     * Read from the server timestamp once, so "today", the total count and every block's offset
     * stay fixed for this adapter's lifetime.
     */
    private final DateBean systemDateBean;

    private static final int earlierYear = 1970;
    /**
     * A number of years added after the server year, not a year itself.
     */
    private static final int laterYear = 100;
    private static final int monthCount = 12;


    private final MonthDatePickerPopWindow.EMonthDatePickerType mDatePickerType;

    // 选择日期后，规定日历需要显示的日期 length = 43, 其中 0 位置为月份展示的位置
    private List<DateBean> mMonthModelList;//43
    private static final int monthUINeed = 43;

    private MonthItemClickListener mClickListener;
    private WeekDayViewPage.IBluePointDataManager mBluePointManager;
    public MonthRecyclerViewAdapter(DateBean currentDateBean, MonthDatePickerPopWindow.EMonthDatePickerType type) {
        this.currentDateBean = currentDateBean;
        systemDateBean = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());
        mDatePickerType = type;
    }

    public void setCurrentDateBean(DateBean currentDateBean){
        this.currentDateBean = currentDateBean;
        // Blocks are chosen from systemDateBean alone, so the cached block stays valid here. The
        // full refresh only redraws the selection highlight.
        notifyDataSetChanged();
    }

    public void setBluePointManager( WeekDayViewPage.IBluePointDataManager manager){
        mBluePointManager = manager;
    }

    public void setOnItemClickListener(MonthItemClickListener clickListener){
        mClickListener = clickListener;
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_THEME,
        ITEM_TYPE_VIDEO
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_THEME.ordinal()) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_head, parent, false);
            return new MonthRecyclerViewAdapter.HeadViewHolder(root);
        }else if (viewType == ITEM_TYPE.ITEM_TYPE_VIDEO.ordinal()) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_content, parent, false);
            // The holder captures the listener when it is created. The window sets the listener
            // right after setAdapter, before any holder is laid out.
            return new MonthRecyclerViewAdapter.ContentViewHolder(root, mClickListener);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            DateBean date = getDateModelByPosition(position);
            ((HeadViewHolder) holder).setDate(date);

        } else if (holder instanceof ContentViewHolder) {
            DateBean date = getDateModelByPosition(position);
            ((ContentViewHolder) holder).setDate(date);
        }
    }


    @Override
    public int getItemCount() {
        return getTotalCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every 43rd position, counting from 0, is a header. That includes the final extra
        // position, which HeadViewHolder turns into the bottom view.
        return position % monthUINeed == 0 ? ITEM_TYPE.ITEM_TYPE_THEME.ordinal() : ITEM_TYPE.ITEM_TYPE_VIDEO.ordinal();
    }

    /**
     * 获取总条目数：从 earlierYear 起至当前年份 + laterYear 年
     * @return
     */
    private int getTotalCount(){
        // With a server year of 2024: (2024-1970+100)*12+1 = 1849 blocks, and 1849*43 = 79507
        // items. The +1 then adds position 79507, which becomes the bottom view.
        return ((systemDateBean.getYear() - earlierYear + laterYear) * monthCount + 1) * monthUINeed + 1;
    }

    public int getCurrentPosition() {
        // Uses the same block numbering as getCurrentDeviation, so the selected month lands on the
        // block whose offset from the server month equals the difference between the two.
        return ((currentDateBean.getYear() - earlierYear) * monthCount + currentDateBean.getMonth()) * monthUINeed;
    }

    private int getCurrentDeviation() {
        return (systemDateBean.getYear() - earlierYear) * monthCount + systemDateBean.getMonth();
    }

    /**
     * Binds within one block reuse the cached list, while a bind in another block rebuilds it.
     * Bouncing between two blocks therefore rebuilds the list every time.
     */
    private DateBean getDateModelByPosition(int position) {
        int size = monthUINeed;
        int dev = position / size;
        if (deviation == dev) {
            int modeDev = position % size;
            return mMonthModelList.get(modeDev);
        }
        deviation = dev;

        if (dev != getCurrentDeviation()) {
            // This is the offset in months from the server month. With the server at 2024/5 the
            // deviation is 653, so block 651 asks for offset -2.
            int devInt = deviation - getCurrentDeviation();
            mMonthModelList = DatePickerUtils.getMonthUiDateModelList(devInt);
        } else {
            mMonthModelList = DatePickerUtils.getMonthUiDateModelList(0);
        }

        int modeDev = position % size;
        return mMonthModelList.get(modeDev);
    }

    private class HeadViewHolder extends RecyclerView.ViewHolder implements CallBackListener {
        private final TextView monthTextView;
        private final TextView yearTextView;
        private final View mRootView;
        private final View mBottomView;

        HeadViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.ll_content);
            mBottomView = itemView.findViewById(R.id.ll_isbottom);
            monthTextView = itemView.findViewById(R.id.tv_month);
            yearTextView = itemView.findViewById(R.id.tv_year);
        }

        public void setDate(DateBean dateBean) {
            // The extra last position shows the bottom view instead of a month title. Its date is
            // still computed and passed in.
            if(getAdapterPosition() == getTotalCount() - 1){
                mRootView.setVisibility(View.GONE);
                mBottomView.setVisibility(View.VISIBLE);
            }else{
                mRootView.setVisibility(View.VISIBLE);
                mBottomView.setVisibility(View.GONE);
                monthTextView.setText(String.format(Utils.getContext().getString(R.string.month_suffix), dateBean.getMonthStr()));
                yearTextView.setText(String.format(Utils.getContext().getString(R.string.year_suffix), dateBean.getYearStr()));
            }

            // 请求蓝点数据
            if(mDatePickerType == MonthDatePickerPopWindow.EMonthDatePickerType.CALENDAR){
                // Asks for dot data once per month header when it is not yet loaded, passing this
                // holder as the callback.
                if(mBluePointManager != null && !mBluePointManager.checkBluePointLoaded(dateBean)){
                    mBluePointManager.loadBluePointData(dateBean, this);
                }
            }
        }

        @Override
        public void callbackMethod(Object object) {
            if(object != null){
                // Rebinds the whole list so that day cells re-check their dots; a null result
                // leaves the list as it is.
                notifyDataSetChanged();
            }
        }
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View importView;
        private final TextView dayTextView;
        private final MonthItemClickListener mListener;

        ContentViewHolder(@NonNull View itemView, MonthItemClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
            dayTextView = itemView.findViewById(R.id.tv_day);
            importView = itemView.findViewById(R.id.v_import);
        }

        public void setDate(DateBean dateBean) {
            // Hidden entries are the padding cells of the 42-cell grid: they get blank text, no
            // dot and no background, and onClick ignores taps on them.
            if (dateBean.isHide()) {
                dayTextView.setText("");
                importView.setVisibility(View.INVISIBLE);
                dayTextView.setBackgroundResource(0);
            } else {
                dayTextView.setText(dateBean.getDayStr());
                // Only CALENDAR can show the dot; every other type keeps it invisible.
                if(mDatePickerType == MonthDatePickerPopWindow.EMonthDatePickerType.CALENDAR){
                    // 日历，显示蓝点
                    if(mBluePointManager != null){
                        boolean visibility = mBluePointManager.checkDateModelHasBluePoint(dateBean);
                        importView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
                    }else{
                        importView.setVisibility(View.INVISIBLE);
                    }
                }else if(mDatePickerType == MonthDatePickerPopWindow.EMonthDatePickerType.MORNING_MEET) {
                    importView.setVisibility(View.INVISIBLE);
                }else{
                    importView.setVisibility(View.INVISIBLE);
                }


                if(dateBean.isTheSameDay(systemDateBean)){
                    dayTextView.setBackgroundResource(R.drawable.gongyong_oval_solid_h2_size_23);
                }


                // The selected date takes precedence over today's highlight. In the today branch,
                // the normal text color is restored.
                if (dateBean.isTheSameDay(currentDateBean)) {
                    dayTextView.setTextColor(Utils.getContext().getResources().getColor(R.color.color_W1));
                    dayTextView.setBackgroundResource(R.drawable.gongyong_oval_solid_b13_size_23);
                }else if(dateBean.isTheSameDay(systemDateBean)){
                    dayTextView.setTextColor(Utils.getContext().getResources().getColor(R.color.color_H13));
                    dayTextView.setBackgroundResource(R.drawable.gongyong_oval_solid_h2_size_23);
                } else {
                    dayTextView.setTextColor(Utils.getContext().getResources().getColor(R.color.color_H13));
                    dayTextView.setBackgroundResource(0);
                }
            }
        }

        @Override
        public void onClick(View view) {
            if(mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int index = getAdapterPosition();
                // The date is looked up again by adapter position rather than kept from binding,
                // and this lookup may rebuild the cached block.
                DateBean dateBean = getDateModelByPosition(index);
                if (!dateBean.isHide()) {
                    mListener.onItemClick(view, dateBean);
                }
            }
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
