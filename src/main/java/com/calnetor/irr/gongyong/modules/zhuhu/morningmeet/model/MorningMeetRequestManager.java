/*
 * Builds the morning-meeting network calls on AppService: the list for a date, share-user lookup,
 * report detail, and publishing a report to the meeting. The list and share-user calls go through
 * the inherited start method, and the report calls go through a separate JsonRequestManager. Every
 * call passes CommonConfig's adventure sub URL together with the caller's callback, service
 * initialiser and lifecycle provider.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.model;

import com.calnetor.bdb.rrp.common.pb.bean.MoblieMorningListProto;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.JsonRequestManager;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.social.model.SocialShareManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MorningMeetRequestManager extends SocialShareManager {

    /**
     * Sent as the final query argument of the morning list request.
     */
    private static final String RESULT_TYPE = "0";

    private final JsonRequestManager mJsonRequestManager = new JsonRequestManager<>(AppService.class);
    /**
     * 请求获取晨会列表
     */
    public void getMorningMeetListRequest(final NetCallBack callBack, NetCallBack.InitService service,
                                          String date, LifecycleProvider provider) {
        // The date string is given both as start's first argument and as a request parameter.
        start(date, callBack, service,
                ((AppService) getService()).getMorningMeetList(CommonConfig.INSTANCE.getAdventureSubUrl(), date, "domain", RESULT_TYPE),
                provider);
    }

    /**
     * 获取分享人名单
     */
    public void getMorningMeetShareNamesRequest(final NetCallBack callBack, NetCallBack.InitService service,
                                                List<MoblieMorningListProto.MoblieMorningList.MoblieMorning> allShareList, LifecycleProvider provider) {
        // When checkListEmpty reports the list as empty, no request is sent and the callback is
        // never called. A JSONException is only printed, and the callback is not told.
        try {
            if (!GlobalUtil.checkListEmpty(allShareList)) {
                JSONArray array = new JSONArray();
                JSONObject jsonObject;
                for (MoblieMorningListProto.MoblieMorningList.MoblieMorning morning : allShareList) {
                    jsonObject = new JSONObject();
                    // Each entry's rid is sent as objectId.
                    jsonObject.put("objectId", morning.getRid());
                    //type为5时按3提交
                    if (morning.getType() == 5) {
                        jsonObject.put("type", 3);
                    } else {
                        // Every type other than 5 is sent unchanged.
                        jsonObject.put("type", morning.getType());
                    }
                    array.put(jsonObject);
                }
                // Serialises to a JSON array of objects, each with objectId and type.
                String params = array.toString();
                // The array is posted as a UTF-8 JSON body rather than as query parameters.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), params);


                start("/shareusers", callBack, service,
                        ((AppService) getService()).getMorningMeetShareNames(CommonConfig.INSTANCE.getAdventureSubUrl(), body),
                        provider);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //-------------------------------研报详情----------------------------------
    /**
     * 研报详情
     */
    public void getReportDetail(NetCallBack callBack, NetCallBack.InitService service, String reportId,
                                LifecycleProvider provider) {
        // The path pattern goes in as the fourth argument and null as the fifth, unlike
        // reportDetailShareToMeeting, where the path comes first.
        mJsonRequestManager.start(callBack, service,
                ((AppService) getService()).getReportDetail(CommonConfig.INSTANCE.getAdventureSubUrl(), reportId),
                "/report/{id}", null, provider);
    }

    /**
     * 将研报详情分享到晨会
     */
    public void reportDetailShareToMeeting(NetCallBack callBack, NetCallBack.InitService service, String reportId, String uuid,
                                           LifecycleProvider provider) {
        mJsonRequestManager.start("/report/{reportId}/publish", callBack, service,
                ((AppService) getService()).sendReportShareToMorning(CommonConfig.INSTANCE.getAdventureSubUrl(), reportId, uuid), provider);
    }
}
