/*
 * Keeps a local store of analysts in step with the server and answers queries about it, as a
 * process-wide singleton that forwards storage work to an IAnalystDao set through setDao.
 * requestAllAnalyst sends the last saved list timestamp. When a reply arrives it saves the new
 * timestamp to shared preferences and inserts the converted items, so setDao must run before any
 * method that touches the dao. translateDBData turns stored entities into ContactBean rows for
 * contact screens. initAttention fills an in-memory set of followed cids, which containsAnalyst
 * checks against.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.analystlist;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.AnalystInfoProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;
import com.calnetor.irr.gongyong.modules.contact.model.ContactRequestManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.my.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.Query;

/**
 * <p>
 * 文件描述：分析师管理类
 */
public class AnalystManager {
    /**
     * Null until setDao is called; every dao-backed method uses it without a null check.
     */
    private IAnalystDao mAnalystDao;
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AnalystManager sInstance;

    private AnalystManager() {
    }

    public static AnalystManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building one.
        if (sInstance == null) {
            synchronized (AnalystManager.class) {
                if (sInstance == null) {
                    sInstance = new AnalystManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 分析师数据的dao
     *
     * @param dao AnalystDao
     */
    public void setDao(IAnalystDao dao) {
        this.mAnalystDao = dao;
    }

    /**
     * Fetches the analyst list in increments by sending the saved timestamp with the request; an
     * empty timestamp means no sync has stored one yet, so the local table is wiped before a full
     * download.
     */
    public void requestAllAnalyst() {
        final String timestamp = getAnalystTimestamp();
        if (TextUtils.isEmpty(timestamp)) {
            mAnalystDao.deleteAll();
        }
        NetCallBack netCallBack = new NetCallBack() {
            @Override
            public void networkFinished(String funcName, BaseBusinessProcess bizModel, int errorCode, String message) {
                // An errorCode above zero counts as success here; any other reply, or a model of
                // another type, leaves both the store and the saved timestamp untouched.
                if (errorCode > 0 && bizModel != null && bizModel instanceof AnalystListModel) {
                    AnalystInfoProto.AnalystInfo data = ((AnalystListModel) bizModel).getAnalystInfo();
                    if (data != null) {
                        long latestTimestamp = data.getLatestTimestamp();
                        // A timestamp of zero or below discards the whole reply, so the next call
                        // resends the old timestamp.
                        if (latestTimestamp > 0) {
                            // The timestamp is saved before the items are inserted, and as a
                            // string because getAnalystTimestamp reads it back as one with an
                            // empty default.
                            SPUtils.put(Utils.getContext(), "sp_analyst_list_timestamp", String.valueOf(latestTimestamp));
                            List<AnalystEntity> analystEntities = formatNetData(data.getAnalystListList());
                            if (analystEntities != null && !analystEntities.isEmpty()) {
                                // Inserted in one transaction and added to the rows already
                                // stored; nothing is deleted on this path.
                                mAnalystDao.insertInTx(analystEntities);
                            }
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(String funcName, String errorCode, String errorMsg, Throwable e) {

            }
        };
        NetCallBack.InitService initService = new NetCallBack.InitService() {

            @Override
            public BaseBusinessProcess initService() {

                return new AnalystListModel();
            }
        };
        // The InitService gives the request layer a fresh AnalystListModel, which is the type the
        // instanceof check in networkFinished expects back; the last argument is passed as null.
        new ContactRequestManager().getNewFortuneAuthorList(netCallBack, initService, timestamp, null);
    }

    /**
     * 将网络数据转换
     *
     * @param analystItems List<AnalystInfoProto.AnalystItem>
     * @return List<AnalystEntity>
     */
    private List<AnalystEntity> formatNetData(List<AnalystInfoProto.AnalystItem> analystItems) {
        // Returns null rather than an empty list for null or empty input, and the caller checks
        // for that before inserting.
        if (analystItems != null && !analystItems.isEmpty()) {
            List<AnalystEntity> analystEntities = new ArrayList<>();
            for (AnalystInfoProto.AnalystItem item : analystItems) {
                AnalystEntity analystEntity = new AnalystEntity();
                analystEntity.setCid(item.getCid());
                analystEntity.setName(item.getName());
                analystEntity.setTelephone(item.getTelephone());
                analystEntity.setOrgName(item.getOrgName());
                analystEntity.setTitle(item.getTitle());
                analystEntity.setStatus(item.getStatus());
                analystEntity.setNamePinyin(item.getNamePinyin());
                analystEntity.setNameFirstPinyin(item.getNameFirstPinyin());
                analystEntity.setOrgNamePinyin(item.getOrgNamePinyin());
                analystEntity.setOrgNameFirstPinyin(item.getOrgNameFirstPinyin());
                // Every converted entity starts unchecked.
                analystEntity.setChecked(false);
                analystEntities.add(analystEntity);
            }
            return analystEntities;
        } else {
            return null;
        }
    }

    /**
     * 将dao数据转换
     *
     * @param daoData List<AnalystEntity>
     * @return List<ContactBean>
     */
    public List<ContactBean> translateDBData(List<AnalystEntity> daoData, boolean isCheckable) {
        // Like formatNetData, null or empty input yields null, not an empty list.
        if (daoData != null && !daoData.isEmpty()) {
            List<ContactBean> contactAllBeans = new ArrayList<>();
            for (AnalystEntity daoDatum : daoData) {
                ContactBean contactBean = new ContactBean();
                contactBean.setCheckable(isCheckable);
                contactBean.setChecked(false);
                // The cid goes into ContactBean as a string, e.g. 42 becomes "42", which is the
                // form initAttention stores and containsAnalyst compares.
                contactBean.setCid(String.valueOf(daoDatum.getCid()));
                contactBean.setName(daoDatum.getName());
                contactBean.setOrgName(daoDatum.getOrgName());
                contactBean.setTelephone(daoDatum.getTelephone());
                contactBean.setPosition(daoDatum.getTitle());
                contactBean.setFirstPY(daoDatum.getNameFirstPinyin());
                contactBean.setFullPY(daoDatum.getNamePinyin());
                contactAllBeans.add(contactBean);
            }
            return contactAllBeans;
        }
        return null;
    }

    /**
     * Runs the dao's query for the given sort type synchronously on the calling thread.
     */
    private List<AnalystEntity> findAll(int sortType) {
        return getFindAllQuery(sortType).list();
    }

    private Query<AnalystEntity> getFindAllQuery(int sortType) {
        return mAnalystDao.getFindAllQuery(sortType);
    }

    void findAllAsync(int sortType, CallBackListener callBackListener) {
        mAnalystDao.findAllAsync(sortType, callBackListener);
    }

    public List<AnalystEntity> findAll() {
        return findAll(101);
    }

    /**
     * Returns an empty string when no sync has stored a timestamp, and requestAllAnalyst treats
     * that as a first load.
     */
    private String getAnalystTimestamp() {
        return (String) SPUtils.get(Utils.getContext(), "sp_analyst_list_timestamp", "");
    }

    List<AnalystEntity> findAnalystByKeyword(String keyword) {
        return mAnalystDao.findAnalystByKeyword(keyword);
    }

    List<AnalystEntity> findSome(int count) {
        return mAnalystDao.findSome(count);
    }

    void insertAsync(List<AnalystEntity> items, CallBackListener callBackListener) {
        mAnalystDao.insertAsync(items, callBackListener);
    }

    void deleteAllAsync() {
        mAnalystDao.deleteAllAsync();
    }

    /**
     * Followed analyst cids; each initAttention call replaces the whole set.
     */
    private final Set<String> mAttentionIdSet = new HashSet<>();

    /**
     * The set is cleared first, so a null or empty list leaves no stale entries; null beans and
     * beans with empty cids are skipped, and duplicate cids collapse in the set.
     */
    public void initAttention(List<ContactBean> attentionList) {
        mAttentionIdSet.clear();
        if (attentionList == null || attentionList.isEmpty()) {
            return;
        }
        for (ContactBean contactBean : attentionList) {
            if (contactBean != null && !TextUtils.isEmpty(contactBean.getCid())) {
                mAttentionIdSet.add(contactBean.getCid());
            }
        }
    }

    /**
     * Matches the exact cid string and returns false for every cid until initAttention has been
     * called with a list containing it.
     */
    boolean containsAnalyst(String cid) {
        return mAttentionIdSet.contains(cid);
    }

}
