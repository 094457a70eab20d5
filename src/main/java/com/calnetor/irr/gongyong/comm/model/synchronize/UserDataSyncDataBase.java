/*
 * Keeps a module's syncable items in an in-memory list, mirrors them into a status-tracking DAO
 * and triggers sync after each change. The SynchronizeType constructor creates a
 * UserDataSyncHelper, builds the DAO by reflection and loads the stored rows into the cache. Adds
 * and removes change the cache at once on the caller's thread. The DAO write and the later
 * startSync then run on a cached thread pool. The helper does the merging and syncing, and calls
 * saveData and dataNeedToUpload on the subclass.
 */
package com.calnetor.irr.gongyong.comm.model.synchronize;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用户同步类型的数据基类
 * 封装同步管理器和数据库管理器
 * 提供把SQL中的数据顺带填充至cacheList中的方法。
 *
 * @param <T> 当前的模块业务数据类型
 */
public abstract class UserDataSyncDataBase<T> {
    /** 相应模块的同步管理器 辅助一些在点击界面时的业务反应 */
    protected UserDataSyncHelper mSyncHelper_;
    /** 相应模块的数据库管理器 用来设置数据的状态 */
    protected UserDataSyncDaoBase<T> mDao_;
    /** 线程池 用来把数据持久化操作moveOffMain */
    protected ExecutorService mCachedThreadPool_ = Executors.newCachedThreadPool();
    /** cache模块的数据list */
    protected List<T> mDataListCache_ = new ArrayList<>();

    /**
     * This constructor leaves the helper and DAO null, so getSyncType, the merge handlers,
     * checkSync and startSync would throw a NullPointerException on an instance built this way.
     */
    protected UserDataSyncDataBase() {
    }

