package com.calnetor.irr.selfstock.information.announcement;

import android.os.Bundle;

import com.calnetor.irr.selfstock.information.news.SelfStockNewsFragment;

/**
 * Announcement tab for the current self-stock group: the news tab with this package's list and
 * presenter. It reloads when the group changes.
 */
public class SelfStockAnnouncementFragment extends SelfStockNewsFragment {

    public static SelfStockAnnouncementFragment newInstance() {
        Bundle args = new Bundle();
        SelfStockAnnouncementFragment fragment = new SelfStockAnnouncementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        RvWrapper wrapper = new RvWrapper(requireContext(), mRootView);
        mPresenter = new Presenter(getContext(), wrapper, bindToLifecycle());
        wrapper.setPresenter(mPresenter);
    }
}
