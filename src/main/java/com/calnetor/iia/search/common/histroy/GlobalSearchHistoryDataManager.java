package com.calnetor.iia.search.common.histroy;

import com.calnetor.iia.search.v2.history.common.SearchHistoryManager;

import java.util.List;

import io.reactivex.Observable;

/**
 * The older search pages' access to the search history, kept on the device by
 * {@link SearchHistoryManager} (newest first, at most 45).
 */
public enum GlobalSearchHistoryDataManager {
    INSTANCE;

    public void add(String input) {
        SearchHistoryManager.INSTANCE.addHistory(input);
    }

    public void remove(String input) {
        SearchHistoryManager.INSTANCE.removeHistory(input);
    }

    public void removeAll() {
        SearchHistoryManager.INSTANCE.clearAllHistory();
    }

    /** The history, newest first, read when subscribed. */
    public Observable<List<String>> sendGetSearchHistoryList() {
        return Observable.fromCallable(SearchHistoryManager.INSTANCE::getHistoryData);
    }
}
