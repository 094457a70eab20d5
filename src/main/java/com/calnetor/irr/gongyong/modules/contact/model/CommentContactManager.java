/*
 * Fetches every account in the tenant, turns each one into a RemindPersonBean and replaces the
 * local contact table with them. The result, or a status marker, is delivered to one registered
 * CallBackListener. Reads and searches go straight to CommentContactDao. The request manager and
 * the ContactService result holder are created on first use and reused. The last-sync timestamp is
 * kept in SharedPreferences through SPUtils.
 */
package com.calnetor.irr.gongyong.modules.contact.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.bdb.rrp.common.pb.bean.AccountsInfoProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.contact.model.bean.RemindPersonBean;

import java.util.LinkedList;
import java.util.List;

/**
 * A single-constant enum, so the DAO reference, listener and service are shared by every caller.
 */
public enum CommentContactManager implements NetCallBack.InitService {

    INSTANCE;

    private static final String SP_COMMENT_CONTACT_TIMESTAMP = "sp_comment_contact_timestamp";

    private CallBackListener mCallBack;
    private ContactRequestManager mRequestManager;
    private ContactService mService;

    private CommentContactDao mDao;

    /**
     * This field is overwritten from preferences on each getLatestTimestamp call, so the stored
     * value is the source of truth.
     */
    private long mLatestTimestamp;      // 当前缓存的通讯录最后同步时间

    CommentContactManager() {
        init();
    }

    private void init() {
        mDao = CommentContactDao.getInstance();
    }

    public List<RemindPersonBean> getAll() {
        return mDao.getAll();
    }

    public List<RemindPersonBean> getSearchData(String s) {
        return mDao.getSearchData(s);
    }

    /**
     * Passing this as InitService makes the response fill getService(), which is why the data is
     * read from getService() and not from the service argument. Outcomes: a matching id with
     * accounts saves them and calls back with the re-read list. A matching id with zero accounts
     * calls back with "no" and leaves the table unchanged. A different id calls back with null. A
     * result of 0 or less, or a null service, calls back with nothing. A network error calls back
     * with null.
     */
    public void getAllAccountsInTenant() {
        getRequestManager().getAllAccountsInTenant(new NetCallBack() {
            @Override
            public void networkFinished(String msgId, BaseBusinessProcess service, int result, String requestParams) {
                if (result > 0 && null != service) {
                    if (TextUtils.equals(msgId, "/account/getAllAccountsInTenant")) {
                        AccountsInfoProto.AccountsInfo data = getService().getAccountsInfo();
                        if (data.getAccountsCount() > 0) {
                            List<AccountsInfoProto.AccountsInfo.AccountsItem> accounts = data.getAccountsList();
                            String domain = data.getDomain();
                            LinkedList<RemindPersonBean> accountList = getCommentContacts(accounts, domain);
                            mDao.saveAll(accountList);
                            if (getCallBack() != null) {
                                getCallBack().callbackMethod(mDao.getAll());
                            }
                        } else if (getCallBack() != null) {
                            getCallBack().callbackMethod("no");
                        }

                    } else if (getCallBack() != null) {
                        getCallBack().callbackMethod(null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String msgId, String errorMessage, String requestParams, Throwable error) {
                if (getCallBack() != null) getCallBack().callbackMethod(null);
            }
        }, this, null);
    }

    /**
     * Hands out the lazily created ContactService, so one holder is reused across requests.
     */
    @Override
    public BaseBusinessProcess initService() {
        return getService();
    }

    public ContactService getService() {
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

    /**
     * Only one listener is held; setting a new one replaces the previous one, and null stops
     * notifications.
     */
    public void setCallBack(CallBackListener callBack) {
        mCallBack = callBack;
    }

    /**
     * Defaults to 0L when nothing is stored, and refreshes the cached field on each call.
     */
    public long getLatestTimestamp() {
        mLatestTimestamp = (long) SPUtils.get(BaseApp.getInstance(), SP_COMMENT_CONTACT_TIMESTAMP, 0L);
        return mLatestTimestamp;
    }

    public void setLatestTimestamp(long latestTimestamp) {
        SPUtils.put(BaseApp.getInstance(), SP_COMMENT_CONTACT_TIMESTAMP, latestTimestamp);
        mLatestTimestamp = latestTimestamp;
    }

    public void clearLastestTimestamp() {
        SPUtils.remove(BaseApp.getInstance(), SP_COMMENT_CONTACT_TIMESTAMP);
    }

    /**
     * Removes all stored contacts and the stored timestamp. A later getLatestTimestamp then reads
     * 0.
     */
    public void clear() {
        mDao.delete();
        clearLastestTimestamp();
    }

    /**
     * Each bean's sequence is its index in the server's order, starting at 0, and every bean gets
     * the response-level domain. Accounts with an empty or null name get the placeholder name
     * "未命名用户" and '#' in both pinyin fields.
     */
    @NonNull
    private LinkedList<RemindPersonBean> getCommentContacts(List<AccountsInfoProto.AccountsInfo.AccountsItem> accounts,
                                                            String domain) {
        LinkedList<RemindPersonBean> accountList = new LinkedList<>();
        for (int i = 0; i < accounts.size(); ++i) {
            AccountsInfoProto.AccountsInfo.AccountsItem account = accounts.get(i);
            RemindPersonBean accountBean = new RemindPersonBean();
            accountBean.setSequence(i);
            accountBean.setAvatar(account.getAvatar());
            accountBean.setAccount(account.getPrincipalName());
            accountBean.setAccountWithDomain(account.getPrincipalNameWithDomain());
            accountBean.setDomain(domain);
            if (TextUtils.isEmpty(account.getName())) {
                accountBean.setName("未命名用户");
                accountBean.setFirstPY("#");
                accountBean.setFullPY("#");
            } else {
                accountBean.setName(account.getName());
                accountBean.setFirstPY(account.getFirstPy());
                accountBean.setFullPY(account.getPinyin());
            }
            accountList.add(accountBean);
        }
        return accountList;
    }
}
