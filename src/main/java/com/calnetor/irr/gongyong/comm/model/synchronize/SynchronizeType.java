/*
 * Lists each kind of user data that takes part in sync, together with the settings the sync code
 * needs for it. Each constant carries a numeric type code sent to the server, a display name, the
 * data and DAO classes that UserDataSyncDataBase instantiates, the download and upload keys used
 * by SynchronizeManager, and four behaviour flags. A null class, as in DATA, means no local DAO is
 * created for that type.
 */
package com.calnetor.irr.gongyong.comm.model.synchronize;

import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockDataManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.SelfSelectStockSyncDao;
import com.calnetor.irr.gongyong.modules.slot.model.RelatedstocksBL;
import com.calnetor.irr.gongyong.modules.slot.model.RelatedstocksDao;

/**
 * 枚举：所有需要同步数据的类型。
 */
public enum SynchronizeType {

    /** 自选股 */
    TICKER(1, "自选股", SelfSelectStockDataManager.class, SelfSelectStockSyncDao.class,
            "SynchronizeTypeNameTicker", "stockList", false,true,true,true),
    /** 数据监控 */
    DATA(2, "数据监控", null, null, "SynchronizeTypeNameData", "dataList", false,false,false,false),
    /** 相关个股 */
    DATA_STOCK(4, "相关个股", RelatedstocksBL.class, RelatedstocksDao.class,"SynchronizeTypeNameDataStock","dataStockList",false,false,true,false),
    /**
     * The lone semicolon ends the constant list; new types go on the lines above it.
     */
    ;
    /** 枚举值 */
    private int mType_;
    /** 枚举名称 */
    private String mName_;
    /** 下行请求Api名字 */
    private String mDownloadKey_;
    /** 上行请求Api名字 */
    private String mUploadKey_;
    /** 是否开启同步 */
    private boolean mIsOpen_;
    /** mData类 */
    private Class<? extends UserDataSyncDataBase<?>> mDataClass_;
    /** mDao类 */
    private Class<? extends UserDataSyncDaoBase<?>> mDaoClass_;
    /** 是否需要弹框 */
    private boolean mNeedDialog_;
    /** 登陆后是否需要同步 */
    private boolean mNeedLoginSync_;
    /** 是否在用户登出后清楚Dao数据 */
    private boolean mIsLogoutClearDao_;

    public int getType() {
        return mType_;
    }

    public String getName() {
        return mName_;
    }

    public String getDownLoadKey() {
        return mDownloadKey_;
    }

    public String getUpLoadKey() {
        return mUploadKey_;
    }

    public boolean isOpen() {
        return mIsOpen_;
    }

    public boolean needDialog() {
        return mNeedDialog_;
    }

    public boolean needLoginSync() {
        return mNeedLoginSync_;
    }

    public boolean isLogoutClearDao() {
        return mIsLogoutClearDao_;
    }

    /**
     * Returns null for DATA, which has no data class.
     */
    public Class<? extends UserDataSyncDataBase<?>> getDataClass() {
        return mDataClass_;
    }

    /**
     * Returns null for DATA; UserDataSyncDataBase checks for this before calling newInstance.
     */
    public Class<? extends UserDataSyncDaoBase<?>> getDaoClass() {
        return mDaoClass_;
    }

    /**
     * The four booleans come in a different order from the field declarations: needDialog,
     * needLoginSync, isLogoutClearDao, isOpen. For TICKER, (false, true, true, true) means no
     * dialog, sync after login, clear the DAO on logout and sync on. For DATA_STOCK, (false,
     * false, true, false) leaves sync off and only clears the DAO on logout.
     */
    private SynchronizeType(
            int type,
            String name,
            Class<? extends UserDataSyncDataBase<?>> dataClass,
            Class<? extends UserDataSyncDaoBase<?>> daoClass,
            String downLoadKey,
            String upLoadKey,
            boolean needDialog,
            boolean needLoginSync,
            boolean isLogoutClearDao,
            boolean isOpen
    ) {
        this.mType_ = type;
        this.mName_ = name;
        this.mDownloadKey_ = downLoadKey;
        this.mUploadKey_ = upLoadKey;
        this.mIsOpen_ = isOpen;
        this.mDataClass_ = dataClass;
        this.mDaoClass_ = daoClass;
        this.mNeedDialog_ = needDialog;
        this.mNeedLoginSync_ = needLoginSync;
        this.mIsLogoutClearDao_ = isLogoutClearDao;
    }
}
