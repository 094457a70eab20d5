/*
 * Backs a vertically scrolling calendar of months, used to pick a begin and end date. Each month
 * takes 43 consecutive adapter positions: a header holding the month and year, then 42 day cells.
 * The range runs from 1970 to 100 years past the server's current year, with one trailing spacer
 * item. Day models come from DateTools relative to the server's current month, and the list for
 * the most recently resolved month is cached. Taps on day cells go through mClickListener, which
 * updates mBeginDataMode and mEndDataMode. Every content holder then redraws from those two
 * fields, and the popup reads them back through the getters.
 */
package com.calnetor.irr.gongyong.modules.research.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;
import com.calnetor.irr.gongyong.utils.monthdate.DateTools;

import java.util.List;

public class ReportMonthDateAdapter extends RecyclerView.Adapter{
    /**
     * Positions are counted in months from this year onward.
     */
    private final int EARLIER_YEAR=1970;
    /**
     * Number of years after the server's current year that the calendar keeps going.
     */
    private final int LATER_YEAR = 100;
    private final int YEAR_MONTH_COUNT = 12;
    /**
     * The 43 items are one full-width header plus 42 day cells, which fill six rows of seven in
     * the popup's 7-column grid.
     */
    private final int UI_MONTH_NEED = 43;//设计固定每个月要显示的控件，为了方便操作和计算，所以采用遍历的方式来更新
    /**
     * Server date captured once at construction. It fixes the item count and the month offsets for
     * this adapter's lifetime.
     */
    private DateModel mSystemDateBean;
    /**
     * Selected range, where null means not chosen yet. The click listener keeps begin no later
     * than end by comparing getDateInteger values.
     */
    private DateModel mBeginDataMode;
    private DateModel mEndDataMode;
    ReportMonthDateAdapter(){
        setOnItemClickListener();
        mSystemDateBean = DateTools.getDataModeByTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
    }

    /**
     * Ordinals serve as RecyclerView view types: THEME is a month header and VIDEO is a day cell.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_THEME,
        ITEM_TYPE_VIDEO
    }
    private List<DateModel> mMonthModelList;
    /**
     * Month index, which is position / 43, whose day list is currently held in mMonthModelList.
     * The value -1 forces the first lookup to build a list.
     */
    private int mDeviation = -1;// 设置偏差值默认值
    private MonthItemClickListener mClickListener;

    /** A tap on a month cell, with the month it shows (comm's month picker hands on DateBeans instead). */
    interface MonthItemClickListener {
        void onItemClick(View view, DateModel model);
    }

    DateModel getBeginDataMode() {
        return mBeginDataMode;
    }

