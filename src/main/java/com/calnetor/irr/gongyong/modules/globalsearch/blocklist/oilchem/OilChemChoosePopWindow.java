/*
 * Shows a full-width popup with a four-column grid of checkboxes where the user can mark at most
 * two items, then reports the marked positions to a listener. The caller passes the items and the
 * start and end positions to mark through setList, registers the callback with setOkLister, and
 * then calls showPopupWindow. The adapter keeps two selection slots and rebuilds every item's
 * checked flag from them after each tap. The confirm button reads the flags back in position
 * order, so the smaller position always comes first.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.oilchem;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

class OilChemChoosePopWindow extends PopupWindow implements
        View.OnClickListener {
    private final Context mContext;
    private final View mContentView;
    private RecyclerView mRecyclerView;
    private TextView mBtnOk;
    private TextView mBtnClose;
    private ButtonCheckBoxAdapter mAdapter;
    private final List<CheckBoxBean> mDataList;
    private OilChooseLister mOkLister;
    private View bgView;

    /**
     * The land flag picks the landscape layout, which also has a background view. A click on that
     * view falls into onClick's default branch and so only dismisses the window.
     */
    OilChemChoosePopWindow(Context context, boolean land) {
        this.mContext = context;
        mDataList = new ArrayList<>();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (land) {
            mContentView = View.inflate(mContext, R.layout.popwindow_oil_chem_land, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.pop_oil_chem_choose, null);
        }

        this.setContentView(mContentView);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.popupAnimation);
        // A non-null background, together with focusable and outside touchable, lets a touch
        // outside the popup dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        if (land) {
            bgView = mContentView.findViewById(R.id.ll_bgview);
            bgView.setOnClickListener(this);
        }
        initContentView();
    }

    private void initContentView() {
        mRecyclerView = mContentView.findViewById(R.id.recycler_view);
        mBtnOk = mContentView.findViewById(R.id.tv_sure);
        mBtnClose = mContentView.findViewById(R.id.btn_close);
        mBtnOk.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);

        if (mAdapter == null) {
            mAdapter = new ButtonCheckBoxAdapter(mContext);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        }
    }

    @Override
    public void onClick(View v) {
        // Every click ends in dismiss below, whatever its view. Only the confirm button, with a
        // listener set, reports a result.
        switch (v.getId()) {
            case R.id.btn_close:
                break;
            case R.id.tv_sure:
                if (mOkLister == null) {
                    break;
                }
                // Positions come back as strings in ascending order and are parsed back to ints.
                // For example, checked items at 1 and 4 give onChooseSureClick(1, 4), one checked
                // item at 3 gives (3, -1), and with none checked the listener is not called.
                List<String> checkedList = mAdapter.getCheckedList();
                if (checkedList != null && checkedList.size() > 1) {
                    mOkLister.onChooseSureClick(Integer.valueOf(checkedList.get(0)),
                            Integer.valueOf(checkedList.get(1)));
                } else if (checkedList != null && checkedList.size() > 0) {
                    mOkLister.onChooseSureClick(Integer.valueOf(checkedList.get(0)), -1);
                }
                break;
            default:
                break;
        }
        dismiss();
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    void setOkLister(OilChooseLister lister) {
        this.mOkLister = lister;
    }

    void showPopupWindow(View parent) {
        this.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    interface OilChooseLister {
        /**
         * Both arguments are item positions in the list passed to setList, not item contents.
         */
        void onChooseSureClick(int minYear, int maxYear);
    }

    /**
     * An empty list is ignored and leaves the previous items and selection shown. startDate and
     * endDate are positions in dataList to mark.
     */
    public void setList(List<CheckBoxBean> dataList, int startDate, int endDate) {
        if (GlobalUtil.checkListEmpty(dataList)) {
            return;
        }
        // The outer list object becomes the adapter's list, so both share the same items and
        // checked flags.
        mDataList.clear();
        mDataList.addAll(dataList);
        mAdapter.setDataList(mDataList, startDate, endDate);
    }

    class ButtonCheckBoxAdapter extends RecyclerView.Adapter<ButtonCheckBoxAdapter.CheckBoxViewHolder> {
        private List<CheckBoxBean> mDataList;
        private final Context mContext;
        private int mMinSeclctIndex = -1;
        private int mMaxSeclctIndex = -1;

        ButtonCheckBoxAdapter(Context context) {
            mContext = context;
        }

        public List<String> getCheckedList() {
            // Collects positions of checked items, not their titles, in ascending position order.
            List<String> indexList = new ArrayList<>();
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).isChecked()) {
                    indexList.add(String.valueOf(i));
                }
            }
            return indexList;
        }

        void setDataList(List<CheckBoxBean> dataList, int startDate, int endDate) {
            mMinSeclctIndex = -1;
            mMaxSeclctIndex = -1;
            mDataList = dataList;
            // Marks the items at both positions, then fills the slots. The second slot stays empty
            // when endDate is not after startDate, so equal positions count as one selection: (3,
            // 3) checks only item 3, with min slot 3 and max slot -1.
            setCheckedList(startDate, endDate);

            mMinSeclctIndex = startDate;
            if (endDate > startDate) {
                mMaxSeclctIndex = endDate;
            }

            notifyDataSetChanged();
        }


        /**
         * Checks the items at exactly these two positions and clears all others, so the slots
         * alone decide what is checked. A value of -1 matches no position.
         */
        void setCheckedList(int minSelectIndex, int maxSelectIndex) {
            if (mDataList == null) {
                return;
            }

            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).setChecked(i == minSelectIndex || i == maxSelectIndex);
            }

            notifyDataSetChanged();
        }

        @Override
        public CheckBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CheckBoxViewHolder(View.inflate(mContext, R.layout.item_check_box_view, null));
        }

        @Override
        public void onBindViewHolder(final CheckBoxViewHolder holder, int position) {
            final CheckBoxBean itemBean = mDataList.get(position);

            holder.mCheckBox.setText(itemBean.getTitle());
            holder.mCheckBox.setChecked(itemBean.isChecked());
            holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position at tap time, because the holder may now
                    // show a different row than the one it was bound to.
                    int itemActivePosition = holder.getAdapterPosition();
                    CheckBoxBean checkBoxBean = mDataList.get(itemActivePosition);
                    // at most two items may be selected; an item can only be unchecked while both are set
                    if (checkBoxBean.isChecked()) {
                        // Clears whichever slot holds this position. With only one slot set the
                        // tap changes nothing, so the last marked item cannot be removed.
                        if (mMinSeclctIndex != -1 && mMaxSeclctIndex != -1) {
                            if (itemActivePosition == mMinSeclctIndex) {
                                mMinSeclctIndex = -1;
                            } else if (itemActivePosition == mMaxSeclctIndex) {
                                mMaxSeclctIndex = -1;
                            }

                            checkBoxBean.setChecked(false);
                        }
                    } else {
                        // The new position goes into the first free slot, so after a release the
                        // min slot may hold the larger position. With both slots full the tap is
                        // refused. For example, with slots (2, 5), tapping 5 then 1 gives slots
                        // (2, 1), and items 1 and 2 are checked.
                        if (mMinSeclctIndex == -1) {
                            mMinSeclctIndex = itemActivePosition;
                            checkBoxBean.setChecked(true);
                        } else if (mMaxSeclctIndex == -1) {
                            mMaxSeclctIndex = itemActivePosition;
                            checkBoxBean.setChecked(true);
                        } else {
                            checkBoxBean.setChecked(false);
                        }
                    }

                    // Rebuilds every checked flag from the slots and redraws the grid, which also
                    // reverts the checkbox's own toggle when the tap was refused.
                    setCheckedList(mMinSeclctIndex, mMaxSeclctIndex);
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until setDataList has supplied a list.
            return mDataList == null ? 0 : mDataList.size();
        }

        class CheckBoxViewHolder extends RecyclerView.ViewHolder {
            AppCompatCheckBox mCheckBox;

            private CheckBoxViewHolder(View itemView) {
                super(itemView);
                mCheckBox = itemView.findViewById(R.id.cb_checkBox);
            }
        }
    }
}
