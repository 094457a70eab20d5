/*
 * Screen where the user types a search term, sees matching rule channels and subscribes to or
 * unsubscribes from each one. Searches go through DefineRuleListPresenter into the
 * SubscribeListView. A click toggles the channel in the shared NewsSubscriptionDataManager, and
 * the list is redrawn only when that manager's bus later reports a change, so the rows reflect the
 * manager's state rather than the click itself.
 */
package com.calnetor.irr.gongyong.modules.news.personal.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.irr.gongyong.modules.news.personal.bean.ChannelSearchResBean;
import com.calnetor.irr.gongyong.modules.news.personal.widget.SubscribeListView;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;

import io.reactivex.observers.DisposableObserver;

@Route(path = "/home/information/subscription/search")
public class NewsSubscribeSearchActivity extends BaseActivity implements DYSearchBar.ISearchBarListener {
    @BindView(R.id.searchBar)
    DYSearchBar mSearchBar;

    @BindView(R.id.listView)
    SubscribeListView mListView;

    private DefineRuleListPresenter mListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.inquity_subscription_search);
        // Binding must come before init, which uses both bound views.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mSearchBar.setISearchBarListener(this);
        mSearchBar.setHintText(getString(com.calnetor.irr.gongyong.R.string.defineSubscribeRuleHint));
        mSearchBar.setEditTextLength(10);

        // The list view is the presenter's page view, and the lifecycle transformer ties the
        // presenter's requests to this activity.
        mListPresenter = new DefineRuleListPresenter(this, mListView, bindToLifecycle());
        mListView.setPresenter(mListPresenter);
        // Paging and pull to refresh are off, so new results come only from onSearch.
        mListView.setMoreEnable(false);
        mListView.setRefreshEnable(false);
        mListView.setOnItemClickListener(new OnItemClickListener<ChannelSearchResBean>() {
            @Override
            public void onItemClicked(View view, ChannelSearchResBean channelSearchResBean, int position) {
                // Clicks from SubscribeListView carry position -1, so only the bean is used; a
                // channel already in the manager is removed, and any other is added.
                if (channelSearchResBean != null) {
                    final String channel = channelSearchResBean.getChannel();
                    if (NewsSubscriptionDataManager.INSTANCE.contains(channel)) {
                        NewsSubscriptionDataManager.INSTANCE.remove(channel);
                    } else {
                        NewsSubscriptionDataManager.INSTANCE.add(channel, null);
                    }
                }
            }
        });
        // Bound to this activity's lifecycle so the subscription ends with it; events other than
        // this exact string are ignored.
        NewsSubscriptionDataManager.INSTANCE.getBus()
                .compose(RxJavaUtils.<Object>observableIoToMain())
                .compose(this.<Object>bindToLifecycle())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object event) {
                        if ("ON_SUBSCRIPTION_CHANGED_EVENT".equals(event)) {
                            mListView.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onInputChanged(CharSequence text) {

    }

    @Override
    public void onSearch(CharSequence text) {
        // Blank or whitespace-only input is ignored; the check trims, but the stored text is the
        // untrimmed input.
        if (!TextUtils.isEmpty(text.toString().trim())) {
            // Repeating the current search does nothing, so searching "news" twice sends one
            // request. The text is set before onRefresh because startRequest reads it.
            if (!TextUtils.equals(text, mListPresenter.getSearchText())) {
                mListPresenter.setSearchText(String.valueOf(text));
                mListPresenter.onRefresh();
            }
        }
    }

    @Override
    public void onSearchStatusChanged(DYSearchBar.ESearchStatus status) {

    }

}
