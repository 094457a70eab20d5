/*
 * Loads researcher contacts for AnalystListActivity. Each load reads all rows from the local
 * AnalystManager store in the current sort order, marks which researchers are followed and shows
 * them. Once per presenter it then asks the server for a newer list, passing the cached timestamp.
 * When the server answers with a different positive timestamp, that timestamp is saved, the rows
 * are converted and inserted, and the list is reloaded from the store. mSortKey is shared by
 * loading and by letter building, so both use the same pinyin field.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.analystlist;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.AnalystInfoProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.view.e.ESort;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.connection.contact.analystlist.entity.AnalystEntity;
import com.calnetor.irr.gongyong.modules.contact.model.ContactRequestManager;
import com.calnetor.irr.my.utils.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class AnalystListPresenter implements IContract.IPresenter, NetCallBack {
    private final IContract.IView mView;
    private final IContract.IModel mModel;
    private final LifecycleProvider lifecycleProvider;
    private ContactRequestManager mRequestManager;
    private int mSortKey;
    /**
     * Set on the first local load, so the server list request is sent at most once per presenter
     * even though every sort change reloads.
     */
    private boolean mRequested;

    AnalystListPresenter(IContract.IView view, LifecycleProvider lifecycleProvider) {
        this.mView = view;
        this.mModel = new AnalystListModel();
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void start(int sortKey, ESort esort) {
        mSortKey = sortKey;
        queryAllAndShow();
    }

    @Override
    public void doSort(int sortType, ESort esort) {
        mSortKey = sortType;

        queryAllAndShow();
    }

    @Override
    public void addAnalystAttention(final AnalystEntity entity, final int position) {
        // Entity fields are read into locals before the async request; they are sent along with
        // two empty strings.
        final String cid = String.valueOf(entity.getCid());
        final String name = entity.getName();
        final String orgName = entity.getOrgName();
        final String title = entity.getTitle();
        final String telephone = entity.getTelephone();
        getRequestManager().attentToAAnalyst(new NetCallBack() {
            @Override
            public void networkFinished(String resultTag, BaseBusinessProcess process, int resultType, String msg) {
                // A positive resultType counts as success; an error reports failure for the same
                // row.
                mView.onAttentionResult(position, resultType > 0);
            }

            @Override
            public void onErrorResponse(String resultTag, String msg, String jsonData, Throwable throwable) {
                mView.onAttentionResult(position, false);
            }
        }, (NetCallBack.InitService) mModel, cid, name, orgName, title, telephone, "", "", lifecycleProvider);
    }

    /**
     * Fills the caller's map on a new thread. Only the first row for each upper-cased initial is
     * recorded, so letterList keeps first-seen order and each map value is that letter's first
     * position; rows with empty pinyin are skipped. For example, initials b, B, c at positions 0,
     * 1, 2 give [B, C] and {B=0, C=2}.
     */
    @Override
    public void handleListData(final List<AnalystEntity> list, final HashMap<String, Integer> letterMap) {
        final List<String> letterList = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    AnalystEntity entity = list.get(i);
                    String firstPinyin;

                    // Key 101 uses the name's pinyin initial, and any other key uses the
                    // organisation's.
                    if (mSortKey == 101) {
                        firstPinyin = entity.getNameFirstPinyin();
                    } else {
                        firstPinyin = entity.getOrgNameFirstPinyin();
                    }

                    if (!android.text.TextUtils.isEmpty(firstPinyin)) {
                        String key = String.valueOf(firstPinyin.charAt(0)).toUpperCase();
                        if (!letterMap.containsKey(key)) {
                            letterList.add(key);
                            letterMap.put(key, i);
                        }
                    }
                }
                // Called from the worker thread, so the view has to switch to the UI thread
                // itself.
                mView.showLetterView(letterList);
            }
        }).start();
    }

    private ContactRequestManager getRequestManager() {
        if (mRequestManager == null) {
            mRequestManager = new ContactRequestManager();
        }
        return mRequestManager;
    }

    @Override
    public void networkFinished(String methodTag, BaseBusinessProcess process, int resultType, String msg) {
        mView.hideLoading();
        // A non-positive result or a null process stops here once the dialog is hidden, leaving
        // the local list as it is.
        if (resultType <= 0 || process == null) {
            return;
        }
        AnalystInfoProto.AnalystInfo analystInfo = mModel.getAnalystInfo();
        if (analystInfo == null) {
            return;
        }
        long newTimestamp = analystInfo.getLatestTimestamp();
        // 如果时间戳大于0，则与本地时间戳进行比较
        if (newTimestamp > 0 && !TextUtils.equals(String.valueOf(newTimestamp), getCacheTimestamp())) {
            SPUtils.put(Utils.getContext(), "sp_analyst_list_timestamp", String.valueOf(newTimestamp));
            final List<AnalystEntity> list = formatNetData(analystInfo.getAnalystListList());
            // After the async insert the reload goes through queryAllAndShow; since mRequested is
            // already true, no second server request is sent.
            AnalystManager.getInstance().insertAsync(list, new CallBackListener() {
                @Override
                public void callbackMethod(Object o) {
                    queryAllAndShow();
                }
            });
        }
    }

    private List<AnalystEntity> formatNetData(List<AnalystInfoProto.AnalystItem> list) {
        // A null or empty server list yields null rather than an empty list.
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<AnalystEntity> analystList = new ArrayList<>();
        for (AnalystInfoProto.AnalystItem item : list) {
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
            entity.setChecked(false);
            analystList.add(entity);
        }
        return analystList;
    }

    @Override
    public void onErrorResponse(String methodTag, String msg, String jsonData, Throwable throwable) {
        mView.hideLoading();
    }

    private String getCacheTimestamp() {
        // The empty-string default means no server list has been saved yet.
        return (String) SPUtils.get(Utils.getContext(), "sp_analyst_list_timestamp", "");
    }

    private void queryAllAndShow() {
        AnalystManager.getInstance().findAllAsync(mSortKey, new CallBackListener() {
            @Override
            public void callbackMethod(Object o) {
                // A result that is not a List shows the empty view and skips the server request.
                if (o != null && o instanceof List) {
                    List<AnalystEntity> list = (List<AnalystEntity>) o;
                    String newTimestamp = getCacheTimestamp();
                    if (!list.isEmpty()) {
                        // 如果时间戳为空，则先删除本地所有数据，然后再等待网络的返回结果
                        if (TextUtils.isEmpty(newTimestamp)) {
                            AnalystManager.getInstance().deleteAllAsync();
                        } else {
                            // 查询所有已被关注的研究员数据，与列表数据进行比较
                            for (AnalystEntity entity : list) {
                                String cid = String.valueOf(entity.getCid());
                                boolean contains = AnalystManager.getInstance().containsAnalyst(cid);
                                entity.setAdded(contains);
                            }
                            mView.showListView(list, false);
                        }
                    } else {
                        mView.showEmptyView();
                    }
                    //请求后台，看是否要刷新
                    if (!mRequested) {
                        mRequested = true;
                        // The loading dialog appears only when nothing local is shown;
                        // networkFinished and onErrorResponse both hide it.
                        if (list.isEmpty()) {
                            mView.showLoading("");
                        }
                        // The presenter itself is the callback, and the model is passed as the
                        // init service, which is why networkFinished reads getAnalystInfo from
                        // mModel.
                        getRequestManager().getNewFortuneAuthorList(AnalystListPresenter.this, (NetCallBack.InitService) mModel, newTimestamp, lifecycleProvider);
                    }
                } else {
                    mView.showEmptyView();
                }
            }
        });
    }
}
