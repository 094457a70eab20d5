/*
 * Loads paged favorites of one of two kinds, article items or shared files, shows each page as
 * rows of strings, and opens the tapped item. startRequest picks the request by mCollectionType,
 * and networkFinished tells the replies apart by method name. It turns each item into a
 * MyCollectionBean of display strings and appends the page through onSuccess. Next to the rows it
 * keeps the raw protobuf items in mInfoItems or mFileItems, cleared when page 1 arrives, so
 * onItemClick can map a row back to its item. start() must run first because it registers the
 * click listener.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.FavoriteListProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.presenter.BasePagePresenter;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.gongyong.utils.TimeUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

class MyCollectionPresenter extends BasePagePresenter<MyCollectionBean> implements IContact.ICollectPresenter, NetCallBack, AdapterView.OnItemClickListener {
    private final MyCollectionModel mIModel;
    private final IContact.IView mView;
    private final ConstantUtils.ECollectionType mCollectionType;
    // The items of every page loaded so far, in the list's order, which a tapped row indexes.
    private final List<FavoriteListProto.WechatInformationItem> mInfoItems = new ArrayList<>();
    /**
     * File counterpart of mInfoItems, filled only by "/share/wechat/file/list" replies, which are
     * requested only outside WeiChatType mode.
     */
    private final List<FavoriteListProto.WechatFileItem> mFileItems = new ArrayList<>();

    MyCollectionPresenter(Context context, IContact.IView view, ConstantUtils.ECollectionType type) {
        super(context, view);

        mView = view;
        mIModel = new MyCollectionModel();
        mCollectionType = type;
    }

    public void start() {
        mView.setOnItemClickListener(this);
        mView.showLoading("");
        startRequest(getCurPage(), getPageSize());
    }

    @Override
    protected void startRequest(int pageIndex, int pageSize) {
        if (mCollectionType == ConstantUtils.ECollectionType.WeiChatType) {
            // The true argument is the model's refresh flag, and it is passed for every page,
            // later ones included.
            mIModel.getWechatInfoList(this, mContext instanceof LifecycleProvider ? (LifecycleProvider) mContext : null, true, pageIndex, pageSize);
        } else {
            mIModel.getWeChatFileList(this, mContext instanceof LifecycleProvider ? (LifecycleProvider) mContext : null, true, pageIndex, pageSize);
        }
    }

    @Override
    public void networkFinished(String methodName, BaseBusinessProcess business, int http_code, String error) {
        mView.hideLoading();
        // A negative code means failure. A non-negative code with any other method name is ignored
        // and leaves the list unchanged, with loading already hidden above.
        if (http_code >= 0) {
            if (methodName.equals("/share/wechat")) {
                FavoriteListProto.WechatInformationList list = mIModel.getInformationList();
                List<MyCollectionBean> data = new ArrayList<>();
                // Page 1 starts a new list, so items kept from earlier pages are dropped, while
                // later pages append, keeping mInfoItems in step with the rows.
                if (getCurPage() == 1) {
                    mInfoItems.clear();
                }

                // A null or empty reply adds no rows, but onSuccess still runs with the empty
                // page, and a null reply passes a total of 0.
                if (list == null || GlobalUtil.checkListEmpty(list.getInfoListList())) {
                } else {
                    mInfoItems.addAll(list.getInfoListList());
                    for (FavoriteListProto.WechatInformationItem item : list.getInfoListList()) {
                        MyCollectionBean bean = new MyCollectionBean();

                        List<StringBean> stringList = new ArrayList<>();
                        stringList.add(new StringBean(item.getTitle()));
                        // Each row holds the title and the publish time formatted as yyyy-MM-dd.
                        stringList.add(new StringBean(TimeUtil.timestampToYearMonthDate(item.getPublishTime(), "yyyy-MM-dd")));
                        bean.setList(stringList);

                        data.add(bean);
                    }
                }
                // onSuccess receives the view's current list, the new rows and the reply's count,
                // and its result replaces the view's list.
                mView.setList(onSuccess(mView.getList(), data, list == null ? 0 : list.getCount()));
            } else if (methodName.equals("/share/wechat/file/list")) {
                FavoriteListProto.WechatFileList list = mIModel.getFileListInfo();
                List<MyCollectionBean> data = new ArrayList<>();
                if (getCurPage() == 1) {
                    mFileItems.clear();
                }

                if (list == null || GlobalUtil.checkListEmpty(list.getFileListList())) {
                } else {
                    mFileItems.addAll(list.getFileListList());
                    for (FavoriteListProto.WechatFileItem item : list.getFileListList()) {
                        MyCollectionBean bean = new MyCollectionBean();

                        List<StringBean> stringList = new ArrayList<>();
                        // File rows carry five strings in this order: name, extension, update
                        // date, formatted size and the sharer's nick name.
                        stringList.add(new StringBean(item.getFileName()));
                        stringList.add(new StringBean(item.getFileExt()));
                        stringList.add(new StringBean(TimeUtil.timestampToYearMonthDate(item.getUpdateTime(), "yyyy-MM-dd")));
                        stringList.add(new StringBean(GlobalUtil.getFileSize(item.getFileSize())));
                        stringList.add(new StringBean(item.getSourceNickName()));
                        bean.setList(stringList);

                        data.add(bean);
                    }
                }
                mView.setList(onSuccess(mView.getList(), data, list == null ? 0 : list.getCount()));
            }
        } else {
            // A negative code shows the network failure state without a throwable.
            mView.onNetFail(null);
        }
    }

    @Override
    public void onErrorResponse(String tag, String methodName, String requestId, Throwable throwable) {
        mView.hideLoading();
        mView.onNetFail(throwable);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mCollectionType == ConstantUtils.ECollectionType.WeiChatType) {
            // Row positions start at 1 for the first item, so position 0 and any position past the
            // loaded items open nothing; for example, position 3 opens mInfoItems.get(2).
            if (position < 1 || position > mInfoItems.size()) {
            } else {
                FavoriteListProto.WechatInformationItem item = mInfoItems.get(position - 1);
                Intent intent = new Intent(mContext, MyWeChatDetailActivity.class);
                // The id goes out as a string under the key MyWeChatDetailActivity reads, with the
                // title for its bar.
                intent.putExtra("bundle_collection_wechat_id", String.valueOf(item.getWiId()));
                intent.putExtra("bundleTitleName", item.getTitle());
                mContext.startActivity(intent);
            }
        } else {
            if (position < 1 || position > mFileItems.size()) {
            } else {
                FavoriteListProto.WechatFileItem item = mFileItems.get(position - 1);
                // 跳转到文件网址
                if (!TextUtils.isEmpty(item.getFileAddress())) {

                    // Opens the address through the router's "/datayesiia/webview" route, and a
                    // file with an empty address opens nothing.
                    ARouter.getInstance().build("/datayesiia/webview")
                            .withString("url", item.getFileAddress())
                            .navigation();
                }
            }
        }
        // Both click trackers run on every tap, ignored positions included.
        ViewClickHookAop.trackListView(parent, view, position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Does nothing, because this presenter acts on taps through onItemClick.
     */
    @Override
    public void onCellClicked(MyCollectionBean cellData) {
    }

    @Override
    public void onDestroy() {
    }
}
