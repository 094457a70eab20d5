/*
 * Defines the roles of the ownership search: a model that keeps the hint list, a view that shows
 * results, history, empty and error states, and a presenter that responds to input and to item
 * taps.
 */
package com.calnetor.irr.gongyong.modules.relationmap.search.ownership;

import com.calnetor.bdb.rrp.common.pb.bean.RelationMapProto;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.relationmap.sqlite.RelationMapHintEntry;

import java.util.List;

/**
 * Contract of the ownership search.
 */
interface IContract {

    /**
     * Holds the search's answer; it is the InitService the request stores the answer in.
     */
    interface IOwnershipSearchModel extends NetCallBack.InitService {
        /**
         * In OwnershipModel this returns null until a request has stored the hint list.
         */
        RelationMapProto.RelationMapHintList getRelationMapListInfo();
    }

    interface IOwnershipSearchView {
        void hideInitView();

        void showEmptyView();

        void showResultListView(List<RelationMapHintEntry> itemEntries);

        void jumpRelationMapDetail(RelationMapHintEntry data);

        void showHistoryListView(List<RelationMapHintEntry> itemEntries);

        void refreshHistoryListView(List<RelationMapHintEntry> itemEntries);

        void showErrorToast();
    }

    /**
     * doJump and clearItemHistory receive both the entry and its list position.
     */
    interface IOwnershipSearchPresenter {
        void searchRelationMap(String fuzzyString);

        void doJump(int position, RelationMapHintEntry data);

        void clearItemHistory(RelationMapHintEntry data, int position);

        void clearAllHistory();

        void handleEmptyInputText();

        void start();
    }
}