    DateModel getEndDataMode() {
        return mEndDataMode;
    }
    protected void setTimeRange(DateModel beginDateModel,DateModel endDateModel){
        mBeginDataMode = beginDateModel;
        mEndDataMode = endDateModel;
        notifyDataSetChanged();

    }
    /**
     * The first tap sets begin, and a second tap sets end. If the second tap is earlier than
     * begin, the two swap, and tapping the begin day again does nothing. A tap while both are set
     * starts a new range with only begin. Example: begin is the 10th and the user taps the 5th,
     * giving begin 5th and end 10th.
     */
    private void setOnItemClickListener() {
        mClickListener = new MonthItemClickListener() {
            @Override
            public void onItemClick(View view, DateModel model) {
                if (model != null) {
                    if (mBeginDataMode == null) {
                        mBeginDataMode = model;
                    } else if (mEndDataMode == null) {
                        if (model.getDateInteger() > mBeginDataMode.getDateInteger()) {
                            mEndDataMode = model;
                        } else if (model.getDateInteger() < mBeginDataMode.getDateInteger()) {
                            DateModel tempModel = mBeginDataMode;
                            mBeginDataMode = model;
                            mEndDataMode = tempModel;
                        }
                    } else {
                        mEndDataMode = null;
                        mBeginDataMode = model;
                    }
                    notifyDataSetChanged();
                }
            }
        };
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // An unknown viewType returns null. getItemViewType only ever yields the two ordinals
        // checked here.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE.ITEM_TYPE_THEME.ordinal()) {
            View viewHead = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_head, parent, false);
            holder = new HeadViewHolder(viewHead);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_VIDEO.ordinal()) {
            View viewContent= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_content_report, parent, false);
            holder = new ContentViewHolder(viewContent,mClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeadViewHolder) {
            // Headers and day cells both resolve their model from the position. For a header,
            // index 0 of the month list supplies its month and year text.
            DateModel model = getDateModelByPositon(position);
            ((HeadViewHolder) holder).setDate(model);
        } else if (holder instanceof ContentViewHolder) {
            DateModel model = getDateModelByPositon(position);
            ((ContentViewHolder) holder).setDate(model);
        }
    }

    @Override
    public int getItemCount() {
        return getTotalCount();
    }
    @Override
    public int getItemViewType(int position) {
        // 每个月的第一项为年月标题
        if (position % UI_MONTH_NEED == 0) {
            return ITEM_TYPE.ITEM_TYPE_THEME.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_VIDEO.ordinal();
        }
    }
    private int getTotalCount() {
        // Example for server year 2024: (2024 - 1970 + 100) * 12 + 1 = 1849 month blocks, and 1849
        // * 43 + 1 = 79508 items. The final item sits at a multiple of 43, so it is typed as a
        // header.
        int totalLine = (mSystemDateBean.getYear() - EARLIER_YEAR + LATER_YEAR) * 12 + 1;
        int totalItem = totalLine * UI_MONTH_NEED + 1;//添加最底下的一个空白布局项,以居中最后一个条目
        return totalItem;
    }
    public int getCurrentPosition(){
        if (mBeginDataMode == null){
            // Returns the header position of the begin month, or of the server's current month
            // when nothing is chosen. The popup scrolls there on show.
            return ((mSystemDateBean.getYear() - EARLIER_YEAR) * YEAR_MONTH_COUNT + mSystemDateBean.getMonth()) * UI_MONTH_NEED;
        }else {
            return ((mBeginDataMode.getYear() - EARLIER_YEAR) * YEAR_MONTH_COUNT + mBeginDataMode.getMonth()) * UI_MONTH_NEED;
        }
    }

    private int getCurrentDeviation() {
        return (mSystemDateBean.getYear() - EARLIER_YEAR) * YEAR_MONTH_COUNT + mSystemDateBean.getMonth();
    }
    /**
     * Positions inside the month already cached reuse mMonthModelList. Moving into another month
     * rebuilds the list from DateTools, using that month's offset from the server's month. The
     * list is indexed by position % 43, so it must hold at least 43 models.
     */
    private DateModel getDateModelByPositon(int position) {
        final int deviation = position / UI_MONTH_NEED;
        int day = 0;
        DateModel dateMode;
        if (mDeviation == deviation) {
            day = position % UI_MONTH_NEED;
            dateMode = mMonthModelList.get(day);
        } else {
            mDeviation = position / UI_MONTH_NEED;
            if (mDeviation != getCurrentDeviation()) {// 进行加载非系统月的方式,由于使用List,做一个初始值，让集合有长度
                mMonthModelList = DateTools.getMonthUiDateModelList(mDeviation - getCurrentDeviation());
            } else {
                mMonthModelList = DateTools.getMonthUiDateModelList(0);
            }
            day = position % UI_MONTH_NEED;
            dateMode = mMonthModelList.get(day);
        }
        return dateMode;
    }
    private class HeadViewHolder extends RecyclerView.ViewHolder implements CallBackListener {
        private View mrootView;
        private View mbottomView;

        private TextView yearTextView;
        private TextView monthTextView;

        HeadViewHolder(View itemView) {
            super(itemView);
            mrootView = itemView.findViewById(R.id.ll_content);
            mbottomView = itemView.findViewById(R.id.ll_isbottom);
            monthTextView = itemView.findViewById(R.id.tv_month);
            yearTextView = itemView.findViewById(R.id.tv_year);
        }

        /**
         * The very last adapter position is the extra spacer from getTotalCount. There the title
         * is hidden and the bottom filler view is shown, so the final month can scroll toward the
         * center.
         */
        public void setDate(DateModel datemodel) {
            int position = super.getLayoutPosition();
            final int lastPosition = getTotalCount() - 1;
            if (position == lastPosition) {
                mrootView.setVisibility(View.GONE);
                mbottomView.setVisibility(View.VISIBLE);
            } else {
                mrootView.setVisibility(View.VISIBLE);
                mbottomView.setVisibility(View.GONE);
                //设置显示的月份和年
                monthTextView.setText(datemodel.getMonthStr()+"月");
                yearTextView.setText(datemodel.getYearStr() + "年");
            }
        }

        /**
         * 接口方法
         *
         * @param objcet
         */
        @Override
        public void callbackMethod(Object objcet) {
            if (objcet != null) {
                notifyDataSetChanged();
            }
        }
    }
    private class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView dayTextView;
        private View leftView;
        private View rightView;

        private MonthItemClickListener mListener;

        ContentViewHolder(View itemView, MonthItemClickListener listener) {
            super(itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
            dayTextView = itemView.findViewById(R.id.tv_day);
            leftView = itemView.findViewById(R.id.v_left);
            rightView = itemView.findViewById(R.id.v_right);
        }

        /**
         * Hidden models are padding cells outside the month and are drawn blank. Visible days get
         * the filled style at begin and end, a light fill with side connectors between them, and
         * the plain style otherwise.
         */
        public void setDate(DateModel model) {
            if (model.isHide()) {
                setNoChooseTextView();
                dayTextView.setText("");
            } else {
                dayTextView.setText(model.getDayStr());
                if (mBeginDataMode != null && mEndDataMode != null) {
                    if (model.getDateInteger() >= mBeginDataMode.getDateInteger() && model.getDateInteger() <= mEndDataMode.getDateInteger()) {
                        if (model.getDateInteger() == mBeginDataMode.getDateInteger()) {// 代表此时是初始值
                            dayTextView.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_W1));
                            dayTextView.setBackgroundResource(R.drawable.rectangle_solid_b1_corner_12);
                            // (position % 43 - 1) % 7 is the cell's column from 0 to 6. For
                            // position 50: 50 % 43 = 7, then 6 % 7 = 6, the last column. A begin
                            // day in the last column, or on the month's last day, gets no right
                            // connector.
                            if (model.isEndOfMonth || (getLayoutPosition() % UI_MONTH_NEED - 1) % 7 == 6) {
                                setHideBothBgView();
                            } else {
                                setOnlyShowRightBgView();
                            }
                        } else if (model.getDateInteger() == mEndDataMode.getDateInteger()) {// 代表此时是结束值
                            dayTextView.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_W1));
                            dayTextView.setBackgroundResource(R.drawable.rectangle_solid_b1_corner_12);
                            // Mirror of the begin case: an end day on the 1st, or in column 0, has
                            // no left connector.
                            if (mEndDataMode.getDay() == 1 || (getLayoutPosition() % UI_MONTH_NEED - 1) % 7 == 0) {
                                setHideBothBgView();
                            } else {
                                setOnlyShowLeftBgView();
                            }
                        } else {
                            dayTextView.setBackgroundResource(0);
                            dayTextView.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_B1));
                            // Inner days join to both neighbours, except at row ends and month
                            // edges. There the rounded fill is drawn and the connector on the open
                            // side is dropped. A day that is both the 1st and in the last column
                            // stands alone.
                            int tempPosition = getLayoutPosition() % UI_MONTH_NEED - 1;
                            int remainder = tempPosition % 7;
                            if (remainder == 6 && model.getDay() == 1) {
                                dayTextView.setBackgroundResource(R.drawable.rectangle_solid_h1_corner_12);
                                setHideBothBgView();
                            } else if (remainder == 0 && model.isEndOfMonth) {
                                dayTextView.setBackgroundResource(R.drawable.rectangle_solid_h1_corner_12);
                                setHideBothBgView();
                            } else if (remainder == 0 || model.getDay() == 1) {
                                dayTextView.setBackgroundResource(R.drawable.rectangle_solid_h1_corner_12);
                                setOnlyShowRightBgView();
                            } else if (remainder == 6 || model.isEndOfMonth) {
                                dayTextView.setBackgroundResource(R.drawable.rectangle_solid_h1_corner_12);
                                setOnlyShowLeftBgView();
                            } else {
                                setShowBothBgView();
                            }
                        }
                    } else {
                        setNoChooseTextView();
                    }
                }else if (mBeginDataMode != null){
                    if (model.getDateInteger() == mBeginDataMode.getDateInteger()) {// 只选择了开始时间
                        dayTextView.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_W1));
                        dayTextView.setBackgroundResource(R.drawable.rectangle_solid_b1_corner_12);
                        leftView.setVisibility(View.INVISIBLE);
                        rightView.setVisibility(View.INVISIBLE);
                    } else {
                        setNoChooseTextView();
                    }
                } else {
                    setNoChooseTextView();
                }
            }
        }

        /**
         * Unselected look: muted text, no background and no connectors.
         */
        private void setNoChooseTextView() {
            dayTextView.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H13));
            dayTextView.setBackgroundResource(0);
            setHideBothBgView();
        }

        /**
         * leftView and rightView are the strips that visually join a cell to its neighbours in the
         * selected range.
         */
        private void setOnlyShowLeftBgView() {
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.INVISIBLE);
        }

        private void setOnlyShowRightBgView() {
            leftView.setVisibility(View.INVISIBLE);
            rightView.setVisibility(View.VISIBLE);
        }

        private void setShowBothBgView() {
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.VISIBLE);
        }

        private void setHideBothBgView() {
            leftView.setVisibility(View.INVISIBLE);
            rightView.setVisibility(View.INVISIBLE);
        }


        /**
         * The model is looked up again from the current layout position, which can replace the
         * cached month list. Taps on hidden padding cells are ignored.
         */
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                int position = getLayoutPosition();
                DateModel model = getDateModelByPositon(position);
                if (!model.isHide()) {
                    mListener.onItemClick(view, model);
                }
            }
        }
    }
}
