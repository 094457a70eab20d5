/*
 * Hosts the news subscription search screen: a search bar on top and a list that a Presenter fills
 * through an RvWrapper. While the user types, the bar sends the text to the presenter for relative
 * words. On submit it sends the text for a full search. The bar's status follows along: normal
 * when the text is empty, input while typing, result after a search. The list reports row taps,
 * subscribe choices, deletions and more links back through IHostActivity, and the presenter
 * toggles the history header through IContract.IView. The bar listener and the clear-history click
 * use mPresenter without a null check, so they rely on init having assigned it.
 */
package com.calnetor.iia.news.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.news.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NewsSubscribeSearchActivity extends BaseActivity implements IContract.IView, IHostActivity {

    private DYSearchBar mSearchBar;
    private Presenter mPresenter;
    private RelativeLayout mHeaderLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.news_subscribe_search_activity;
    }

    private void init() {
        mSearchBar = findViewById(R.id.search_bar);
        mSearchBar.setHintText(getString(R.string.news_search_hint));
        mSearchBar.setBtnBackVisible(View.GONE);
        mSearchBar.setBarModel(DYSearchBar.EBarModel.SINGLE_SEARCH_BAR);
        mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL);
        mSearchBar.setISearchBarListener(new DYSearchBar.ISearchBarListener() {
            @Override
            public void onInputChanged(CharSequence keywords) {
                // An empty or null text puts the bar back in normal status, and any text switches
                // it to input status. Either way the text, even when empty, still goes to the
                // presenter for relative words.
                if (TextUtils.isEmpty(keywords)) {
                    mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_NORMAL);
                } else {
                    mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_INPUT);
                }
                mPresenter.doRelative(keywords);
            }

            @Override
            public void onSearch(CharSequence keywords) {
                // The bar is marked as showing results before the search is handed to the
                // presenter.
                mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT);
                mPresenter.doSearch(keywords);
            }

            @Override
            public void onSearchStatusChanged(DYSearchBar.ESearchStatus eSearchStatus) {
            }
        });

        mHeaderLayout = findViewById(R.id.rl_header_layout);
        RxJavaUtils.viewClick((findViewById(R.id.tv_clear_history)), view -> {
            // The confirmation dialog appears only when there is history. Otherwise a short toast
            // says history is empty and nothing is deleted.
            if (mPresenter.isHasHistory()) {
                new AlertDialog.Builder(this).setMessage("确定清空历史记录吗？")
                        .setPositiveButton(R.string.ensure, (dialog, which) -> {
                            mPresenter.deleteAllHistory();
                            mPresenter.doSearch(null);
                            // Both analytics trackers record the dialog button press after the
                            // delete and reload have run.
                            ViewClickHookAop.trackDialog(dialog, which);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).setNegativeButton(R.string.cancel, null)
                        .setCancelable(true).show();

            } else {
                ToastUtils.showShortToastSafe(this, "搜索历史为空");
            }
            // The click is tracked whether or not there was any history to clear.
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The wrapper gets the activity as its context, and because the activity implements
        // IHostActivity the wrapper also takes it as the host for row callbacks.
        RvWrapper rvWrapper = new RvWrapper(this, getRootView());
        // Presenter and wrapper refer to each other, so the wrapper is built first and handed the
        // presenter afterwards. start runs only once both links are set.
        mPresenter = new Presenter(this, rvWrapper, this, bindToLifecycle());
        rvWrapper.setPresenter(mPresenter);
        mPresenter.start();
    }

    @Override
    public void showHistoryHeader(boolean isShow) {
        // Only visibility changes; GONE also removes the header's space from the layout.
        mHeaderLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRelativeOrHistoryClicked(CharSequence keywords) {
        // The null check covers callbacks that arrive before init has built the presenter. A
        // tapped word is copied into the bar and searched at once, the same as submitting it.
        if (mPresenter != null) {
            mSearchBar.setSearchKeywords(keywords);
            mSearchBar.setSearchBarStatus(DYSearchBar.ESearchStatus.ON_RESULT);
            mPresenter.doSearch(keywords);
        }
    }

    @Override
    public void onSubscribeClicked(CharSequence subName, boolean isAdd) {
        if (mPresenter != null) {
            mPresenter.doSubscribe(subName, isAdd);
        }
    }

    @Override
    public void onDeleteItemHistory(CharSequence history) {
        // Deleting a single entry always asks for confirmation, and cancelling leaves the history
        // untouched.
        new AlertDialog.Builder(this).setMessage("确定删除该条历史记录吗?")
                .setPositiveButton(R.string.ensure, (dialog, which) -> {
                    if (mPresenter != null) {
                        mPresenter.deleteHistory(history);
                    }
                    ViewClickHookAop.trackDialog(dialog, which);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onMoreClicked(CharSequence moreName) {
        // Opens the more-information route with the bar's current text as input and the section
        // name as type. String.valueOf turns a null value into the text null rather than failing.
        ARouter.getInstance().build("/news/more/information")
                .withString("input", String.valueOf(mSearchBar.getEditText().getText()))
                .withString("type", String.valueOf(moreName))
                .navigation();
    }
}
