/*
 * Drives the news search screen through three list states written to RvWrapper. The first is the
 * stored history. The second is a single subscription suggestion for the typed word. The third is
 * a search result: a subscribe tip plus up to three news hits and a more row. Every state change
 * bumps mSearchSeq, and a search response is shown only while its captured sequence is still
 * current, so a late answer is dropped. History is a JSON array of strings kept in SPUtils under
 * one key, and subscriptions go through NewsSubscribeImpl with a bus event after each change.
 */
package com.calnetor.iia.news.search;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.common_bus.BusManager;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.news.News;
import com.calnetor.iia.news.common.NewsSubscribeImpl;
import com.calnetor.iia.news.common.net.Request;
import com.calnetor.iia.news.custom.FixedNewsHelper;
import com.calnetor.iia.news.search.common.ISearchBean;
import com.calnetor.iia.news.search.common.beans.DividerCellBean;
import com.calnetor.iia.news.search.common.beans.HeaderCellBean;
import com.calnetor.iia.news.search.common.beans.HistoryCellBean;
import com.calnetor.iia.news.search.common.beans.MoreCellBean;
import com.calnetor.iia.news.search.common.beans.NewsCellBean;
import com.calnetor.iia.news.search.common.beans.SubscribeCellBean;
import com.calnetor.iia.news.search.common.beans.TopTipsCellBean;
import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean;
import com.calnetor.irr.rrp_api.news.event.NewsSubscribeChangeEvent;
import com.trello.rxlifecycle3.LifecycleTransformer;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * News subscription search: the search history (newest first, at most 10) while nothing is
 * typed, the typed word as a subscription suggestion, and the news found for a search.
 */
class Presenter extends BasePagePresenter<ISearchBean> {

    private static final String KEY_HISTORY = "news_search_history";
    private static final int MAX_HISTORY = 10;
    /**
     * Number of hits requested and shown per search. A count above it turns the more row on.
     */
    private static final int SHOWN_NEWS = 3;

    private final RvWrapper mWrapper;
    private final IContract.IView mView;
    private final Request mRequest = new Request();
    private final NewsSubscribeImpl mStore = new NewsSubscribeImpl();
    /**
     * Bumped by every list change. A search captures it to know whether its result is still
     * wanted.
     */
    private int mSearchSeq;

    Presenter(Context context, RvWrapper wrapper, IContract.IView view, LifecycleTransformer lifecycleTransformer) {
        super(context, wrapper, lifecycleTransformer);
        mWrapper = wrapper;
        mView = view;
    }

    @Override
    public void start() {
        showHistory();
    }

    /**
     * Left empty: lists are built by doRelative, doSearch and showHistory, not by a paged request.
     */
    @Override
    protected void startRequest(int page, int pageSize) {
    }

    @Override
    public boolean isAllLoaded() {
        return true;
    }

    /** The typed word, offered to subscribe; an empty word shows the history again. */
    void doRelative(CharSequence keywords) {
        if (TextUtils.isEmpty(keywords)) {
            showHistory();
            return;
        }
        // Invalidates any search still in flight, so its answer cannot replace this suggestion.
        mSearchSeq++;
        mView.showHistoryHeader(false);
        List<ISearchBean> list = new ArrayList<>();
        // For example, typing a fixed subscription name shows it as already subscribed, since
        // isSubscribed counts fixed names too.
        list.add(new SubscribeCellBean(keywords.toString(), isSubscribed(keywords.toString())));
        mWrapper.setList(list);
    }

