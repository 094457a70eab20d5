/*
 * Keeps a most-recent-first list of search strings in memory, mirrored as a JSON array in shared
 * preferences, and syncs it with a server while the user is logged in. The constructor loads the
 * stored list; add, remove and clear edit the list and then rewrite the whole stored copy. remove
 * and removeAll also send delete requests, and sendGetSearchHistoryList fetches the server list
 * through DataDetailManager and replaces the local list with it. Requests use the
 * DataDetailService that initService creates, which is also how responses are matched.
 */
package com.calnetor.irr.gongyong.modules.search.model;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.utils.CollectionUtil;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.bdb.rrp.common.pb.bean.SearchHistoryListProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.Iterator;
import java.util.List;

public enum SearchHistoryDataManager implements NetCallBack, NetCallBack.InitService{

    /**
     * The single enum constant makes this a process-wide singleton, so every caller shares one
     * list.
     */
    INSTANCE;

    private final String SP_KEY = "SearchHistoryDataManager";
    private List<String> mListCache;
    private DataDetailManager mRequestManager;
    private DataDetailService mDataDetailService;

    private SearchHistoryDataManager() {
        mRequestManager = new DataDetailManager();
        // A missing key falls back to an empty JSON array, so a first launch starts with an empty
        // list.
        String cache = (String)SPUtils.get(BaseApp.getInstance(), SP_KEY, "[]");
        mListCache = GsonUtils.changeGsonToList(cache, String.class);
    }

    /**
     * Returns the live list, not a copy, so callers see every later add, remove or server refresh.
     */
    public List<String> getListCache() {
        return mListCache;
    }

    public void add(String input) {
        if (mListCache == null || GlobalUtil.checkStringEmpty(input)) {
            return;
        }
        // Breaking right after the removal ends the loop before the iterator advances, which
        // avoids a ConcurrentModificationException.
        for (String data : mListCache) {
            if (data.equals(input)) {
                mListCache.remove(data);
                break;
            }
        }
        // A repeated entry moves to the front: with ["a","b","c"], add("b") gives ["b","a","c"].
        mListCache.add(0, input);
        SPUtils.put(BaseApp.getInstance(), SP_KEY, GsonUtils.createGsonString(mListCache));
    }

    public void remove(String input) {
        if (mListCache == null || GlobalUtil.checkStringEmpty(input)) {
            return;
        }
        Iterator<String> iterator = mListCache.iterator();
        while (iterator.hasNext()) {
            String data = iterator.next();
            if (data.equals(input)) {
                // The list is changed outside the iterator, so the method must return at once
                // instead of continuing the loop.
                mListCache.remove(data);
                SPUtils.put(BaseApp.getInstance(), SP_KEY, GsonUtils.createGsonString(mListCache));
                sendDeleteSingleHistory(data);
                return;
            }
        }
    }

    public void removeAll() {
        clear();
        sendDeleteAllHistory();
    }

    /**
     * Clears only the local and stored copies; unlike removeAll, it sends no request to the
     * server.
     */
    public boolean clear() {
        if (mListCache != null) {
            mListCache.clear();
            SPUtils.put(BaseApp.getInstance(), SP_KEY, GsonUtils.createGsonString(mListCache));
        }
        return true;
    }

    public void sendGetSearchHistoryList(final CallBackListener callBackListener) {
        // With no request manager, no list or no login, the callback gets null at once and no
        // request is sent.
        if (mRequestManager == null || mListCache == null || !CurrentUser.getInstance().isLogin()) {
            if (callBackListener != null) {
                callBackListener.callbackMethod(null);
            }
            return;
        }
        mRequestManager.sendGetSearchHistoryList(new NetCallBack() {

            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business,
                                        int size, String name) {
                // A response counts only if it is non-negative and comes from the service created
                // by initService.
                if (size >= 0 && mDataDetailService == business) {
                    SearchHistoryListProto.SearchHistoryList inputList = mDataDetailService.getSearchHistoryList();
                    if (inputList.getInputList() != null) {
                        // The local list is replaced only when checkListEquals returns false;
                        // otherwise the callback gets null.
                        boolean changed = CollectionUtil.checkListEquals(mListCache, inputList.getInputList());
                        if (!changed) {
                            mListCache.clear();
                            mListCache.addAll(inputList.getInputList());
                            SPUtils.put(BaseApp.getInstance(), SP_KEY, GsonUtils.createGsonString(mListCache));
                            if (callBackListener != null) {
                                callBackListener.callbackMethod(mListCache);
                            }
                        } else {
                            if (callBackListener != null) {
                                callBackListener.callbackMethod(null);
                            }
                        }
                    }
                } else {
                    if (callBackListener != null) {
                        callBackListener.callbackMethod(null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String errorMsg, String url, Throwable error) {
                if (callBackListener != null) {
                    callBackListener.callbackMethod(null);
                }
            }
        }, this, null, 1, 300, 0);
    }

    private void sendDeleteSingleHistory(String input) {
        if (mRequestManager == null || mListCache == null || !CurrentUser.getInstance().isLogin()
                || GlobalUtil.checkStringEmpty(input)) {
            return;
        }
        mRequestManager.sendDeleteSingleHistroy(this, input, this, null);
    }

    private void sendDeleteAllHistory() {
        if (mRequestManager == null || mListCache == null || !CurrentUser.getInstance().isLogin()) {
            return;
        }
        mRequestManager.sendDeleteAllHistroy(this, this, null);
    }

    /**
     * Delete requests pass this enum as their callback, so their results and errors are dropped
     * here.
     */
    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int size, String name) {

    }

    @Override
    public void onErrorResponse(String operationType, String errorMsg, String url, Throwable error) {

    }

    @Override
    public BaseBusinessProcess initService() {
        if (mDataDetailService == null) {
            mDataDetailService = new DataDetailService();
        }
        return mDataDetailService;
    }

}
