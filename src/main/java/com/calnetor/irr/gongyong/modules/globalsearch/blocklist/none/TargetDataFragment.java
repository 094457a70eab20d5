/*
 * Shows indicator search results through the paging base fragment, with IndicSearchPresenter
 * loading pages and building row holders from item_indicator_search. startSearch and
 * createPagePresenter both create the presenter on first need, so whichever runs first makes the
 * single instance the other reuses. The presenter reports the total through setTotoCountText,
 * which shows or hides the count bar.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.globalsearch.main.GlobalSearchBaseFragment;
import com.calnetor.irr.gongyong.modules.slot.search.IndicCellHolder;
import com.calnetor.irr.gongyong.modules.slot.search.IndicSearchPresenter;
import com.calnetor.irr.gongyong.modules.slot.search.IndicatorBean;

public class TargetDataFragment extends GlobalSearchBaseFragment<IndicatorBean, IndicCellHolder> implements IndicSearchPresenter.IView {
    @BindView(R.id.tv_search_data_result)
    TextView mTextViewSearchDataResult;
    @BindView(R.id.v_search_data_result_bars)
    View vSearchDataResultBars;

    private IndicSearchPresenter mIndicSearchPresenter;

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.global_search_data_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list is set up after super, which inflates the layout; load more stays on and
        // pull-to-refresh off.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mCListView.setMoreEnable(true);
        mCListView.setRefreshEnable(false);
        return view;
    }

    @Override
    public void startSearch(String inputString) {
        // An empty keyword is ignored and the previous results stay.
        if (!TextUtils.isEmpty(inputString)) {
            if (mIndicSearchPresenter == null) {
                mIndicSearchPresenter = new IndicSearchPresenter(getActivity(), this, bindToLifecycle(), null, 102);
            }
            mIndicSearchPresenter.setSearchKeyWord(inputString);
        }
    }


    @Override
    public void setEnterState(boolean isEnterByLink) {
        mEnterByLink = isEnterByLink;
    }

    @Override
    protected IndicCellHolder createHolder(View holderView) {
        // Needs the presenter to exist already, made by createPagePresenter or startSearch; if it
        // is still null, this call throws.
        return mIndicSearchPresenter.createHolder(holderView, null);
    }

    @Override
    protected IPageContract.IPagePresenter<IndicatorBean> createPagePresenter() {
        if (mIndicSearchPresenter == null) {
            mIndicSearchPresenter = new IndicSearchPresenter(getActivity(), this, bindToLifecycle(), null, 102);
        }
        return mIndicSearchPresenter;
    }

    @Override
    protected View createHolderView() {
        return View.inflate(getActivity(), com.calnetor.irr.gongyong.R.layout.item_indicator_search, null);
    }

    @Override
    public void setTotoCountText(CharSequence charSequence, int totoCount) {
        // A total of 0 or less hides both the bar and the text.
        if (totoCount > 0) {
            vSearchDataResultBars.setVisibility(View.VISIBLE);
            mTextViewSearchDataResult.setVisibility(View.VISIBLE);
            mTextViewSearchDataResult.setText(charSequence);
        } else {
            vSearchDataResultBars.setVisibility(View.GONE);
            mTextViewSearchDataResult.setVisibility(View.GONE);
        }
    }
}