    /** Searches the news of keywords and records the word; null or empty shows the history. */
    void doSearch(CharSequence keywords) {
        if (TextUtils.isEmpty(keywords)) {
            showHistory();
            return;
        }
        String word = keywords.toString();
        // The word is recorded before the request, so it stays in the history even when the search
        // fails.
        addHistory(word);
        mView.showHistoryHeader(false);
        mWrapper.showLoading();
        // Pre-increment, so seq holds the new value that any later list change will move past.
        final int seq = ++mSearchSeq;
        mRequest.searchNewsInfoRequest(word, 1, SHOWN_NEWS, null)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextErrorObserver<SearchNewsBean>() {
                    @Override
                    public void onNext(SearchNewsBean bean) {
                        if (seq != mSearchSeq) {
                            return;
                        }
                        mWrapper.hideLoading();
                        List<ISearchBean> list = new ArrayList<>();
                        list.add(new TopTipsCellBean(word, isSubscribed(word)));
                        SearchNewsBean.SearchResultDetailBean detail = bean.getSearchResultDetail();
                        SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean result = detail == null ? null : detail.getSearchNewsResult();
                        // The news section appears only for code 1 with a positive count.
                        // Otherwise the list holds only the tip.
                        if (bean.getCode() == 1 && result != null && result.getCount() > 0) {
                            list.add(new DividerCellBean());
                            list.add(new HeaderCellBean("资讯"));
                            List<SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean> items = result.getSearchNewsItemList();
                            // Shows at most SHOWN_NEWS hits even if the server sends more items.
                            for (int i = 0; i < Math.min(items.size(), SHOWN_NEWS); i++) {
                                SearchNewsBean.SearchResultDetailBean.SearchNewsResultBean.SearchNewsItemListBean item = items.get(i);
                                NewsCellBean cell = new NewsCellBean(String.valueOf(item.getRNewsId()));
                                cell.setInfoUrl(item.getUrl());
                                cell.setCopyrightLock(item.isCopyrightLock());
                                cell.setTitle(item.getHighlightTitle());
                                // Only the first highlighted snippet is shown. With none, the row
                                // shows "--".
                                cell.setContent(item.getHighlightBody() == null || item.getHighlightBody().isEmpty()
                                        ? "--" : String.valueOf(item.getHighlightBody().get(0)));
                                cell.setBottomLeft(item.getSource());
                                list.add(cell);
                            }
                            MoreCellBean more = new MoreCellBean("资讯");
                            // For example, a count of 3 leaves more false, while a count of 4 sets
                            // it true.
                            more.setMore(result.getCount() > SHOWN_NEWS);
                            list.add(more);
                        }
                        mWrapper.setList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure from an outdated search is dropped too, so it cannot cover the
                        // current list.
                        if (seq != mSearchSeq) {
                            return;
                        }
                        mWrapper.onNetFail(e);
                    }
                });
    }

    /** Adds or removes the subscription; fixed subscriptions stay as they are. */
    void doSubscribe(CharSequence subName, boolean isAdd) {
        String name = subName.toString();
        // Fixed names are neither added nor removed, and no event is posted for them.
        if (FixedNewsHelper.isFixedNews(name)) {
            return;
        }
        if (isAdd) {
            mStore.add(name);
        } else {
            mStore.delete(name);
        }
        // Posted after each add or delete. The rows already on this screen keep the subscribe
        // state they were built with.
        BusManager.getBus().post(new NewsSubscribeChangeEvent());
    }

    boolean isHasHistory() {
        return !readHistory().isEmpty();
    }

    /**
     * Stores an empty array, after which isHasHistory returns false.
     */
    void deleteAllHistory() {
        saveHistory(new ArrayList<>());
    }

    void deleteHistory(CharSequence history) {
        List<String> list = readHistory();
        // Removes the first equal entry. Since addHistory removes a word before adding it again,
        // that entry is the only one.
        list.remove(history.toString());
        saveHistory(list);
        showHistory();
    }

    private boolean isSubscribed(String name) {
        return FixedNewsHelper.isFixedNews(name) || mStore.contains(name);
    }

    private void showHistory() {
        // Also invalidates any search in flight.
        mSearchSeq++;
        List<ISearchBean> list = new ArrayList<>();
        for (String history : readHistory()) {
            list.add(new HistoryCellBean(history));
        }
        // The header with its clear button appears only when at least one word is stored.
        mView.showHistoryHeader(!list.isEmpty());
        mWrapper.setList(list);
    }

    /** Moves word to the front of the history, keeping at most 10 words. */
    private void addHistory(String word) {
        List<String> list = readHistory();
        list.remove(word);
        list.add(0, word);
        // For example, with 10 stored words and a new one, the new word goes first and the oldest,
        // now eleventh, is dropped.
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        saveHistory(list);
    }

    private List<String> readHistory() {
        List<String> list = new ArrayList<>();
        // Falls back to an empty JSON array when nothing is stored.
        String json = (String) SPUtils.getInstance().get(getContext(), KEY_HISTORY, "[]", News.INSTANCE);
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private void saveHistory(List<String> list) {
        // Overwrites the whole stored array, keeping the list's order of newest first.
        SPUtils.getInstance().put(getContext(), KEY_HISTORY, new JSONArray(list).toString(), News.INSTANCE);
    }

    /** Nothing is registered or held, so there is nothing to release. */
    @Override
    public void onDestroy() {
    }
}
