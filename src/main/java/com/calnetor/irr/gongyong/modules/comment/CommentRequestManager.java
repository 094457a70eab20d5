/*
 * Builds the comment calls on AppService, always against the MOBILE base url, and runs them
 * through the inherited start method under a task name that callbacks compare against. The void
 * methods hand start a NetCallBack, a NetCallBack.InitService and an optional lifecycle provider.
 * The two methods that return an Observable only build the call and leave it to the caller.
 */
package com.calnetor.irr.gongyong.modules.comment;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentRequestManager extends ProtoRequestManager<AppService> {

    public CommentRequestManager() {
        // Binds the base manager to AppService, the type getService returns.
        super(AppService.class);
    }

    public void sendGetCommentsInfoRequest(NetCallBack netCallBack
        , NetCallBack.InitService service
        , String id
        , int type
        , int pageIndex
        , int pageSize
        , LifecycleProvider lifecycleProvider) {
        // /comments/list is the task string that CommentListActivity.networkFinished matches to
        // parse a page.
        start("/comments/list"
            , netCallBack
            , service
            , getService().getCommentsInfo(Config.ConfigUrlType.MOBILE.getUrl(), id, type, pageIndex, pageSize)
            , lifecycleProvider);
    }

    public Observable<ResultProto.Result> sendGetCommentInfoRequest(String id
            , int type
            , int pageIndex
            , int pageSize){
        // Builds the same call as sendGetCommentsInfoRequest but skips start, so the caller
        // decides what to do with the returned Observable.
        return getService().getCommentsInfo(Config.ConfigUrlType.MOBILE.getUrl(), id, type, pageIndex, pageSize);
    }

    public void sendGetCommentListRequest(NetCallBack netCallBack
            , NetCallBack.InitService service
            , EZoneType type
            , String userName
            , int pageIndex
            , int pageSize
            , LifecycleProvider lifecycleProvider) {
        // The task is /personal/ followed by the zone's param, so each zone type reports under its
        // own task; the same param also goes into the request.
        start("/personal/".concat(type.getParam())
            , netCallBack
            , service
            , getService().getCommentListInfo(Config.ConfigUrlType.MOBILE.getUrl(), type.getParam(), userName, pageIndex, pageSize)
            , lifecycleProvider);
    }

    void sendDeleteCommentRequest(NetCallBack netCallBack, NetCallBack.InitService service
        , int infoType
        , String id
        , String commentID
        , LifecycleProvider lifecycleProvider) {
        // /comment/delete is the task CommentListActivity waits for before removing the stored
        // row.
        start("/comment/delete"
            , netCallBack
            , service
            , getService().deleteComment(Config.ConfigUrlType.MOBILE.getUrl(), infoType, id, commentID)
            , lifecycleProvider);
    }

    public void sendPostCommentRequest(NetCallBack netCallBack, NetCallBack.InitService service
            , int infoType
            , String id
            , String content
            , String at
            , LifecycleProvider lifecycleProvider) {
        try {
            JSONObject json = new JSONObject();
            // For content hi, at alice and infoType 2, the body is comment <p>hi</p>, atAccounts
            // alice and infoType "2" as a string; Android's JSONObject drops atAccounts when at is
            // null.
            json.put("comment", "<p>" + content + "</p>");
            json.put("atAccounts", at);
            json.put("infoType", String.valueOf(infoType));

            // The body is sent as UTF-8 JSON.
            MediaType contentType = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(contentType, json.toString());

            start("/comment/send", netCallBack, service
                    , getService().postComment(Config.ConfigUrlType.MOBILE.getUrl(), id, requestBody)
                    , lifecycleProvider);
        } catch (JSONException e) {
            // On a JSONException nothing is started, so the callback is never called for this
            // request.
            e.printStackTrace();
        }
    }

    public Observable<ResultProto.Result> sendPostCommentRequest(int infoType
            , String id
            , String content
            , String at){

        // Stays null when building the JSON fails, so callers must check the result for null.
        Observable<ResultProto.Result> observable = null;
        try {
            JSONObject json = new JSONObject();
            json.put("comment", "<p>" + content + "</p>");
            json.put("atAccounts", at);
            json.put("infoType", String.valueOf(infoType));

            // Uses the media type from ConstantUtils instead of the one parsed inline in the
            // overload above.
            RequestBody requestBody = RequestBody.create(ConstantUtils.getJsonMediaType(), json.toString());

            observable = getService().postComment(Config.ConfigUrlType.MOBILE.getUrl(), id, requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return observable;
    }

    public void sendGetPublishCountInfoRequest(NetCallBack netCallBack
            , NetCallBack.InitService service
            , String userName
            , LifecycleProvider lifecycleProvider) {
        // Reports under the task /personal/count and sends only the user name.
        start("/personal/count"
            , netCallBack
            , service
            , getService().getPersonalPublishCountInfo(Config.ConfigUrlType.MOBILE.getUrl(), userName)
            , lifecycleProvider);
    }
}
