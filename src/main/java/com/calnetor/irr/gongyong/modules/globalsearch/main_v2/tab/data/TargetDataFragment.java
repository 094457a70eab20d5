/*
 * Hosts the data tab of global search as a paged list of IndicatorBean rows, with
 * IndicSearchPresenter as both page presenter and holder factory and this fragment as its view.
 * Keywords come from the activity-wide SearchMainViewModel. The visible tab searches when that
 * value changes, and a tab that becomes visible searches if its presenter holds a different
 * keyword. While visible, the fragment is registered on the bus so that a login event repeats the
 * current search. setTotoCountText shows or hides the total line from the presenter's result.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.user.event.LoginEvent;
import com.calnetor.iia.search.v2.main.SearchMainViewModel;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.comm.fragment.BaseStringBeanListFragment;
import com.calnetor.irr.gongyong.modules.slot.search.IndicCellHolder;
import com.calnetor.irr.gongyong.modules.slot.search.IndicSearchPresenter;
import com.calnetor.irr.gongyong.modules.slot.search.IndicatorBean;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 全局搜索 - 数据 搜索
 */
public class TargetDataFragment extends BaseStringBeanListFragment<IndicatorBean, IndicCellHolder> implements IndicSearchPresenter.IView {

    /**
     * These fields are package-private so that TargetDataFragment_ViewBinding can assign them.
     */
    @BindView(R.id.tv_search_data_result)
    TextView mTextViewSearchDataResult;
    @BindView(R.id.v_search_data_result_bars)
    View vSearchDataResultBars;
    /**
     * Created by onCreateView or createPagePresenter, whichever runs first, and then shared by
     * both.
     */
    private IndicSearchPresenter mIndicSearchPresenter;
    private SearchMainViewModel mViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.global_search_data_fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getActivity() != null) {
            // The view model is scoped to the activity, so every tab of that activity reads the
            // same keyword data.
            mViewModel = ViewModelProviders.of(getActivity()).get(SearchMainViewModel.class);
            // The observer follows the fragment view lifecycle, and only the tab visible to the user
            // searches. Hidden tabs catch up in onVisible.
            mViewModel.getSearchActionData().observe(getViewLifecycleOwner(), keyword -> {
                if (getUserVisibleHint()) {
                    startSearch(keyword);
                }
            });
        }
        // This uses the same null guard as createPagePresenter, so only one presenter instance is
        // made.
        if (mIndicSearchPresenter == null) {
            mIndicSearchPresenter = new IndicSearchPresenter(getActivity(), this, bindToLifecycle(), null, 102);
        }

        // mCListView comes from the base list fragment; load-more is switched on and
        // pull-to-refresh is off.
        mCListView.setMoreEnable(true);
        mCListView.setRefreshEnable(false);

        return view;
    }

    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
        // Searches only when the stored keyword differs from the presenter's, so switching back to
        // a tab with the same keyword does not reload. getSearchKeyWord() must not return null
        // here.
        if (mViewModel != null && isVisible) {
            String keyword = mViewModel.getSearchActionData().getValue();
            if (!mIndicSearchPresenter.getSearchKeyWord().equals(keyword) && !TextUtils.isEmpty(keyword)) {
                startSearch(keyword);
            }
            // Registers on every visible call and onInvisible unregisters, so login events reach
            // this tab only while it is visible.
            BusManager.getBus().register(this);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        BusManager.getBus().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onUserLogin(LoginEvent event) {
        // A null or empty keyword is skipped.
        String keyword = mViewModel.getSearchActionData().getValue();
        if (!TextUtils.isEmpty(keyword)) {
            startSearch(keyword);
        }
    }

    /**
     * The keyword is handed to the presenter through setSearchKeyWord; null or empty keywords
     * never reach it.
     */
    private void startSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            mIndicSearchPresenter.setSearchKeyWord(keyword);
        }
    }

    @Override
    protected IndicCellHolder createHolder(View holderView) {
        return mIndicSearchPresenter.createHolder(holderView, null);
    }

    @Override
    protected IPageContract.IPagePresenter<IndicatorBean> createPagePresenter() {
        // This is the same lazy creation as in onCreateView, so both paths return one presenter.
        if (mIndicSearchPresenter == null) {
            mIndicSearchPresenter = new IndicSearchPresenter(getActivity(), this, bindToLifecycle(), null, 102);
        }
        return mIndicSearchPresenter;
    }

    @Override
    public void showLoading(String... hint) {
        // Any hint text is ignored; the base net-state loading view is shown instead.
        showNetStateViewLoading();
    }

    @Override
    public void hideLoading() {
        hideNetStateViewLoading();
    }

    @Override
    protected View createHolderView() {
        return View.inflate(getActivity(), R.layout.item_indicator_search, null);
    }

    @Override
    public void setTotoCountText(CharSequence result, int dataSize) {
        // A positive dataSize shows the divider and the count line with the given text; zero or
        // less hides both.
        if (dataSize > 0) {
            vSearchDataResultBars.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vSearchDataResultBars, View.VISIBLE);
            mTextViewSearchDataResult.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTextViewSearchDataResult, View.VISIBLE);
            mTextViewSearchDataResult.setText(result);
        } else {
            vSearchDataResultBars.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vSearchDataResultBars, View.GONE);
            mTextViewSearchDataResult.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTextViewSearchDataResult, View.GONE);
        }
    }

}
