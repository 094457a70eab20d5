/*
 * Shows one account's morning-meeting entries as a list built on BasePersonalFragment, which asks
 * this fragment for its page layout, row views, row holders and presenter. createPagePresenter
 * stores a MorningMeetingPersonalPresenter in mPresenter, and start(String) later gives that
 * presenter the account before asking it to load.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal.morningmeeting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.comment.bean.ZoneMeetingBean;
import com.calnetor.irr.gongyong.modules.connection.comment.holder.ZoneMeetingViewHolder;
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.base.BasePersonalFragment;

/**
 * @Description 晨会点评 - 我的观点
 */

public class MorningMeetingPersonalFragment extends BasePersonalFragment<ZoneMeetingBean, ZoneMeetingViewHolder> implements IContract.IView {

    /**
     * Sets the account before start() so the first request already carries it; the cast holds only
     * because createPagePresenter stored a MorningMeetingPersonalPresenter, so that method must
     * have run first.
     */
    public void start(String otherAccount){
        ((MorningMeetingPersonalPresenter) mPresenter).setAccount(otherAccount);
        mPresenter.start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The refresh and more switches are set only after the base class has built the view, and
        // again on every view creation.
        View mView = super.onCreateView( inflater,container,savedInstanceState );
        setRefreshEnable(true);
        setMoreEnable(true);
        return mView;
    }

    @Override
    protected View createHolderView() {
        // The row layout is inflated with no parent; createHolder then wraps the returned view.
        return View.inflate( mContext, R.layout.item_personal_morning_meeting,null);
    }

    @Override
    protected ZoneMeetingViewHolder createHolder(View convertView) {
        return new ZoneMeetingViewHolder(getContext(),convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_morning_meeting;
    }

    @Override
    protected IPageContract.IPagePresenter<ZoneMeetingBean> createPagePresenter() {
        // Assigns mPresenter as well as returning it, which is what lets start(String) cast and
        // reach it.
        mPresenter = new MorningMeetingPersonalPresenter( getContext(),this );
        return mPresenter;
    }
}
