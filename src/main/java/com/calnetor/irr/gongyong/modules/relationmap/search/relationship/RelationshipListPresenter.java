package com.calnetor.irr.gongyong.modules.relationmap.search.relationship;

import com.calnetor.irr.gongyong.modules.relationmap.search.IContract;
import com.calnetor.irr.gongyong.modules.relationmap.sqlite.RelationMapHintEntry;

import java.util.List;

/**
 * The chosen research objects of a relationship analysis: shows them and removes one on request.
 */
class RelationshipListPresenter {
    private IContract.IListView mView;
    private List<RelationMapHintEntry> mList;

    RelationshipListPresenter(IContract.IListView view) {
        mView = view;
    }

    void getList(List<RelationMapHintEntry> selections) {
        mList = selections;
        if (mView == null) {
            return;
        }
        if (selections == null || selections.isEmpty()) {
            mView.showEmptyView();
        } else {
            mView.showList(selections);
        }
    }

    /**
     * Removes the entry from the list shown, which is the screen's own selection list.
     */
    void deleteResearchObject(RelationMapHintEntry entry) {
        if (mList != null) {
            mList.remove(entry);
        }
    }

    void clear() {
        mView = null;
    }
}
