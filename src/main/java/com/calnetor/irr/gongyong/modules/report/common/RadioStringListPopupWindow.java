/*
 * Full-screen popup that shows a single-choice list of strings in a RecyclerView and reports the
 * row the user picks. The strings are wrapped once into RadioStringBean objects in mDataList,
 * which the popup and its inner wrapper share. The setChecked methods and the row click all
 * rewrite the checked flags there and then refresh the list. Tapping a row notifies the listener,
 * dismisses the popup and moves the check to that row. Tapping the outside view dismisses the
 * popup without changing the selection.
 */
package com.calnetor.irr.gongyong.modules.report.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.widget.popup.PositionFixPopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.recyclerview.BaseListRecyclerView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RadioStringListPopupWindow extends PositionFixPopupWindow implements View.OnClickListener {

    private final RadioStringRecyclerViewWrapper mRecyclerViewWrapper;
    /**
     * The checked flag on each bean is the selection state. The same list object is handed to the
     * wrapper by setList.
     */
    private final List<RadioStringBean> mDataList = new ArrayList<>();
    private OnItemClickListener<RadioStringBean> mOnCheckChangedListener;

    public RadioStringListPopupWindow(Context context) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // Full size, outside-touchable and focusable, with a background drawable, so the window
        // takes focus and can be dismissed by touches outside it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_radio_string_list, null);
        setContentView(view);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        View viewOutSide =view.findViewById(R.id.view_outside);
        // The outside view covers the area around the list; its click is handled in onClick below.
        viewOutSide.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewWrapper =new RadioStringRecyclerViewWrapper(recyclerView);
    }

    public void setList(List<String> list){
        if (list !=null && !list.isEmpty()){
            // Beans are built only on the first non-empty call, and later calls with other strings
            // are ignored. For example, setList of A, B and C creates three beans with only A
            // checked; a later setList of X and Y still shows A, B and C with their current
            // checks.
            if (mDataList.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i);
                    RadioStringBean bean = new RadioStringBean();
                    bean.setRadioText(s);
                    bean.setChecked(i == 0);
                    mDataList.add(bean);
                }
            }
        }
        // A null or empty list with existing data just pushes the current beans again; with no
        // data nothing happens.
        if (!mDataList.isEmpty()) {
            mRecyclerViewWrapper.setList(mDataList);
        }
    }

    public void setCheckedByValue(String value){
        if (!mDataList.isEmpty()){
            // Every bean is cleared first, then each bean whose text equals value is checked.
            // Duplicate texts are therefore all checked, and an unknown value leaves none checked.
            for (RadioStringBean bean : mDataList) {
                bean.setChecked(false);
                if (bean.getRadioText().equals(value)){
                    bean.setChecked(true);
                }
            }
            mRecyclerViewWrapper.setList(mDataList);
        }
    }

    public void setCheckedByPosition(int position){
        if (!mDataList.isEmpty()){
            // For example, position 1 among three beans leaves only the second checked. A position
            // outside 0 to size-1 unchecks all of them.
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).setChecked(i == position);
            }

            mRecyclerViewWrapper.setList(mDataList);
        }
    }

    public void setOnCheckChangedListener(OnItemClickListener<RadioStringBean> l){
        mOnCheckChangedListener = l;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_outside){
            dismiss();
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Inner rather than static, so row clicks can read mDataList and the listener and can dismiss
     * the enclosing popup.
     */
    public class RadioStringRecyclerViewWrapper extends BaseListRecyclerView<RadioStringBean> {

        public RadioStringRecyclerViewWrapper(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected View createItemView(Context context, ViewGroup viewGroup, int viewType) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_radio_string, viewGroup, false);
        }

        @Override
        protected BaseHolder<RadioStringBean> createItemHolder(final Context context, View itemView, int pos, final RecyclerView.ViewHolder viewHolder) {
            final RadioStringViewHolder holder = new RadioStringViewHolder(context, itemView);
            holder.mItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is read when the click happens, so it matches the row's
                    // current place in the list.
                    int position =viewHolder.getAdapterPosition();
                    // The listener runs before the checked flags change, so the beans it sees
                    // still carry the previous selection.
                    if (mOnCheckChangedListener != null) {
                        mOnCheckChangedListener.onItemClicked(v, mDataList.get(position), position);
                    }
                    // The popup is dismissed before the flags are rewritten. notifyDataSetChanged
                    // then rebinds every row so the check moves to the clicked one.
                    dismiss();
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setChecked(i == position);
                    }

                    mRecyclerViewWrapper.notifyDataSetChanged();
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return holder;
        }
    }

}
