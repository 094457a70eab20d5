/*
 * Keeps a local copy of the user's contacts in step with the server, and sends the contact,
 * analyst-follow and mention requests. The single enum instance reads local data through
 * ContactDao and starts network calls through a lazily built ContactRequestManager. It passes
 * itself as the InitService, so responses land in the lazily built ContactService, and the
 * callbacks read their results from there. Contact syncs are incremental: the last server
 * timestamp is stored through SPUtils, sent with each sync, and removed when a save fails or
 * clear() runs. Add, modify, delete, follow and unfollow each end in requestContactAfterOperate,
 * which reloads contacts and posts CONTACT_DATA_SET_CHANGED on the relay from getBus().
 */
package com.calnetor.irr.gongyong.modules.contact.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.bdb.rrp.common.pb.bean.AccountsInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapExternalReportInfoProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.contact.model.bean.AnalystBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import java.util.LinkedList;
import java.util.List;

/**
 * An enum with one constant gives one process-wide instance; its constructor runs once, when the
 * enum class is initialised, so mDao and the relay exist before any other method can run.
 */
public enum ContactManager implements NetCallBack.InitService {
    INSTANCE;

    /**
     * Key under which the last sync timestamp is stored; clear() and a failed save remove it, and
     * reads then fall back to 0.
     */
    private static final String SP_CONTACT_TIMESTAMP = "sp_contact_timestamp";
    private ContactDao mDao;
    private ContactService mService;
    private ContactRequestManager mRequestManager;
    private CallBackListener mCallBack;
    /**
     * Cached copy of the timestamp. getLatestTimestamp reloads it from storage on every call, so
     * requests always send the stored value, not whatever this field last held.
     */
    private long mLatestTimestamp;

    /**
     * Observers subscribe here to learn that the local contact table may have changed; only the
     * two sync callbacks post to it.
     */
    private Relay<Object> mRxBus;
    public static final String CONTACT_DATA_SET_CHANGED = "contactDataChanged"; //通讯录数据发生变化

    ContactManager() {
        init();
    }

    private void init() {
        mDao = ContactDao.getInstance();
        // toSerialized wraps the relay so that concurrent accept calls from network callbacks are
        // delivered one at a time.
        mRxBus = PublishRelay.create().toSerialized();
    }

    /**
     * 获得所有数据
     */
    public List<ContactBean> getAll() {
        // These query methods read only the local store, so they return what the last successful
        // save left there and never wait on the network.
        return mDao.getAll();
    }

    /**
     * 获得通讯录列表数据
     */
    public List<ContactBean> getGroupData(String cid) {
        return mDao.getGroupData(cid);
    }

    /**
     * 获得搜索列表数据
     */
    public List<ContactBean> getSearchData(String searchKey, String cid) {
        return mDao.getSearchData(searchKey, cid);
    }

    /**
     * 获得一个联系人
     */
    public ContactBean getContactBean(String accountId) {
        return mDao.getContactBean(accountId);
    }

    /**
     * 获得外研分析师信息
     */
    public ContactBean getAnalyst(String id, String type) {
        return  mDao.getAnalyst(id, type);
    }

    /**
     * 获得总数
     */
    public long getCount(String cid) {
        return mDao.getCount(cid);
    }

