/*
 * Keeps a local store of analysts in step with the server and answers list, search and
 * follow-state queries from it. requestAllAnalyst sends the last saved sync timestamp, clearing
 * the store first when none is saved. On success it saves the new timestamp and inserts the
 * converted items. The query and insert methods only forward to the current IAnalystDao, which
 * setDao can replace. A separate in-memory set of followed cids is filled by initAttention and
 * read by containsAnalyst, so containsAnalyst answers false for every cid until initAttention has
 * been called.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.bdb.rrp.common.pb.bean.AnalystInfoProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;
import com.calnetor.irr.gongyong.modules.contact.model.ContactRequestManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.Query;

public class AnalystManager {
    /**
     * Volatile so the double-checked lock in getInstance never hands a partly built instance to
     * another thread.
     */
    private static volatile AnalystManager sInstance = null;

    private Set<String> mAttentionIdSet = new HashSet<>();
    /**
     * Read at the time of each use, including inside the network callback, so a DAO set through
     * setDao after a request starts also receives that request's inserts.
     */
    private IAnalystDao mAnalystDao;

    private AnalystManager() {
        mAnalystDao = com.calnetor.irr.gongyong.modules.contact.model.AnalystDao.getInstance();
    }

    public static AnalystManager getInstance() {
        if (sInstance == null) {
            synchronized (AnalystManager.class) {
                if (sInstance == null) {
                    sInstance = new AnalystManager();
                }
            }
        }
        return sInstance;
    }

    public void setDao(IAnalystDao dao) {
        mAnalystDao = dao;
    }

    /**
     * With no saved timestamp the value is "", so all stored rows are deleted, "" is sent and the
     * reply is inserted into an empty store; once a reply has saved, say, 42, the next call keeps
     * the rows and sends "42". Error responses change nothing.
     */
    public void requestAllAnalyst() {
        final String timestamp = getAnalystTimestamp();
        if (TextUtils.isEmpty(timestamp)) {
            mAnalystDao.deleteAll();
        }

        ContactRequestManager requestManager = new ContactRequestManager();
        requestManager.getNewFortuneAuthorList(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess result, int errorCode, String errorMsg) {
                // A positive errorCode is taken as success; a zero or negative code, or a result
                // of any other type, leaves the store and timestamp as they were.
                if (errorCode > 0 && result != null && result instanceof AnalystListModel) {
                    AnalystInfoProto.AnalystInfo analystInfo = ((AnalystListModel) result).getAnalystInfo();
                    if (analystInfo != null) {
                        long latestTimestamp = analystInfo.getLatestTimestamp();
                        // The timestamp is saved before the rows are inserted, and only when it is
                        // above zero; a reply with timestamp 0 is dropped whole, items included.
                        if (latestTimestamp > 0) {
                            SPUtils.put(BaseApp.getInstance().getApplicationContext(),
                                    "sp_analyst_list_timestamp", String.valueOf(latestTimestamp));

                            List<AnalystEntity> analystList = formatNetData(analystInfo.getAnalystListList());
                            // formatNetData returns null for an empty item list, so a reply with a
                            // new timestamp but no items only advances the timestamp.
                            if (analystList != null && !analystList.isEmpty()) {
                                mAnalystDao.insertInTx(analystList);
                            }
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String proto, String errorMsg, Throwable throwable) {

            }
        }, new NetCallBack.InitService() {
            @Override
            public BaseBusinessProcess initService() {
                return new AnalystListModel();
            }
        },  timestamp, null);
    }

    /**
     * Copies each proto item field by field into a new entity with checked set to false; returns
     * null, not an empty list, when the input is null or empty.
     */
    private List<AnalystEntity> formatNetData(List<AnalystInfoProto.AnalystItem> analystList) {
        if (analystList == null || analystList.isEmpty()) {
            return null;
        }

        List<AnalystEntity> analystEntityList = new ArrayList<>();
        for (AnalystInfoProto.AnalystItem analyst : analystList) {
            AnalystEntity analystEntity = new AnalystEntity();
            analystEntity.setCid(analyst.getCid());
            analystEntity.setName(analyst.getName());
            analystEntity.setTelephone(analyst.getTelephone());
            analystEntity.setOrgName(analyst.getOrgName());
            analystEntity.setTitle(analyst.getTitle());
            analystEntity.setStatus(analyst.getStatus());
            analystEntity.setNamePinyin(analyst.getNamePinyin());
            analystEntity.setNameFirstPinyin(analyst.getNameFirstPinyin());
            analystEntity.setOrgNamePinyin(analyst.getOrgNamePinyin());
            analystEntity.setOrgNameFirstPinyin(analyst.getOrgNameFirstPinyin());
            analystEntity.setChecked(false);
            analystEntityList.add(analystEntity);
        }

        return analystEntityList;
    }

    /**
     * Builds one ContactBean per entity with checked false and checkable taken from the argument,
     * mapping title to position and the name pinyin fields to firstPY and fullPY, with the cid
     * turned into a string by String.valueOf; returns null for a null or empty list.
     */
    public List<ContactBean> translateDBData(List<AnalystEntity> dataList, boolean isCheckable) {
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }

        List<ContactBean> contactBeanList = new ArrayList<>();
        for (AnalystEntity data : dataList) {
            ContactBean bean = new ContactBean();
            bean.setCheckable(isCheckable);
            bean.setChecked(false);
            bean.setCid(String.valueOf(data.getCid()));
            bean.setName(data.getName());
            bean.setOrgName(data.getOrgName());
            bean.setTelephone(data.getTelephone());
            bean.setPosition(data.getTitle());
            bean.setFirstPY(data.getNameFirstPinyin());
            bean.setFullPY(data.getNamePinyin());

            contactBeanList.add(bean);
        }

        return contactBeanList;
    }

    /**
     * Runs the DAO's query synchronously on the calling thread and returns its full result.
     */
    private List<AnalystEntity> findAll(final int sortType) {
        return getFindAllQuery(sortType).list();
    }

    private Query<AnalystEntity> getFindAllQuery(final int sortType) {
        return mAnalystDao.getFindAllQuery(sortType);
    }

    void findAllAsync(final int sortType, final CallBackListener onSearchListener) {
        mAnalystDao.findAllAsync(sortType, onSearchListener);
    }

    /**
     * Uses the fixed sort type 101.
     */
    public List<AnalystEntity> findAll() {
        return findAll(101);
    }

    private String getAnalystTimestamp() {
        // Returns "" when nothing has been saved under the key written in requestAllAnalyst, which
        // is the case that makes requestAllAnalyst clear the store.
        return (String) SPUtils.get(BaseApp.getInstance().getApplicationContext(),
                "sp_analyst_list_timestamp", "");
    }

    List<AnalystEntity> findAnalystByKeyword(final String keyword) {
        return mAnalystDao.findAnalystByKeyword(keyword);
    }

    List<AnalystEntity> findSome(final int num) {
        return mAnalystDao.findSome(num);
    }

    void insertAsync(final List<AnalystEntity> analystList, CallBackListener onInsertListener) {
        mAnalystDao.insertAsync(analystList, onInsertListener);
    }

    void deleteAllAsync() {
        mAnalystDao.deleteAllAsync();
    }

    public void initAttention(List<ContactBean> contactList) {
        // Cleared first so each call replaces the set; a null or empty list leaves no followed
        // cids at all.
        mAttentionIdSet.clear();
        if (contactList == null || contactList.isEmpty()) {
            return;
        }

        for (ContactBean contactBean : contactList) {
            // Null beans and empty cids are skipped, and duplicate cids collapse into one entry.
            if (contactBean != null && !TextUtils.isEmpty(contactBean.getCid())) {
                mAttentionIdSet.add(contactBean.getCid());
            }
        }
    }

    boolean containsAnalyst(String cId) {
        // Exact string match against the cids stored by the last initAttention call.
        return mAttentionIdSet.contains(cId);
    }
}
