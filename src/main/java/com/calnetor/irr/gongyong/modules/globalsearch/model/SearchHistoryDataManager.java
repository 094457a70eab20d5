/*
 * Keeps the user's search history as a most-recent-first list of strings, held in memory by one
 * enum instance and saved to shared preferences as a JSON array after every local change. Adding,
 * removing and clearing edit the list first and then, for a logged-in user, send a matching delete
 * request to the server whose replies are ignored. sendGetSearchHistoryList pulls the server copy
 * and replaces the local list only when the contents differ. The enum is also the service factory,
 * so the lazily created DataDetailService is the one the fetch callback reads from.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.model;

import com.alibaba.fastjson.JSON;
import com.calnetor.bdb.rrp.common.pb.bean.SearchHistoryListProto;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.baseapp.utils.CollectionUtil;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.baseapp.utils.SPUtils;

import java.util.List;

public enum  SearchHistoryDataManager implements NetCallBack.InitService, NetCallBack {
    INSTANCE;

    /**
     * The preference key is the class's simple name, so renaming the class leaves previously
     * stored history unread.
     */
    private final String SP_KEY = SearchHistoryDataManager.class.getSimpleName();
    private final DataDetailManager mRequestManager = new DataDetailManager();
    private DataDetailService mDataDetailService;

    //历史搜索本地缓存
    private final List<String> mListCache;

    SearchHistoryDataManager() {
        // Loaded once when the enum instance is created; the "[]" default gives an empty list on
        // first run.
        mListCache = JSON.parseArray((String) SPUtils.get(Utils.getContext(), SP_KEY, "[]"), String.class);
    }

    /**
     * Returns the live list itself, so callers see later updates, but any change they make to it
     * is not saved to preferences.
     */
    public List<String>  getListCache() {
        return this.mListCache;
    }

    public void add(String str) {
        if (mListCache == null || GlobalUtil.checkStringEmpty(str)){
            return;
        }

        // Drops an existing equal entry so the term appears once. The break stops iteration right
        // after the removal, because continuing a for-each over a modified list would throw.
        // Example: ["a","b","c"] plus "b" becomes ["b","a","c"].
        for (String item:mListCache) {
            if (item.equals(str)){
                mListCache.remove(item);
                break;
            }
        }
        mListCache.add(0, str);
        SPUtils.put(Utils.getContext(), SP_KEY, GsonUtils.createGsonString(mListCache));
    }

    public void remove(String str) {
        if (mListCache == null || GlobalUtil.checkStringEmpty(str)){
            return;
        }
        // Only the first match is removed, saved and sent for deletion; a term that is not in the
        // list changes nothing and sends no request.
        for (String item:mListCache) {
            if (item.equals(str)){
                mListCache.remove(item);
                SPUtils.put(Utils.getContext(), SP_KEY, GsonUtils.createGsonString(mListCache));
                sendDeleteSingleHistory(item);
                return;
            }
        }
    }

    public void removeAll() {
        clear();
        sendDeleteAllHistory();
    }

    public boolean clear() {
        if (mListCache != null) {
            mListCache.clear();
            SPUtils.put(Utils.getContext(), SP_KEY, GsonUtils.createGsonString(mListCache));
        }
        return true;
    }

    //******************************获取搜索历史列表******************//
    /**
     * 请求搜索历史列表
     * @param callBackListener 请求结束回调
     */
    public void sendGetSearchHistoryList(final CallBackListener callBackListener){
        // When the user is not logged in, the callback gets null at once and no request is sent.
        if (mRequestManager == null || mListCache == null || !User.INSTANCE.isLogin()){
            if (callBackListener != null){
                callBackListener.callbackMethod(null);
            }
            return ;
        }
        mRequestManager.sendGetSearchHistoryList(new NetCallBack() {
            @Override
            public void networkFinished(String reqID, BaseBusinessProcess target, int err, String msg) {
                // Only a reply for the service created in initService is accepted; error codes and
                // replies for other targets give null.
                if (err < 0 || mDataDetailService != target){
                    if (callBackListener != null){
                        callBackListener.callbackMethod(null);
                    }
                    return;
                }

                SearchHistoryListProto.SearchHistoryList searchHistoryList = mDataDetailService.getSearchHistoryList();
                // When the reply has no input list, the method returns without calling the
                // callback at all.
                if (searchHistoryList.getInputList() == null){
                    return;
                }

                // The callback receives the list only when the server copy differed and was
                // stored; an identical list gives null.
                if (!CollectionUtil.checkListEquals(mListCache, searchHistoryList.getInputList())){
                    //列表内容不同，更新本地缓存
                    mListCache.clear();
                    // The list is cleared and refilled in place rather than replaced, so the
                    // instance returned by getListCache stays current.
                    mListCache.addAll(searchHistoryList.getInputList());
                    SPUtils.put(Utils.getContext(), SP_KEY, GsonUtils.createGsonString(mListCache));

                    if (callBackListener != null){
                        callBackListener.callbackMethod(mListCache);
                    }
                } else {
                    //列表内容相同，不更新
                    if (callBackListener != null){
                        callBackListener.callbackMethod(null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String s, String s1, String s2, Throwable throwable) {
                if (callBackListener != null){
                    callBackListener.callbackMethod(null);
                }
            }
        }, this, null, 1, 300, 0);
    }

    /**
     * 删除单条历史记录
     * @param searchKeyWord 搜索词
     */
    private void sendDeleteSingleHistory(String searchKeyWord){
        if (mRequestManager == null || mListCache == null || !User.INSTANCE.isLogin() || GlobalUtil.checkStringEmpty(searchKeyWord)){
            return;
        }
        // This enum is both the callback and the service factory, and its networkFinished is
        // empty, so the outcome of the delete is not checked.
        mRequestManager.sendDeleteSingleHistroy(this, searchKeyWord, this, null);
    }

    /**
     * 清空历史记录
     */
    private void sendDeleteAllHistory(){
        if (mRequestManager == null || mListCache == null || !User.INSTANCE.isLogin()){
            return;
        }
        mRequestManager.sendDeleteAllHistroy(this, this, null);
    }


    @Override
    public BaseBusinessProcess initService() {
        // Created on first use and then reused, so every request and the identity check in the
        // fetch callback share this one service.
        if (mDataDetailService == null){
            mDataDetailService = new DataDetailService();
        }
        return mDataDetailService;
    }

    @Override
    public void networkFinished(String s, BaseBusinessProcess baseBusinessProcess, int i, String s1) {

    }

    @Override
    public void onErrorResponse(String s, String s1, String s2, Throwable throwable) {

    }
}
