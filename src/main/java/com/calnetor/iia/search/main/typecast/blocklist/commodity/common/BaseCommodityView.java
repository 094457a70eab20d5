/*
 * Abstract block view that lists bulk commodity products for the party of the current search
 * result; subclasses supply the title and the type code. The constructor sets the title, wraps the
 * body in a ListWrapper and wires the "more" link, which routes to the commodity list page with
 * the party id, type and ticker. onCreate reads the party id, requests products with arguments 1
 * and 3, converts each proto item into a CommodityBean and hands them to the list as one group.
 * mPartyID is shared: onCreate fills it, and the "more" click reads whatever value it holds.
 */
package com.calnetor.iia.search.main.typecast.blocklist.commodity.common;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBulkCommodityProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.main.typecast.common.model.HeaderCellBean;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommodityView extends BaseSimpleTitleView {

    /**
     * Starts as "" and is set in onCreate; a "more" click before then routes with an empty party
     * id.
     */
    private String mPartyID;
    protected ListWrapper mListWrapper;

    public BaseCommodityView(Context context) {
        super(context);
        mPartyID = "";
        // Called from the superclass-side constructor chain, so subclass getTitle must not depend
        // on the subclass's own instance fields, which are not yet initialized.
        setTitle(getTitle());
        mListWrapper = new ListWrapper(context, getBody());
        setMoreEnable(true);
        setMoreClickListener(v -> {
            ComplexSearchBean.KMapBasicInfo.BlockBean bean = getKMapBlockItem();
            // Navigation happens only when both the block bean and its properties exist; click
            // tracking runs either way.
            if (bean != null) {
                ComplexSearchBean.KMapBasicInfo.BlockBean.Properties properties = bean.getProperties();
                if (properties != null) {
                    ARouter.getInstance().build("/searchv2/commodity/more")
                            .withString("partyId", mPartyID)
                            .withInt("type", getType())
                            .withString("ticker", bean.getInput())
                            .withString("tickerName", properties.getTicker())
                            .navigation();
                }
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate() {
        ComplexSearchBean.KMapBasicInfo basicInfo = getKMapBasicInfo();
        // The assignment inside the condition stores the party id; a null basic info or empty id
        // skips the request, leaving the view neither completed nor in error.
        if (basicInfo != null && !TextUtils.isEmpty(mPartyID = basicInfo.getPartyID())) {
            // request
            getRequest()
                    .getBulkCommodityProductList(mPartyID, getType(), 1, 3)
                    .compose(bindToLifecycle())
                    .map(kApiResult -> {
                        KMapBulkCommodityProto.KMapBulkCommodityProductInfo info = kApiResult.getKMapBulkCommodityProductInfo();
                        // Sized for three entries to match the 3 passed to the request.
                        List<CommodityBean> list = new ArrayList<>(3);
                        if (info != null) {
                            List<KMapBulkCommodityProto.KMapBulkCommodityProductInfo.KMapBulkCommodityProductItem> itemList =
                                    info.getProductItemsList();
                            if (itemList != null && !itemList.isEmpty()) {
                                for (KMapBulkCommodityProto.KMapBulkCommodityProductInfo.KMapBulkCommodityProductItem proto : itemList) {
                                    CommodityBean bean = new CommodityBean();
                                    // Ticker code and name come from the block's basic info, so
                                    // every row carries the same ticker as the block.
                                    bean.setTickerCode(getKMapBasicInfo().getTicker());
                                    bean.setTickerName(getKMapBasicInfo().getFixedString());
                                    bean.setName(proto.getName());
                                    bean.setEntityID(proto.getEntityID());
                                    bean.setType(proto.getType());
                                    bean.setSearchType(proto.getSearchType());
                                    bean.setPreviousDay(proto.getPreviousDay());
                                    bean.setPreviousPrice(proto.getPreviousPrice());
                                    bean.setLastDay(proto.getLastDay());
                                    bean.setLastPrice(proto.getLastPrice());
                                    bean.setPriceChangeRate(proto.getPriceChangeRate());
                                    list.add(bean);
                                }
                            }
                        }
                        return list;
                    })
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new BaseNetObserver<List<CommodityBean>>() {
                        @Override
                        public void doNext(List<CommodityBean> beans) {
                            // An empty or null result leaves the list untouched and
                            // onViewCompleted is not called.
                            if (beans != null && !beans.isEmpty()) {
                                // All products go into a single group with an empty header bean.
                                List<HeaderCellBean<CommodityBean>> list = new ArrayList<>(1);
                                HeaderCellBean<CommodityBean> bean = new HeaderCellBean<>();
                                bean.setHeaderBean(new HeaderCellBean.HeaderBean());
                                bean.setCellList(beans);
                                list.add(bean);
                                mListWrapper.setList(list);
                                onViewCompleted();
                            }
                        }

                        @Override
                        public void doError(Throwable e) {
                            // Failures are reported to the base view.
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

    protected abstract String getTitle();

    /**
     * Used both in the request and in the "more" route, so the list page receives the same type
     * code.
     */
    protected abstract int getType();
}
