/*
 * Builds one flat list of day items for 24 months, oldest first, and shows it in a 7-column grid
 * where every 43rd item is a full-width month header. The picked range lives in mBegin and mEnd.
 * setRange (from show, the first showAsDropDown and the reset button) and onDayClicked (from cell
 * taps) change the range and rebind the whole list. The adapter then recomputes each cell's style
 * from those two fields, comparing days through key.
 */
package com.calnetor.iia.module_common.view.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.databinding.CommonItemDatepickerContentBinding;
import com.calnetor.iia.module_common.databinding.CommonItemDatepickerHeadBinding;
import com.calnetor.iia.module_common.databinding.CommonPopupDatepickerBinding;
import com.calnetor.iia.module_common.view.checkfilter.BasePopupWindow;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup calendar for picking a date range: the last {@link #MONTH_COUNT} months up to the current
 * one, each a header and a 7-column grid. The first tap picks the begin day, the next later tap the
 * end day. Confirm hands the range to the listener; the other button goes back to the listener's
 * initial range and hands that on. The range shown first is the listener's initial one.
 */
public class DatePickerPopupWindow extends BasePopupWindow {

    public interface IDateChangeListener {
        /** endBeanDate is null when only one day was picked. */
        void onDateRangeChanged(DateBean beginDateBean, DateBean endBeanDate);

        DateBean getInitEndDate();

        DateBean getInitBeginDate();
    }

    private static final int MONTH_COUNT = 24;
    /** One header and 42 day cells per month, as DatePickerUtils gives them. */
    private static final int MONTH_ITEMS = 43;

    private final CommonPopupDatepickerBinding mBinding;
    private final List<DateBean> mDays = new ArrayList<>();
    private final DateBean mToday;
    private final Adapter mAdapter = new Adapter();
    private IDateChangeListener mListener;
    private DateBean mBegin;
    private DateBean mEnd;
    /**
     * Set once a range is applied or a day is tapped, so a later showAsDropDown keeps the user's
     * picks instead of reloading the listener's initial range.
     */
    private boolean mRangeSet;

    public DatePickerPopupWindow(Context context) {
        super(context);
        mBinding = CommonPopupDatepickerBinding.bind(mRootView);
        // Offsets -23 to 0 load the 24 months up to the current one, oldest first, so the last
        // items belong to the current month.
        for (int offset = 1 - MONTH_COUNT; offset <= 0; offset++) {
            mDays.addAll(DatePickerUtils.getMonthUiDateModelList(offset));
        }
        // If the server timestamp is not positive, mToday is null and key gives 0. Every day then
        // counts as future, so none can be tapped.
        mToday = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each month adds 43 items with its header first, so positions 0, 43, 86 and so on
                // are headers spanning all 7 columns.
                return position % MONTH_ITEMS == 0 ? 7 : 1;
            }
        });
        mBinding.viewRecycler.setLayoutManager(layoutManager);
        mBinding.viewRecycler.setAdapter(mAdapter);
        mBinding.viewOutside.setOnClickListener(v -> dismiss());
        mBinding.btnReplace.setOnClickListener(v -> {
            if (mListener != null) {
                setRange(mListener.getInitBeginDate(), mListener.getInitEndDate());
                mListener.onDateRangeChanged(mBegin, mEnd);
            }
            dismiss();
        });
        mBinding.btnConfirm.setOnClickListener(v -> {
            // Nothing is reported until a begin day exists; mEnd may still be null here.
            if (mListener != null && mBegin != null) {
                mListener.onDateRangeChanged(mBegin, mEnd);
            }
            dismiss();
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.common_popup_datepicker;
    }

    public void setDateChangedListener(IDateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (!mRangeSet && mListener != null) {
            setRange(mListener.getInitBeginDate(), mListener.getInitEndDate());
        }
        // Scrolls to the last item so the current month is in view when the popup opens.
        mBinding.viewRecycler.scrollToPosition(mDays.size() - 1);
        super.showAsDropDown(anchor);
    }

    /** Shows below anchor on the range begin to end. */
    public void show(View anchor, DateBean begin, DateBean end) {
        setRange(begin, end);
        showAsDropDown(anchor);
    }

    private void setRange(DateBean begin, DateBean end) {
        mBegin = begin;
        mEnd = end;
        mRangeSet = true;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns a day into one sortable integer: year Y, month 3, day 5 gives Y*10000 + 305, and a
     * later day gives a larger number. Null gives 0, which matches no day with a positive year.
     */
    private static int key(DateBean bean) {
        return bean == null ? 0 : bean.getYear() * 10000 + bean.getMonth() * 100 + bean.getDay();
    }

    /** A tap after the begin day ends the range; any other tap starts a new one. */
    private void onDayClicked(DateBean day) {
        // With begin on day 5 and no end, a tap on day 9 ends the range. A tap on day 3, on day 5
        // again, or any tap once both ends are set starts a new range at that day.
        if (mBegin != null && mEnd == null && key(day) > key(mBegin)) {
            mEnd = day;
        } else {
            mBegin = day;
            mEnd = null;
        }
        mRangeSet = true;
        mAdapter.notifyDataSetChanged();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Type 0 is a month header and type 1 a day cell, following the same 43-item pattern
            // as the span lookup.
            return position % MONTH_ITEMS == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == 0
                    ? CommonItemDatepickerHeadBinding.inflate(inflater, parent, false).getRoot()
                    : CommonItemDatepickerContentBinding.inflate(inflater, parent, false).getRoot();
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DateBean day = mDays.get(position);
            if (getItemViewType(position) == 0) {
                CommonItemDatepickerHeadBinding head = CommonItemDatepickerHeadBinding.bind(holder.itemView);
                head.tvYear.setText(day.getYearStr());
                head.tvMonth.setText(day.getMonthStr());
                return;
            }
            CommonItemDatepickerContentBinding cell = CommonItemDatepickerContentBinding.bind(holder.itemView);
            // Holders are reused, so both side views are hidden on every bind. Every path below
            // also sets the text, background and click listener.
            cell.vLeft.setVisibility(View.INVISIBLE);
            cell.vRight.setVisibility(View.INVISIBLE);
            Context context = holder.itemView.getContext();
            // Hidden cells pad the grid before the 1st and after the month's last day; they show
            // nothing and ignore taps.
            if (day.isHide()) {
                cell.tvDay.setText("");
                cell.tvDay.setBackground(null);
                holder.itemView.setOnClickListener(null);
                return;
            }
            cell.tvDay.setText(day.getDayStr());
            int dayKey = key(day);
            boolean future = dayKey > key(mToday);
            // The edge style wins over the inside style. A day strictly between begin and end gets
            // the inside style only when both ends are set.
            boolean edge = dayKey == key(mBegin) || dayKey == key(mEnd);
            boolean inside = mBegin != null && mEnd != null && dayKey > key(mBegin) && dayKey < key(mEnd);
            if (edge) {
                cell.tvDay.setBackgroundResource(R.drawable.rectangle_solid_b14_corner_12);
                cell.tvDay.setTextColor(Color.WHITE);
            } else if (inside) {
                cell.tvDay.setBackgroundResource(R.drawable.rectangle_solid_h1_corner_12);
                cell.tvDay.setTextColor(ContextCompat.getColor(context, R.color.color_B1));
            } else {
                cell.tvDay.setBackground(null);
                cell.tvDay.setTextColor(future ? Color.GRAY : ContextCompat.getColor(context, R.color.color_H13));
            }
            // Days after today get no listener, so they cannot start or end a range. A future day
            // placed in the range by setRange is still drawn as an edge or inside day.
            holder.itemView.setOnClickListener(future ? null : v -> onDayClicked(day));
        }

        @Override
        public int getItemCount() {
            return mDays.size();
        }
    }
}
