/*
 * Lists indicator search results in pages, with IndicSearchPresenter building the row holders and
 * loading the data. The keyword comes from the activity-scoped SearchMainViewModel. A search
 * starts in four cases: when that keyword changes while this page holds the user-visible hint,
 * when the page is shown with a keyword the presenter doesn't have yet, after a login event, and
 * after a data-privilege change. The page is registered on the event bus only while visible. When
 * the list stops scrolling, the visible rows are reported for exposure tracking.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.data.indicator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.user.event.LoginEvent;
import com.calnetor.iia.search.v2.main.SearchMainViewModel;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.comm.fragment.BaseStringBeanListFragment;
import com.calnetor.irr.gongyong.modules.globalsearch.track.SearchTrackUtils;
import com.calnetor.irr.gongyong.modules.slot.search.IndicCellHolder;
import com.calnetor.irr.gongyong.modules.slot.search.IndicSearchPresenter;
import com.calnetor.irr.gongyong.modules.slot.search.IndicatorBean;
import com.calnetor.irr.rrp_api.rrpvip.RrpVipService;
import com.calnetor.irr.rrp_api.rrpvip.event.DataPrivilegeChangeEvent;

import java.util.List;

public class IndicatorDataFragment extends BaseStringBeanListFragment<IndicatorBean, IndicCellHolder> implements IndicSearchPresenter.IView {
    /**
     * Found in onCreateView. setTotoCountText shows or hides this view together with the bar view
     * below it.
     */
    TextView mTextViewSearchDataResult;
    View vSearchDataResultBars;
    private RrpVipService mVipService;
    private IndicSearchPresenter mIndicSearchPresenter;
    private SearchMainViewModel mViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.global_search_data_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTextViewSearchDataResult = view.findViewById(R.id.tv_search_data_result);
        vSearchDataResultBars = view.findViewById(R.id.v_search_data_result_bars);
        // Without an activity, mViewModel stays null, and onVisible skips its search because of
        // that.
        if (getActivity() != null) {
            mViewModel = new ViewModelProvider(getActivity()).get(SearchMainViewModel.class);
            // The observer is bound to this fragment's view lifecycle. Only a page whose
            // user-visible hint is set searches at once; the others catch up in onVisible by
            // comparing keywords.
            mViewModel.getSearchActionData().observe(getViewLifecycleOwner(), q -> {
                if (getUserVisibleHint()) {
                    startSearch(q);
                }
            });
        }
        // createPagePresenter also builds the presenter, so whichever runs first wins. Only the
        // createPagePresenter path attaches the click-tracking listener.
        if (mVipService == null) {
            mVipService = ARouter.getInstance().navigation(RrpVipService.class);
        }
        if (mIndicSearchPresenter == null) {
            mIndicSearchPresenter = new IndicSearchPresenter(getActivity(), this, bindToLifecycle(), null, 102);
        }

        mCListView.setMoreEnable(true);
        mCListView.setRefreshEnable(false);
        mCListView.setScrollStateChangeListence(scrollState -> {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // List positions are shifted down by one to give data indices. For example,
                // visible positions 0 to 5 become 0 (clamped from -1) to 4. If the last visible
                // position is 0, it becomes -1 and nothing is reported.
                int firstPosition = mCListView.getFirstVisiblePosition() - 1;
                int lastPosition = mCListView.getLastVisiblePosition() - 1;
                firstPosition = (firstPosition < 0) ? 0 : firstPosition;
                if (lastPosition < 0) {
                    return;
                }

                List<IndicatorBean> list = getList();
                if (list == null || list.isEmpty()) {
                    return;
                }

                // Sends the current keyword, the whole result list, the visible index range and
                // the presenter's request id for exposure tracking.
                SearchTrackUtils.exposureIndicatorDataTrack(mViewModel.getSearchActionData().getValue(), list,
                        firstPosition, lastPosition, mIndicSearchPresenter.getRequestId());
            }
        });
        return view;
    }

    @Override
    protected void onVisible(boolean show) {
        super.onVisible(show);
        if (mViewModel != null && show) {
            String word = mViewModel.getSearchActionData().getValue();
            // Searches only when the view model's keyword differs from the presenter's and is not
            // empty, so returning to the page with the same keyword keeps the loaded results.
            if (!mIndicSearchPresenter.getSearchKeyWord().equals(word) && !TextUtils.isEmpty(word)) {
                startSearch(word);
            }
            if (mVipService != null) {
                mVipService.refreshDataPrivilege();
            }
            // Registered on each show and unregistered in onInvisible, so login and privilege
            // events are handled only while the page is visible.
            BusManager.getBus().register(this);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        BusManager.getBus().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onUserLogin(LoginEvent mLoginEvent) {
        // After login, the current keyword is searched again so the results reflect the new
        // account.
        String word = mViewModel.getSearchActionData().getValue();
        if (!TextUtils.isEmpty(word)) {
            startSearch(word);
        }
    }


    /**
     * No thread mode is given here, unlike onUserLogin, which asks for the main thread.
     */
    @Subscribe
    public void onPrivilegeChanged(DataPrivilegeChangeEvent event) {
        String word = mViewModel.getSearchActionData().getValue();
        if (!TextUtils.isEmpty(word)) {
            startSearch(word);
        }
    }

    /**
     * Handing the keyword to the presenter is the only search call in this class. Null or empty
     * keywords are ignored.
     */
    private void startSearch(String q) {
        if (!TextUtils.isEmpty(q)) {
            mIndicSearchPresenter.setSearchKeyWord(q);
        }
    }

    @Override
    protected IndicCellHolder createHolder(View contentView) {
        return mIndicSearchPresenter.createHolder(contentView, null);
    }

    @Override
    protected IPageContract.IPagePresenter<IndicatorBean> createPagePresenter() {
        if (mIndicSearchPresenter == null) {
            mIndicSearchPresenter = new IndicSearchPresenter(getActivity(), this, bindToLifecycle(), null, 102);
            // On a row click, the full list, the current keyword, the clicked indicator's id and
            // the request id are sent for tracking.
            mIndicSearchPresenter.setOnClickTrackListener(indicatorBean -> {
                SearchTrackUtils.clickIndicatorDataTrack(getList(), mViewModel.getSearchActionData().getValue(),
                        indicatorBean.getIndicID(), mIndicSearchPresenter.getRequestId());
            });
        }
        return mIndicSearchPresenter;
    }

    @Override
    public void showLoading(String... msgs) {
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
    public void setTotoCountText(CharSequence str, int total) {
        // A total of zero or less hides both the count text and the bar view.
        if (total > 0) {
            vSearchDataResultBars.setVisibility(View.VISIBLE);
            mTextViewSearchDataResult.setVisibility(View.VISIBLE);
            mTextViewSearchDataResult.setText(str);
        } else {
            vSearchDataResultBars.setVisibility(View.GONE);
            mTextViewSearchDataResult.setVisibility(View.GONE);
        }
    }
}