    /**
     * 获得通讯录
     */
    public void requestContactAllByTimestamp(final CallBackListener listener) {
        // Incremental sync using the stored timestamp, which is 0 when none has been saved. After
        // a save the listener gets the full local list. It gets "no" when the response has no
        // contacts, and null for another operation type, an error or a failed save.
        getRequestManager().requestContactAllByTimestamp(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int dbId, String orderField) {
                // When dbId is 0 or below, or business is null, the listener gets null and this
                // returns without posting to the bus.
                if (dbId <= 0 || business == null) {
                    if (listener != null) {
                        listener.callbackMethod(null);
                    }
                    return;
                }
                if (TextUtils.equals(operationType, "/account/getAllContacts")) {
                    // The parsed response is read from the shared ContactService, the same object
                    // initService() hands to the request layer, so this callback depends on that
                    // object not being replaced between request and response.
                    AccountsInfoProto.ContactInfo contactInfo = getService().getContactInfo();
                    // The timestamp is stored before the save is attempted, which is why a failed
                    // save below has to remove it again; a response without a timestamp keeps the
                    // previous one.
                    if(contactInfo.hasLatestTimestamp()) {
                        setLatestTimestamp(contactInfo.getLatestTimestamp());
                    }
                    if (contactInfo.getContactListCount() > 0) {
                        List<AccountsInfoProto.ContactItem> contacts = contactInfo.getContactListList();
                        LinkedList<ContactBean> contactList = getContacts(contacts);
                        // The contacts are saved first and then read back with getAll(), so the
                        // listener receives the whole local table, not just the items in this
                        // response. A failed save gets null, and the timestamp is cleared so that
                        // the next request brings every contact again.
                        boolean saved = mDao.saveByTimestamp(contactList);
                        if (!saved) {
                            clearLastestTimestamp();
                        }
                        if (listener != null) {
                            listener.callbackMethod(saved ? mDao.getAll() : null);
                        }
                    } else {
                        if (listener != null) {
                            listener.callbackMethod("no");
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.callbackMethod(null);
                    }
                }
                // Posted for every response that passed the first check, including the "no" and
                // unknown-operation cases, but never from onErrorResponse or the early return.
                mRxBus.accept(CONTACT_DATA_SET_CHANGED);
            }

            @Override
            public void onErrorResponse(String operationType, String msg, String orderField, Throwable t) {
                if (listener != null) {
                    listener.callbackMethod(null);
                }
            }
        }, this, "7", String.valueOf(getLatestTimestamp()));
    }

    /**
     * 获得通讯录
     */
    public void requestContactAfterOperate(final String cid, final CallBackListener listener) {
        // Same flow as requestContactAllByTimestamp, but with the caller's cid and a plain
        // "success" instead of the reloaded list, so a caller that needs the data must query the
        // DAO afterwards.
        getRequestManager().requestContactAllByTimestamp(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int dbId, String orderField) {
                if (dbId <= 0 || business == null) {
                    if (listener != null) {
                        listener.callbackMethod(null);
                    }
                    return;
                }
                if (TextUtils.equals(operationType, "/account/getAllContacts")) {
                    AccountsInfoProto.ContactInfo contactInfo = getService().getContactInfo();
                    if (contactInfo.hasLatestTimestamp()) {
                        setLatestTimestamp(contactInfo.getLatestTimestamp());
                    }
                    if (contactInfo.getContactListCount() > 0) {
                        List<AccountsInfoProto.ContactItem> contacts = contactInfo.getContactListList();
                        LinkedList<ContactBean> contactList = getContacts(contacts);
                        boolean saved = mDao.saveByTimestamp(contactList);
                        if (!saved) {
                            clearLastestTimestamp();
                        }
                        if (listener != null) {
                            // On a failed save the timestamp was already removed above, so the
                            // next sync sends 0.
                            listener.callbackMethod(saved ? "success" : null);
                        }
                    } else {
                        if (listener != null) {
                            listener.callbackMethod("no");
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.callbackMethod(null);
                    }
                }
                mRxBus.accept(CONTACT_DATA_SET_CHANGED);
            }

            @Override
            public void onErrorResponse(String operationType, String msg, String orderField, Throwable t) {
                if (listener != null) {
                    listener.callbackMethod(null);
                }
            }
        }, this, cid, String.valueOf(getLatestTimestamp()));
    }

    /**
     * 添加联系人
     */
    public void sendAddContactRequest(String userRealName, String phoneNumber, String email,
                                      String orgName, String portrailUrl, String imageUrl,
                                      String telephone, String position, String address, String highestEducation,
                                      String description, final CallBackListener listener) {
        // Once the server accepts the add, the list is reloaded with an empty cid, and the
        // listener receives the reload's result ("success", "no" or null), not anything from the
        // add response itself.
        getRequestManager().sendAddContactRequest(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int dbId, String orderField) {
                if (dbId > 0 && business != null) {
                    if (TextUtils.equals(operationType, "/account/addOrModifyAFriend")
                            || TextUtils.equals(operationType, "/account/addOrModifyAFriend")
                            || TextUtils.equals(operationType, "/account/deleteAFriend"))
                    {
                        requestContactAfterOperate("", listener);
                    } else {
                        if (listener != null) {
                            listener.callbackMethod(null);
                        }
                    }

                }

            }

            @Override
            public void onErrorResponse(String operationType, String msg, String orderField, Throwable t) {
                if (listener != null) {
                    listener.callbackMethod(null);
                }
            }
        }, this, userRealName, phoneNumber, email, telephone, position, address,
                highestEducation, orgName, portrailUrl, imageUrl, description);
    }

    /**
     * 更新联系人数据
     */
    public void sendModifyContactRequest(String accountId, String userRealName, String phoneNnumber, String email,
                                         String orgName, String portrailUrl, String imageUrl,
                                         String telephone, String position, String address,
                                         String highestEducation, String description, final CallBackListener listener) {
        getRequestManager().sendModifyContactRequest(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int dbId, String orderField) {
                if (dbId > 0 && business != null) {
                    if (TextUtils.equals(operationType, "/account/addOrModifyAFriend")) {
                        // As with adding, a successful modify reloads with an empty cid and hands
                        // the reload's result to the listener.
                        requestContactAfterOperate("", listener);
                    } else {
                        if (listener != null) {
                            listener.callbackMethod(null);
                        }
                    }

                }

            }

            @Override
            public void onErrorResponse(String operationType, String msg, String orderField, Throwable t) {
                if (listener != null) {
                    listener.callbackMethod(null);
                }
            }
        }, this, accountId, userRealName, phoneNnumber, email,  telephone, position, address,
                highestEducation, orgName, portrailUrl, imageUrl, description);
    }

    /**
     * 删除联系人
     */
    public void sendDeleteContactRequest(String userId, final CallBackListener listener) {
        getRequestManager().sendDeleteContactRequest(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int dbId, String orderField) {
                if (dbId > 0 && business != null) {
                    if (TextUtils.equals(operationType, "/account/deleteAFriend")) {
                        // A successful delete triggers the same reload, so the local table and the
                        // relay event reflect the removal only after that second request
                        // completes.
                        requestContactAfterOperate("", listener);
                    } else {
                        if (listener != null) {
                            listener.callbackMethod(null);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String msg, String orderField, Throwable t) {
                if (listener != null) {
                    listener.callbackMethod(null);
                }
            }
        }, this, userId);
    }

    /**
     * 关注分析师
     */
    public void attentToAAnalyst(String id, String name, String orgName,
                                 String title, String phone, String address, String highestEducation,
                                 final CallBackListener listener) {
        // Without id, name and orgName, the method returns before any request is made, and the
        // listener is never called.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name) || TextUtils.isEmpty(orgName)) {
            return;
        }
        getRequestManager().attentToAAnalyst(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess response, int code, String msg) {
                // Success here means code >= 0, so a zero code also triggers the reload, while the
                // sync callbacks require a positive dbId.
                if (code >= 0) {
                    // The wrapper forwards the reload's result: "success", "no" when it finds no
                    // contacts, or null when it fails.
                    INSTANCE.requestContactAfterOperate("7", new CallBackListener() {
                        @Override
                        public void callbackMethod(Object results) {
                            if (listener != null) {
                                listener.callbackMethod(results);
                            }
                        }
                    });
                } else {
                    if (listener != null) {
                        listener.callbackMethod(null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String s, final String orderField, final Throwable e) {
                if (listener != null) {
                    listener.callbackMethod(null);
                }
            }
        }, this, id, name, orgName, title, phone, address, highestEducation, null);
    }

    /**
     * 取消关注分析师
     */
    public void unattentToAAnalyst(String id, final CallBackListener listener) {
        // An empty id returns at once without calling the listener.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        getRequestManager().unattentToAAnalyst(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess response, int code, String msg) {
                if (code >= 0) {
                    // As in attentToAAnalyst, the reload's result reaches the caller.
                    INSTANCE.requestContactAfterOperate("7", new CallBackListener() {
                        @Override
                        public void callbackMethod(Object results) {
                            if (listener != null) {
                                listener.callbackMethod(results);
                            }
                        }
                    });
                } else {
                    if (listener != null) {
                        listener.callbackMethod(null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String s, final String orderField, final Throwable e) {
                if (listener != null) {
                    listener.callbackMethod(null);
                }
            }
        }, this, id);
    }

    /**
     * @同事
     */
    public void atSomebody(String comment, List<String> tongShiList, final CallBackListener callBack) {
        // When no user is logged in, the method returns at once and callBack is never called.
        if (!CurrentUser.getInstance().isLogin()) {
            return;
        }
        getRequestManager().atSomebody(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess response, int dbId, String orderField) {
                if (dbId >= 0) {
                    if (callBack != null) {
                        // Success passes operationType itself, a non-null value that callers can
                        // tell apart from the null used for every failure.
                        callBack.callbackMethod(operationType);
                    }
                } else {
                    if (callBack != null) {
                        callBack.callbackMethod(null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String msg, String orderField, Throwable t) {
                if (callBack != null) {
                    callBack.callbackMethod(null);
                }
            }
        }, this, comment, tongShiList);
    }

    /**
     * 外研报告用户信息
     */
    public void getAnalystInfo(String userID, final CallBackListener callBack) {
        // As in atSomebody, a logged-out user gets no request and no callback.
        if (!CurrentUser.getInstance().isLogin()) {
            return;
        }
        getRequestManager().getAnalystInfo(new NetCallBack() {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess response, int dbId, String orderField) {
                if (dbId >= 0) {
                    //返回userId、name、org和职位头衔等
                    KMapExternalReportInfoProto.KMapExternalReportBasicInfo basicInfo = mService.getBasicInfo();
                    // The response fields are copied one by one into a new AnalystBean, so only
                    // these eleven fields reach the caller.
                    AnalystBean authorBasicInfoBean = new AnalystBean();
                    authorBasicInfoBean.setId(basicInfo.getId());
                    authorBasicInfoBean.setNewFortune(basicInfo.getIsNewFortune());
                    authorBasicInfoBean.setAuthorName(basicInfo.getAuthorName());
                    authorBasicInfoBean.setEducation(basicInfo.getEducation());
                    authorBasicInfoBean.setCertificate(basicInfo.getCertificate());
                    authorBasicInfoBean.setEmail(basicInfo.getEmail());
                    authorBasicInfoBean.setTelephone(basicInfo.getTelephone());
                    authorBasicInfoBean.setOrganization(basicInfo.getOrganization());
                    authorBasicInfoBean.setPosition(basicInfo.getPosition());
                    authorBasicInfoBean.setCelebrity(basicInfo.getIsCelebrity());
                    authorBasicInfoBean.setWechatID(basicInfo.getWechatID());
                    if (callBack != null) {
                        callBack.callbackMethod(authorBasicInfoBean);
                    }
                } else {
                    if (callBack != null) {
                        callBack.callbackMethod(null);
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String msg, String orderField, Throwable t) {
                if (callBack != null) {
                    callBack.callbackMethod(null);
                }
            }
        }, this, userID);
    }

    @Override
    public BaseBusinessProcess initService() {
        // This manager is passed to every request as the InitService; returning the shared
        // ContactService is what lets the callbacks read parsed results through getService().
        return getService();
    }

    public ContactService getService() {
        // Created on first use and then shared by every request this manager starts.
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

    public void setCallBack(CallBackListener mCallBack) {
        this.mCallBack = mCallBack;
    }

    public long getLatestTimestamp() {
        // Reads storage on every call and defaults to 0 when no value is saved; the cast works
        // because the long default makes the stored value come back as a Long.
        mLatestTimestamp = (long) SPUtils.get(BaseApp.getInstance(), SP_CONTACT_TIMESTAMP, 0L);
        return mLatestTimestamp;
    }

    public void setLatestTimestamp(long latestTimestamp) {
        // Storage is written before the field, so the next getLatestTimestamp reads the same
        // value.
        SPUtils.put(BaseApp.getInstance(), SP_CONTACT_TIMESTAMP, latestTimestamp);
        this.mLatestTimestamp = latestTimestamp;
    }

    public void clearLastestTimestamp() {
        // Only the stored key is removed; mLatestTimestamp keeps its old value until the next
        // getLatestTimestamp overwrites it with 0.
        SPUtils.remove(BaseApp.getInstance(), SP_CONTACT_TIMESTAMP);
    }

    /**
     * 登陆后请求通讯录
     */
    public void requestContactAfterLogin() {
        // The local table is emptied before the sync, and no listener is passed, so callers learn
        // of the result only through the CONTACT_DATA_SET_CHANGED event.
        mDao.delete();
        ContactManager.INSTANCE.requestContactAllByTimestamp(null);
    }

    /*清除个人相关数据*/
    public void clear() {
        // Clears the local table, the cached field and the stored key, so the next sync sends a
        // timestamp of 0.
        mDao.delete();
        mLatestTimestamp = 0;
        clearLastestTimestamp();
    }

    @NonNull
    private LinkedList<ContactBean> getContacts(List<AccountsInfoProto.ContactItem> contacts) {
        LinkedList<ContactBean> contactList = new LinkedList<>();
        for (int i = 0; i < contacts.size(); ++i) {
            AccountsInfoProto.ContactItem item = contacts.get(i);
            ContactBean bean = new ContactBean();
            // sequence records the server's order: the first item gets 0, the third gets 2.
            bean.setSequence(i);
            // cid is stored in its string form, the same form the cid query methods receive.
            bean.setCid(item.getCid() + "");
            bean.setPhoneNumber(item.getPhoneNnumber());
            bean.setEmail(item.getEmail());
            bean.setOrgName(item.getOrgName());
            bean.setAvatar(item.getPortrailUrl());
            bean.setImageUrl(item.getImageUrl());
            bean.setWeixin(item.getWeixin());
            bean.setWeibo(item.getWeibo());
            bean.setCdescription(item.getCdescription());
            bean.setUserType(item.getUserType());
            bean.setStatus(item.getStatus());
            // These pinyin values are replaced in the branch below, which sets the final ones.
            bean.setFirstPY(item.getFirstPinyin());
            bean.setFullPY(item.getPinyin());
            bean.setPosition(item.getTitle());
            bean.setAddress(item.getAddress());
            bean.setTelephone(item.getPhone());
            bean.setEducation(item.getHighestEducation());
            // An empty real name becomes the placeholder name with "#" for both pinyin fields; for
            // example, an item with name "" is stored as 未命名用户 with first and full pinyin "#".
            if (TextUtils.isEmpty(item.getUserRealName())) {
                bean.setName("未命名用户");
                bean.setFirstPY("#");
                bean.setFullPY("#");
            } else {
                bean.setName(item.getUserRealName());
                bean.setFirstPY(item.getFirstPinyin());
                bean.setFullPY(item.getPinyin());
            }

            contactList.add(bean);
        }
        return contactList;
    }

    public String getCompany() {
        // Returns "" when no user is logged in or the account info is null, so callers never get
        // null from the login check.
        return CurrentUser.getInstance().isLogin()&&CurrentUser.getInstance().getAccountInfo()!=null?CurrentUser.getInstance().getAccountInfo().getCompanyName():"";
    }

    public Relay<Object> getBus() {
        return mRxBus;
    }
}
