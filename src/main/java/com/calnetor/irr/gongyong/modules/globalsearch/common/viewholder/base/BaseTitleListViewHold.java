/*
 * An abstract list cell that shows a title on the left, an optional "more" text on the right, a
 * units row and a body with one row per Info array. Subclasses supply the units row through
 * createTitleViewHold and each body row through createListViewHold. setContent binds a bean. A tap
 * on the right text reports the cell's position and bean to the more listener, and a tap on a body
 * row goes to the cell-row listener. Built with a null context, the cell inflates nothing and
 * setContent returns early.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.BaseTitleListViewHoldBean;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public abstract class BaseTitleListViewHold<INFO extends BaseTitleListViewHoldBean.Info,DATA extends BaseTitleListViewHoldBean> implements IBaseCellViewHold<INFO[], DATA>, View.OnClickListener,
        OnItemClickListener<INFO[]> {

    /**
     * Callback for a body row, given its position and Info array.
     */
    public interface  OnCellCellClickLisenter{
         void onCellCellClicked(int postion, BaseTitleListViewHoldBean.Info[] info);
    }
    public interface OnCellMoreClickLisenter {
         void onCellMoreClicked(int postion, BaseTitleListViewHoldBean data);
    }
    /**
     * Called once for every body row each time the adapter builds that row.
     */
    protected abstract IBaseViewHold<BaseTitleListViewHoldBean.Info[]> createListViewHold(Context context);
    /**
     * Called only on the first successful setContent; the view it returns is kept for later binds.
     */
    protected abstract IBaseViewHold<BaseTitleListViewHoldBean.Info[]> createTitleViewHold(Context context);
    private   DATA mBean;
     protected Context mContext;
    private OnCellMoreClickLisenter mOnMoreClickLisenter;
    private OnItemClickListener<INFO[]> mOnCellCellClickLisenter;
    /**
     * Position from the last setContent, sent to the more listener on click.
     */
    private int mPostion;
    private ViewGroup mRootView;
    TextView mTvLeft;
    TextView mTvRight;
     LinearLayoutListView mLllvBody;
    private IBaseViewHold mUnitsView;
    private ViewHoldAdapter mAdapter;


    public BaseTitleListViewHold(Context context) {
        mContext = context;
        // A null context skips inflation, so the views and adapter stay null and setContent stops
        // at its guard.
        if (context != null) {
            mRootView = (ViewGroup) View.inflate(mContext, R.layout.global_search_item_simple_title_list_hold, null);
            mTvLeft = mRootView.findViewById(R.id.tv_left);
            mTvRight = mRootView.findViewById(R.id.tv_right);
            mLllvBody = mRootView.findViewById(R.id.lllv_body);
            mAdapter = new ViewHoldAdapter(mContext);
        }

    }

    @Override
    public void setOnMoreClickLisenter(OnCellMoreClickLisenter lisenter) {
        mOnMoreClickLisenter = lisenter;
    }


    @Override
    public void setOnCellCellClickLisenter(OnItemClickListener<INFO[]> lisenter) {
        mOnCellCellClickLisenter = lisenter;
    }
    @Override
    public ViewGroup getRootView() {
        return mRootView;
    }

    @Override
    public void setContent(int postion, DATA data) {
        // The bean and position are stored before the guard, so they always reflect the latest
        // call.
        mBean = data;
        mPostion = postion;
        if (mBean == null || mLllvBody == null || mRootView == null || mContext == null) {
            return;
        }
        mTvLeft.setText(data.getTitle());
        // A null subtitle keeps whatever text the right view already had.
        if (data.getSubTitle() != null) {
            mTvRight.setText(data.getSubTitle());
        }
        // The right text is clickable only while it is visible.
        if (data.getMoreEnable()) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setOnClickListener(this);
        } else {
            mTvRight.setVisibility(View.GONE);
            mTvRight.setOnClickListener(null);
        }
        if (mUnitsView == null) {
            mUnitsView = createTitleViewHold(mContext);
            // Inserted at child index 1 of the root view, so it sits after the first child.
            mRootView.addView(mUnitsView.getRootView(), 1);
        }
        // The units row is given position -1.
        mUnitsView.setContent(-1, data.getUnits());
        mAdapter.setList(data.getDatas());
        mLllvBody.setAdapter(mAdapter);
        // The adapter passes plain Info arrays; this lambda casts them to INFO[] before
        // forwarding.
        mLllvBody.setOnItemClicked((view, infos, position) -> onItemClicked(view, (INFO[]) infos, position));
    }

    @Override
    public void onItemClicked(View view, INFO[] infos, int position) {
        if (mOnCellCellClickLisenter != null) {
            mOnCellCellClickLisenter.onItemClicked(view, infos, position);
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnMoreClickLisenter != null) {
            mOnMoreClickLisenter.onCellMoreClicked(mPostion, mBean);
        }
        // Analytics are recorded whether or not a more listener is set.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private class ViewHoldAdapter extends LinearLayoutBaseAdapter<BaseTitleListViewHoldBean.Info[]> {
        ViewHoldAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, BaseTitleListViewHoldBean.Info[] list) {
            // A null Info array produces no view for that row.
            if (list != null) {
                IBaseViewHold<BaseTitleListViewHoldBean.Info[]> holdview = createListViewHold(getContext());
                holdview.setContent(position, list);
                // The bottom divider is hidden only on the last row; with three rows, positions 0
                // and 1 show it and position 2 does not.
                holdview.setBottomLineVisible(mList.size() - 1 == position ? View.GONE : View.VISIBLE);
                return holdview.getRootView();
            }
            return null;
        }
    }
}
