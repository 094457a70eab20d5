/*
 * Shows a vertically scrolling calendar in which every month takes a block of 43 adapter
 * positions: one header item with the month and year, then 42 day cells, plus one footer item at
 * the very end. Day cells come from DatePickerUtils by month offset from the server's current
 * month, and only the most recently requested block is cached. Taps on day cells go through
 * mClickListener, which builds a begin/end range that ContentViewHolder.setDate then draws as
 * highlighted endpoints joined by connector bands. setTimeRange replaces the range from outside,
 * and getCurrentPosition gives the header position to scroll to.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.research.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.view.monthdatepicker.MonthItemClickListener;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ReportMonthDateAdapter extends RecyclerView.Adapter {
    /**
     * Base year for block numbering: a month's block index is (year - 1970) * 12 + month, the same
     * formula getCurrentDeviation and getCurrentPosition use.
     */
    private final int EARLIER_YEAR = 1970;
    /**
     * Number of years past the server year that the list still covers.
     */
    private final int LATER_YEAR = 100;
    private final int YEAR_MONTH_COUNT = 12;
    /**
     * Positions per month block: one header plus 42 day cells, which is six rows of seven columns.
     */
    private final int UI_MONTH_NEED = 43;
    /**
     * Block index whose cells are cached in mMonthModelList; the start value of -1 forces a load
     * on the first lookup.
     */
    private int mDeviation = -1;
    /**
     * Server "today", read once at construction; it fixes the total count, the month offsets and
     * the default scroll target.
     */
    private final DateBean mSystemDateBean;
    /**
     * Cells of block mDeviation, indexed by position within the block; index 0 is also read for
     * the header.
     */
    private List<DateBean> mMonthModelList;
    private MonthItemClickListener mClickListener;
    private DateBean mBeginDataMode;
    private DateBean mEndDataMode;

    ReportMonthDateAdapter() {
        setOnItemClickListener();
        mSystemDateBean = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());
    }

    DateBean getBeginDataMode() {
        return mBeginDataMode;
    }

    DateBean getEndDataMode() {
        return mEndDataMode;
    }

    /**
     * Replaces the whole selection (either bound may be null) and rebinds every visible cell.
     */
    protected void setTimeRange(DateBean beginDataMode, DateBean endDataMode) {
        mBeginDataMode = beginDataMode;
        mEndDataMode = endDataMode;
        notifyDataSetChanged();
    }

    private void setOnItemClickListener() {
        // First tap sets begin; second tap sets end, swapping so begin stays the earlier date; a
        // second tap equal to begin changes nothing; a tap when both are set starts a new range.
        // Example: begin on the 15th, tap the 10th, giving begin 10th and end 15th.
        mClickListener = (view, dateBean) -> {
            if (dateBean == null) {
                return;
            }
            if (mBeginDataMode == null) {
                mBeginDataMode = dateBean;
            } else if (mEndDataMode == null) {
                if (dateBean.getDateInteger() > mBeginDataMode.getDateInteger()) {
                    mEndDataMode = dateBean;
                } else if (dateBean.getDateInteger() < mBeginDataMode.getDateInteger()) {
                    mEndDataMode = mBeginDataMode;
                    mBeginDataMode = dateBean;
                }
            } else {
                // A full range is already chosen, so this tap discards it and starts over with the
                // tapped date as begin.
                mEndDataMode = null;
                mBeginDataMode = dateBean;
            }
            notifyDataSetChanged();
        };
    }

    /**
     * The ordinals are the view types: THEME marks a month header, VIDEO a day cell.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_THEME,
        ITEM_TYPE_VIDEO
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == ITEM_TYPE.ITEM_TYPE_THEME.ordinal()) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_head, parent, false);
            return new HeadViewHolder(itemView);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_VIDEO.ordinal()) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_content_report, parent, false);
            return new ContentViewHolder(itemView, mClickListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        // Both holder kinds look up their DateBean by position; a header reads index 0 of its
        // month's list.
        if (holders instanceof ReportMonthDateAdapter.HeadViewHolder) {
            final DateBean dateModel = getDateModelByPositon(position);
            ((HeadViewHolder) holders).setDate(dateModel);
        } else if (holders instanceof ReportMonthDateAdapter.ContentViewHolder) {
            final DateBean dateModel = getDateModelByPositon(position);
            ((ContentViewHolder) holders).setDate(dateModel);
        }
    }

    @Override
    public int getItemCount() {
        return getTotalCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every multiple of 43 is a header, including the final footer position; the popup's
        // getSpanSize uses the same modulus to give headers a full row.
        if (position % UI_MONTH_NEED == 0) {
            return ITEM_TYPE.ITEM_TYPE_THEME.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_VIDEO.ordinal();
        }
    }

    private class HeadViewHolder extends RecyclerView.ViewHolder implements CallBackListener {
        private final View mrootView;
        private final View mbottomView;
        private final TextView monthTextView;
        private final TextView yearTextView;

        HeadViewHolder(final View view) {
            super(view);
            mrootView = view.findViewById(R.id.ll_content);
            mbottomView = view.findViewById(R.id.ll_isbottom);
            monthTextView = view.findViewById(R.id.tv_month);
            yearTextView = view.findViewById(R.id.tv_year);
        }

        public void setDate(final DateBean dateModel) {
            // The last adapter position is the footer: it hides the month content, shows the
            // bottom view and does not read dateModel.
            if (getLayoutPosition() == getTotalCount() - 1) {
                mrootView.setVisibility(View.GONE);
                mbottomView.setVisibility(View.VISIBLE);
            } else {
                mrootView.setVisibility(View.VISIBLE);
                mbottomView.setVisibility(View.GONE);
                monthTextView.setText(dateModel.getMonthStr() + "月");
                yearTextView.setText(dateModel.getYearStr() + "年");
            }
        }

        @Override
        public void callbackMethod(Object object) {
            // A non-null payload triggers a full rebind of the list.
            if (object != null) {
                notifyDataSetChanged();
            }
        }
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final MonthItemClickListener mListener;
        private final TextView dayTextView;
        private final View leftView;
        private final View rightView;

        ContentViewHolder(final View view, final MonthItemClickListener listener) {
            super(view);
            mListener = listener;
            view.setOnClickListener(this);
            dayTextView = view.findViewById(R.id.tv_day);
            leftView = view.findViewById(R.id.v_left);
            rightView = view.findViewById(R.id.v_right);
        }

        public void setDate(final DateBean dateModel) {
            // Hidden entries are padding cells outside the month; they get blank text and no
            // selection styling.
            if (dateModel.isHide()) {
                setNoChooseTextView();
                dayTextView.setText("");
            } else {
                dayTextView.setText(dateModel.getDayStr());
                if (mBeginDataMode != null && mEndDataMode != null) {
                    // Cells before begin or after end get the unselected style.
                    if (dateModel.getDateInteger() < mBeginDataMode.getDateInteger() || dateModel.getDateInteger() > mEndDataMode.getDateInteger()) {
                        setNoChooseTextView();
                    } else {
                        if (dateModel.getDateInteger() == mBeginDataMode.getDateInteger()) {
                            dayTextView.setTextColor(Utils.getContext().getResources().getColor(R.color.color_W1));
                            dayTextView.setBackgroundResource(R.drawable.rectangle_solid_b14_corner_12);
                            // The begin cell is filled; its right connector shows unless the month
                            // ends here or the cell is in column 6. Column is (position % 43 - 1)
                            // % 7, e.g. block offset 14 gives 13 % 7 = 6.
                            if (dateModel.isEndOfMonth() || (getLayoutPosition() % UI_MONTH_NEED - 1) % 7 == 6) {
                                setHideBothBgView();
                            } else {
                                setOnlyShowRightBgView();
                            }
                        } else if (dateModel.getDateInteger() == mEndDataMode.getDateInteger()) {
                            dayTextView.setTextColor(Utils.getContext().getResources().getColor(R.color.color_W1));
                            dayTextView.setBackgroundResource(R.drawable.rectangle_solid_b14_corner_12);
                            // The end cell mirrors the begin case: the left connector is dropped
                            // on day 1 or in column 0, where nothing in range lies to its left on
                            // the row.
                            if (mEndDataMode.getDay() == 1 || (getLayoutPosition() % UI_MONTH_NEED - 1) % 7 == 0) {
                                setHideBothBgView();
                            } else {
                                setOnlyShowLeftBgView();
                            }
                        } else {
                            dayTextView.setBackgroundResource(0);
                            dayTextView.setTextColor(Utils.getContext().getResources().getColor(R.color.color_B1));
                            // column in the week row (0 = first, 6 = last)
                            int count = (getLayoutPosition() % UI_MONTH_NEED - 1) % 7;
                            // A middle cell in the last column that is also day 1 is a lone
                            // segment: rounded background, no connectors.
                            if (count == 6 && dateModel.getDay() == 1) {
                                dayTextView.setBackgroundResource(R.drawable.rectangle_solid_h1_corner_12);
                                setHideBothBgView();
                            } else if (count == 0 && dateModel.isEndOfMonth()) {
                                dayTextView.setBackgroundResource(R.drawable.rectangle_solid_h1_corner_12);
                                setHideBothBgView();
                            } else if (count != 0 && dateModel.getDay() != 1) {
                                if (count == 6 || dateModel.isEndOfMonth()) {
                                    dayTextView.setBackgroundResource(R.drawable.rectangle_solid_h1_corner_12);
                                    setOnlyShowLeftBgView();
                                } else {
                                    setShowBothBgView();
                                }
                            } else {
                                // Remaining cases begin a segment (column 0 or day 1) and connect
                                // only to the right.
                                dayTextView.setBackgroundResource(R.drawable.rectangle_solid_h1_corner_12);
                                setOnlyShowRightBgView();
                            }
                        }
                    }
                } else if (mBeginDataMode != null) {
                    // Only begin is chosen: that cell is highlighted alone with no connectors, all
                    // others look unselected.
                    if (dateModel.getDateInteger() == mBeginDataMode.getDateInteger()) {
                        dayTextView.setTextColor(Utils.getContext().getResources().getColor(R.color.color_W1));
                        dayTextView.setBackgroundResource(R.drawable.rectangle_solid_b14_corner_12);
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

        private void setNoChooseTextView() {
            dayTextView.setTextColor(Utils.getContext().getResources().getColor(R.color.color_H13));
            dayTextView.setBackgroundResource(0);
            setHideBothBgView();
        }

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

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Resolves the tapped date from the layout position, which may reload the cached
                // month block; padding cells are not forwarded.
                int position = getLayoutPosition();
                DateBean dateBean = getDateModelByPositon(position);
                if (!dateBean.isHide()) {
                    mListener.onItemClick(v, dateBean);
                }
            }
            // Analytics tracking runs on every click, even when nothing is forwarded.
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }

    private int getTotalCount() {
        // One block for each index from 0 to (year - 1970 + 100) * 12, plus the footer. Example:
        // server year 2024 gives ((54 + 100) * 12 + 1) * 43 + 1 = 79508.
        return (((mSystemDateBean.getYear() - EARLIER_YEAR) + LATER_YEAR) * YEAR_MONTH_COUNT + 1) * UI_MONTH_NEED + 1;
    }

    public int getCurrentPosition() {
        int currentDeviation;
        if (mBeginDataMode == null) {
            // With no begin date, target today's month, else the begin date's month. Example: year
            // 2024 with getMonth() 5 gives 54 * 12 + 5 = 653, so position 653 * 43 = 28079, that
            // block's header.
            currentDeviation = (mSystemDateBean.getYear() - EARLIER_YEAR) * YEAR_MONTH_COUNT + mSystemDateBean.getMonth();
        } else {
            currentDeviation = (mBeginDataMode.getYear() - EARLIER_YEAR) * YEAR_MONTH_COUNT + mBeginDataMode.getMonth();
        }
        return currentDeviation * UI_MONTH_NEED;
    }

    private int getCurrentDeviation() {
        int currentDeviation;
        currentDeviation = (mSystemDateBean.getYear() - EARLIER_YEAR) * YEAR_MONTH_COUNT + mSystemDateBean.getMonth();
        return currentDeviation;
    }

    private DateBean getDateModelByPositon(int pos) {
        // Block index of the position; positions in the cached block reuse its list, any other
        // block replaces the cache.
        int deviation = pos / UI_MONTH_NEED;
        if (mDeviation == deviation) {
            return mMonthModelList.get(pos % UI_MONTH_NEED);
        } else {
            mDeviation = deviation;
        }
        if (deviation != getCurrentDeviation()) {
            // Requests the block by offset from the server's current month, e.g. block 655 against
            // current 653 asks for offset 2; the current block asks for 0.
            mMonthModelList = DatePickerUtils.getMonthUiDateModelList(mDeviation - getCurrentDeviation());
        } else {
            mMonthModelList = DatePickerUtils.getMonthUiDateModelList(0);
        }
        return mMonthModelList.get(pos % UI_MONTH_NEED);
    }
}
