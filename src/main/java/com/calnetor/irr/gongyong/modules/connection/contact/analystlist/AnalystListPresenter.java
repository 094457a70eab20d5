/*
 * Reads analysts from the local store in the current sort order and hands them to the view. After
 * the first local read, it sends one network request with the cached list timestamp. When the
 * reply carries a newer timestamp, it saves that stamp, writes the converted entities to the
 * store, and rereads the store, so the screen always shows the stored list. It also sends
 * attention requests and builds the first-letter index on a worker thread.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.baseapp.view.e.ESort;
import com.calnetor.bdb.rrp.common.pb.bean.AnalystInfoProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;
import com.calnetor.irr.gongyong.modules.contact.model.ContactRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class AnalystListPresenter implements IContract.IPresenter, NetCallBack {
    private IContract.IView mView;
    private IContract.IModel mModel;
    private ContactRequestManager mRequestManager;
    /**
     * Guards the network fetch so it happens once per presenter, however many times the list is
     * reloaded.
     */
    private boolean mRequested;
    private LifecycleProvider lifecycleProvider;
    /**
     * Set by start and doSort. It picks the store's sort order and the pinyin that handleListData
     * indexes.
     */
    private int mSortKey;

    AnalystListPresenter(IContract.IView view, LifecycleProvider lifecycleProvider) {
        mView = view;
        // This one model instance is cast to InitService and passed to every request.
        mModel = new AnalystListModel();
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void start(int sortKey, ESort sort) {
        mSortKey = sortKey;
        queryAllAndShow();
    }

    @Override
    public void doSort(int sortKey, ESort sort) {
        mSortKey = sortKey;
        queryAllAndShow();
    }

    @Override
    public void addAnalystAttention(AnalystEntity entity, final int position) {
        final String cid = String.valueOf(entity.getCid());
        String name = entity.getName();
        String orgName = entity.getOrgName();
        String title = entity.getTitle();
        String telephone = entity.getTelephone();
        getRequestManager().attentToAAnalyst(new NetCallBack() {
            @Override
            public void networkFinished(String operationName, BaseBusinessProcess baseBusinessProcess, int code, String msg) {
                // Only a positive code counts as success. A zero or negative code, or an error
                // response, reports failure for the same row.
                if (code > 0) {
                    mView.onAttentionResult(position, true);
                } else {
                    mView.onAttentionResult(position, false);
                }
            }

            @Override
            public void onErrorResponse(String operationName, String error, String tag, Throwable throwable) {
                mView.onAttentionResult(position, false);
            }
        }, (NetCallBack.InitService) mModel, cid, name, orgName, title, telephone, "", "", lifecycleProvider);
    }

    @Override
    public void handleListData(final List<AnalystEntity> entities, final HashMap<String, Integer> map) {
        final List<String> letterList = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < entities.size(); i++) {
                    AnalystEntity entity = entities.get(i);
                    String name;
                    // Sort key 101 indexes by the name's pinyin, and any other key by the
                    // organisation name's pinyin.
                    if (mSortKey == 101) {
                        name = entity.getNameFirstPinyin();
                    } else {
                        name = entity.getOrgNameFirstPinyin();
                    }
                    // Entries with empty pinyin add no letter.
                    if (!TextUtils.isEmpty(name)) {
                        char c = name.charAt(0);
                        // Upper-casing makes a and A share one entry.
                        String firstLetter = String.valueOf(c).toUpperCase();
                        if (!map.containsKey(firstLetter)) {
                            letterList.add(firstLetter);
                            map.put(firstLetter, i);
                        }
                    }
                }
                // Still on the worker thread, so the view must switch to the UI thread itself.
                mView.showLetterView(letterList);
            }
        }).start();
    }

    /**
     * Created lazily on first use and then reused for all requests.
     */
    private ContactRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new ContactRequestManager();
        }
        return mRequestManager;
    }

    @Override
    public void networkFinished(String operationName, BaseBusinessProcess baseBusinessProcess, int code, String msg) {
        // The loading dialog is hidden on every reply, whether it succeeded or not.
        mView.hideLoading();
        if (code > 0 && baseBusinessProcess != null) {
            AnalystInfoProto.AnalystInfo info = mModel.getAnalystInfo();
            if (info == null) {
                return;
            }
            long newTs = info.getLatestTimestamp();
            // A non-positive stamp, or one equal to the cached string, ends here with no write and
            // no reload. For example, a cached "1700" and a server value of 1700 return at this
            // point.
            if (newTs <= 0 || TextUtils.equals(String.valueOf(newTs), getCacheTimestamp())) {
                return;
            }
            // The new stamp is saved before the insert finishes.
            SPUtils.put(BaseApp.getInstance().getApplicationContext(),
                "sp_analyst_list_timestamp", String.valueOf(newTs));
            List<AnalystEntity> entities = formatNetData(info.getAnalystListList());
            // The callback rereads the store, so the list shown comes from the store and is sorted
            // by the current mSortKey.
            AnalystManager.getInstance().insertAsync(entities, new CallBackListener() {
                @Override
                public void callbackMethod(Object o) {
                    queryAllAndShow();
                }
            });
        }
    }

    /**
     * Returns null, not an empty list, when items is null or empty.
     */
    private List<AnalystEntity> formatNetData(List<AnalystInfoProto.AnalystItem> items) {
        List<AnalystEntity> entities = null;
        if (items != null && !items.isEmpty()) {
            entities = new ArrayList<>();
            for (AnalystInfoProto.AnalystItem item : items) {
                AnalystEntity entity = new AnalystEntity();
                entity.setCid(item.getCid());
                entity.setName(item.getName());
                entity.setTelephone(item.getTelephone());
                entity.setOrgName(item.getOrgName());
                entity.setTitle(item.getTitle());
                entity.setStatus(item.getStatus());

                entity.setNamePinyin(item.getNamePinyin());
                entity.setNameFirstPinyin(item.getNameFirstPinyin());
                entity.setOrgNamePinyin(item.getOrgNamePinyin());
                entity.setOrgNameFirstPinyin(item.getOrgNameFirstPinyin());
                // Entities from the network start unchecked.
                entity.setChecked(false);
                entities.add(entity);
            }
        }
        return entities;
    }

    @Override
    public void onErrorResponse(String operationName, String error, String tag, Throwable throwable) {
        mView.hideLoading();
    }

    /**
     * The stamp is stored as a string, and is empty when none has been saved.
     */
    private String getCacheTimestamp() {
        return (String) SPUtils.get(BaseApp.getInstance().getApplicationContext(),
            "sp_analyst_list_timestamp", "");
    }

    private void queryAllAndShow() {
        AnalystManager.getInstance().findAllAsync(mSortKey, new CallBackListener() {
            @Override
            public void callbackMethod(Object o) {
                // A null, non-list or empty result shows the empty view and clears the stored
                // timestamp, so the request below is sent with an empty stamp.
                List<AnalystEntity> analystList = new ArrayList<>();
                String cachedStamp = "";
                // Only a non-empty List is treated as local data.
                if (o != null && o instanceof List && !((List) o).isEmpty()) {
                    analystList = (List<AnalystEntity>) o;
                    cachedStamp = getCacheTimestamp();
                    // If local rows exist but no stamp does, the rows are deleted and nothing is
                    // shown. The request below then goes out with an empty stamp.
                    if (TextUtils.isEmpty(cachedStamp)) {
                        // 本地没有时间戳时，清空本地分析师数据
                        AnalystManager.getInstance().deleteAllAsync();
                    } else {
                        for (AnalystEntity entity : analystList) {
                            // Each row's added flag comes from looking up its cid in the store.
                            String cid = String.valueOf(entity.getCid());
                            boolean contains = AnalystManager.getInstance().containsAnalyst(cid);
                            entity.setAdded(contains);
                        }
                        mView.showListView(analystList, false);
                    }
                } else {
                    SPUtils.put(BaseApp.getInstance().getApplicationContext(),
                        "sp_analyst_list_timestamp", "");
                    mView.showEmptyView();
                }
                // The network request goes out only once per presenter, after the first
                // local read.
                if (!mRequested) {
                    mRequested = true;
                    // The loading dialog appears only when nothing was found locally.
                    if (analystList.isEmpty()) {
                        mView.showLoading("");
                    }
                    // The reply comes back to this presenter's networkFinished.
                    getRequestManager().getNewFortuneAuthorList
                        (AnalystListPresenter.this, (NetCallBack.InitService) mModel, cachedStamp, lifecycleProvider);
                }
            }
        });
    }

}
