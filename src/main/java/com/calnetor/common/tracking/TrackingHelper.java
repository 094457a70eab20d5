/*
 * Records page, click and exposure analytics events in a local database and uploads them as JSON
 * to a tracking service. Click and exposure calls build a TrackEntity and drop it if its key is in
 * a blacklist fetched from remote config. Exposures can also be dropped when their id was already
 * seen that day. Surviving entities go to doAddTrackEvent on the io scheduler, which either queues
 * the row or sends it at once. While the app is in the foreground a timer calls uploadTracking,
 * which sends queued rows in groups of 20 and tracks each row through an IsUploading flag and two
 * status bits; the blacklist, the daily exposure map and the last-batch counters are mirrored in
 * shared preferences so they survive restarts.
 */
package com.calnetor.common.tracking;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.Environment;
import com.calnetor.common.net.RetrofitHelper;
import com.calnetor.common.net.SingletonClient;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common.tracking.bean.BaseRrpBean;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common.tracking.bean.ExposureTrackInfo;
import com.calnetor.common.tracking.bean.ResponseBean;
import com.calnetor.common.tracking.dao.DaoManager;
import com.calnetor.common.tracking.dao.TrackEntity;
import com.calnetor.common.tracking.dao.TrackEntityDao;
import com.calnetor.common.tracking.dao.TrackUploadEntity;
import com.calnetor.common.tracking.dao.TrackUploadEntityDao;
import com.calnetor.common.tracking.event.TrackEvent;
import com.calnetor.common.tracking.network.IService;
import com.calnetor.common.tracking.utils.TrackingUtils;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_bus.event.AppFromBackGroundEvent;
import com.calnetor.common_bus.event.AppToBackGroundEvent;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.UserInfoManager;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_utils.Utils;
import com.calnetor.irr.rrp_api.settings.ISettingService;
import com.calnetor.whoseyourdaddy_api.WydService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingHelper {
    /**
     * Shared-preference keys, all stored in TrackingStorage; the previous-upload pair is rewritten
     * after every successful batch and read back by the constructor.
     */
    private static final String SP_PREVIOUS_UPLOAD_TS_KEY = "previousUploadTrackTs";
    private static final String SP_PREVIOUS_UPLOAD_TRACK_COUNT_KEY = "previousUploadTrackCountTs";
    private static final String SP_TRACK_BLACKLIST_KEY = "track_blacklist_cache";
    private static final String SP_TRACK_BLACKLIST_LAST_REFRESH_KEY = "track_blacklist_last_refresh";
    private static final String SP_DELETE_DB_TRACK = "deleteDbTrackRecord";
    private static final String SP_EXPOSURE_DAILY_FILTER_MAP_KEY = "exposure_daily_filter_map";
    private static final String SP_EXPOSURE_DAILY_FILTER_DATE_KEY = "exposure_daily_filter_date";
    // 黑名单拉取间隔：24小时
    private static final long BLACKLIST_REFRESH_INTERVAL = 24 * 60 * 60 * 1000L;
    // 一天的毫秒数
    private static final long ONE_DAY_MS = 24 * 60 * 60 * 1000L;
    //当前正在上传的时间戳
    private long mCurrentUploadTs = 0;
    //当前正在上传的条数
    private int mCurrentUploadCount = 0;
    /**
     * Main event table; rows are selected for upload by IsUploading and UploadStatusBit, where
     * value 1 means an upload was attempted and value 2 means it succeeded.
     */
    private final TrackEntityDao mDao;
    private final IAppInfo mAppInfo;
    /**
     * Time and size of the last batch that succeeded; read and written only while holding the lock
     * on this helper, because batch callbacks run on io threads.
     */
    private long mPreviousUploadTs;
    private int mPreviousUploadCount;
    private DisposableObserver<Long> mDisObserver;
    private final IService mService;
    private Environment environment;
    private final WydService wydService;
    /**
     * When true, rows are deleted after a successful upload instead of being kept with the success
     * bit set; its stored default is the opposite of trackLogEnable.
     */
    private boolean deleteDisk;
    //埋点上传记录数据库
    private TrackUploadEntityDao mUploadRecordDao;
    // 黑名单缓存集合
    private volatile Set<String> mTrackBlackList = new HashSet<>();
    // 上次拉取黑名单的时间
    private long mLastBlackListRefreshTime = 0;
    // 内存中的每日曝光去重表
    // 存储格式: key为曝光id, value为是否已曝光
    private Map<String, Boolean> mDailyExposureFilterMap;
    // 记录缓存表构建的日期（零点时间戳）
    private long mDailyExposureFilterDate;

    /**
     * Package-private, so instances are created inside this package. Registering on the bus first
     * lets the foreground and background handlers below start and stop the upload timer. The saved
     * blacklist and daily map are loaded before the network fetch so that filtering works offline
     * from the first event.
     */
    TrackingHelper(TrackEntityDao dao, IAppInfo appInfo, boolean trackLogEnable, Environment env) {
        BusManager.getBus().register(this);
        mDao = dao;
        mAppInfo = appInfo;
        environment = env;
        mService = new RetrofitHelper(SingletonClient.INSTANCE.getClient(),
                Tracking.INSTANCE.getTrackBaseUrl())
                .build()
                .create(IService.class);
        // May be null when no implementation is registered with the router; every use checks for
        // null and isRunning before posting.
        wydService = ARouter.getInstance().navigation(WydService.class);
        //上次上传的埋点时间戳
        mPreviousUploadTs = (Long) SPUtils.getInstance().get(Utils.getContext(), SP_PREVIOUS_UPLOAD_TS_KEY, 0L, TrackingStorage.INSTANCE);
        //上次上传的埋点条数
        mPreviousUploadCount = (int) SPUtils.getInstance().get(Utils.getContext(), SP_PREVIOUS_UPLOAD_TRACK_COUNT_KEY, 0, TrackingStorage.INSTANCE);
        // If no value was saved yet, rows are deleted after upload exactly when track logging is
        // disabled.
        deleteDisk = (boolean) SPUtils.getInstance().get(Utils.getContext(), SP_DELETE_DB_TRACK, !trackLogEnable, TrackingStorage.INSTANCE);
        if (!deleteDisk) {
            // The upload-record table is opened only when rows are kept, so with deleteDisk true
            // from the start, upload records are never written and the record queries return null.
            mUploadRecordDao = DaoManager.getUploadRecordDao();
        }
        // 加载本地缓存的黑名单
        loadBlackListFromCache();
        // 加载每日去重表
        loadDailyFilterFromCache();
        // 拉取黑名单数据
        fetchTrackBlackList();
        // Runs last so the stale-flag cleanup is queued after all fields are set.
        initReset();
    }

    /**
     * 加载本地缓存的黑名单
     */
    private void loadBlackListFromCache() {
        try {
            String cachedBlackList = (String) SPUtils.getInstance().get(Utils.getContext(), SP_TRACK_BLACKLIST_KEY, "", TrackingStorage.INSTANCE);
            mLastBlackListRefreshTime = (long) SPUtils.getInstance().get(Utils.getContext(), SP_TRACK_BLACKLIST_LAST_REFRESH_KEY, 0L, TrackingStorage.INSTANCE);
            if (!TextUtils.isEmpty(cachedBlackList)) {
                // The cache is a comma-joined list; empty pieces are skipped, so
                // "C_1_2_a,,B_3_4_b" yields two entries.
                String[] blackListArray = cachedBlackList.split(",");
                // Clearing before adding makes the cache replace, not merge into, whatever the set
                // held.
                mTrackBlackList.clear();
                for (String item : blackListArray) {
                    if (!TextUtils.isEmpty(item)) {
                        mTrackBlackList.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载本地缓存的每日去重表到内存
     */
    private void loadDailyFilterFromCache() {
        try {
            // 1. 读取存储的日期
            mDailyExposureFilterDate = (long) SPUtils.getInstance().get(Utils.getContext(), SP_EXPOSURE_DAILY_FILTER_DATE_KEY, 0L, TrackingStorage.INSTANCE);
            // 2. 读取 Map JSON
            String jsonStr = (String) SPUtils.getInstance().get(Utils.getContext(), SP_EXPOSURE_DAILY_FILTER_MAP_KEY, "", TrackingStorage.INSTANCE);
            // 3. 判断是否是今天 (或者是新的一天)
            long todayMillis = getCurrentDateInMillis();
            // Dates are compared as UTC day starts from getCurrentDateInMillis; a map saved on an
            // earlier day is ignored and an empty one used instead.
            if (mDailyExposureFilterDate != todayMillis) {
                // 如果日期不是今天，说明是新的一天，重置缓存
                mDailyExposureFilterMap = new HashMap<>();
            } else {
                // 日期是今天，加载 JSON 数据
                if (!TextUtils.isEmpty(jsonStr)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        mDailyExposureFilterMap = new HashMap<>();
                        // 把 JSON 中的 Keys 转换成 Map 的 Keys
                        Iterator<String> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // Only the JSON keys matter; every value is restored as true, matching
                            // how saveDailyFilterMapToSp writes them.
                            mDailyExposureFilterMap.put(key, true);
                        }
                    } catch (JSONException e) {
                        // JSON解析错误
                        mDailyExposureFilterMap = new HashMap<>();
                    }
                } else {
                    mDailyExposureFilterMap = new HashMap<>();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure still leaves a non-null map, so the exposure check never sees null after
            // construction.
            mDailyExposureFilterMap = new HashMap<>();
        }
    }

    private void initReset() {
        // Clears IsUploading on rows left marked from a previous run, because uploadTracking only
        // selects rows whose flag is false; without this, a row caught mid-request when the
        // process died would never be sent again.
        Observable.just(true).subscribeOn(Schedulers.io()).subscribe(new io.reactivex.Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (mDao != null) {
                    List<TrackEntity> trackEntityList = mDao.queryBuilder().where(TrackEntityDao.Properties.IsUploading.eq(true)).build().list();
                    for (TrackEntity entity : trackEntityList) {
                        if (entity != null) {
                            entity.setIsUploading(false);
                        }
                    }
                    // One transaction for all rows; an empty list writes nothing.
                    mDao.updateInTx(trackEntityList);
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

    @Subscribe(threadMode = ThreadMode.IO)
    public void onAppInForeground(AppFromBackGroundEvent event) {
        // Any existing timer is disposed first so repeated foreground events never leave two
        // timers running.
        if (mDisObserver != null && !mDisObserver.isDisposed()) {
            mDisObserver.dispose();
            mDisObserver = null;
        }
        // App回到前台时检查黑名单是否需要更新
        if (System.currentTimeMillis() - mLastBlackListRefreshTime > BLACKLIST_REFRESH_INTERVAL) {
            fetchTrackBlackList();
        }
        // First tick after 30 seconds, then every 90; Observable.interval emits on the computation
        // scheduler by default, so uploadTracking and its database query run there.
        mDisObserver = Observable.interval(30, 90, TimeUnit.SECONDS).subscribeWith(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                uploadTracking();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.IO)
    public void onAppToBack(AppToBackGroundEvent event) {
        if (mDisObserver != null && !mDisObserver.isDisposed()) {
            mDisObserver.dispose();
        }
        // Cleared even when already disposed, so the foreground handler always starts a fresh
        // timer.
        mDisObserver = null;
    }

    /**
     * Returns only rows not currently being uploaded, newest first when desc is true and in the
     * database's default order otherwise.
     */
    public List<TrackEntity> queryAllTrackByType(int type, boolean desc) {
        QueryBuilder<TrackEntity> builder = mDao.queryBuilder()
                .where(TrackEntityDao.Properties.EventId.eq(type),
                        TrackEntityDao.Properties.IsUploading.eq(false));
        if (desc) {
            builder.orderDesc(TrackEntityDao.Properties.Timestamp);
        }
        return builder.build().list();
    }

    public List<TrackEntity> queryByTrackIdSync(
            String eventId, String moduleId, String pageId, String cTag) {
        // All three ids are required; missing ones return an immutable empty list rather than
        // querying.
        if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(moduleId)
                || TextUtils.isEmpty(pageId)) {
            return Collections.emptyList();
        }
        QueryBuilder<TrackEntity> builder = mDao.queryBuilder();
        // Page events (event id "1") carry no tag, so an empty tag drops the tag condition only
        // for them; for other types an empty cTag is still matched literally.
        if (TextUtils.isEmpty(cTag) && TextUtils.equals("1", eventId)) {
            builder.where(TrackEntityDao.Properties.EventId.eq(eventId),
                    TrackEntityDao.Properties.ModuleId.eq(moduleId),
                    TrackEntityDao.Properties.PageId.eq(pageId));
        } else {
            builder.where(TrackEntityDao.Properties.EventId.eq(eventId),
                    TrackEntityDao.Properties.ModuleId.eq(moduleId),
                    TrackEntityDao.Properties.PageId.eq(pageId),
                    TrackEntityDao.Properties.CTag.eq(cTag));
        }
        return builder.build().list();
    }


    /**
     * 添加点击埋点
     */
    public void clickTrack(ClickTrackInfo track) {
        long timestamp = System.currentTimeMillis();
        if (track != null) {
            long mId = track.getModuleId();
            long pId = track.getPageId();
            // Negative module or page ids are treated as invalid and the event is silently
            // dropped.
            if (mId < 0 || pId < 0) {
                return;
            }
            // 检查点击埋点黑名单 格式: C_mId_pId_CId
            String clickId = "C_" + mId + "_" + pId + "_" + track.getClickId();
            if (isInBlackList(clickId)) {
                return;
            }
            TrackEntity entity = new TrackEntity();
            entity.setEventId(2);
            entity.setTimestamp(timestamp);
            entity.setModuleId(mId);
            entity.setPageId(pId);
            entity.setCName(track.getName());
            entity.setCTag(track.getClickId());
            entity.setInfo(track.getInfo());
            entity.setNeedPostNow(track.isNeedPostNow());
            long n_mid = track.getNextModuleId();
            long n_pid = track.getNextPageId();
            List<String> params = track.getParams();
            // Next-page target is stored only when both ids are valid, never one without the
            // other.
            if (n_mid >= 0 && n_pid >= 0) {
                entity.setNxMId(n_mid);
                entity.setNxPId(n_pid);
            }
            // Only the first three params are kept; extra ones are ignored.
            if (params != null) {
                if (params.size() > 0) {
                    entity.setParam1(params.get(0));
                }
                if (params.size() > 1) {
                    entity.setParam2(params.get(1));
                }
                if (params.size() > 2) {
                    entity.setParam3(params.get(2));
                }
            }
            if (wydService != null && wydService.isRunning()) {
                wydService.postMsg(TrackingUtils.transformToWydBean(entity));
            }
            // Forwarded to Tracking before the database write is queued, so that call happens even
            // if the insert later fails.
            Tracking.INSTANCE.clickTrack(track);
            // 确保 RxJava 调用在 io 线程进行
            Observable.just(entity)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DisposableObserver<TrackEntity>() {
                        @Override
                        public void onNext(TrackEntity value) {
                            doAddTrackEvent(value);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * Exposures added this way are never checked against the daily id map.
     */
    public void addExposureTrackInfo(ExposureTrackInfo track) {
        addExposureTrackInfo(track, false);
    }

    /**
     * 添加曝光埋点 (按天去重 + 黑名单过滤)
     *
     * @param track 曝光数据
     */
    public void addExposureTrackInfo(ExposureTrackInfo track, boolean bTagNeedDuplicate) {
        long timestamp = System.currentTimeMillis();
        if (track != null) {
            long mId = track.getModuleId();
            long pId = track.getPageId();
            if (mId < 0 || pId < 0) {
                return;
            }
            // 检查黑名单 格式: B_mId_pId_cTag
            String bTagId = "B_" + mId + "_" + pId + "_" + track.getcTag();
            if (isInBlackList(bTagId)) {
                return;
            }
            // 检查曝光去重逻辑 (拦截 Info 中带有 "id" 的数据)
            if (bTagNeedDuplicate) {
                String infoJson = track.getInfo();
                if (!TextUtils.isEmpty(infoJson)) {
                    try {
                        JSONObject json = new JSONObject(infoJson);
                        if (json.has("id")) {
                            String exposureId = json.getString("id");
                            if (!TextUtils.isEmpty(exposureId)) {
                                // 如果今天已经曝光过，直接丢弃这条新埋点
                                if (isExposureReportedToday(exposureId)) {
                                    return;
                                }
                                // 如果没曝光过，先记录到本地，再继续处理
                                markExposureReportedToday(exposureId);
                            }
                        }
                    } catch (JSONException e) {
                        // 如果解析失败或者没有id，按普通埋点继续走，不干扰
                    }
                }
            }
            TrackEntity entity = new TrackEntity();
            // Event type 3 is exposure, matching the B_ key prefix and the switch in
            // createItemTrackInfo.
            entity.setEventId(3);
            entity.setTimestamp(timestamp);
            entity.setModuleId(mId);
            entity.setPageId(pId);
            entity.setCTag(track.getcTag());
            entity.setCName(track.getcName());
            entity.setTimeSpent(track.getTimeSpent());
            entity.setInfo(track.getInfo());
            entity.setNeedPostNow(track.isNeedPostNow());
            List<String> params = track.getParams();
            if (params != null) {
                if (params.size() > 0) {
                    entity.setParam1(params.get(0));
                }
                if (params.size() > 1) {
                    entity.setParam2(params.get(1));
                }
                if (params.size() > 2) {
                    entity.setParam3(params.get(2));
                }
            }
            if (wydService != null && wydService.isRunning()) {
                wydService.postMsg(TrackingUtils.transformToWydBean(entity));
            }
            Tracking.INSTANCE.exposureTrack(track);
            // 确保 RxJava 调用在 io 线程进行
            Observable.just(entity)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DisposableObserver<TrackEntity>() {
                        @Override
                        public void onNext(TrackEntity value) {
                            doAddTrackEvent(value);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * 添加一条存入数据库的track event
     */
    public void addTrackEvent(TrackEntity track) {
        // Unlike the click and exposure methods, this path does no blacklist or id check here;
        // blacklisted rows are filtered later by uploadTrackNow or uploadTracking.
        if (wydService != null && wydService.isRunning()) {
            wydService.postMsg(TrackingUtils.transformToWydBean(track));
        }
        // 确保 RxJava 调用在 io 线程进行
        Observable.just(track)
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<TrackEntity>() {
                    @Override
                    public void onNext(TrackEntity value) {
                        doAddTrackEvent(value);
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
     * Runs on an io thread. Immediate events are not inserted here because uploadTrackNow inserts
     * them itself with the uploading flag already set.
     */
    private void doAddTrackEvent(TrackEntity track) {
        if (track != null) {
            if (track.isNeedPostNow()) {
                uploadTrackNow(track);
            } else {
                mDao.insert(track);
            }
            // Every stored or sent event is also posted on the bus with its typed key, so
            // subscribers see it whether or not it was uploaded.
            TrackEvent event = new TrackEvent();
            int eventId = track.getEventId();
            switch (eventId) {
                case 1:  //页面
                    event.setEventId(String.format("P_%1$s_%2$s",
                            track.getModuleId(), track.getPageId()));
                    break;
                case 2:  //点击
                    event.setEventId(String.format("C_%1$s_%2$s_%3$s",
                            track.getModuleId(), track.getPageId(), track.getCTag()));
                    break;
                case 3: //曝光
                    event.setEventId(String.format("B_%1$s_%2$s_%3$s",
                            track.getModuleId(), track.getPageId(), track.getCTag()));
                    break;
            }
            if (!TextUtils.isEmpty(track.getInfo())) {
                event.putParam("info", track.getInfo());
            }
            BusManager.getBus().post(event);
        }
    }

    private void uploadTrackNow(TrackEntity track) {
        // Without app info no common block can be built, so the event is dropped and not stored.
        if (mAppInfo == null) {
            return;
        }
        // 检查是否在黑名单中
        String eventId = buildEventId(track);
        if (isInBlackList(eventId)) {
            // getKey is non-null only for an entity that already has a row id, so only saved rows
            // are deleted; a new blacklisted entity is just discarded.
            if (mDao.getKey(track) != null) {
                mDao.delete(track);
            }
            return;
        }
        final TrackUploadEntity uploadRecord = new TrackUploadEntity();
        // Marks the record as coming from the single-event path, which queryAllUploadRecord(true)
        // selects.
        uploadRecord.setIsUploadNow(true);
        Observable.just(track).flatMap(new Function<TrackEntity, ObservableSource<ResponseBean>>() {
            @Override
            public ObservableSource<ResponseBean> apply(TrackEntity trackEntity) {
                // The row is stored here, on the io thread, with bit 1 set and marked uploading.
                // If the request fails the callbacks clear the flag, and after a process death
                // initReset does, so uploadTracking can still pick it up.
                track.setUploadStatusBit(1);
                track.setIsUploading(true);
                mDao.insert(track);
                JsonArray wrapper = new JsonArray();
                JsonObject mainObj = new JsonObject();
                wrapper.add(mainObj);
                JsonObject appInfo = createCommonInfoObject();
                mainObj.add("common", appInfo);
                JsonArray events = new JsonArray();
                JsonObject object = createItemTrackInfo(trackEntity);
                events.add(object);
                mainObj.add("events", events);
                // Request time is taken after the JSON is built, so the gap to the response time
                // covers only the network call.
                uploadRecord.setRequestTs(System.currentTimeMillis());
                uploadRecord.setOriginalTrackInfo(wrapper.toString());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), wrapper.toString());
                return mService.uploadLogRequest(body);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new BaseNetObserver<ResponseBean>() {
            @Override
            public void doNext(ResponseBean responseBean) {
                // A response that reports failure is handled like a network error: the attempted
                // bit stays and the success bit is removed.
                if (!responseBean.isSuccess()) {
                    track.setIsUploading(false);
                    // Masking with 1 keeps only the attempted bit; with IsUploading false and the
                    // value not 3, uploadTracking will retry the row.
                    track.setUploadStatusBit(track.getUploadStatusBit() & 1);
                    mDao.update(track);
                } else {
                    if (deleteDisk) {
                        mDao.delete(track);
                    } else {
                        track.setIsUploading(false);
                        // Sets the success bit; with bit value 1 already set the status becomes 3,
                        // which uploadTracking's query excludes for good.
                        track.setUploadStatusBit(track.getUploadStatusBit() | 1 << 1);
                        mDao.update(track);
                    }
                }

                uploadRecord.setResponseTs(System.currentTimeMillis());
                uploadRecord.setUploadStatus(responseBean.isSuccess());
                // Upload records are stored only when the record table was opened in the
                // constructor.
                if (mUploadRecordDao != null) {
                    mUploadRecordDao.insert(uploadRecord);
                }
            }

            @Override
            public void doError(Throwable e) {
                track.setIsUploading(false);
                //只保留状态位1
                track.setUploadStatusBit(track.getUploadStatusBit() & 1);
                mDao.update(track);
                uploadRecord.setResponseTs(System.currentTimeMillis());
                uploadRecord.setUploadStatus(false);
                if (mUploadRecordDao != null) {
                    mUploadRecordDao.insert(uploadRecord);
                }
            }

            @Override
            public void doComplete() {

            }
        });
    }

    /**
     * 生成上传的json用户信息部分
     */
    private JsonObject createCommonInfoObject() {
        // Common block sent with every upload; optional fields are omitted rather than sent empty.
        JsonObject common = new JsonObject();
        String deviceId = mAppInfo.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            common.addProperty("deviceId", deviceId);
        }
        common.addProperty("deviceType", Build.MODEL);
        common.addProperty("appVersion", Tracking.INSTANCE.getAppVersion());
        String principalName = getPrincipalName();
        // A logged-in user's principal name fills both fields; otherwise the device id stands in
        // with the literal "anonymous" user id, and with neither, both fields are left out.
        if (!TextUtils.isEmpty(principalName)) {
            common.addProperty("principalName", principalName);
            common.addProperty("userId", principalName);
        } else if (!TextUtils.isEmpty(deviceId)) {
            common.addProperty("principalName", deviceId);
            common.addProperty("userId", "anonymous");
        }
        String env = Tracking.INSTANCE.getEnvironment();
        if (!TextUtils.isEmpty(env)) {
            common.addProperty("appEnv", env);
        }
        String channelId = mAppInfo.getChannelId();
        if (!TextUtils.isEmpty(channelId)) {
            common.addProperty("channelId", channelId);
        }
        String token = mAppInfo.xingeDeviceToken();
        if (!TextUtils.isEmpty(token)) {
            common.addProperty("xingeDeviceToken", token);
        }
        String appId = mAppInfo.getAppId();
        if (!TextUtils.isEmpty(appId)) {
            common.addProperty("appId", appId);
        }
        ISettingService settingService = ARouter.getInstance().navigation(ISettingService.class);
        // Defaults to true when no setting service is registered with the router.
        common.addProperty("personalRecommend", settingService != null ? settingService.isRecommend() : true);
        return common;
    }

    /**
     * 获取当前用户的名字，如果当前是登录状态，返回userName,否则返回null
     */
    private String getPrincipalName() {
        // Both checks are needed: a logged-in flag with no account data is treated as logged out.
        if (User.INSTANCE.isLogin() && User.INSTANCE.getAccountBean() != null) {
            return UserInfoManager.INSTANCE.getPrincipalName();
        }
        return null;
    }

    public void uploadTracking() {
        // Nothing is sent without an app id, so rows stay queued until one is available.
        if (mAppInfo == null
                || TextUtils.isEmpty(mAppInfo.getAppId())
                || mDao == null) {
            return;
        }
        // Picks rows not claimed by another upload and not already at status 3 (attempted and
        // succeeded); status 1 rows from earlier failures are included and retried.
        QueryBuilder<TrackEntity> limits = mDao.queryBuilder()
                .where(TrackEntityDao.Properties.IsUploading.eq(false),
                        TrackEntityDao.Properties.UploadStatusBit.notEq(3));
        List<TrackEntity> entities = limits.build().list();
        if (entities == null || entities.isEmpty()) {
            return;
        }
        List<TrackEntity> trackTmpList;
        // 每次上传20条
        final int MAX_UPLOAD_COUNT = 20;
        // Ceiling division: 45 rows give 45 / 20 = 2 plus 1 for the remainder, so three batches
        // covering 0–19, 20–39 and 40–44.
        int count = entities.size() / MAX_UPLOAD_COUNT;
        if (entities.size() % MAX_UPLOAD_COUNT != 0) {
            count++;
        }
        for (int i = 0; i < count; i++) {
            if (i == count - 1) {
                // The last batch ends at the list end, so a smaller final batch is handled and an
                // exact multiple such as 40 ends at index 40.
                trackTmpList = entities.subList(i * MAX_UPLOAD_COUNT, entities.size());
            } else {
                trackTmpList = entities.subList(i * MAX_UPLOAD_COUNT, (i + 1) * MAX_UPLOAD_COUNT);
            }
            //上传记录
            final TrackUploadEntity uploadRecord = new TrackUploadEntity();
            // Each batch subscribes separately on the io scheduler, so batches can run at the same
            // time; the sublists are views of entities and share its rows.
            final List<TrackEntity> willUploadList = trackTmpList;
            // One-slot array so the time set inside apply can be read by the callbacks when the
            // batch succeeds.
            final long[] batchUploadTs = new long[1];
            Observable.just(mAppInfo).flatMap(new Function<IAppInfo, ObservableSource<ResponseBean>>() {
                @Override
                public ObservableSource<ResponseBean> apply(IAppInfo apiServices) {
                    JsonArray wrapper = new JsonArray();
                    JsonObject mainObj = new JsonObject();
                    wrapper.add(mainObj);
                    JsonObject appInfo = createCommonInfoObject();
                    batchUploadTs[0] = System.currentTimeMillis();
                    mCurrentUploadTs = batchUploadTs[0];
                    mCurrentUploadCount = willUploadList.size();
                    final long preTs;
                    final int preNum;
                    // The previous-batch values are read under the lock because another batch's
                    // success callback may be writing them.
                    synchronized (TrackingHelper.this) {
                        preTs = mPreviousUploadTs;
                        preNum = mPreviousUploadCount;
                    }
                    // Each request reports the last successful batch's time and size next to its
                    // own, so the payload lets the server see the sequence of successful batches.
                    appInfo.addProperty("preTs", preTs);
                    appInfo.addProperty("preNum", preNum);
                    appInfo.addProperty("curTs", batchUploadTs[0]);
                    appInfo.addProperty("curNum", willUploadList.size());
                    mainObj.add("common", appInfo);
                    uploadRecord.setPreUploadTs(preTs);
                    uploadRecord.setPreCount(preNum);
                    uploadRecord.setCurUploadTs(batchUploadTs[0]);
                    uploadRecord.setCurCount(willUploadList.size());

                    JsonArray events = new JsonArray();
                    // 使用新的 List 收集需要更新数据库的实体
                    List<TrackEntity> updateListInFilter = new ArrayList<>();
                    for (TrackEntity entity : willUploadList) {
                        // 已经在上传中的埋点就不需要上传了
                        if (entity.getIsUploading()) {
                            continue;
                        }
                        // 检查黑名单：如果在黑名单中，更新标志位为已上传（跳过）
                        String eventId = buildEventId(entity);
                        if (isInBlackList(eventId)) {
                            // Blacklisted rows are given status 3 without being sent, so the
                            // upload query never selects them again.
                            entity.setUploadStatusBit(entity.getUploadStatusBit() | (3));
                            updateListInFilter.add(entity);
                            continue;
                        }
                        JsonObject object = createItemTrackInfo(entity);
                        // Claiming rows in the database before the request keeps the next timer
                        // tick's query from selecting them while this batch is in flight.
                        entity.setIsUploading(true);
                        entity.setUploadStatusBit(entity.getUploadStatusBit() | (1));
                        events.add(object);
                        updateListInFilter.add(entity);
                    }

                    // 批量更新本地数据库
                    if (updateListInFilter.size() > 0) {
                        // Blacklisted and claimed rows are written in one transaction; rows
                        // skipped as already uploading are not written.
                        mDao.updateInTx(updateListInFilter);
                    }
                    // The request is sent even if every row in the batch was filtered out, with an
                    // empty events array.
                    mainObj.add("events", events);
                    uploadRecord.setOriginalTrackInfo(wrapper.toString());
                    uploadRecord.setRequestTs(System.currentTimeMillis());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), wrapper.toString());
                    return mService.uploadLogRequest(body);
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResponseBean responseBean) {
                    // 发送失败
                    if (!responseBean.isSuccess()) {
                        for (TrackEntity entity : willUploadList) {
                            entity.setIsUploading(false);
                            // Failure keeps only the attempted bit and clears the flag, so the
                            // next timer tick picks these rows up again.
                            entity.setUploadStatusBit(entity.getUploadStatusBit() & 1);
                        }
                        mDao.updateInTx(willUploadList);
                    } else {
                        //上传成功
                        if (deleteDisk) {
                            mDao.deleteInTx(willUploadList);
                        } else {
                            for (TrackEntity entity : willUploadList) {
                                entity.setIsUploading(false);
                                entity.setUploadStatusBit(entity.getUploadStatusBit() | (1 << 1));
                            }
                            mDao.updateInTx(willUploadList);
                        }
                        // Only successful batches update the previous-batch values; they are saved
                        // at once so the next process starts from them.
                        synchronized (TrackingHelper.this) {
                            mPreviousUploadTs = batchUploadTs[0];
                            mPreviousUploadCount = willUploadList.size();
                            SPUtils.getInstance().put(Utils.getContext(), SP_PREVIOUS_UPLOAD_TS_KEY, mPreviousUploadTs, TrackingStorage.INSTANCE);
                            SPUtils.getInstance().put(Utils.getContext(), SP_PREVIOUS_UPLOAD_TRACK_COUNT_KEY, mPreviousUploadCount, TrackingStorage.INSTANCE);
                        }
                    }
                    uploadRecord.setUploadStatus(responseBean.isSuccess());
                    uploadRecord.setResponseTs(System.currentTimeMillis());
                    if (mUploadRecordDao != null) {
                        mUploadRecordDao.insert(uploadRecord);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // 发生异常
                    for (TrackEntity entity : willUploadList) {
                        entity.setIsUploading(false);
                        entity.setUploadStatusBit(entity.getUploadStatusBit() & 1);
                    }
                    mDao.updateInTx(willUploadList);
                    uploadRecord.setUploadStatus(false);
                    uploadRecord.setResponseTs(System.currentTimeMillis());
                    if (mUploadRecordDao != null) {
                        mUploadRecordDao.insert(uploadRecord);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * 根据埋点实体构建唯一标识（用于黑名单比对）
     * 格式: P_mId_pId / C_mId_pId_cTag / B_mId_pId_cTag
     */
    private String buildEventId(TrackEntity entity) {
        int eventId = entity.getEventId();
        switch (eventId) {
            case 1: // 页面
                return "P_" + entity.getModuleId() + "_" + entity.getPageId();
            case 2: // 点击
                return "C_" + entity.getModuleId() + "_" + entity.getPageId() + "_" + entity.getCTag();
            case 3: // 曝光
                return "B_" + entity.getModuleId() + "_" + entity.getPageId() + "_" + entity.getCTag();
            default:
                return "";
        }
    }

    /**
     * Builds one element of the events array. Fields common to all types come first, type-specific
     * ones are added by the switch, and uId repeats the blacklist key format.
     */
    private JsonObject createItemTrackInfo(TrackEntity trackTmp) {
        JsonObject object = new JsonObject();
        int eventId = trackTmp.getEventId();
        object.addProperty("eventId", eventId);
        object.addProperty("timestamp", trackTmp.getTimestamp());
        object.addProperty("moduleId", trackTmp.getModuleId());
        object.addProperty("pageId", trackTmp.getPageId());
        String uId = "";
        switch (eventId) {
            case 1: //page
                object.addProperty("pLevel", trackTmp.getPLevel());
                object.addProperty("timeSpent", trackTmp.getTimeSpent());
                uId = "P_" + trackTmp.getModuleId() + "_" + trackTmp.getPageId();
                break;
            case 2: //click
                object.addProperty("cTag", trackTmp.getCTag());
                uId = "C_" + trackTmp.getModuleId() + "_" + trackTmp.getPageId() + "_" + trackTmp.getCTag();
                // Next-page ids are sent only when non-negative, so unset targets are left out of
                // the payload.
                if (trackTmp.getNxMId() >= 0) {
                    object.addProperty("nxMId", trackTmp.getNxMId());
                }
                if (trackTmp.getNxPId() >= 0) {
                    object.addProperty("nxPId", trackTmp.getNxPId());
                }
                break;
            case 3: //曝光
                object.addProperty("cTag", trackTmp.getCTag());
                object.addProperty("timeSpent", trackTmp.getTimeSpent());
                uId = "B_" + trackTmp.getModuleId() + "_" + trackTmp.getPageId() + "_" + trackTmp.getCTag();
                break;
        }

        if (!TextUtils.isEmpty(trackTmp.getCName())) {
            try {
                // Name and info are URL-encoded with UTF-8, so a name "a b" is sent as "a+b"; the
                // param fields are sent as is.
                object.addProperty("cName", URLEncoder.encode(trackTmp.getCName(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(trackTmp.getInfo())) {
            try {
                object.addProperty("info", URLEncoder.encode(trackTmp.getInfo(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        object.addProperty("uId", uId);
        if (!TextUtils.isEmpty(trackTmp.getParam1())) {
            object.addProperty("param1", trackTmp.getParam1());
        }
        if (!TextUtils.isEmpty(trackTmp.getParam2())) {
            object.addProperty("param2", trackTmp.getParam2());
        }
        if (!TextUtils.isEmpty(trackTmp.getParam3())) {
            object.addProperty("param3", trackTmp.getParam3());
        }
        return object;
    }

    public boolean isDeleteDisk() {
        return deleteDisk;
    }

    /**
     * The new value is saved and applies to uploads that finish after the change; the
     * upload-record table is still only opened in the constructor.
     */
    public void setDeleteDisk(boolean deleteDisk) {
        this.deleteDisk = deleteDisk;
        SPUtils.getInstance().put(Utils.getContext(), SP_DELETE_DB_TRACK, deleteDisk, TrackingStorage.INSTANCE);
    }

    /**
     * Returns null, not an empty list, when the record table was not opened.
     */
    public List<TrackUploadEntity> queryAllUploadRecord(boolean isNow) {
        if (mUploadRecordDao != null) {
            return mUploadRecordDao.queryBuilder().where(TrackUploadEntityDao.Properties.IsUploadNow.eq(isNow)).list();
        }
        return null;
    }

    public TrackUploadEntity queryUploadRecordById(long id) {
        if (mUploadRecordDao != null) {
            return mUploadRecordDao.load(id);
        }
        return null;
    }

    /**
     * Loads by primary key; a missing id gives null.
     */
    public TrackEntity queryTrackInfoById(long id) {
        return mDao.load(id);
    }

    // ==================== 黑名单相关逻辑 ====================

    /**
     * 获取 mammon 服务的 BaseUrl
     */
    public String getRrpMammonUrl() {
        // A URL configured on Tracking takes priority; otherwise one is chosen by environment, and
        // any environment other than QA or STG, including null, uses the last branch.
        if (!TextUtils.isEmpty(Tracking.INSTANCE.getRrpMammonUrl())) {
            return Tracking.INSTANCE.getRrpMammonUrl();
        }
        if (environment == Environment.QA) {
            return "https://gw-stg.example/rrp_mammon/mobile";
        } else if (environment == Environment.STG) {
            return "https://gw-stg.example/rrp_mammon_stg/mobile";
        } else {
            return "https://gw.example/rrp_mammon/mobile";
        }
    }

    /**
     * 拉取埋点黑名单
     */
    public void fetchTrackBlackList() {
        // The config key is fixed in the query string; the base URL comes from getRrpMammonUrl.
        String url = getRrpMammonUrl() + "/whitelist/config?key=PingbackBlacklist";
        mService.getTrackBlackList(url)
                .subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.Observer<BaseRrpBean<String[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRrpBean<String[]> responseBean) {
                        // 检查状态码
                        if (responseBean.isSucceed()) {
                            // 更新缓存
                            if (responseBean.getData() != null) {
                                // A new set is built and assigned in one step, so readers on other
                                // threads see either the old set or the complete new one.
                                mTrackBlackList = new HashSet<>(Arrays.asList(responseBean.getData()));
                                // 保存到本地
                                saveBlackListToCache();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 检查事件是否在黑名单中
     */
    private boolean isInBlackList(String eventId) {
        // Null keys are never blacklisted; lookup is an exact string match.
        return eventId != null && mTrackBlackList.contains(eventId);
    }


    /**
     * 保存黑名单到本地缓存
     */
    private void saveBlackListToCache() {
        try {
            StringBuilder sb = new StringBuilder();
            // Joined with commas to match the split in loadBlackListFromCache.
            for (String item : mTrackBlackList) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item);
            }
            SPUtils.getInstance().put(Utils.getContext(), SP_TRACK_BLACKLIST_KEY, sb.toString(), TrackingStorage.INSTANCE);

            // The refresh time is updated only here, after a successful fetch, which is what the
            // foreground check compares against.
            mLastBlackListRefreshTime = System.currentTimeMillis();
            SPUtils.getInstance().put(Utils.getContext(), SP_TRACK_BLACKLIST_LAST_REFRESH_KEY, mLastBlackListRefreshTime, TrackingStorage.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== 曝光去重(按天) 相关逻辑 ====================

    /**
     * 检查今天是否已经曝光过此id (查内存)
     */
    private synchronized boolean isExposureReportedToday(String exposureId) {
        // Only the in-memory map is consulted; a null map or a map from an earlier day counts as
        // not yet reported.
        if (mDailyExposureFilterMap == null || mDailyExposureFilterDate != getCurrentDateInMillis()) {
            return false;
        }
        return mDailyExposureFilterMap.containsKey(exposureId);
    }

    /**
     * 标记今天已曝光 (写内存 + 写SP)
     */
    private synchronized void markExposureReportedToday(String exposureId) {
        // Guards against a null map even though construction always leaves one set.
        if (mDailyExposureFilterMap == null) mDailyExposureFilterMap = new HashMap<>();
        // 确保日期正确
        long todayMillis = getCurrentDateInMillis();
        // On the first mark after the day changes, all earlier ids are dropped and the new day
        // start is saved at once, so a restart later that day reloads the map.
        if (mDailyExposureFilterDate != todayMillis) {
            mDailyExposureFilterMap.clear();
            mDailyExposureFilterDate = todayMillis;
            SPUtils.getInstance().put(Utils.getContext(), SP_EXPOSURE_DAILY_FILTER_DATE_KEY, todayMillis, TrackingStorage.INSTANCE);
        }
        mDailyExposureFilterMap.put(exposureId, true);
        // Saving is queued on io for every new id, and each save rewrites the whole map.
        saveDailyFilterMapToSp();
    }

    /**
     * 异步保存当前的内存缓存到 SP (避免阻塞UI线程)
     */
    private void saveDailyFilterMapToSp() {
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Holding the same lock as the mark method keeps the map from changing
                        // while it is copied to JSON.
                        synchronized (TrackingHelper.this) {
                            // An empty map writes nothing, leaving the previous string in place;
                            // on load it is used only if the saved date is today.
                            if (mDailyExposureFilterMap == null || mDailyExposureFilterMap.isEmpty()) {
                                return;
                            }
                            try {
                                JSONObject json = new JSONObject();
                                for (Map.Entry<String, Boolean> entry : mDailyExposureFilterMap.entrySet()) {
                                    json.put(entry.getKey(), true);
                                }
                                String jsonStr = json.toString();
                                SPUtils.getInstance().put(Utils.getContext(), SP_EXPOSURE_DAILY_FILTER_MAP_KEY, jsonStr, TrackingStorage.INSTANCE);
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
     * 获取当前时间的零点毫秒值 (用于按天去重)
     */
    private long getCurrentDateInMillis() {
        long currentMillis = System.currentTimeMillis();
        // Rounds down to the start of the current UTC day: 90,000,000 ms minus 90,000,000 %
        // 86,400,000 (3,600,000) gives 86,400,000, so every time in the same UTC day maps to one
        // value.
        return currentMillis - (currentMillis % ONE_DAY_MS);
    }
}
