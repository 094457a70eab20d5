/*
 * Receives callbacks from the XG push SDK and mostly turns them into debug log lines built from
 * localized strings. Only a notification click goes further, handing the notification's custom
 * content to RouteHelper. The callbacks that check context return early when it is null and
 * otherwise take their strings from the BaseApp instance, not the context; the showed-notification
 * callback does nothing.
 */
package com.calnetor.irr.receiver;

import android.content.Context;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class XGPushMessageReceiver extends XGPushBaseReceiver {
    private static final String LogTag = "TPushReceiver";

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // errorCode 0 means success; any other code is appended to the failure text in the log.
        if (errorCode == 0) {
            text = BaseApp.getInstance().getString(R.string.registration_succeed);
        } else {
            text = BaseApp.getInstance().getString(R.string.registration_failed) + errorCode;
        }
        DYLog.d(LogTag, text);

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"" + BaseApp.getInstance().getString(R.string.setting_succeed);
        } else {
            text = "\"" + tagName + "\"" + BaseApp.getInstance().getString(R.string.setting_failed_and_error_code) + errorCode;
        }
        DYLog.d(LogTag, text);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"" + BaseApp.getInstance().getString(R.string.delete_succeed);
        } else {
            text = "\"" + tagName + "\"" + BaseApp.getInstance().getString(R.string.delete_failed_and_error_code) + errorCode;
        }
        DYLog.d(LogTag, text);
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // 0: 通知被打开, 2: 通知被清除
        if (message.getActionType() == 0L) {
            text = BaseApp.getInstance().getString(R.string.notification_been_opened) + message;
        } else if (message.getActionType() == 2L) {
            text = BaseApp.getInstance().getString(R.string.notification_been_cleared) + message;
            DYLog.d(LogTag, text);
            return;
        }
        DYLog.d(LogTag, text);
        // The custom content string is passed on unchanged; RouteHelper decides what it opens.
        RouteHelper.launchPush(message.getCustomContent());
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            // The token is only logged here; this receiver neither stores nor forwards it.
            String token = message.getToken();
            text = message + BaseApp.getInstance().getString(R.string.user_send_register_response_0) + " token:" + token;
        } else {
            text = message + BaseApp.getInstance().getString(R.string.register_failed_and_error_code) + errorCode;
        }
        DYLog.d(LogTag, text);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = BaseApp.getInstance().getString(R.string.receive_message) + message.toString();
        String customContent = message.getCustomContent();
        // Custom content is parsed as a JSON object and only its "key" entry is logged, when
        // present and non-null; malformed JSON prints a stack trace and the message is still
        // logged below.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    DYLog.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Text messages are only logged; unlike notification clicks they trigger no routing.
        DYLog.d(LogTag, text);
    }
}
