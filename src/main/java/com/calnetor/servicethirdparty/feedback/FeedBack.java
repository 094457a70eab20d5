/*
 * Sets up the Unicorn customer-service SDK once, in the constructor, with a notification icon, a
 * handler for links in bot messages, an input text colour and a Glide-based image loader. The
 * stored IFeedbackInfo then supplies a user id and a JSON array of name, phone, email and auth
 * fields each time the feedback screen is opened. These go to Unicorn.setUserInfo just before
 * openServiceActivity. Build this object before opening the screen or reading the unread count,
 * since only the constructor calls Unicorn.init.
 */
package com.calnetor.servicethirdparty.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calnetor.servicethirdparty.R;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

public class FeedBack {

    /**
     * Source of the user's identity fields. When it is null, opening the feedback screen does
     * nothing.
     */
    private IFeedbackInfo mFeedbackInfo;

    /**
     * 初始化七鱼
     *
     * @param appKey            AppKey
     * @param feedbackInfo      IFeedbackInfo 用户详细信息
     * @param notificationIconId 接入的自定义通知栏图标
     */
    public FeedBack(Context context, String appKey, IFeedbackInfo feedbackInfo, @DrawableRes int notificationIconId) {

        this.mFeedbackInfo = feedbackInfo;

        YSFOptions ysfOptions = new YSFOptions();

        ysfOptions.statusBarNotificationConfig = new StatusBarNotificationConfig();
        ysfOptions.statusBarNotificationConfig.notificationSmallIconId = notificationIconId;

        // Links tapped in bot messages are opened through a plain ACTION_VIEW intent on the
        // context passed to the callback.
        ysfOptions.onBotEventListener = new OnBotEventListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
        };

        UICustomization uiCustomization = new UICustomization();
        int color = ContextCompat.getColor(context, R.color.color_H18);
        uiCustomization.inputTextColor = color;
        ysfOptions.uiCustomization = uiCustomization;

        // Chat images are loaded through GlideImageLoader, which keeps only the application
        // context.
        Unicorn.init(context, appKey, ysfOptions, new GlideImageLoader(context));
    }

    /**
     * 打开反馈页面
     *
     * @param context Context
     */
    public void openFeedbackActivity(Context context) {
        // Falls back to the info object's own source. With a null mFeedbackInfo this passes null,
        // but the overload then returns before using it.
        openFeedbackActivity(context, mFeedbackInfo == null ? null : mFeedbackInfo.getSource());
    }

    /**
     * 打开反馈页面
     *
     * @param context Context
     * @param source  来源
     */
    public void openFeedbackActivity(Context context, String source) {

        // Without user info, no screen is opened and no Unicorn call is made.
        if (mFeedbackInfo == null) {
            return;
        }
        String deviceId = mFeedbackInfo.getDeviceId();
        //获取基础信息
        String name = mFeedbackInfo.getName();
        String number = mFeedbackInfo.getNumber();
        String email = mFeedbackInfo.getEmail();
        String auth = mFeedbackInfo.getAuth();
        // Only the middle argument, the source, is filled. The other two are empty strings.
        ConsultSource consultSource = new ConsultSource("", source, "");
        consultSource.robotFirst = true;
        //请注意 上面定义的ConsultSource 类是用于标识上下文，在客服端显示，
        //这里的数据则是用户的身份资料，两个是不同的概念
        YSFUserInfo ysfUserInfo = new YSFUserInfo();
        ysfUserInfo.userId = deviceId; //deviceId 作为用户Id 唯一标识一个用户

        //自定义字段：可以用作定制化服务，或者让客服看到这些数据。
        ysfUserInfo.data = userInfoData(name, number, email, auth).toJSONString();

        // The user info is set before the screen opens, so the values read in this call are in
        // place when it starts.
        Unicorn.setUserInfo(ysfUserInfo);

        // The title argument is fixed as 用户反馈 and is not taken from the caller.
        Unicorn.openServiceActivity(context, "用户反馈", consultSource);

    }

    /**
     * 获取七鱼未读消息数
     *
     * @return int
     */
    public int getUnreadCount() {
        // Reads the count straight from Unicorn on each call; nothing is cached here.
        return Unicorn.getUnreadCount();
    }

    /**
     * 七鱼用户自定义信息
     */
    private JSONArray userInfoData(String name, String number, String email, String auth) {

        // Only real_name_auth gets an index of 0 and a label. The other three pass order -1 and no
        // label, so they carry just key and value.
        JSONArray array = new JSONArray();
        array.add(userInfoDataItem("real_name", name, false, -1, null, null));

        array.add(userInfoDataItem("mobile_phone", number, false, -1, null, null));

        array.add(userInfoDataItem("email", email, false, -1, null, null));

        array.add(userInfoDataItem("real_name_auth", auth, false, 0, "实名认证", null));

        return array;
    }

    /**
     * Builds a {key, value} object and adds optional fields only when they are set: hidden when
     * true, index when order is 0 or more, label and href when non-empty. For example, ("email",
     * "x", false, -1, null, null) yields {"key":"email","value":"x"}.
     */
    private JSONObject userInfoDataItem(String key, Object data, boolean isHidden, int order, String label, String value) {
        JSONObject obj = new JSONObject();

        obj.put("key", key);
        obj.put("value", data);

        if (isHidden) {
            obj.put("hidden", true);
        }
        if (order >= 0) {
            obj.put("index", order);
        }
        if (!TextUtils.isEmpty(label)) {
            obj.put("label", label);
        }
        if (!TextUtils.isEmpty(value)) {
            // The value parameter is written under href, while the data parameter fills the value
            // key.
            obj.put("href", value);
        }

        return obj;
    }
}
