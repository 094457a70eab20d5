/*
 * Connects the app's event bus to the GrowingIO SDK and to HinaTrack. The constructor registers on
 * the bus and starts GrowingIO. Data collection stays disabled unless the privacy service reports
 * consent. It also schedules a one-time user refresh ten seconds later. After that, bus events
 * drive the work: a privacy agreement turns collection on, TrackEvent instances are forwarded to
 * both trackers, and login and logout events set or clear the user id in both.
 */
package com.calnetor.common.tracking;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.event.TrackEvent;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.UserInfoManager;
import com.calnetor.common_cloud.user.event.LoginEvent;
import com.calnetor.common_cloud.user.event.LogoutEvent;
import com.calnetor.irr.rrp_api.privacy.PrivacyService;
import com.calnetor.irr.rrp_api.privacy.event.PrivacyAgreeEvent;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class GrowingIOTrack {

    /**
     * Registration happens first so that later bus events reach this instance. agreePrivacy stays
     * false when no PrivacyService is routed, which keeps collection off.
     */
    GrowingIOTrack(Application application, String channel, boolean debug) {
        BusManager.getBus().register(this);
        PrivacyService service = ARouter.getInstance().navigation(PrivacyService.class);
        boolean agreePrivacy = false;
        if (service != null) {
            agreePrivacy = service.checkPrivacyStatus();
        }

        Configuration configuration = new Configuration()
                // 开启Fragment埋点
                .trackAllFragments()
                // 设置app渠道
                .setChannel(channel)
                // 设置调试模式
                .setDebugMode(debug)
                // 开启推送打通功能
                .enablePushTrack()
                .setRequireAppProcessesEnabled(false)
                // 禁用剪切板功能
                .setReadClipBoardEnable(false);

        // OAID collection is switched on only when Tracking reports it is needed. Otherwise the
        // configuration keeps its default.
        if (Tracking.INSTANCE.isNeedOaId()){
            //开启OAID采集功能
            configuration.setOAIDEnable(true);
        }

        // Without consent the SDK still starts but does not collect. onPrivacyAgreeReceived turns
        // collection on later.
        if (!agreePrivacy) {
            configuration.disableDataCollect();
        }

        GrowingIO.startWithConfiguration(application, configuration);
        // init runs after the SDK has started, because its delayed callback calls
        // GrowingIO.getInstance().
        init();
    }

    @Subscribe
    public void onPrivacyAgreeReceived(PrivacyAgreeEvent event) {
        // Consent turns on GrowingIO collection and HinaTrack logging together.
        GrowingIO.getInstance().enableDataCollect();
        HinaTrack.Companion.getInstance().enableLog(true);
    }

    private void init() {
        // 延迟10秒后刷新用户信息
        int initTime = 10 * 1000;
        // The timer fires once after 10 × 1000 = 10000 ms and delivers onNext on the main thread.
        // Errors and completion are ignored.
        Observable.timer(initTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        refreshUserInfo();
                        //增加灰度标示
                        String deviceGayValue = getDeviceGayValue();
                        // An empty value, from a missing app info or device id, skips setting the
                        // visitor.
                        if (!TextUtils.isEmpty(deviceGayValue)) {
                            JSONObject jo = new JSONObject();
                            try {
                                jo.put("grayGroup", deviceGayValue);
                                Log.i("GrowingIO setVisitor", jo.toString());
                                GrowingIO.getInstance().setVisitor(jo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the upper-cased first character of the device id, so an id starting with "b" yields
     * "B". It returns an empty string when Tracking has no IAppInfo or the id is empty.
     */
    private String getDeviceGayValue() {
        IAppInfo iAppInfo = Tracking.INSTANCE.getIAppInfo();
        if (iAppInfo != null) {
            String devId = iAppInfo.getDeviceId();
            if (!TextUtils.isEmpty(devId)) {
                // 第一位单独取出来
                return devId.substring(0, 1).toUpperCase();
            } else {
                return "";
            }
        }
        return "";
    }

    public static GrowingIO getGrowingIO() {
        return GrowingIO.getInstance();
    }

    /**
     * Sends only to HinaTrack, not to GrowingIO, with the map wrapped as a JSONObject.
     */
    public static void track(String eventId, Map<String, Object> paramMap) {
        HinaTrack.Companion.getInstance().track(eventId, new JSONObject(paramMap));
    }

    public static void setPageVariable(Activity activity, JSONObject attributes) {
        GrowingIO.getInstance().setPageVariable(activity, attributes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onReceive(final TrackEvent event) {
        // Only events carrying an "info" entry get attributes, and that entry must be a String
        // holding a JSON object.
        if (event.getParamMap().containsKey("info")) {
            String str = (String) event.getParamMap().get("info");
            JSONObject object = null;
            try {
                object = new JSONObject(str);
                JSONArray nameArray = object.names();
                // Android's JSONObject.names() returns null for an object with no keys. An empty
                // "info" object therefore throws inside the try and ends in the fallback below.
                if (nameArray.length() > 0) {
                    //最大值1000处理
                    for (int i = 0; i < nameArray.length(); i++) {
                        String key = (String) nameArray.get(i);
                        //保留String类型或者Number类型，其他转成String
                        Object value = object.get(key);
                        // Strings and numbers are written back unchanged. Any other value, such as
                        // a nested object, array or boolean, is replaced by its JSON text when
                        // that text is at most 1000 characters; otherwise it is left as it was.
                        if (value instanceof String || value instanceof Number) {
                            object.put(key, value);
                        } else {
                            String text = object.get(key).toString();
                            if (text.length() <= 1000) {
                                object.put(key, text);
                            }

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any parse or conversion failure, the whole parameter map, not just "info", is
                // sent as attributes.
                object = new JSONObject(event.getParamMap());
            }
            // The same attribute object goes to both trackers under the event id.
            GrowingIO.getInstance().track(event.getEventId(), object);
            HinaTrack.Companion.getInstance().track(event.getEventId(), object);
        } else {
            GrowingIO.getInstance().track(event.getEventId());
            HinaTrack.Companion.getInstance().track(event.getEventId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onLogin(LoginEvent event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onLogout(LogoutEvent event) {
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // Both login and logout route here, so the branch follows the current login state rather
        // than the event type.
        if (User.INSTANCE.isLogin()) {
            // A logged-in user without an account bean leaves both trackers' user ids untouched.
            if (User.INSTANCE.getAccountBean() != null) {
                GrowingIO.getInstance().setUserId(UserInfoManager.INSTANCE.getPrincipalName());
                HinaTrack.Companion.getInstance().setUserUId(UserInfoManager.INSTANCE.getPrincipalName());
                //增加灰度标示
                String deviceGayValue = getDeviceGayValue();
                if (!TextUtils.isEmpty(deviceGayValue)) {
                    Log.i("GrowingIO setVisitor", deviceGayValue);
                    // The grayGroup value is set as a people variable here, while init sets it as
                    // a visitor variable.
                    GrowingIO.getInstance().setPeopleVariable("grayGroup", deviceGayValue);
                }

            }
        } else {
            // Logging out clears the user id in both trackers, so later events are no longer tied
            // to the previous user.
            GrowingIO.getInstance().clearUserId();
            HinaTrack.Companion.getInstance().cleanUserUId();
        }
    }

}
