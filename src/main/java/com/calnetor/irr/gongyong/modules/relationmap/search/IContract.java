/*
 * Declares the interfaces between the search presenter, its model and the two views. The model
 * supplies an Observable of Result, and both views receive lists of RelationMapHintEntry to show.
 */
package com.calnetor.irr.gongyong.modules.relationmap.search;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.modules.relationmap.sqlite.RelationMapHintEntry;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contracts of the relationship search and the list of chosen research objects.
 */
public interface IContract {

    interface ISearchModel {
        /**
         * Returns an Observable, so the request runs only when a caller subscribes to it.
         */
        Observable<ResultProto.Result> requestRelationMapSearchHints(String msgType, String name, int count);
    }

    /**
     * Pairs show and hide calls for loading and the initial view; results and history each get
     * their own list calls.
     */
    interface ISearchView {
        void showLoadingView();

        void hideLoadingView();

        void showEmptyView();

        void hideInitView();

        void showResultListView(List<RelationMapHintEntry> lists);

        void refreshHistoryListView(List<RelationMapHintEntry> lists);

        void showErrorToast();

        void showHistoryListView(List<RelationMapHintEntry> lists);

        void jumpRelationMapDetail(RelationMapHintEntry entity);
    }

    /**
     * The same loading, empty and error states as ISearchView, plus a single list.
     */
    interface IListView {
        void showLoadingView();

        void hideLoadingView();

        void showList(List<RelationMapHintEntry> entryList);

        void showEmptyView();

        void showErrorToast();
    }
}
