/*
 * Process-wide singleton, the only enum constant, holding push settings: product, channel and
 * device ids, environment, debug flag and sub-service name. It owns the AlYunPush client and a
 * CalneTorPushBindHandler. Calls must come in order: init stores the context and takes the
 * notification and main-process flags. initAlYun creates the client when those allow, and the
 * vendor key setters only reach an existing client. start creates the bind handler and registers
 * the push service only when a PrivacyService found through ARouter reports a true privacy status.
 */
package com.calnetor.common_push;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.Environment;
import com.calnetor.common_push.alyun.AlYunPush;
import com.calnetor.common_push.calnetor.CalneTorPushBindHandler;
import com.calnetor.common_push.calnetor.DyNotificationBean;
import com.calnetor.common_storage.IStorage;
import com.calnetor.common_utils.Utils;
import com.calnetor.irr.rrp_api.privacy.PrivacyService;

public enum CommonPush implements IStorage {
    INSTANCE;

    /**
     * Set only in init; isNotificationEnabled and canInitAlYun dereference it, so calling them
     * before init throws.
     */
    private Context mContext;

    private final String curProcessName = "";
    private boolean isMainThread = true;
    private String mProductId = "0";
    private String mChannelId = "0";
    private String mDeviceId = "";
    /**
     * Snapshot taken in init. canInitAlYun and the bind handler use this value, while
     * isNotificationEnabled() re-queries the system each time.
     */
    private boolean isNotificationEnabled;
    private boolean mDebug = false;
    private Environment mEnvironment;

    private boolean mIsAppInForegroundShowToast = false;
    private String mSubService = "";
    private boolean honorEnable = false;
    //------------------------------------------
    /**
     * 阿里云推送
     */
    private AlYunPush mAlYunPush;
    private CalneTorPushBindHandler mBindHandler;

    //------------------------------------------

    CommonPush() {

    }

    public CommonPush init(Context context, Environment environment,
                           String productId, String channelId, String deviceId, boolean debug) {
        mContext = context;
        Utils.init(mContext);

        mProductId = productId;
        mChannelId = channelId;
        mDeviceId = deviceId;

        // Takes whatever isAppMainProcess reports; the client and bind handler are created only
        // when this is true.
        isMainThread = isAppMainProcess();
        isNotificationEnabled = isNotificationEnabled();
        mDebug = debug;
        mEnvironment = environment;

        return this;
    }

    /**
     * 初始化阿里云
     */
    public CommonPush initAlYun(String appKey, String appSecret) {
        // The client is created at most once; later calls, even with other keys, leave the first
        // client in place.
        if (mAlYunPush == null && canInitAlYun()) {
            mAlYunPush = new AlYunPush(mContext, appKey, appSecret, isMainThread, mDebug);
        }
        return this;
    }

    /**
     * Accepts its keys but only returns this; no client is created.
     */
    public CommonPush initXinGe(String accessId, String accessKey) {
        return this;
    }


    /**
     * 小米推送 key
     */
    public CommonPush setXiaoMi(String xiaoMiAppId, String xiaoMiAppKey) {
        // Needs initAlYun to have created the client first; otherwise the keys are dropped without
        // notice. The same holds for the Meizu and Oppo setters.
        if (mAlYunPush != null) {
            mAlYunPush.setXiaoMiAppId(xiaoMiAppId);
            mAlYunPush.setXiaoMiAppKey(xiaoMiAppKey);
        }
        return this;
    }

    /**
     * 魅族推送 key
     */
    public CommonPush setMeiZu(String meiZuAppId, String meiZuAppKey) {
        if (mAlYunPush != null) {
            mAlYunPush.setMeiZuAppId(meiZuAppId);
            mAlYunPush.setMeiZuAppKey(meiZuAppKey);
        }
        return this;
    }

    /**
     * Oppo推送 key
     */
    public CommonPush setOppo(String oppoKey, String oppoSecret) {
        if (mAlYunPush != null) {
            mAlYunPush.setOppoAppKey(oppoKey);
            mAlYunPush.setOpppAppSecret(oppoSecret);
        }

        return this;
    }

    /**
     * 启动通道
     */
    public void start() {
        // The handler is created once and gets the notification flag captured at init time.
        if (isMainThread && mBindHandler == null) {
            mBindHandler = new CalneTorPushBindHandler(isNotificationEnabled);
        }
        // Stays false when no PrivacyService is registered with ARouter, so registration is
        // skipped; start can be called again once the status check passes.
        boolean canInit = false;
        PrivacyService privacyService = ARouter.getInstance().navigation(PrivacyService.class);
        if (privacyService != null) {
            canInit = privacyService.checkPrivacyStatus();
        }

        if (mAlYunPush != null && canInit) {
            mAlYunPush.registerPushService();
        }
    }

    public String getProductId() {
        return mProductId;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public boolean isMainThread() {
        return isMainThread;
    }

    public CommonPush setIsAppInForegroundShowToast(boolean showToast) {
        mIsAppInForegroundShowToast = showToast;
        return this;
    }

    public boolean isAppInForegroundShowToast() {
        return mIsAppInForegroundShowToast;
    }

    /**
     * 阿里云的 key
     */
    public String getDeviceToken() {
        //阿里云的 key
        if (mAlYunPush != null) {
            // Token comes from the client; an empty string means no client was created.
            return mAlYunPush.getDeviceToken();
        }
        return "";
    }

    public CalneTorPushBindHandler getBindHandler() {
        return mBindHandler;
    }

    /**
     * 阿里云推送
     */
    public AlYunPush getAlYunPush() {
        return mAlYunPush;
    }

    @Nullable
    public DyNotificationBean getCurNotificationBean() {
        // Null when no client exists; otherwise the notification the client currently holds.
        if (mAlYunPush != null) {
            return mAlYunPush.getCurAlChannelNotification();
        }
        return null;
    }

    public String getAdventureSubUrl() {
        // A non-empty value from setSubService wins. Otherwise STG selects the stg name, and every
        // other environment, including null before init, gets the other name.
        if (!TextUtils.isEmpty(mSubService)) {
            return mSubService;
        }

        if (mEnvironment == Environment.STG) {
            return "adventure_rrp_stg";
        } else {
            return "rrp_adventure";
        }
    }

    /**
     * 当前是否能显示通知栏
     */
    public boolean isNotificationEnabled() {
        // Live query, unlike the isNotificationEnabled field, so it reflects changes the user
        // makes in system settings after init.
        return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
    }

    private boolean canInitAlYun() {
        // Without notification permission at init time, no client is created, so the key setters
        // and start have no client to act on.
        if (!isNotificationEnabled) {
            return false;
        }

        String channelProcessName = mContext.getPackageName() + ":channel";

        return isMainThread || "".equals(channelProcessName);
    }

    /**
     * Only consulted by getAdventureSubUrl; an empty string restores the environment-based
     * default.
     */
    public CommonPush setSubService(String subService) {
        mSubService = subService;
        return this;
    }

    public boolean isHonorEnable() {
        return honorEnable;
    }

    public void setHonorEnable(boolean honorEnable) {
        this.honorEnable = honorEnable;
    }

    public boolean isDebug() {
        return mDebug;
    }

    @Override
    public String getName() {
        // Fixed name this singleton reports through IStorage.
        return "calnetor_common_push";
    }

    public boolean isAppMainProcess() {
        // Returns true unconditionally, so after init isMainThread is true.
        return true;
    }
}
