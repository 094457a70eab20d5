/*
 * Keeps one kind of user data in step with the server by comparing a locally stored sync version
 * with the server's. startSync only sets a flag, and the 4-second timer started in the constructor
 * turns that flag into a version query; checkSync sends one query at once without the flag. Both
 * paths end in onSyncVersionBack. It uploads when the versions match and local data is pending,
 * and downloads when they differ and nothing is pending. When they differ and local data is
 * pending, it reports a conflict, which is settled by a left merge (upload, then download) or a
 * right merge (download only). Versions are stored per sync type and per first upload parameter
 * through UserDataSyncManager, and listeners hear of completion, merge need and finished
 * downloads.
 */
package com.calnetor.irr.gongyong.comm.model.synchronize;

import android.content.Intent;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.baseapp.tools.HqTime;
import com.calnetor.bdb.rrp.common.pb.bean.UserSyncVersionListProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

/**
 * 数据同步--局部数据同步，例如某个股票收藏的同步
 */
public class UserDataSyncHelper implements NetCallBack, NetCallBack.InitService {
    private static final String SYNC_LOG = "calnetor_sync";
    /**
     * Timer period in milliseconds; 4 * 1000 gives the four-second tick that polls the server
     * version.
     */
    private static final int SYNC_TIME_INTERVAL = 4 * 1000;
    public SynchronizeType getSyncType() {
        return mSyncType_;
    }

    private SynchronizeType mSyncType_;
    /**
     * Set by startSync and cleared when a version reply or an error arrives; while it is true,
     * both startSync and checkSync return at once.
     */
    private boolean mIsOnSyncing_ = false;
    private boolean mIsQuerying_ = false;
    /**
     * -1 until a version reply has been stored; a successful upload adds one, matching the local
     * version that is then written.
     */
    private long mServiceVersion_ = -1;

    private SynchronizeManager mRequestManager_;
    private UserDataSyncDataBase<?> mDataBase_;//对应的数据块，例如需要同步的个股列表ArrayList等
    private CallBackListener mSyncCompletedListener_ ;//同步完成回调
    private CallBackListener mSyncNeedMergeListener_;//同步需要merge回调
    private CallBackListener mSyncDownLoadListener_;//需要同步下载,同步下载完成回调
    /**
     * Only the first element is used: as the sub-key for the stored version and as the download
     * argument. When this is null or empty, the empty sub-key is used and the download gets null.
     */
    private String[] mUploadParamas_;

    /**
     * The timer starts here, so every helper polls for as long as it lives; queries still wait
     * until startSync arms mIsOnSyncing_.
     */
    public UserDataSyncHelper(SynchronizeType synType, UserDataSyncDataBase<?> callBack){
        mSyncType_ = synType;
        mDataBase_ = callBack;
        mRequestManager_ = new SynchronizeManager(BaseApp.getInstance());
        initTimer();
    }

    public void setSyncCompleted(CallBackListener syncCompletedListener) {
        mSyncCompletedListener_ = syncCompletedListener;
    }

    public void setSyncNeedMerge(CallBackListener syncNeedMergeListener) {
        mSyncNeedMergeListener_ = syncNeedMergeListener;
    }

    public void setSyncDownLoadListener(CallBackListener syncDownLoadListener_) {
        mSyncDownLoadListener_ = syncDownLoadListener_;
    }

    /**
     * 初始化计时器，定时4s
     */
    private void initTimer(){
        // Each tick sends a version query only while startSync has armed mIsOnSyncing_, a token
        // exists and no query is in flight. The flag is cleared in onSyncVersionBack or onErrorResponse, so at most one
        // query cycle runs at a time.
        HqTime timer_ = new HqTime(new HqTime.OnListener() {
            @Override
            public void onAlarmClock() {
                if(mRequestManager_ == null || !mIsOnSyncing_ || mIsQuerying_ || GlobalUtil.checkStringEmpty(CurrentUser.getInstance().getAccess_token()))
                    return;
                // Set before the request goes out, so a tick that fires before the reply sees a
                // query in flight.
                mIsQuerying_ = true;
                mRequestManager_.getServerSyncVersion(UserDataSyncHelper.this, UserDataSyncHelper.this, mSyncType_);// 第一步检查云端版本
                return;
            }
        },SYNC_TIME_INTERVAL);
        timer_.run();
    }

    /**
     * 大BOSS这里进行完整数据下载，同步上传
     * @param uploadParams
     */
    public void startSync(String... uploadParams){
        //防止重复同步
        if(mRequestManager_ == null || mDataBase_ == null || mIsOnSyncing_ || GlobalUtil.checkStringEmpty(CurrentUser.getInstance().getAccess_token()))
            return;
        // Only arms the flag; the next timer tick, up to 4 s later, sends the query. The params
        // are kept for every later version read and write.
        mIsOnSyncing_ = true;
        mUploadParamas_ = uploadParams;
    }

