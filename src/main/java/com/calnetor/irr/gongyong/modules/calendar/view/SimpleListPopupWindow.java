/*
 * Shows a full-screen popup holding a checkable list of CheckBoxBean rows, a loading spinner, and
 * cancel and ok buttons. setDataList stores clone() results in the inner adapter's own list. Row
 * taps flip the checked flag on those stored beans, and getResultList returns that same adapter
 * list, so the caller sees the edited state after confirm. Both buttons forward the click to their
 * optional listener and then dismiss. initRecyclerView runs in the constructor, so the adapter
 * exists before any setDataList or getResultList call.
 */
package com.calnetor.irr.gongyong.modules.calendar.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SimpleListPopupWindow extends PopupWindow implements View.OnClickListener{

    private SimpleListAdapter mAdapter;
    private final RecyclerView mRecyclerView;
    private final ProgressBar mLoadingView;
    private final Context mContext;
    private View.OnClickListener mOnConfirmClickListener;
    private View.OnClickListener mOnCancelClickListener;

    public SimpleListPopupWindow(Context context) {
        mContext = context;

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Inflated without a parent, because the popup becomes the container through
        // setContentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar_remind_setting, null);
        View cancelIcon = view.findViewById(R.id.tv_cancel);
        cancelIcon.setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);

        mRecyclerView = view.findViewById(R.id.rv_recyclerView);
        mLoadingView = view.findViewById(R.id.pb_loadingView);

        setContentView(view);
        setAnimationStyle(R.style.popupAnimation);
        // The non-null background together with outside touchable lets a tap outside close the
        // popup. That path dismisses without calling either listener.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,R.color.color_W1)));
        setFocusable(true);
        setOutsideTouchable(true);

        initRecyclerView();
    }

    public void setDataList(List<CheckBoxBean> message) {
        mAdapter.setDataList(message);
    }

    /**
     * Returns the adapter's live list of stored beans, not the list passed to setDataList, so
     * checks toggled by row taps show up here.
     */
    public List<CheckBoxBean> getResultList() {
        return mAdapter.getDataList();
    }

    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs from the constructor, so setDataList and getResultList can use mAdapter directly.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SimpleListAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        mOnCancelClickListener = onCancelClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (mOnCancelClickListener != null) {
                mOnCancelClickListener.onClick(v);
            }
        } else if (id == R.id.tv_ok) {
            if (mOnConfirmClickListener != null) {
                mOnConfirmClickListener.onClick(v);
            }
        }

        // Dismiss follows the listener call for either button, so listeners run while the popup is
        // still showing.
        dismiss();
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.SimpleViewHolder> {

        private final List<CheckBoxBean> mDataList;

        SimpleListAdapter() {
            mDataList = new ArrayList<>();
        }

        @NonNull
        @Override
        public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_list_, parent, false);
            return new SimpleViewHolder(view);
        }

        /**
         * Stores the results of clone() rather than the passed beans. A null or empty list is
         * ignored and the previous rows stay. If a clone throws, the list has already been cleared
         * and holds only the beans copied so far, and no refresh is sent.
         */
        private void setDataList(List<CheckBoxBean> dataList) {
            try {
                if (dataList != null && !dataList.isEmpty()) {
                    mDataList.clear();
                    for (CheckBoxBean checkBoxBean : dataList) {
                        CheckBoxBean cloneBean = checkBoxBean.clone();
                        mDataList.add(cloneBean);
                    }
                    notifyDataSetChanged();
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        private List<CheckBoxBean> getDataList() {
            return mDataList;
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
            // Null entries are skipped, leaving the holder's views as they were last bound.
            final CheckBoxBean itemData = mDataList.get(position);
            if (itemData != null) {
                holder.bindData(itemData);
            }
        }

        class SimpleViewHolder extends RecyclerView.ViewHolder {

            ImageView mIvCheckImage;
            TextView mTvItemText;
            private CheckBoxBean mItemData;
            final int mB1Color;
            final int mH9Color;
            SimpleViewHolder(@NonNull View itemView) {
                super(itemView);

                mIvCheckImage = itemView.findViewById(R.id.iv_checkImage);
                mTvItemText = itemView.findViewById(R.id.tv_itemText);
                // Both colors are resolved once per holder and reused by bindData on every rebind.
                mB1Color = ContextCompat.getColor(itemView.getContext(), R.color.color_B13);
                mH9Color =  ContextCompat.getColor(itemView.getContext(), R.color.color_H9);
                // The whole content layout is the tap target, not just the check image.
                itemView.findViewById(R.id.contentLayout).setOnClickListener(v -> {
                    onViewClick();
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

            }

            /**
             * Flips the bound bean's checked flag and asks the adapter to rebind this row, which
             * reruns bindData to update the text color and check mark. Before the first bind,
             * mItemData is null and nothing happens.
             */
            void onViewClick() {
                if (mItemData != null) {
                    mItemData.setChecked(!mItemData.isChecked());
                    notifyItemChanged(getAdapterPosition());
                }
            }


            public void bindData(CheckBoxBean itemData) {
                mItemData = itemData;
                mTvItemText.setText(itemData.getTitle());
                // Checked rows use color_B13 and a visible check. Unchecked rows use color_H9 and
                // INVISIBLE, which keeps the image's space so the text does not shift.
                mTvItemText.setTextColor(itemData.isChecked() ?  mB1Color : mH9Color);
                mIvCheckImage.setVisibility(itemData.isChecked() ?
                        View.VISIBLE : View.INVISIBLE);
            }
        }
    }

}
