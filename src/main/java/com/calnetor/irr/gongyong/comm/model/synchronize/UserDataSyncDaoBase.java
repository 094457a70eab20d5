/*
 * Abstract base for the local tables that back syncable data, built on BaseDao for a given table
 * name. Each row carries a status column. NOMARL marks a row that matches the server, while ADD
 * and REMOVE mark local changes not yet synced. Subclasses implement storage and status updates.
 * The concrete count methods here query the status column to decide whether anything needs
 * uploading.
 */
package com.calnetor.irr.gongyong.comm.model.synchronize;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.comm.model.dao.BaseDao;

import java.util.List;

/**
 * 数据库基类
 * 封装了一些状态的公共方法
 *
 * @param <T> 数据类型
 */
public abstract class UserDataSyncDaoBase<T> extends BaseDao {

    /** 枚举：同步数据状态 */
    public enum UserDataSyncDaoStatus {
        /** 本地和服务器数据都是刷新状态 */
        NOMARL(0),
        /** 数据已经添加但未同步 */
        ADD(1),
        /** 数据已经删除但未同步 */
        REMOVE(2);

        /**
         * The status is stored as the text of its code, so ADD matches column value "1" and REMOVE
         * matches "2".
         */
        public String status;

        UserDataSyncDaoStatus(int status) {
            this.status = String.valueOf(status);
        }
    }

    /**
     * Every table is opened through the application-wide BaseApp instance, so a subclass only
     * supplies the table name.
     */
    protected UserDataSyncDaoBase(String tableName) {
        super(BaseApp.getInstance(), tableName);
    }

    /**
     * 保存数据至本地数据库
     *
     * @param list 数据
     */
    public abstract void saveAll(List<T> list);

    /**
     * 设置数据同步状态
     *
     * @param item   数据
     * @param status 同步状态
     */
    public abstract void setDataStatus(T item, UserDataSyncDaoStatus status);

    /**
     * 保存数据至本地数据库 同时在保存前更新传入的lists状态为ADD
     * 已经是Add或者Delete保持不变
     *
     * @param list 数据
     */
    public abstract void upgradeAll(List<T> list, UserDataSyncDaoStatus ignoreStatus);
    /** 获取所有的数据 */
    public abstract List<T> getAll();

    /** 添加数据至本地数据库 */
    public abstract void add(T item);

    /**
     * 添加数据 时改变数据库中的状态
     *
     * @param item
     * @param status
     */
    public abstract void addByStatus(T item, UserDataSyncDaoStatus status);

    /**
     * Counts rows whose status is ADD or REMOVE and gives the same result as the no-argument
     * version below.
     */
    public boolean isDataChanged(String... teamId) {
        long count = getCount("status",
                UserDataSyncDaoStatus.ADD.status,
                UserDataSyncDaoStatus.REMOVE.status);
        return count > 0;
    }

    /**
     * True when at least one row is marked ADD or REMOVE; UserDataSyncDataBase.isDataNeedToUpload
     * relies on this.
     */
    public boolean isDataChanged() {
        long count = getCount("status",
                UserDataSyncDaoStatus.ADD.status,
                UserDataSyncDaoStatus.REMOVE.status);
        return count > 0;
    }
    /**
     * The long count is narrowed to int, so a count above Integer.MAX_VALUE would wrap.
     */
    public int getStatusCount(UserDataSyncDaoStatus status){
        long count = getCount("status", status.status);
        return (int)count;
    }
    public long getUnRemoveCount(String field, String value){
        return  getUnequalCount(field, value, "status",
                UserDataSyncDaoStatus.REMOVE.status);
    }

    /**
     * 获取本地数据中不等于传入status数据的总数
     *
     * @param status
     * @return
     */
    public int getUnequalStatusCount(UserDataSyncDaoStatus status) {
        // Counts rows whose status differs from the given one, for example every ADD and REMOVE
        // row when NOMARL is passed, narrowed to int as above.
        long count = getUnequalCount("status",
                status.status);
        return (int) count;
    }
}