    /**
     * 登陆后进行试探同步
     */
    public void checkSync(String... uploadParams) {
        // Same guards as startSync, but mIsOnSyncing_ stays false, so the timer never picks this
        // up and the reply goes through its own callback.
        if(mRequestManager_ == null || mDataBase_ == null || mIsOnSyncing_ || GlobalUtil.checkStringEmpty(CurrentUser.getInstance().getAccess_token()))
            return;
        mUploadParamas_ = uploadParams;
        mRequestManager_.getServerSyncVersion(new NetCallBack() {
            @Override
            public void onErrorResponse(String operationType, String errorMessage, String url, Throwable throwable) {

            }

            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int statusCode, String uuid) {
                if (business != null) {
                    UserSyncVersionListProto.UserSyncVersionList.UserSyncVersion userSyncVersion = ((SyncVersionService) business).getUserSyncVersion();
                    if (userSyncVersion != null) {
                        long serverSyncVersion = userSyncVersion.getVersion();
                        // Passing false stops the equal-version case from uploading; from here
                        // only differing versions lead to a download or a merge.
                        onSyncVersionBack(serverSyncVersion, false);
                    }
                }
            }
        }, UserDataSyncHelper.this, mSyncType_);
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int statusCode, String uuid) {
        // One callback serves three replies, told apart by operation type: the version query, the
        // upload, and this sync type's download key.
        if(business instanceof  SyncVersionService){
            if("/personal/syncVersions".equals(operationType)){//获取版本
                // Cleared before the null check, so a reply without a version still lets the next
                // tick query again.
                mIsQuerying_ = false;
                UserSyncVersionListProto.UserSyncVersionList.UserSyncVersion userSyncVersion = ((SyncVersionService) business).getUserSyncVersion();
                if (userSyncVersion == null) {
                    mIsOnSyncing_ = false;
                    return;
                }
                onSyncVersionBack(userSyncVersion.getVersion(), true);
            }else if("/personal/sync".equals(operationType)){//上传结束
                // Upload success: the stored local version becomes the server version plus one,
                // for example server 5 gives 6.
                mServiceVersion_ += 1;
                setLoaclVersion(mServiceVersion_);
                DYLog.i(SYNC_LOG, mSyncType_.getName() + " 同步上传成功");
            }else if(mSyncType_.getDownLoadKey().equals(operationType) && mDataBase_ != null){
                mDataBase_.saveData((SyncVersionService) business);
                setLoaclVersion(mServiceVersion_);
                dispatchLocalDataChanged();
                DYLog.i(SYNC_LOG, mSyncType_.getName() + " 同步下载成功");
                if(mSyncDownLoadListener_ != null){
                    mSyncDownLoadListener_.callbackMethod(mDataBase_);
                }
            }
        }
    }


    @Override
    public BaseBusinessProcess initService() {
        return new SyncVersionService();
    }

    @Override
    public void onErrorResponse(String operationType, String errorMessage, String url, Throwable throwable) {
        // Any failure clears both flags, so a later startSync can arm again and the timer can
        // query again.
        mIsOnSyncing_ = false;
        mIsQuerying_ = false;
    }

    /**
     * Reads the version stored under the first upload parameter, or under the empty sub-key;
     * getMySyncVersion gives -1 when nothing is stored.
     */
    private long getLoaclVersion(){
        return mUploadParamas_ != null && mUploadParamas_.length > 0 ?
                UserDataSyncManager.getInstance().getMySyncVersion(mSyncType_, mUploadParamas_[0]) :
                UserDataSyncManager.getInstance().getMySyncVersion(mSyncType_, "");
    }

    private void setLoaclVersion(long version){
        if(mUploadParamas_ != null && mUploadParamas_.length > 0){
            UserDataSyncManager.getInstance().setMySyncVersion(mSyncType_, version, mUploadParamas_[0]);
        }else{
            UserDataSyncManager.getInstance().setMySyncVersion(mSyncType_, version, "");
        }
    }

    /**
     * 版本同步刷新
     * @param version
     * @param isActiveSyn
     */
    private void onSyncVersionBack(long version, boolean isActiveSyn) {
        // Worked cases: server 7 and local 7 with pending data on an active sync lead to an
        // upload. Server 7 and local 5 with pending data lead to a merge. With nothing pending,
        // server 7 and local 5 lead to a download. Server -1 and local 5 store -1 locally without
        // a download.
        mServiceVersion_ = version;
        long localVersion = getLoaclVersion();

        if (localVersion == mServiceVersion_) {//版本相同
            if(mDataBase_.isDataNeedToUpload() && isActiveSyn) {
                uploadSynchronizeData(UserDataSyncHelper.this, UserSyncMergeType.NORMAL);// 上传数据
                // syncToSql runs straight after the upload request is sent, not after the upload
                // reply.
                mDataBase_.syncToSql();//更新数据库
                DYLog.i(SYNC_LOG, mSyncType_.getName() + " 同步版本--->直接上传");
            }
        } else {//版本不同
            if (mDataBase_.isDataNeedToUpload()) {//需要上传数据 这里判断冲突
                showMergeDialog();
                DYLog.i(SYNC_LOG, mSyncType_.getName() + " 同步版本--->冲突");
            } else {//直接下载
                if (mServiceVersion_ >= 0) {//不用初始化version的情况，就是重装新用户
                    downloadSynchronizeData();
                    DYLog.i(SYNC_LOG, mSyncType_.getName() + " 同步版本-->直接下载");
                } else {
                    setLoaclVersion(mServiceVersion_);
                }
            }
        }
        // The flag is cleared and the completion listener is called on every path, even while an
        // upload, download or merge is still outstanding.
        mIsOnSyncing_ = false;
        if(mSyncCompletedListener_ != null)
            mSyncCompletedListener_.callbackMethod(mDataBase_);
    }

    //merge 之右
    private void downloadSynchronizeData(){
        mRequestManager_.SynchronizeDownloadRequest(mSyncType_,mUploadParamas_!= null && mUploadParamas_.length > 0 ? mUploadParamas_[0] : null, this, this);
    }

    //上传数据
    private void uploadSynchronizeData(NetCallBack netCallBack, UserSyncMergeType mergeType){
        // The upload base is the local version capped at the server version and floored at 0:
        // local 9 with server 7 gives 7, and local -1 with server -1 gives 0.
        long localVersion = getLoaclVersion();//这里重新获取一遍本地版本
        if (localVersion > mServiceVersion_){
            localVersion = mServiceVersion_;
        }
        if(localVersion < 0){
            localVersion = 0;
        }
        // The data block chooses the payload for the given merge type.
        Object uploadObj = mDataBase_.dataNeedToUpload(mergeType);
        mRequestManager_.SynchronizeUploadRequest(netCallBack,this,mSyncType_, localVersion, uploadObj);
    }


    //左merge
    private void uploadAndDownLoadData( final UserSyncMergeType mergeType){
        // Left merge: uploads with the chosen merge type. A reply with data and a positive status
        // bumps and stores the version, then downloads the server copy.
        uploadSynchronizeData(new NetCallBack() {
            @Override
            public void onErrorResponse(String operationType, String errorMessage, String url, Throwable throwable) {

            }

            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int statusCode, String uuid) {
                if(business != null){
                    if(statusCode > 0){
                        mServiceVersion_ += 1;
                        setLoaclVersion(mServiceVersion_);
                        DYLog.i(SYNC_LOG, mSyncType_.getName() + " 同步上传成功");
                        downloadSynchronizeData();
                    }
                }
            }
        }, mergeType);
    }

    //冲突之左
    public void onMergeLeftClick(UserSyncMergeType mergeType){
        // A null merge type does nothing.
        if(mergeType != null){
            uploadAndDownLoadData(mergeType);
        }
    }

    //冲突之右
    public void onMergeRightClick(UserSyncMergeType mergeType) {
        if(mergeType != null){
            // Right merge drops local changes: download, and adopt the server version once the
            // download succeeds.
            downloadSynchronizeData();
        }
    }


    private void showMergeDialog() {
        // A merge listener takes the decision. Without one, types that need no dialog merge left
        // with NORMAL; types that need a dialog are left as they are.
        if(mSyncNeedMergeListener_ != null) {
            mSyncNeedMergeListener_.callbackMethod(mDataBase_);
        }else if(!mSyncType_.needDialog()){//没有弹窗，自动merge，进行左merge
            uploadAndDownLoadData(UserSyncMergeType.NORMAL);
        }
    }


    /**
     * The broadcast carries the sync type under "syncType", so receivers can tell which data
     * changed.
     */
    private void dispatchLocalDataChanged(){
        Intent intent = new Intent();
        intent.putExtra("syncType", mSyncType_);
        intent.setAction("base_activity_broad_cast_data_changed");
        BaseApp.getInstance().sendBroadcast(intent);
    }

    /**
     * Passed to the data block to choose what to upload.
     */
    public enum UserSyncMergeType{
        NORMAL, LOGIN, REGISTER
    }
}
