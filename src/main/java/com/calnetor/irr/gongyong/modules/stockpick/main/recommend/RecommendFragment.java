package com.calnetor.irr.gongyong.modules.stockpick.main.recommend;

import android.os.Bundle;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;

/**
 * The strategy tab of the stock picking screen; like the indicator tab beside it, it supplies a
 * layout only.
 */
public class RecommendFragment extends BaseFragment {

    public static RecommendFragment newInstance() {
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_load_more_recylerview;
    }
}
