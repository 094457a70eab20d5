/*
 * A singleton that owns one data block for each open sync type, stores each type's sync version in
 * SharedPreferences, and runs the login-time sync across types. checkSyncOnLogin hooks completion,
 * merge and download listeners onto the helper of each type that needs login sync. It counts these
 * checks down, then either merges every conflicting block left or calls the login callback. Merge
 * clicks fan out to each collected conflicting block, and clear empties all blocks and wipes every
 * stored version.
 */
package com.calnetor.irr.gongyong.comm.model.synchronize;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步管理类
 */
public class UserDataSyncManager extends UserDataSyncDataBase<Object> {
    /**
     * Created on the first getInstance; building it instantiates the data blocks.
     */
    private static UserDataSyncManager instance_ = null;
    /**
     * Name of the preferences file and the prefix of every version key.
     */
    private final String SP_KEY = "my_sync_version_by_type";
    private List<UserDataSyncDataBase<?>> mDataList_ = new ArrayList<>();
    /**
     * Blocks that reported a conflict during the current login check; emptied when a check starts
     * and after each merge fan-out.
     */
    private List<UserDataSyncDataBase<?>> mergeSynchronizerList_ = new ArrayList<>();
    private CallBackListener mSyncLoginCallBack_;
    private int curCheckCount_ = 0;//登陆进行待校验的
    private int curDownLoadedCount_ = 0;//登陆进行待下载的

    public static UserDataSyncManager getInstance() {
        if (instance_ == null) {
            synchronized (UserDataSyncManager.class) {
                if (instance_ == null) {
                    instance_ = new UserDataSyncManager();
                }
            }
        }
        return instance_;
    }

    /**
     * Returns null for a null type, or for a type with no block, such as a closed type.
     */
    public static UserDataSyncDataBase<?> getSyncData(SynchronizeType type) {
        return getInstance().getSyncDataHandler(type);
    }

    private UserDataSyncManager() {
        init();
    }

