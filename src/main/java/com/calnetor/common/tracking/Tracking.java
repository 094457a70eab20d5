/*
 * Keeps one process-wide set of analytics backends (Hina, Sensors, Umeng) and the local tracking
 * helper, and fans each tracked event out to whichever backends have been set up. init stores the
 * environment, debug flag and app info and builds the TrackingHelper on the local track database,
 * while each backend is created by its own init call and may be absent. The upload base address is
 * an override when one is set; otherwise it is chosen from the environment given to init. Backend
 * getters and getHelper return null until the matching init has run.
 */
package com.calnetor.common.tracking;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.calnetor.common.net.Environment;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common.tracking.bean.ExposureTrackInfo;
import com.calnetor.common.tracking.dao.DaoManager;
import com.calnetor.common.tracking.umeng.Umeng;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.sys.AppUtils;

/**
 * An enum with a single constant gives one shared instance without extra locking code.
 */
public enum Tracking {

    INSTANCE;

    private HinaTrack mHinaTrack;
    private SensorsTrack mSensorsTrack;
    private Umeng mUmeng;

    private TrackingHelper mHelper;

    private IAppInfo mIAppInfo;

    private Environment mEnvironment;
    private boolean mIsDebug;

    private String appVersion = "";
    private boolean needOaId = false;

    /**
     * Utils and the DAO layer are initialised before TrackingHelper is built, because the helper
     * is given the track DAO.
     */
    public void init(Application application, Environment environment, boolean isDebug, IAppInfo iAppInfo) {
        Utils.init(application);
        mIAppInfo = iAppInfo;
        mEnvironment = environment;
        mIsDebug = isDebug;
        DaoManager.init(application);

        mHelper = new TrackingHelper(DaoManager.getTrackDao(), iAppInfo, isDebug, environment);
        new RrpAppTrackingHelper();
    }

    /**
     * 推送用户信息给友盟
     */
    public void doUserRegister() {
        if (mUmeng != null) {
            mUmeng.doUserRegister();
        }
    }

    @Deprecated
    public Tracking initUmeng(Context context, boolean isDebug) {
        if (mUmeng == null) {
            mUmeng = new Umeng(context, isDebug);
        }
        return this;
    }

    public Tracking initUmeng(Context context, String channel, String umengAppKey, boolean isDebug) {
        // Unlike the deprecated overload, this replaces any existing Umeng instance on every call.
        mUmeng = new Umeng(context, channel, umengAppKey, isDebug);
        return this;
    }


    public Umeng getUmeng() {
        return mUmeng;
    }

    public void umengClickTrack(ClickTrackInfo track) {
        if (mUmeng != null) {
            mUmeng.trackClick(track);
        }
    }

    public Tracking initHinaCloud(Application application, Environment environment, boolean isDebug) {
        // Only the first call creates the Hina backend; later calls with other arguments are
        // ignored.
        if (mHinaTrack == null) {
            mHinaTrack = HinaTrack.Companion.init(application, environment, isDebug);
        }
        return this;
    }

    public HinaTrack getHina() {
        return mHinaTrack;
    }

    public Tracking initSensors(Application application, String sa_url, boolean isDebug) {
        // As with Hina, the first Sensors configuration wins.
        if (mSensorsTrack == null) {
            mSensorsTrack = SensorsTrack.Companion.init(application, sa_url, isDebug);
        }
        return this;
    }

    public SensorsTrack getSensors() {
        return mSensorsTrack;
    }

    public TrackingHelper getHelper() {
        return mHelper;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public void setNeedOaId(boolean isNeedOaId){
        this.needOaId = isNeedOaId;
    }

    public boolean isNeedOaId() {
        return this.needOaId;
    }

    /**
     * 不管什么渠道 全收集
     */
    public void clickTrack(ClickTrackInfo track) {
        if (mHinaTrack != null) {
            mHinaTrack.clickTrack(track);
        }
        if (mUmeng != null) {
            mUmeng.trackClick(track);
        }
        if (mSensorsTrack != null) {
            mSensorsTrack.clickTrack(track);
        }
    }

    /**
     * Unlike clickTrack, exposures go only to Hina and Sensors, never to Umeng.
     */
    public void exposureTrack(ExposureTrackInfo track) {
        if (mHinaTrack != null) {
            mHinaTrack.exposureTrack(track);
        }
        if (mSensorsTrack != null) {
            mSensorsTrack.exposureTrack(track);
        }
    }

    public String getEnvironment() {
        // Returns an empty string when init has not yet supplied an environment.
        return mEnvironment != null ? mEnvironment.toString() : "";
    }

    public static final String TRACK_URL = "https://applog.tracking.example/";
    public static final String TRACK_URL_STG = "https://flume.tracking-stg.example/";
    public static final String TRACK_URL_QA = "http://10.21.235.228:8021/";

    /** The upload and black list addresses when set (a server on this machine, say); else the environment's. */
    private String mTrackBaseUrl;
    private String mRrpMammonUrl;

    /** Points the track upload at trackBaseUrl (ending in "/"); set before init. Null: the environment's. */
    public void setTrackBaseUrl(String trackBaseUrl) {
        mTrackBaseUrl = trackBaseUrl;
    }

    /** Points the black list request at rrpMammonUrl (mammon's mobile base); set before init. Null: the environment's. */
    public void setRrpMammonUrl(String rrpMammonUrl) {
        mRrpMammonUrl = rrpMammonUrl;
    }

    String getRrpMammonUrl() {
        return mRrpMammonUrl;
    }

    /**
     * An empty override counts as unset, and the address then comes from the environment: STG and
     * QA each have their own, and every other value gets the production one.
     */
    public String getTrackBaseUrl() {
        if (!TextUtils.isEmpty(mTrackBaseUrl)) {
            return mTrackBaseUrl;
        }
        switch (mEnvironment) {
            case STG:
                return TRACK_URL_STG;
            case QA:
                return TRACK_URL_QA;
            default:
                return TRACK_URL;
        }
    }

    public IAppInfo getIAppInfo() {
        return mIAppInfo;
    }

    public String getAppVersion() {
        // Both null and empty fall back to the installed package's version name, so
        // setAppVersion(null) restores the default.
        if (TextUtils.isEmpty(appVersion)) {
            return AppUtils.getVersionName(Utils.getContext());
        } else {
            return appVersion;
        }
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
