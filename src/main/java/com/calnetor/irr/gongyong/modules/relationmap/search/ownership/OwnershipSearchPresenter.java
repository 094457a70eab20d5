/*
 * Coordinates the ownership search screen with the search-history store and the network. Searches
 * go through a lazily created RelationMapRequestManager, with this presenter as the callback and
 * the model as the place the parsed reply is kept. networkFinished then reads the hint list back
 * from the model and maps it into RelationMapHintEntry rows for the view. History actions write to
 * the SearchHistoryManager singleton and then re-read its list to push it back to the view.
 */
package com.calnetor.irr.gongyong.modules.relationmap.search.ownership;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.RelationMapProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.relationmap.RelationMapRequestManager;
import com.calnetor.irr.gongyong.modules.relationmap.sqlite.RelationMapHintEntry;
import com.calnetor.irr.gongyong.modules.relationmap.sqlite.SearchHistoryManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

class OwnershipSearchPresenter implements IContract.IOwnershipSearchPresenter, NetCallBack {

    private final IContract.IOwnershipSearchView mView;

    private final IContract.IOwnershipSearchModel mModel;

    private final LifecycleProvider lifecycleProvider;

    private RelationMapRequestManager mRequestManager;

    /**
     * Created on first search and reused for every later one.
     */
    private RelationMapRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new RelationMapRequestManager();
        }
        return mRequestManager;
    }

    OwnershipSearchPresenter(IContract.IOwnershipSearchView view,
                             LifecycleProvider provider) {
        mView = view;
        mModel = new OwnershipModel();
        lifecycleProvider = provider;
    }

    @Override
    public void searchRelationMap(String fuzzyString) {
        RelationMapRequestManager requestManager = getRequestManager();
        // Passing the model lets the request store its reply there; networkFinished reads it back
        // through getRelationMapListInfo.
        requestManager.sendSearchRequest(this, mModel, fuzzyString, lifecycleProvider);
    }

    @Override
    public void doJump(int position, RelationMapHintEntry data) {
        // Records the entry first so the history refresh after navigation already contains it.
        SearchHistoryManager.getInstance().addItemHistory(data);
        mView.jumpRelationMapDetail(data);
        mView.refreshHistoryListView(SearchHistoryManager.getInstance().getHistoryList(true));
    }

    @Override
    public void clearItemHistory(RelationMapHintEntry data, int position) {
        SearchHistoryManager.getInstance().deleteItem(data);
        List<RelationMapHintEntry> datas = SearchHistoryManager.getInstance().getHistoryList(true);
        // Uses showHistoryListView rather than a refresh, so the screen is switched back to
        // history mode as well.
        mView.showHistoryListView(datas);
    }

    @Override
    public void clearAllHistory() {
        SearchHistoryManager.getInstance().clearAllHistory(true);
        mView.refreshHistoryListView(SearchHistoryManager.getInstance().getHistoryList(true));
    }

    @Override
    public void handleEmptyInputText() {
        List<RelationMapHintEntry> list = SearchHistoryManager.getInstance().getHistoryList(true);
        mView.showHistoryListView(list);
    }

    @Override
    public void start() {
        List<RelationMapHintEntry> list = SearchHistoryManager.getInstance().getHistoryList(true);
        mView.showHistoryListView(list);
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess response, int hour, String otherMsg) {
        mView.hideInitView();
        // A non-positive hour or a null response counts as failure before the URL is looked at.
        if (hour <= 0 || response == null) {
            mView.showErrorToast();
        } else if (TextUtils.equals(url, "/whitelist/relationMap/searchHints")) {
            RelationMapProto.RelationMapHintList relationMapListInfo = mModel.getRelationMapListInfo();
            // A missing hint list or one with no items shows the empty view instead of results.
            if (relationMapListInfo == null
                    || relationMapListInfo.getHintItemList() == null
                    || relationMapListInfo.getHintItemList().size() <= 0) {
                mView.showEmptyView();
            } else {
                List<RelationMapProto.RelationMapHintItem> modelList = relationMapListInfo.getHintItemList();
                handleNetData(modelList);
            }
        } else {
            mView.showErrorToast();
        }
    }

    private void handleNetData(List<RelationMapProto.RelationMapHintItem> modelList) {
        List<RelationMapHintEntry> searchList = new ArrayList<>();

        // Builds one entry per item, in the same order; company id and registration capital pass
        // through String.valueOf, and type is set to null.
        for (RelationMapProto.RelationMapHintItem model : modelList) {
            RelationMapHintEntry item = new RelationMapHintEntry();
            item.setCompanyId(String.valueOf(model.getCompanyId()));
            item.setCompanyFullName(model.getCompanyFullName());
            item.setCompanyShortName(model.getCompanyShortName());
            item.setCompanyType(model.getCompanyType());
            item.setTicker(model.getTicker());
            item.setType(null);
            item.setRegistrationCapital(String.valueOf(model.getRegistrationCapital()));
            searchList.add(item);
        }
        if (!searchList.isEmpty()) {
            mView.showResultListView(searchList);
        }
    }

    @Override
    public void onErrorResponse(String url, String error, String s1, Throwable throwable) {
        mView.hideInitView();
        // Failures of other requests only hide the initial view.
        if (TextUtils.equals(url, "/whitelist/relationMap/searchHints")) {
            mView.showErrorToast();
            mView.showEmptyView();
        }
    }
}