    private void init() {
        try {
            // Each open type with a data class gets one instance from newInstance. An exception
            // stops the loop, so later types get no block.
            for (SynchronizeType type : SynchronizeType.values()) {
                if (type.isOpen() && type.getDataClass() != null) {
                    mDataList_.add(type.getDataClass().newInstance());
                }
            }
        } catch (InstantiationException | IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private UserDataSyncDataBase<?> getSyncDataHandler(SynchronizeType type) {
        if (mDataList_ == null || type == null) {
            return null;
        }
        for (UserDataSyncDataBase<?> callBack : mDataList_) {
            // The first block whose sync type equals the requested type is returned.
            if (callBack.getSyncType().equals(type)) {
                return callBack;
            }
        }
        return null;
    }

    public void checkSyncOnLogin(final UserDataSyncHelper.UserSyncMergeType mergeType, CallBackListener callback) {
        //校验是否存在登陆后需要同步的
        if(!mDataList_.isEmpty()) {
            // Counters and the merge list are reset, so this login check starts without state from
            // an earlier one.
            curCheckCount_ = 0;
            curDownLoadedCount_ = 0;
            mergeSynchronizerList_.clear();
            mSyncLoginCallBack_ = callback;
            for (UserDataSyncDataBase<?> callBack : mDataList_) {
                if (callBack.getSyncType().needLoginSync()) {
                    // One pending check per login-sync type; each completion callback counts one
                    // down.
                    curCheckCount_ += 1;
                    callBack.getSyncHelper().setSyncCompleted(new CallBackListener() {
                        @Override
                        public void callbackMethod(Object object) {
                            if (object instanceof UserDataSyncDataBase<?>) {
                                //清空bo回调
                                ((UserDataSyncDataBase<?>) object).getSyncHelper().setSyncCompleted(null);
                                ((UserDataSyncDataBase<?>) object).getSyncHelper().setSyncNeedMerge(null);
                                // Listeners are removed first, so later results from the same
                                // helper no longer change these counters.
                                curCheckCount_ -= 1;
                                // When the last check ends: if there are conflicts, every one
                                // merges left with the given type and the login callback is left
                                // to the download listener; if there are none, the callback fires
                                // now and is cleared so it fires only once.
                                if(curCheckCount_ <= 0){
                                    if(!mergeSynchronizerList_.isEmpty()){
                                        onMergeLeftClick(mergeType);
                                    }else{
                                        if(mSyncLoginCallBack_ != null){
                                            mSyncLoginCallBack_.callbackMethod(UserDataSyncManager.this);
                                            mSyncLoginCallBack_ = null;
                                        }
                                    }
                                }
                            }
                        }
                    });
                    callBack.getSyncHelper().setSyncNeedMerge(new CallBackListener() {
                        @Override
                        public void callbackMethod(Object object) {
                            if(object instanceof UserDataSyncDataBase<?>){
                                mergeSynchronizerList_.add((UserDataSyncDataBase<?>) object);
                            }
                        }
                    });
                    // Armed only when a callback was given; it counts every login-sync type, for
                    // example 3 types give 3. The callback fires when the count reaches 0,
                    // provided it has not fired yet.
                    if(mSyncLoginCallBack_ != null) {
                        curDownLoadedCount_ += 1;
                        callBack.getSyncHelper().setSyncDownLoadListener(new CallBackListener() {
                            @Override
                            public void callbackMethod(Object object) {
                                if (object instanceof UserDataSyncDataBase<?>) {
                                    ((UserDataSyncDataBase<?>) object).getSyncHelper().setSyncDownLoadListener(null);
                                    curDownLoadedCount_ -= 1;
                                    if(curDownLoadedCount_ <=0 && mSyncLoginCallBack_ != null) {
                                        mSyncLoginCallBack_.callbackMethod(UserDataSyncManager.this);
                                        mSyncLoginCallBack_ = null;
                                    }
                                }
                            }
                        });
                    }
                    // The listeners are set before the check, so even a quick reply finds them in
                    // place.
                    callBack.checkSync();
                }
            }
        }
    }

    // 左 Merge
    @Override
    public void onMergeLeftClick(UserDataSyncHelper.UserSyncMergeType mergeType){
        // Each conflicting block merges with the same type; the list is then emptied, so a
        // repeated click does nothing.
        if(!mergeSynchronizerList_.isEmpty()){
            for(UserDataSyncDataBase<?> synchronizer : mergeSynchronizerList_){
                synchronizer.onMergeLeftClick(mergeType);
            }
            mergeSynchronizerList_.clear();
        }
    }
    //右 merge
    @Override
    public void onMergeRightClick(UserDataSyncHelper.UserSyncMergeType mergeType){
        if(!mergeSynchronizerList_.isEmpty()){
            for(UserDataSyncDataBase<?> synchronizer : mergeSynchronizerList_){
                synchronizer.onMergeRightClick(mergeType);
            }
            mergeSynchronizerList_.clear();
        }
    }

    public void refreshAllDaoStatus(UserDataSyncDaoBase.UserDataSyncDaoStatus status) {
        if (mDataList_ != null && status != null) {
            for (UserDataSyncDataBase<?> data : mDataList_) {
                // Types marked for clearing at logout are emptied; the others only take the new
                // status.
                if(data.getSyncType().isLogoutClearDao()){//登出需要清空
                    data.clear();
                }else {
                    data.refreshAllDaoStatus(status, false);
                }
            }
        }
    }

    @Override
    public void clear() {
        if (mDataList_ != null) {
            for (UserDataSyncDataBase<?> dataBase : mDataList_) {
                dataBase.clear();
            }
        }
        // Also removes every stored version, so the next comparison reads -1 locally.
        clearMySyncVersion();
    }

    public long getMySyncVersion(SynchronizeType synType, String subType) {
        // The key is the prefix, type code, sub-type and database version; a null sub-type adds
        // nothing. Under a different database version the old keys are never read, which gives -1.
        String typePrex = subType == null ? "" : subType;
        Config config = Config.INSTANCE;
        SharedPreferences sharedata = BaseApp.getInstance().getSharedPreferences(SP_KEY, Context.MODE_PRIVATE);
        String value = sharedata.getString(SP_KEY + synType.getType() + typePrex + config.getDataBaseVersion(), "");
        // A missing value gives -1, the same "no version" mark the helper uses; a non-numeric
        // value would throw NumberFormatException.
        return !GlobalUtil.checkStringEmpty(value) ? Long.parseLong(value) : -1;
    }

    public void setMySyncVersion(SynchronizeType synType, long version, String subType) {
        String typePrex = subType == null ? "" : subType;
        Config config = Config.INSTANCE;
        SharedPreferences.Editor sharedata = BaseApp.getInstance().getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit();
        sharedata.putString(SP_KEY + synType.getType() + typePrex + config.getDataBaseVersion(),
                String.valueOf(version));
        // apply writes to disk in the background, while the next getMySyncVersion already sees the
        // new value.
        sharedata.apply();
    }

    private void clearMySyncVersion() {
        SharedPreferences.Editor sharedata = BaseApp.getInstance().getSharedPreferences(SP_KEY, Context.MODE_PRIVATE).edit();
        sharedata.clear();
        sharedata.apply();
    }


    @Override
    protected Object dataNeedToUpload(UserDataSyncHelper.UserSyncMergeType mergeType) {
        // The manager has no data of its own, so nothing is uploaded and saveData does nothing.
        return null;
    }

    @Override
    protected void saveData(SyncVersionService business) {

    }
}
