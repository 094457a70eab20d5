/*
 * Loads the events of one category for a date range and hands them to the view as sections grouped
 * by stock. attachView records the category code and starts a request through the model. On a
 * successful result the page goes back to the model, is converted to beans, and is grouped by
 * reorganizeList into one header plus item rows per group. The view is told to clear its old data
 * before any section is pushed through setView, and to refresh once all sections are in.
 * restartRequest repeats the request with the category from the last attachView.
 */
package com.calnetor.irr.gongyong.modules.home.event;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockEventType;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class AnnounceEventPresenter implements IContract.IPresenter {

    /**
     * Category code from attachView; it is 0 until then, which the model maps to an empty list and
     * getSectionName maps to the resource label.
     */
    private int mEventType = 0;

    private IContract.IView mView;
    private IContract.IModel mNetApiModel;

    private Context mContext;

    public AnnounceEventPresenter(final Context context, final IContract.IView view) {

        mContext = context;
        mView = view;

        mNetApiModel = new AnnounceEventModel(AppService.class);
    }

    @Override
    public void attachView(final int subType) {
        // The code must be stored before startRequest, which sends it and later uses it to read
        // and title the results.
        mEventType = subType;
        mView.showLoading();
        startRequest();
    }

    /**
     * 将列表数据按股票分组，每组记录 announcementId
     */
    private void reorganizeList(List<? extends SelfStockEventBean.BaseBean> sortedList) {

        // The view is told to clear before any section is added and to refresh only after all
        // sections are added.
        mView.clearOldData();

        // 当数组中元素都被移除时，就结束循环
        while (sortedList.size() > 0) {
            int i = 0;
            ArrayList<SelfStockEventBean> list = new ArrayList<>();
            String announcementId = "";
            // The first remaining element defines the group: its update time becomes the header
            // time and it is the comparison target.
            String updateTime = sortedList.get(i).getUpdateTime();
            final SelfStockEventBean.BaseBean compareTag = sortedList.get(i);

            // Scans the remaining elements; each match is removed, and j is stepped back so the
            // element shifted into slot j is not skipped. The target matches itself, so each pass
            // shrinks the list. Example: stock IDs [S1, S2, S1] give a first group of elements 0
            // and 2, leaving [S2] for the next pass.
            for (int j = i; j < sortedList.size(); j++) {

                SelfStockEventBean.BaseBean tempObj = sortedList.get(j);
                // Increase-issue rows are grouped by compare string rather than by stock ID; a row
                // equal to the target gets merge type 1 and the other members get 2.
                if(tempObj instanceof SelfStockEventBean.VequSpoBean) {
                    SelfStockEventBean.VequSpoBean vequSpoBeanTemp = (SelfStockEventBean.VequSpoBean)tempObj;
                    if (vequSpoBeanTemp.getCompareString().equals(((SelfStockEventBean.VequSpoBean)compareTag).getCompareString())) {
                        if(vequSpoBeanTemp.equals(compareTag)) {
                            tempObj.setMergeType(1);
                        }else {
                            tempObj.setMergeType(2);
                        }

                        setListContent(list, tempObj);
                        // When several members have a non-empty announcement ID, the last one
                        // scanned becomes the group's ID.
                        if (!TextUtils.isEmpty(tempObj.getAnnouncementId())) {
                            announcementId = tempObj.getAnnouncementId();
                        }
                        sortedList.remove(j);
                        j--;
                    }
                }
                else {
                    if (tempObj.getStockId().equals(compareTag.getStockId())) {
                        setListContent(list, tempObj);
                        if (!TextUtils.isEmpty(tempObj.getAnnouncementId())) {
                            announcementId = tempObj.getAnnouncementId();
                        }
                        sortedList.remove(j);
                        j--;
                    }
                }

            }
            if (list.size() > 0) {

                // A multi-row group whose first row carries a VequSpoBean gets an extra row
                // appended: a copy of that bean with merge type 3, while the first bean's own
                // merge type becomes 0. Other groups instead flag their last row as the last item.
                if(list.size() > 1 && list.get(0).getVequSpoBean() != null) {
                    SelfStockEventBean.VequSpoBean vequSpobean = SelfStockEventBean.VequSpoBean.copy(list.get(0).getVequSpoBean());
                    vequSpobean.setMergeType(3);
                    SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM_2, true);
                    dataBean.setVequSpoBean(vequSpobean);
                    list.add(dataBean);
                    list.get(0).getVequSpoBean().setMergeType(0);
                }
                else {
                    list.get(list.size() - 1).setLastItem(true);
                }

                // The header takes its stock ID and name from the target, which is the group's
                // first element.
                setListHeader(list, getSectionName(), announcementId, updateTime, compareTag.getStockId(), compareTag);
            }
            i ++;
        }

        mView.refreshList();
    }

    /**
     * Maps the same category codes as the model to fixed section labels; any other code falls back
     * to the share_others string resource.
     */
    private String getSectionName() {
        String sectionName;
        switch (mEventType) {
            case 1:{
                sectionName = "业绩预告";
            }break;
            case 2:{
                sectionName = "股票增发";
            }break;
            case 4:{
                sectionName = "分红送转";
            }break;
            case 8:{
                sectionName = "限售解禁";
            }break;
            case 16:{
                sectionName = "大宗交易";
            }break;
            case 32:{
                sectionName = "高管变化";
            }break;
            default:{
                sectionName = mContext.getString(R.string.share_others);
            }break;
        }

        return sectionName;

    }

    /**
     * Wraps a bean in a SelfStockEventBean whose view type follows the subtype: performance
     * notices, increase issues and executive changes each get their own type, while dividends,
     * share floating and block trades share EVENT_ITEM. A bean of any other subtype adds no row.
     */
    private <T extends SelfStockEventBean.BaseBean> void setListContent(ArrayList<SelfStockEventBean> list, T testObj) {
        if(testObj instanceof SelfStockEventBean.PerformanceNoticeBean) {
            SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM_1);
            SelfStockEventBean.PerformanceNoticeBean performanceNoticeBean = (SelfStockEventBean.PerformanceNoticeBean)testObj;
            dataBean.setPerformanceNoticeBean(performanceNoticeBean);
            list.add(dataBean);
        }
        else if(testObj instanceof SelfStockEventBean.VequSpoBean) {
            SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM_2);
            SelfStockEventBean.VequSpoBean vequSpoBean = (SelfStockEventBean.VequSpoBean)testObj;
            dataBean.setVequSpoBean(vequSpoBean);
            list.add(dataBean);
        }
        else if(testObj instanceof SelfStockEventBean.EquDivBean) {
            SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM);
            SelfStockEventBean.EquDivBean eventBean = (SelfStockEventBean.EquDivBean)testObj;
            dataBean.setEquDivBean(eventBean);
            list.add(dataBean);
        }
        else if(testObj instanceof SelfStockEventBean.ShareFloatingBean) {
            SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM);
            SelfStockEventBean.ShareFloatingBean eventBean = (SelfStockEventBean.ShareFloatingBean)testObj;
            dataBean.setShareFloatingBean(eventBean);
            list.add(dataBean);
        }
        else if(testObj instanceof SelfStockEventBean.BlockTradingBean) {
            SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM);
            SelfStockEventBean.BlockTradingBean eventBean = (SelfStockEventBean.BlockTradingBean)testObj;
            dataBean.setBlockTradingBean(eventBean);
            list.add(dataBean);
        }
        else if(testObj instanceof SelfStockEventBean.ExecutiveChgBean) {
            SelfStockEventBean dataBean = new SelfStockEventBean(SelfStockEventType.EVENT_ITEM_3);
            SelfStockEventBean.ExecutiveChgBean executiveChgBean = (SelfStockEventBean.ExecutiveChgBean)testObj;
            dataBean.setExecutiveChgBean(executiveChgBean);
            list.add(dataBean);
        }
    }

    private void setListHeader(ArrayList<SelfStockEventBean> list, String sectionName, String announcementId, String updateTime, String id, SelfStockEventBean.BaseBean bean) {
        // The title joins stock name and section label with "|", so code 16 gives the stock name,
        // a bar, then the block trading label; the header row type is the EVENT_TITLE ordinal.
        mView.setView(bean.getStockName() + "|" + sectionName,
                SelfStockEventType.EVENT_TITLE.ordinal(),
                announcementId, updateTime,
                id,
                list);
    }

    @Override
    public void DetachView() {

    }

    @Override
    public void restartRequest() {
        // Repeats the request with the stored category; the begin and end dates are read from the
        // view again on each call.
        startRequest();
    }

    private void startRequest() {
        // Dates are read from the view at call time and the symbol is empty. The request is
        // composed with the view's lifecycle binding and then RxJavaUtils.observableIoToMain
        // before subscribing.
        mNetApiModel.fetchAnnounceEventList(
                mView.getBeginDate(), mView.getEndDate(),
                "", mEventType)
                .compose(mView.bindLifecycle())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(new DisposableObserver<ResultProto.Result>() {
                    @Override
                    public void onNext(ResultProto.Result result) {

                        mView.hideLoading();
                        // A result with a code of zero or more counts as success. A null result or
                        // a negative code goes to onError with a null throwable, so onNetFail may
                        // receive null.
                        if(null != result && result.getCode() >= 0) {
                            mNetApiModel.setInfoEventsPage(result.getEventsForStocksInfo());
                            ArrayList<? extends SelfStockEventBean.BaseBean> dataList = mNetApiModel.getDataList(mEventType);
                            // An empty list goes to onNoDataFail and skips reorganizeList, which
                            // would clear the view; reorganizeList removes every element from the
                            // list it is given.
                            if(dataList.isEmpty()) {
                                mView.onNoDataFail();
                            }
                            else {
                                reorganizeList(dataList);
                            }
                        }
                        else {
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.hideLoading();
                        mView.onNetFail(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
