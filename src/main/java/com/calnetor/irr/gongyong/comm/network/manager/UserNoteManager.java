/*
 * Sends note requests: deleting notes, fetching one note's detail, and publishing a note to a
 * meeting date. Deleting and fetching go through this manager's inherited start. Publishing builds
 * a JSON body and runs through a separate JsonRequestManager created on each call, which parses
 * the reply as BaseBean. Every request uses the mobile base URL from Config.
 */
package com.calnetor.irr.gongyong.comm.network.manager;

import android.content.Context;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.JsonRequestManager;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserNoteManager extends ProtoRequestManager<AppService> {

    /**
     * The Context argument is not used; the superclass only needs the service class.
     */
    public UserNoteManager(Context context) {
        super(AppService.class);
    }

    public void removeUserNoteData(NetCallBack netCallBack, List<String> deleteList, NetCallBack.InitService baseService, LifecycleProvider lifecycleProvider) {
        // GlobalUtil joins the ids into one string before they are sent.
        String noteIds = GlobalUtil.convertStringListToString(deleteList);
        start("/personal/note/new", netCallBack, baseService, getService().deleteNote(Config.ConfigUrlType.MOBILE.getUrl(), noteIds), lifecycleProvider);
    }

    public void getNoteDetailRequest(NetCallBack callBack, NetCallBack.InitService service, long dataId, int sourceType, LifecycleProvider lifecycleProvider) {
        // dataId is the note's long id; sourceType is passed through unchanged.
        start("/note", callBack, service, getService().getNoteDetail(Config.ConfigUrlType.MOBILE.getUrl(), dataId, sourceType), lifecycleProvider);
    }

    public void noteShareToMeeting(NetCallBack netCallBack, NetCallBack.InitService baseService, String noteId, String meetingDate, LifecycleProvider lifecycleProvider) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("meetingDate", meetingDate);
            // The body is a single-field JSON object, {"meetingDate": …}, holding whatever string
            // the caller supplied.
            RequestBody reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // The Observable still comes from this manager's getService(). Only the start and the
            // response parsing run through the new JsonRequestManager, whose start takes the key
            // after the Observable, plus a response class.
            JsonRequestManager<AppService> mJsonRequestManager = new JsonRequestManager<>(AppService.class);
            mJsonRequestManager.start(netCallBack, baseService, getService().sendNoteShareToMorning(Config.ConfigUrlType.MOBILE.getUrl(), noteId, reqBody)
                    , "/note/{noteId}/publish", BaseBean.class, lifecycleProvider);
        } catch (JSONException e) {
            // On a JSONException nothing is sent, and the callback is not told.
            e.printStackTrace();
        }
    }
}
