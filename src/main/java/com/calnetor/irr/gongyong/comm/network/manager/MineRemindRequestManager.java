/*
 * Uploads and fetches reminder switch settings through AppService. A list of RemindSwitchBean is
 * turned by hand into a JSON array and posted as a UTF-8 JSON body; reading the settings needs
 * only the base URL. Both calls go through the inherited start with fixed key paths.
 */
package com.calnetor.irr.gongyong.comm.network.manager;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.comm.network.bean.RemindSwitchBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提醒开关设置
 */
public class MineRemindRequestManager extends ProtoRequestManager<AppService> {

    public MineRemindRequestManager() {
        super(AppService.class);
    }

    public void setSingleRemindInfo(List<RemindSwitchBean> remindList, NetCallBack callback, NetCallBack.InitService service, LifecycleProvider lifecycleProvider) {
        // A null list is dropped silently here, and the callback is never called.
        if (remindList != null) {
            setRemindSwtichInfo(remindList, callback, service, lifecycleProvider);
        }
    }

    /**
     * Package-private worker. If GlobalUtil.checkListEmpty reports the list as empty, nothing is
     * sent. A JSONException from any put abandons the whole batch after printing the stack trace,
     * again without notifying the callback.
     */
    void setRemindSwtichInfo(List<RemindSwitchBean> settings, NetCallBack callback, NetCallBack.InitService service, LifecycleProvider lifecycleProvider) {
        try {
            if (!GlobalUtil.checkListEmpty(settings)) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < settings.size(); i++) {
                    RemindSwitchBean bean = settings.get(i);
                    JSONObject object = new JSONObject();
                    // Each bean becomes one object. For example, a bean with active true and no
                    // time list gives {"type":…,"active":true} with no sendTime key.
                    object.put("type", bean.getType());
                    object.put("active", bean.isActive());
                    // When the time list is null, the sendTime key is left out rather than sent as
                    // null.
                    if (bean.getTimeList() != null) {
                        object.put("sendTime", bean.getTimeList());
                    }
                    jsonArray.put(object);
                }
                RequestBody reqBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonArray.toString());
                start("/reminders/swithConfigs/add", callback, service, getService().sendRemindSwitchInfo(Config.ConfigUrlType.MOBILE.getUrl(), reqBody), lifecycleProvider);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getRemindSwitchInfo(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider lifecycleProvider) {
        /**
         * 开始请求
         */
        start("/reminders/swithConfigs/get", callBack, service, getService().getRemindSwitchInfo(Config.ConfigUrlType.MOBILE.getUrl()), lifecycleProvider);
    }
}