    protected UserDataSyncDataBase(SynchronizeType syncType) {
        mSyncHelper_ = new UserDataSyncHelper(syncType, this);
        try {
            // DaoClass可能为null 如DATA
            if (syncType.getDaoClass() != null) {
                // newInstance needs an accessible no-argument constructor. On any failure the
                // trace is printed and mDao_ stays null, which turns every persistence step into a
                // no-op.
                mDao_ = (UserDataSyncDaoBase<T>) syncType.getDaoClass().newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mDao_ != null) {
            // 每次初始化加载local数据到cache
            setDataList(mDao_.getAll());
        }
    }

    /** 获取mSyncHelper_ 便于在管理类中获取UserDataSyncDaoBase*/
    public UserDataSyncHelper getSyncHelper() {
        return mSyncHelper_;
    }

    /** 获取mSyncHelper_中的syncType 便于在管理类中获取同步类型名字 */
    public SynchronizeType getSyncType() {
        return mSyncHelper_.getSyncType();
    }

    /** 便于在管理类点击合并server按钮时的处理 */
    public void onMergeLeftClick(UserDataSyncHelper.UserSyncMergeType mergeType) {
        mSyncHelper_.onMergeLeftClick(mergeType);
    }
    /** 便于在管理类点击合并本地按钮时的处理 */
    public void onMergeRightClick(UserDataSyncHelper.UserSyncMergeType mergeType) {
        mSyncHelper_.onMergeRightClick(mergeType);
    }

    /** 便于调用checkSync */
    public void checkSync() {
        mSyncHelper_.checkSync();
    }

    /** 便于调用startSync */
    public synchronized void startSync() {
        mSyncHelper_.startSync();
    }

    /** 便于在管理类中同步之前把cache最后一次保存到local */
    public void syncToSql() {
        // Writes the whole cache, not just the changed items.
        if (mDao_ != null)
            mDao_.saveAll(mDataListCache_);
    }

    /** 便于获取 mList的大小或者内容*/
    public List<T> getDataList() {
        // Returns the live list, so changes made through it skip the DAO and sync.
        return mDataListCache_;
    }

    /** 把新数据塞到mDataListCache_中 */
    private void setDataList(List<T> newList) {
        // A null list leaves the current cache untouched, while an empty list clears it.
        if (newList != null) {
            mDataListCache_.clear();
            mDataListCache_.addAll(newList);
        }
    }

    /** cache中是否没有数据 */
    public boolean isEmpty() {
        return mDataListCache_.isEmpty();
    }

    /** 返回当前模块的mDataListCache_的size */
    public int size() {
        return mDataListCache_.size();
    }

    /** 根据子类的泛型get对应的数据 */
    public T get(int location) {
        return mDataListCache_.get(location);
    }

    /** 根据子类的泛型判断数据是否包含 注意必须重写T的euqal判断规则 */
    protected boolean contains(T dataItem) {
        return mDataListCache_.contains(dataItem);
    }


    /**
     * 根据子类的泛型删除对应的数据，要实现T的equal方法 
     */
    protected boolean remove(final T dataItem) {
        // The cache removal happens now, but the REMOVE mark is queued even when the item was not
        // in the cache.
        boolean isRemoved = mDataListCache_.remove(dataItem);
        if (mDao_ != null && dataItem != null) {
            mCachedThreadPool_.execute(new Runnable() {
                @Override
                public void run() {
                    addAndRemoveDataHandle(dataItem, false);
                }
            });
        }
        return isRemoved;
    }

    /**
     * 根据某个位置删除对应的数据
     *
     * @param postion
     * @return
     */
    public T remove(int postion) {
        // An invalid index throws an exception here, before anything is queued.
        final T ret = mDataListCache_.remove(postion);
        if (mDao_ != null && ret != null) {
            mCachedThreadPool_.execute(new Runnable() {
                @Override
                public void run() {
                    addAndRemoveDataHandle(ret, false);
                }
            });
        }
        return ret;
    }

    /**
     * 根据子类的泛型添加对应的数据
     *
     * @param dataItem
     */
    public void add(final T dataItem) {
        // A duplicate is kept out of the cache, but the persistence and sync step still runs for
        // it.
        if (!contains(dataItem)){
            mDataListCache_.add(dataItem);
        }
        if (mDao_ != null) {
            mCachedThreadPool_.execute(new Runnable() {
                @Override
                public void run() {
                    addAndRemoveDataHandle(dataItem, true);
                }
            });
        }
    }

    public void add(int index, T dataItem) {
        if (!contains(dataItem))
            mDataListCache_.add(index, dataItem);
        if (mDao_ != null) {
            final T ret = dataItem;
            mCachedThreadPool_.execute(new Runnable() {
                @Override
                public void run() {
                    addAndRemoveDataHandle(ret, true);
                }
            });
        }
    }

    /** 增加或删除掉一个数据后，在分线程持久化操作后，然后开始同步 */
    protected synchronized void addAndRemoveDataHandle(T dataItem, boolean isAdd) {
        // An add inserts the row and then refreshes statuses over a copy of the cache, so the pool
        // thread never iterates the list while another thread changes it. A removal only marks the
        // row REMOVE, so isDataChanged still counts it and the deletion can be uploaded.
        if (mDao_ != null) {
            if (isAdd) {
                mDao_.add(dataItem);
                mDao_.upgradeAll(new ArrayList<>(mDataListCache_), null);
            } else {
                mDao_.setDataStatus(dataItem, UserDataSyncDaoBase.UserDataSyncDaoStatus.REMOVE);
            }
            // 每次添加数据会检查是否需要同步
            startSync();
        }
    }

    public void setDataStatus(T item, UserDataSyncDaoBase.UserDataSyncDaoStatus status) {
        // Any null argument makes this call do nothing.
        if (mDao_ != null && item != null && status != null)
            mDao_.setDataStatus(item, status);
    }

    /**
     * 单独开启线程 根据ignore状态刷新数据持久化层的数据状态
     *
     * @param ignoreStatus 忽略状态保护
     * @param startSync    是否开始同步
     */
    protected synchronized void refreshAllDaoStatus(final UserDataSyncDaoBase.UserDataSyncDaoStatus ignoreStatus, final boolean
            startSync) {
        // The lock covers only the queuing. The status refresh and the optional sync run later on
        // a pool thread, over a copy taken now.
        final List<T> snapshot = new ArrayList<>(mDataListCache_);
        mCachedThreadPool_.execute(new Runnable() {
            @Override
            public void run() {
                // This runs on a pool thread and takes this object's lock again through the
                // synchronized refreshListStatus.
                refreshListStatus(snapshot, ignoreStatus);
                if (startSync)
                    startSync();
            }
        });
    }

    /**
     * 根据ignore状态刷新数据持久化层的数据状态 不启动同步
     *
     * @param ignoreStatus 忽略状态保护
     */
    public synchronized void refreshListStatus(final List<T> newList, final UserDataSyncDaoBase.UserDataSyncDaoStatus ignoreStatus) {
        if (mDao_ != null) {
            mDao_.upgradeAll(newList, ignoreStatus);
        }
    }

    public synchronized void refreshListASyncStatus(final List<T> newList, final UserDataSyncDaoBase.UserDataSyncDaoStatus status) {
        // A null or empty list queues nothing. The given list is not copied and is read later on a
        // pool thread, so the caller must not change it afterwards.
        if (newList != null && !newList.isEmpty()) {
            mCachedThreadPool_.execute(new Runnable() {
                @Override
                public void run() {
                    if (mDao_ != null) {
                        mDao_.upgradeAll(newList, status);
                    }
                }
            });
        }
    }


    /** 根据传入的数据来获取对应的位置 */
    public int indexOf(T dataItem) {
        // Matches by equals and returns -1 when the item is absent.
        return mDataListCache_.indexOf(dataItem);
    }

    /** 清除内存中的mDataListCache数据(内存级别清除) */
    protected void clearCache() {
        // 首先重置数据
        if (mDataListCache_ != null)
            mDataListCache_.clear();
    }


    /** 清除内存中和数据库中的mDataListCache数据（磁盘级别的清除） */
    public void clear() {
        // The cache is cleared before the table, and for a type without a DAO, such as DATA, only
        // the cache is cleared.
        clearCache();
        if (mDao_ != null) {
            mDao_.delete();
        }
    }

    /** 获取是否local库有脏数据来决定是否要上传 */
    protected boolean isDataNeedToUpload() {
        // Always false for a type without a DAO, such as DATA, so such modules never report local
        // changes.
        return mDao_ != null ? mDao_.isDataChanged() : false;
    }

    /** UserSyncHelper向模块单独调用获取ServerData*/
    protected abstract void saveData(SyncVersionService syncVersionService);

    /** UserSyncHelper向模块单独调用需要上传的数据*/
    protected abstract Object dataNeedToUpload(UserDataSyncHelper.UserSyncMergeType type);
}
