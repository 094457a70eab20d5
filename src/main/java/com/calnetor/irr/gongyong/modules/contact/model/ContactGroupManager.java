/*
 * Provides app-wide group handling as an enum singleton wrapping ContactGroupDao, with a lazily
 * created contact service and request manager and an optional listener for group results. The
 * group sync timestamp lives in shared preferences. requestGroupsMock builds a fixed group list
 * locally, saves it and notifies the listener; clear wipes both the table and the saved timestamp.
 */
package com.calnetor.irr.gongyong.modules.contact.model;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactGroupBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import java.util.LinkedList;
import java.util.List;

/**
 * A single enum constant gives one instance, created once by the JVM when the class is first used.
 */
public enum ContactGroupManager implements NetCallBack.InitService {
    INSTANCE;

    private ContactGroupDao mDao;
    private ContactService mService;
    private ContactRequestManager mRequestManager;
    private CallBackListener mCallBack;
    /**
     * Cache only: getLatestTimestamp reloads it from preferences on every call.
     */
    private long mLatestTimestamp;

    ContactGroupManager() {
        init();
    }

    private void init() {
        mDao = ContactGroupDao.getInstance();
    }

    public List<ContactGroupBean> getAll() {
        return mDao.getAll();
    }

    /**
     * Builds the 同事 group (user type 1) only when isZuHu() holds, then 券商 (type 4) and 其他 (type
     * 2), with no gid set. saveAll replaces all stored groups with this list and does not persist
     * the sequence values. The listener, if set, receives the same list.
     */
    public void requestGroupsMock() {
        LinkedList<ContactGroupBean> contactGroupList = new LinkedList<>();
        if (isZuHu()) {
            ContactGroupBean workmate = new ContactGroupBean();
            workmate.setSequence(0);
            workmate.setName("同事");
            workmate.setStatus(0);
            workmate.setSource(0);
            workmate.setUserType(1);
            workmate.setFirstPY("tsfz");
            workmate.setFullPY("tongshifenzu");
            contactGroupList.add(workmate);
        }

        ContactGroupBean care = new ContactGroupBean();
        care.setSequence(1);
        care.setName("券商");
        care.setStatus(0);
        care.setSource(0);
        care.setUserType(4);
        care.setFirstPY("qsfz");
        care.setFullPY("quanshangfenzu");
        contactGroupList.add(care);

        ContactGroupBean friend = new ContactGroupBean();
        friend.setSequence(2);
        friend.setName("其他");
        friend.setStatus(0);
        friend.setSource(0);
        friend.setUserType(2);
        friend.setFirstPY("qtfz");
        friend.setFullPY("qitafenzu");
        contactGroupList.add(friend);

        mDao.saveAll(contactGroupList);
        if (getCallBack() != null) {
            getCallBack().callbackMethod(contactGroupList);
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        return getService();
    }

    public ContactService getService() {
        // Created on first call and reused afterwards.
        if (mService == null) {
            mService = new ContactService();
        }
        return mService;
    }

    public ContactRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new ContactRequestManager();
        }
        return mRequestManager;
    }

    public CallBackListener getCallBack() {
        return mCallBack;
    }

    public void setCallBack(CallBackListener callBack) {
        mCallBack = callBack;
    }

    public long getLatestTimestamp() {
        // The default 0L means a first run or a cleared value reads as 0.
        mLatestTimestamp = (long) SPUtils.get(BaseApp.getInstance(), SP_CONTACT_GROUP_TIMESTAMP, 0L);
        return mLatestTimestamp;
    }

    public void setLatestTimestamp(long timestamp) {
        // Preferences are written before the cached field is updated.
        SPUtils.put(BaseApp.getInstance(), SP_CONTACT_GROUP_TIMESTAMP, timestamp);
        this.mLatestTimestamp = timestamp;
    }

    public void clearLastestTimestamp() {
        SPUtils.remove(BaseApp.getInstance(), SP_CONTACT_GROUP_TIMESTAMP);
    }

    /**
     * After this, getLatestTimestamp returns 0 until a new timestamp is set.
     */
    public void clear() {
        mDao.delete();
        clearLastestTimestamp();
    }


    boolean isZuHu() {
        // True only when a user is logged in, account info is present and that account reports
        // isZuHuAccount; a missing account yields false instead of a null dereference.
        return CurrentUser.getInstance().isLogin() && CurrentUser.getInstance().getAccountInfo() != null ?
                CurrentUser.getInstance().getAccountInfo().isZuHuAccount() : false;
    }

    private static final String SP_CONTACT_GROUP_TIMESTAMP = "sp_contact_group_timestamp";
}
