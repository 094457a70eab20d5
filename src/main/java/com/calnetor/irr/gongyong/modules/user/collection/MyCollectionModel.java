/*
 * Network model for the favorites screens that forwards every request to a
 * MyCollectionRequestManager, passing itself along with the caller's callback. Presenters read the
 * getters after networkFinished reports the matching request. The no-argument
 * isCollectionFavorite() reads the boolean "info" key from the JSON in mBaseBean.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import com.calnetor.bdb.rrp.common.pb.bean.FavoriteListProto;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseNetModel;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.json.JSONException;

public class MyCollectionModel extends BaseNetModel implements IContact.IModel {

    /**
     * Holds the JSON reply that isCollectionFavorite() reads; while it is null, that check returns
     * false.
     */
    private BaseBean mBaseBean;

    private final MyCollectionRequestManager mRequestManager = new MyCollectionRequestManager();
    private FavoriteListProto.WechatInformationList mInformationList;
    private FavoriteListProto.WechatInformationItem mInformationItem;
    private FavoriteListProto.WechatFileList mFileListInfo;
    private FavoriteListProto.FavoriteList mFavoriteList;


    @Override
    public FavoriteListProto.WechatInformationList getInformationList() {
        return mInformationList;
    }

    @Override
    public FavoriteListProto.WechatInformationItem getInformationItem() {
        return mInformationItem;
    }

    @Override
    public FavoriteListProto.WechatFileList getFileListInfo() {
        return mFileListInfo;
    }

    public FavoriteListProto.FavoriteList getFavoriteList() {
        return mFavoriteList;
    }

    /**
     * Returns false when there is no reply or no JSON, or when "info" is missing or cannot be
     * converted to a boolean, in which case the JSONException is printed.
     */
    public boolean isCollectionFavorite() {
        if (mBaseBean != null && mBaseBean.jsonObj != null) {
            try {
                return mBaseBean.jsonObj.getBoolean("info");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void getWechatInfoList(NetCallBack callBack, LifecycleProvider lifecycleProvider, boolean refresh, int pageNo, int pageSize) {
        mRequestManager.getWechatInfoList(callBack, this, lifecycleProvider, refresh, pageNo, pageSize);
    }

    @Override
    public void getWechatDetailInfo(NetCallBack callBack, LifecycleProvider lifecycleProvider, String wechatId) {
        // A null id is sent as an empty string instead of being passed on as null.
        if (wechatId == null) {
            wechatId = "";
        }
        mRequestManager.getWechatDetailInfo(callBack, this, lifecycleProvider, wechatId);
    }

    public void getWeChatFileList(NetCallBack callBack, LifecycleProvider lifecycleProvider, boolean refresh, int pageNo, int pageSize) {
        mRequestManager.getWeChatFileList(callBack, this, lifecycleProvider, refresh, pageNo, pageSize);
    }

    public void getCollectionFavorites(NetCallBack callBack, LifecycleProvider lifecycleProvider, String type, int pageNo, int pageSize) {
        mRequestManager.getCollectionFavorites(callBack, this, lifecycleProvider, type, pageNo, pageSize);
    }

    /**
     * userId is the second parameter here but is passed to the request manager after
     * lifecycleProvider.
     */
    public void addCollectionFavorite(NetCallBack callBack, long userId, LifecycleProvider lifecycleProvider, int type, String objectId, String name) {
        mRequestManager.addCollectionFavorite(callBack, this, lifecycleProvider, userId, type, objectId, name);
    }

    public void deleteCollectionFavorite(NetCallBack callBack, LifecycleProvider lifecycleProvider, int type, String objectId) {
        mRequestManager.deleteCollectionFavorite(callBack, this, lifecycleProvider, type, objectId);
    }

    /**
     * This overload sends the query, while the no-argument one only reads mBaseBean.
     */
    public void isCollectionFavorite(NetCallBack callBack, int type, String objectId, LifecycleProvider lifecycleProvider) {
        mRequestManager.isCollectionFavorite(callBack, this, type, objectId, lifecycleProvider);
    }
}
