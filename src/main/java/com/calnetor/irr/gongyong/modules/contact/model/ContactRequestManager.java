/*
 * Builds and starts the contact-related server requests. Each method takes a call from the
 * AppService built by getService(), aimed at the MOBILE URL from Config, and hands it to start()
 * with an operation-type string, the caller's NetCallBack and the InitService that parses the
 * response. ContactManager's callbacks compare operationType with these strings, so changing one
 * here changes which branch runs there. Requests with several fields send them as a JSON body with
 * content type application/json; charset=utf-8, while single-value requests pass the value
 * straight to the AppService method.
 */
package com.calnetor.irr.gongyong.modules.contact.model;

import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactRequestManager extends ProtoRequestManager<AppService> {
    public ContactRequestManager() {
        // AppService.class tells the base class which service interface getService() returns.
        super(AppService.class);
    }

    void getAllAccountsInTenant(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider lifecycleProvider) {
        // Unlike most requests here, this one passes the caller's lifecycleProvider to start
        // instead of null.
        start("/account/getAllAccountsInTenant", callBack, service,
                ((AppService) getService())
                        .getAllAccountsInTenant(Config.ConfigUrlType.MOBILE.getUrl()),
                lifecycleProvider);
    }

    /**
     * 按照时间戳请求联系人
     */
    void requestContactAllByTimestamp(NetCallBack callBack, NetCallBack.InitService service, String cid, String timestamp) {
        // cid and timestamp go to the server as strings; ContactManager sends the stored
        // timestamp, which is 0 when none is saved.
        start("/account/getAllContacts", callBack, service,
                ((AppService) getService())
                        .getAllContactsByTimestamp(Config.ConfigUrlType.MOBILE.getUrl(), cid, timestamp),
                (LifecycleProvider) null);
    }

    /**
     * 添加联系人
     */
    void sendAddContactRequest(NetCallBack callBack, NetCallBack.InitService service, String userRealName, String phoneNumber, String email,
                               String phone, String title, String address, String highestEducation, String orgName,
                               String portrailUrl, String imageUrl, String description) {
        // If building the JSON throws, the stack trace is printed and start is never called, so
        // neither callback method runs.
        try {
            JSONObject jsonObject = new JSONObject();
            // A null argument leaves its key out of the body, because JSONObject.put with a null
            // value removes that name.
            jsonObject.put("userRealName", userRealName);
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("email", email);
            jsonObject.put("title", title);
            jsonObject.put("phone", phone);
            jsonObject.put("address", address);
            jsonObject.put("highestEducation", highestEducation);
            jsonObject.put("orgName", orgName);
            jsonObject.put("imageUrl", imageUrl);
            // The description is sent under cdescription, the same field name ContactManager reads
            // back from each ContactItem.
            jsonObject.put("cdescription", description);
            jsonObject.put("portrailUrl", portrailUrl);

            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // Add and modify share this endpoint and operation type; the modify body differs only
            // by its id key.
            start("/account/addOrModifyAFriend", callBack, service,
                    ((AppService) getService()).addOrModifyAFriend(Config.ConfigUrlType.MOBILE.getUrl(), body),
                    (LifecycleProvider) null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改联系人
     */
    void sendModifyContactRequest(NetCallBack callBack, NetCallBack.InitService service, String id, String userRealName, String phoneNnumber, String email,
                                  String phone, String title, String address, String highestEducation, String orgName,
                                  String portrailUrl, String imageUrl, String description) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The id key is what sets this body apart from the add request's body.
            jsonObject.put("id", id);
            jsonObject.put("userRealName", userRealName);
            jsonObject.put("phoneNumber", phoneNnumber);
            jsonObject.put("email", email);
            jsonObject.put("title", title);
            jsonObject.put("phone", phone);
            jsonObject.put("address", address);
            jsonObject.put("highestEducation", highestEducation);
            jsonObject.put("orgName", orgName);
            jsonObject.put("imageUrl", imageUrl);
            jsonObject.put("cdescription", description);
            jsonObject.put("portrailUrl", portrailUrl);

            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            start("/account/addOrModifyAFriend", callBack, service,
                    ((AppService) getService()).addOrModifyAFriend(Config.ConfigUrlType.MOBILE.getUrl(), body),
                    (LifecycleProvider) null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除联系人
     */
    void sendDeleteContactRequest(NetCallBack callBack, NetCallBack.InitService service, String userId) {
        // userId goes to the AppService method as a plain argument rather than in a JSON body.
        start("/account/deleteAFriend", callBack, service,
                ((AppService) getService()).deleteAFriend(Config.ConfigUrlType.MOBILE.getUrl(), userId),
                (LifecycleProvider) null);
    }

    /**
     * 外研报告作者 @同事
     */
    public void atSomebodyWithExternalReportAuthor(NetCallBack callBack, NetCallBack.InitService service, String id, String comment, List<String> tongShiList, LifecycleProvider lifecycleProvider) {
        try {
            // The account list is converted into one string with "," as the separator and sent as
            // the single atAccounts value.
            String tongShi = StringUtil.convertStringListToString(tongShiList, ",");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("comment", comment);
            jsonObject.put("atAccounts", tongShi);
            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // The report id is passed to the AppService call separately, while the comment and
            // accounts travel in the body.
            start("atSomebodyWithExternalReportAuthor", callBack, service,
                    ((AppService) getService()).atSomebodyWithExternalReportAuthor(Config.ConfigUrlType.MOBILE.getUrl(), id, body), lifecycleProvider);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @同事
     */
    void atSomebody(NetCallBack callBack, NetCallBack.InitService service, String comment, List<String> tongShiList) {
        try {
            String tongShi = StringUtil.convertStringListToString(tongShiList, ",");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("comment", comment);
            jsonObject.put("atAccounts", tongShi);
            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // The body here has the same two keys as the report-author variant, but no id is sent
            // and no lifecycle provider is used.
            start("/mobile/atSomebody", callBack, service,
                    ((AppService) getService()).atSomebody(Config.ConfigUrlType.MOBILE.getUrl(), body),
                    (LifecycleProvider) null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注分析师
     */
    public void attentToAAnalyst(NetCallBack callBack, NetCallBack.InitService service, String id, String name, String orgName,
                                 String title, String phone, String address, String highestEducation, LifecycleProvider lifecycleProvider) {
        try {
            JSONObject jsonObject = new JSONObject();
            // ContactManager checks id, name and orgName before calling, but the other fields may
            // be null and are then left out of the body.
            jsonObject.put("id", id);
            jsonObject.put("name", name);
            jsonObject.put("orgName", orgName);
            jsonObject.put("title", title);
            jsonObject.put("phone", phone);
            jsonObject.put("address", address);
            jsonObject.put("highestEducation", highestEducation);

            RequestBody body =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // The caller's lifecycleProvider is passed through; ContactManager supplies null.
            start("/account/attentToAAnalyst", callBack, service,
                    ((AppService) getService()).attentToAAnalyst(Config.ConfigUrlType.MOBILE.getUrl(), body), lifecycleProvider);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消关注分析师
     */
    void unattentToAAnalyst(NetCallBack callBack, NetCallBack.InitService service, String id) {
        start("/account/unattentToAAnalyst", callBack, service,
                ((AppService) getService()).unattentToAAnalyst(Config.ConfigUrlType.MOBILE.getUrl(), id),
                (LifecycleProvider) null);
    }

    /**
     * 外研报告用户信息
     */
    public void getAnalystInfo(NetCallBack callBack, NetCallBack.InitService service, String userID) {
        // userID is passed as a plain argument; ContactManager reads the result back as basic
        // author info from its ContactService.
        start("/whitelist/externalReport/author", callBack, service,
                ((AppService) getService()).getAnalystInfo(Config.ConfigUrlType.MOBILE.getUrl(), userID),
                (LifecycleProvider) null);
    }

    /**
     * 新财富分析师列表
     */
    public void getNewFortuneAuthorList(NetCallBack callBack, NetCallBack.InitService service, String timestamp, LifecycleProvider lifecycleProvider) {
        // The timestamp is handed to the service as given, and the caller's lifecycleProvider is
        // passed to start.
        start("/whitelist/analystInfo/newFortuneAuthor", callBack, service,
                ((AppService) getService()).getNewFortuneAuthor(Config.ConfigUrlType.MOBILE.getUrl(), timestamp), lifecycleProvider);
    }
}
