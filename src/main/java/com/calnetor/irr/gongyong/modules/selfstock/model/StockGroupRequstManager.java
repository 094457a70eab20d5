/*
 * Builds and sends the requests that list, create, rename, delete and reorder a user's stock
 * groups, all against the MOBILE base URL from Config. Listing, renaming, deleting and moving go
 * through the inherited start with a path string, the caller's callback and service, an AppService
 * call and a lifecycle provider. Creating instead goes through its own JsonRequestManager and
 * takes no lifecycle provider. Create and rename send a JSON body, while delete and move send the
 * id list joined into one string by GlobalUtil.convertStringListToString.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.JsonRequestManager;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description :自选分组流程管理者
 */
public class StockGroupRequstManager extends ProtoRequestManager<AppService> {

    /**
     * AppService.class is passed up so that getService() returns the AppService object that every
     * method here casts and calls.
     */
    public StockGroupRequstManager() {
        super(AppService.class);
    }

    /**
     * 查询自选 -- 查询自选分组列表容器
     */
    public void sendGetStockGroupListRequest(NetCallBack netCallBack, NetCallBack.InitService service, LifecycleProvider lifecycleProvider) {
        // Create, rename and delete all pass "/personal/stockgroup", so this path string alone
        // does not tell those three requests apart; only the list request uses the plural path.
        start("/personal/stockgroups", netCallBack, service,
                ((AppService) getService()).StockGroupList(Config.ConfigUrlType.MOBILE.getUrl()), lifecycleProvider);
    }

    /**
     * 查询自选 -- 新增自选分组容器
     *
     * @param groupName 自选分组名称
     */
    void sendStockGroupDataPost(NetCallBack netCallBack, String groupName, NetCallBack.InitService service) {
        // The create body holds only {"groupName": ...}; the server assigns the id.
        JsonObject root = new JsonObject();
        root.addProperty("groupName", groupName);

        // The media type fixes both the JSON content type and the UTF-8 charset that
        // RequestBody.create uses to encode the string, so Chinese group names are sent as UTF-8.
        MediaType textType = MediaType.parse("application/json; charset=UTF-8");
        RequestBody body = RequestBody.create(textType, root.toString());

        // A new JsonRequestManager is made on each call, so this request does not go through this
        // class's start and gets BaseBean.class and a null final argument instead of a lifecycle
        // provider.
        JsonRequestManager jsonRequestManager = new JsonRequestManager<>(AppService.class);

        jsonRequestManager.start(netCallBack, service,
                ((AppService) getService()).creatStockGroup(Config.ConfigUrlType.MOBILE.getUrl(), body),
                "/personal/stockgroup", BaseBean.class, null);
    }

    /**
     * 查询自选 -- 修改自选分组容器
     *
     * @param groupId   分组id
     * @param groupName 自选分组名称
     */
    void getStockGroupDataGet(NetCallBack netCallBack, String groupId, String groupName, NetCallBack.InitService service, LifecycleProvider lifecycleProvider) {
        // Renaming differs from creating by also sending groupId, which tells the server which
        // existing group gets the new name.
        JsonObject root = new JsonObject();
        root.addProperty("groupId", groupId);
        root.addProperty("groupName", groupName);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), root.toString());

        start("/personal/stockgroup", netCallBack, service,
                ((AppService) getService()).modifyStockGroup(Config.ConfigUrlType.MOBILE.getUrl(), body), lifecycleProvider);
    }

    /**
     * 删除自选分组容器
     *
     * @param list 需要删除的自选分组ID列表
     */
    public void removeStockGroupData(NetCallBack netCallBack, List<String> list, NetCallBack.InitService service, LifecycleProvider lifecycleProvider) {
        // The ids are flattened into one string by GlobalUtil.convertStringListToString; the
        // separator and format are decided there, and an empty list is passed on without a check
        // here.
        start("/personal/stockgroup", netCallBack, service,
                ((AppService) getService()).deleteStockGroup(Config.ConfigUrlType.MOBILE.getUrl(), GlobalUtil.convertStringListToString(list)),
                lifecycleProvider);
    }

    /**
     * 上移/下移自选分组容器
     *
     * @param list 上移/下移列表
     */
    public void moveStockGroupData(NetCallBack netCallBack, List<String> list, NetCallBack.InitService service, LifecycleProvider lifecycleProvider) {
        // Moving uses the path "/personal/stockGroup/move" with a capital G, unlike the other
        // group paths; the list order carries the up or down move.
        start("/personal/stockGroup/move", netCallBack, service,
                ((AppService) getService()).moveStockGroup(Config.ConfigUrlType.MOBILE.getUrl(), GlobalUtil.convertStringListToString(list)),
                lifecycleProvider);
    }
}
