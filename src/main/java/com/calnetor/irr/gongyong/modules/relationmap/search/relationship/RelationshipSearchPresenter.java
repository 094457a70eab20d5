/*
 * Runs the relationship search and its history. A search asks RelationMapModel for hints on an IO
 * thread, gets the reply on the main thread, turns each hint into a RelationMapHintEntry stamped
 * with the search type, and hands the list to the view. The history methods read and write the
 * relationship half of SearchHistoryManager by always passing false as the ownership flag. clear()
 * cancels the requests under way and drops the view, so the reply callbacks check the view for
 * null before using it.
 */
package com.calnetor.irr.gongyong.modules.relationmap.search.relationship;

import com.calnetor.bdb.rrp.common.pb.bean.RelationMapProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.modules.relationmap.search.IContract;
import com.calnetor.irr.gongyong.modules.relationmap.search.RelationMapModel;
import com.calnetor.irr.gongyong.modules.relationmap.search.RelationMapService;
import com.calnetor.irr.gongyong.modules.relationmap.sqlite.RelationMapHintEntry;
import com.calnetor.irr.gongyong.modules.relationmap.sqlite.SearchHistoryManager;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Relationship search: asks the server for companies or persons matching the input and keeps the
 * chosen ones in the relationship search history.
 */
class RelationshipSearchPresenter {
    /** How many hints one search asks for. */
    private static final int HINT_COUNT = 20;

    /**
     * Set to null by clear(); the reply callbacks test it because a reply can arrive after the
     * screen has gone.
     */
    private IContract.ISearchView mView;
    private final RelationMapModel mModel = new RelationMapModel(RelationMapService.class);
    /**
     * Ties each search request to the screen's lifecycle; it is a raw type, hence the unchecked
     * suppression on the search method.
     */
    private final LifecycleTransformer mLifecycleTransformer;
    /**
     * Collects every search subscription so clear() can dispose of them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    RelationshipSearchPresenter(IContract.ISearchView view, LifecycleTransformer lifecycleTransformer) {
        mView = view;
        mLifecycleTransformer = lifecycleTransformer;
    }

    /**
     * Searches for name among companies ("company") or persons ("person"); the results carry
     * that type.
     */
    @SuppressWarnings("unchecked")
    void searchRelationMap(String name, final String searchType) {
        // Each call adds a new subscription, and an earlier search still under way keeps running
        // until clear() or the lifecycle ends it.
        mDisposables.add(mModel.requestRelationMapSearchHints(searchType, name, HINT_COUNT)
                .compose(mLifecycleTransformer)
                .compose(RxJavaUtils.<ResultProto.Result>observableIoToMain())
                .subscribe(result -> {
                    if (mView == null) {
                        return;
                    }
                    mView.hideInitView();
                    // Null when the result carries no hint list, which the screen shows as empty
                    // rather than as an error.
                    RelationMapProto.RelationMapHintList hintList = mModel.getRelationMapHintList((ResultProto.Result) result);
                    if (hintList == null) {
                        mView.showEmptyView();
                        return;
                    }
                    List<RelationMapHintEntry> entries = new ArrayList<>();
                    for (RelationMapProto.RelationMapHintItem item : hintList.getHintItemList()) {
                        RelationMapHintEntry entry = new RelationMapHintEntry();
                        // The id is turned to text with String.valueOf, as the history table
                        // stores it and as deleteItem matches it.
                        entry.setCompanyId(String.valueOf(item.getCompanyId()));
                        entry.setCompanyFullName(item.getCompanyFullName());
                        entry.setCompanyShortName(item.getCompanyShortName());
                        entry.setCompanyType(item.getCompanyType());
                        entry.setTicker(item.getTicker());
                        entry.setRegistrationCapital(String.valueOf(item.getRegistrationCapital()));
                        // A non-null type makes SearchHistoryManager file the entry under the
                        // relationship history (ownership 0) and tells company hits from person
                        // hits.
                        entry.setType(searchType);
                        entries.add(entry);
                    }
                    mView.showResultListView(entries);
                }, throwable -> {
                    // On failure the screen gets a toast and an empty list, unless it has already
                    // gone.
                    if (mView != null) {
                        mView.showErrorToast();
                        mView.showEmptyView();
                    }
                }));
    }

    void getAllHistory() {
        // Reads the database on the calling thread; false selects the relationship rows, newest
        // first.
        mView.showHistoryListView(SearchHistoryManager.getInstance().getHistoryList(false));
    }

    void handleEmptyInputText() {
        mView.showHistoryListView(SearchHistoryManager.getInstance().getHistoryList(false));
    }

    /**
     * Entries are added in list order, and each insert becomes the newest, so the last selection
     * ends up at the top of the history.
     */
    void addToHistory(List<RelationMapHintEntry> selections) {
        if (selections == null) {
            return;
        }
        for (RelationMapHintEntry entry : selections) {
            SearchHistoryManager.getInstance().addItemHistory(entry);
        }
    }

    void clearAllHistory() {
        // Deletes only the relationship rows, then reads the list again, which is now empty, and
        // hands it to the view.
        SearchHistoryManager.getInstance().clearAllHistory(false);
        mView.refreshHistoryListView(SearchHistoryManager.getInstance().getHistoryList(false));
    }

    /**
     * Stops the requests under way and lets the screen go.
     */
    void clear() {
        // CompositeDisposable.clear() disposes of the running requests but stays usable, so a
        // later search can still be added.
        mDisposables.clear();
        mView = null;
    }
}
