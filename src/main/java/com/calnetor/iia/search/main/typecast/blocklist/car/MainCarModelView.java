/*
 * Builds a titled search-result block that lists car models for the party in the current basic
 * search info. onCreate stores the party ID and requests automobile info for it. A map step turns
 * each returned item into a MainCarModelBean. The resulting list is wrapped in a single
 * HeaderCellBean and handed to the ListWrapper, which fills the view body. The "more" link reads
 * the same stored party ID, so mPartyId is shared between onCreate and the click listener.
 */
package com.calnetor.iia.search.main.typecast.blocklist.car;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapAutomobileInfoProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.common.model.HeaderCellBean;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseListWrapper;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.google.protobuf.ProtocolStringList;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MainCarModelView extends BaseSimpleTitleView {

    private ListWrapper mListWrapper;
    /**
     * Starts empty, so a "more" click before onCreate, or when the basic info is null, sends an
     * empty partyId.
     */
    private String mPartyId = "";

    public MainCarModelView(Context context) {
        super(context);
        setTitle(mContext.getString(R.string.search_main_car_model));
        mListWrapper = new ListWrapper(context, getBody());

        setMoreEnable(true);
        // mPartyId is read when the click happens, not when the listener is set. After navigating,
        // the click is also passed to both analytics auto-track helpers.
        setMoreClickListener(v -> {
            ARouter.getInstance().build("/searchv2/car/main/model/more").withString("partyId", mPartyId).navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate() {
        ComplexSearchBean.KMapBasicInfo kMapBasicInfo = getKMapBasicInfo();

        // If there is no basic info, nothing is requested, and the view reports neither completion
        // nor error.
        if (kMapBasicInfo != null) {
            String partyId = kMapBasicInfo.getPartyID();
            mPartyId = partyId;

            // mPartyId has already been set at this point, so an empty ID still reaches the "more"
            // route. Only the request is skipped.
            if (TextUtils.isEmpty(partyId)) {
                return;
            }

            // bindToLifecycle() ties the request's subscription to this view's lifecycle.
            getRequest().getAutomobileInfo(partyId, "partyID", 0, 5)
                    .compose(bindToLifecycle())
                    .map(infoResult -> {
                        // The capacity of 3 is only a starting size; the list grows to hold every
                        // returned item.
                        List<MainCarModelBean> list = new ArrayList<>(3);
                        KMapAutomobileInfoProto.KMapAutomobileInfo kMapAutomobileInfo = infoResult.getKMapAutomobileInfo();

                        if (kMapAutomobileInfo != null) {
                            List<KMapAutomobileInfoProto.KMapAutomobileInfo.KMapAutomobileItemInfo> dataList = kMapAutomobileInfo.getDataList();

                            if (dataList != null) {
                                for (KMapAutomobileInfoProto.KMapAutomobileInfo.KMapAutomobileItemInfo itemInfo : dataList) {
                                    MainCarModelBean modelBean = new MainCarModelBean();
                                    modelBean.setName(itemInfo.getName());
                                    modelBean.setType(itemInfo.getType());
                                    modelBean.setEntityID(itemInfo.getEntityID());
                                    modelBean.setGuidedPrice(itemInfo.getGuidedPrice());
                                    modelBean.setYear(itemInfo.getYear());
                                    modelBean.setReleaseTime(itemInfo.getReleaseTime());
                                    modelBean.setSalesNum(itemInfo.getSalesNum());
                                    modelBean.setBaiduIndex(itemInfo.getBaiduIndex());
                                    modelBean.setBeginBaiduIndex(itemInfo.getBeginBaiduIndex());
                                    ProtocolStringList competingSeriesList = itemInfo.getCompetingSeriesList();

                                    // Competing series are copied into a new ArrayList only when
                                    // there is at least one. Otherwise the bean's competing-series
                                    // value is never set.
                                    if (competingSeriesList != null && competingSeriesList.size() > 0) {
                                        modelBean.setCompetingSeries(new ArrayList<>(competingSeriesList));
                                    }
                                    modelBean.setShowCompetingSeries(itemInfo.getShowCompetingSeries());
                                    list.add(modelBean);
                                }

                            }
                        }
                        return list;

                    }).compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new BaseNetObserver<List<MainCarModelBean>>() {
                        @Override
                        public void doNext(List<MainCarModelBean> list) {
                            // An empty or null result sets nothing and skips onViewCompleted, so
                            // the block stays in whatever state it had.
                            if (list != null && !list.isEmpty()) {
                                // One header cell, with an empty HeaderBean, holds all models as
                                // its cells. The wrapper therefore gets a one-element list; for
                                // example, 4 models become 1 item with 4 cells.
                                List listTmp = new ArrayList<>(1);
                                HeaderCellBean<MainCarModelBean> bean = new HeaderCellBean<>();
                                bean.setHeaderBean(new HeaderCellBean.HeaderBean());
                                bean.setCellList(list);
                                listTmp.add(bean);
                                mListWrapper.setList(listTmp);
                                // Completion is reported only after the list has been handed to
                                // the wrapper.
                                onViewCompleted();
                            }
                        }

                        @Override
                        public void doError(Throwable e) {
                            // A failure in the request or in the map step arrives here and is
                            // reported through onViewError.
                            onViewError(e);
                        }

                        @Override
                        public void doComplete() {

                        }
                    });
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Adapts the header-cell list to the body's LinearLayoutListView.
     */
    static class ListWrapper extends BaseListWrapper<HeaderCellBean<MainCarModelBean>> {

        public ListWrapper(Context context, LinearLayoutListView listView) {
            super(context, listView);
        }

        @Override
        protected BaseHolder<HeaderCellBean<MainCarModelBean>> createItemHolder(int viewType, HeaderCellBean<MainCarModelBean> mainCarModelBeanHeaderCellBean) {
            // viewType and the item are ignored, and each item gets a freshly inflated row.
            // Because the parent is null, the layout root's own layout params are not applied.
            return new Holder(mContext, LayoutInflater.from(mContext).inflate(R.layout.global_search_common_linearlayoutlistview, null));
        }
    }
}
