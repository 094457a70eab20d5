/*
 * Popup shown at the top of the window that lets the user pick up to two items from a four-column
 * grid of check boxes for an oil and chemical data comparison. setList copies the items into the
 * adapter together with two preselected positions. The adapter keeps the two picks in
 * mMinSelectIndex and mMaxSelectIndex and, after each click, re-syncs every item's checked flag
 * from them. The OK button reports the checked positions through OilChooseLister, and a click on
 * either OK or close dismisses the popup.
 */
package com.calnetor.iia.search.main.typecast.blocklist.oilchem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 石油化工数据对比函数的 筛选popwindow
 */

class OilChemChoosePopWindow extends PopupWindow implements View.OnClickListener {

    private TextView                    mBtnClose;
    private TextView                    mBtnOk;
    private RecyclerView                mRecyclerView;

    private OilChooseLister             mOkLister;

    private View                        mContentView;
    private Context                     mContext;
    private ButtonCheckBoxAdapter       mAdapter;
    private List<CheckBoxBean> mDataList;

    OilChemChoosePopWindow(Context context, boolean isNormal) {
        mContext = context;
        mDataList = new ArrayList<>();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView = View.inflate(mContext, R.layout.global_search_popup_oil_chem_choose, null);
        setContentView(mContentView);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.search_popupAnimation);
        // A non-null background together with focusable and outside-touchable lets a touch outside
        // the popup, or the back key, dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        initContentView();
    }

    private void initContentView() {

        mRecyclerView    =   mContentView.findViewById(R.id.recycler_view);
        mBtnOk           =   mContentView.findViewById(R.id.tv_sure);
        mBtnClose        =   mContentView.findViewById(R.id.btn_close);

        mBtnOk.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);

        if(null == mAdapter) {
            mAdapter    = new ButtonCheckBoxAdapter(mContext);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext ,4));
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tv_sure) {
            if (mOkLister != null) {

                final List<String> strings = mAdapter.getCheckedList();
                // getCheckedList returns positions in ascending list order, so with two picks the
                // lower position is passed as level1Index and the higher as level2Index, whatever
                // order they were tapped in. For example, tapping 5 and then 2 reports (2, 5).
                if((null != strings) && (strings.size() > 1)) {

                    mOkLister.onChooseSureClick(Integer.valueOf(strings.get(0)) ,
                            Integer.valueOf(strings.get(1)));
                } else if ((null != strings) && (strings.size() > 0)) {
                    // With one pick the second index is reported as -1; with no pick the listener
                    // is not called, but the popup still closes.
                    mOkLister.onChooseSureClick(Integer.valueOf(strings.get(0)) ,-1);
                }
            }
        }

        // Reached for both the OK and close buttons, and on OK even when no listener is set.
        dismiss();

        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    void setOkLister(OilChooseLister lister) {
        mOkLister = lister;
    }

    void showPopupWindow(View parentView) {
        showAtLocation(parentView, Gravity.TOP, 0, 0);
    }

    public void setList(List<CheckBoxBean> mList , int minSelectIndex ,int maxSelectIndex) {
        // A null or empty list is ignored, so the popup keeps its previous items and selection.
        if (CollectionUtils.isEmpty(mList)) {
            return;
        }

        mDataList.clear();

        mDataList.addAll(mList);
        mAdapter.setDataList(mDataList ,minSelectIndex ,maxSelectIndex);
    }

    class ButtonCheckBoxAdapter extends RecyclerView.Adapter<ButtonCheckBoxAdapter.CheckBoxViewHolder> {

        private Context                 mContext;
        private List<CheckBoxBean>      mDataList;
        private int                     mMinSelectIndex = -1;
        private int                     mMaxSelectIndex = -1;


        ButtonCheckBoxAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * Positions are returned as decimal strings, which onClick parses back with
         * Integer.valueOf.
         */
        public List<String> getCheckedList() {
            List<String> checkedList    =   new ArrayList<>();

            for (int i = 0; i < mDataList.size(); i++) {
                final CheckBoxBean bean = mDataList.get(i);

                if(bean.isChecked()) {
                    checkedList.add(String.valueOf(i));
                }
            }
            return checkedList;
        }

        /**
         * The checked flags are set from the two given positions first, and then the slots are
         * filled; the second slot is kept only when it is greater than the first. For example,
         * (list, 2, 5) checks items 2 and 5 with slots 2 and 5, while (list, 3, -1) checks item 3
         * and leaves the second slot empty.
         */
        void setDataList(List<CheckBoxBean> mList ,int minSelectIndex ,int maxSelectIndex) {

            mMinSelectIndex     =   -1;
            mMaxSelectIndex     =   -1;

            mDataList = mList;

            setCheckedList(minSelectIndex ,maxSelectIndex);

            mMinSelectIndex     =   minSelectIndex;
            if(maxSelectIndex > mMinSelectIndex) {
                mMaxSelectIndex = maxSelectIndex;
            }


            notifyDataSetChanged();
        }

        /**
         * Every item is rewritten, so afterwards only the items at the two given positions are
         * checked. A value of -1 matches no position, so that slot checks nothing.
         */
        void setCheckedList(int minSelectIndex ,int maxSelectIndex) {
            if (mDataList != null) {


                for (int i = 0; i < mDataList.size(); i++) {

                    final CheckBoxBean bean = mDataList.get(i);
                    if((i == minSelectIndex) || (i == maxSelectIndex)) {
                        bean.setChecked(true);
                    }else {
                        bean.setChecked(false);
                    }
                }

                notifyDataSetChanged();
            }
        }


        @NonNull
        @Override
        public CheckBoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            @SuppressLint("InflateParams") final View view = View.inflate(mContext
                    , R.layout.global_search_item_check_box_view, null);
            return new CheckBoxViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final CheckBoxViewHolder holder, final int position) {
            final CheckBoxBean bean = mDataList.get(position);

            holder.mCheckBox.setText(bean.getTitle());
            holder.mCheckBox.setChecked(bean.isChecked());
            // A click changes only the two slots. The closing setCheckedList call then rebuilds
            // all checked flags from them, which undoes the check box's own toggle when the click
            // was refused.
            holder.mCheckBox.setOnClickListener(view ->{

                // 点击的位置
                final int clickedPosition = holder.getAdapterPosition();
                final CheckBoxBean curBean = mDataList.get(clickedPosition);

                if (curBean.isChecked()) {

                    // 已经是选中状态：只有两个都已选中时才允许反选
                    if((mMinSelectIndex != -1) && (mMaxSelectIndex != -1)) {

                        // With slots 2 and 5, tapping 2 empties the first slot and leaves 5
                        // checked, so at least one pick always remains.
                        if(clickedPosition == mMinSelectIndex) {
                            mMinSelectIndex = -1;
                        } else if(clickedPosition == mMaxSelectIndex) {
                            mMaxSelectIndex = -1;
                        }

                        curBean.setChecked(false);
                    }

                } else {

                    //这里是 非选中状态  要点中 这个后 要 满足条件
                    if(mMinSelectIndex == -1) {
                        //代表啥都还没选，直接选上
                        mMinSelectIndex = clickedPosition;
                        // Slots follow tap order and are not sorted: with slots 2 and 5, emptying
                        // the first and then tapping 7 gives slots 7 and 5.
                        curBean.setChecked(true);
                    }else {

                        // The second slot fills only while it is empty; once both slots are taken,
                        // a further tap leaves that item unchecked.
                        if (mMaxSelectIndex == -1) {
                            mMaxSelectIndex = clickedPosition;
                            curBean.setChecked(true);
                        } else {
                            //就不作选择
                            //下面统一会进行处理
                            curBean.setChecked(false);
                        }
                    }
                }

                setCheckedList(mMinSelectIndex ,mMaxSelectIndex);

                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        class CheckBoxViewHolder extends RecyclerView.ViewHolder {
            AppCompatCheckBox   mCheckBox;

            private CheckBoxViewHolder(@NonNull View itemView) {
                super(itemView);
                mCheckBox = itemView.findViewById(R.id.ac_check_box);
            }
        }
    }

    interface OilChooseLister {
        /**
         * Called with the lower checked position first, and with -1 as the second index when only
         * one item is checked.
         */
        void onChooseSureClick(int level1Index ,int level2Index);
    }
}
