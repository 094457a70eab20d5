/*
 * Drives a supermarket chart block. On creation it requests the filter options for the block's
 * entity id and, in each of four groups (indicator type, brand, portion, stat type), records the
 * hit option in the model. It then gives the option lists to the view's popup and requests
 * indicator info using the hit values. The first two indicator items at most become a chart data
 * request through SlotDataLoader, and the result goes to the view as a single-line or dual-axis
 * chart. commitFilter re-enters the same path at the indicator request with the user's choices.
 * The model is registered under SUPERMARKET at construction, and its checked values feed both the
 * filter summary text and the axis names.
 */
package com.calnetor.iia.search.main.typecast.blocklist.supermarket;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.KMapSupermarketInfoProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.common.slot.SlotDataLoader;
import com.calnetor.iia.search.common.slot.bean.DataChartBean;
import com.calnetor.iia.search.common.slot.bean.EChartType;
import com.calnetor.irr.rrp_api.indic.bean.EMonthType;
import com.calnetor.iia.search.common.slot.net.DataListRequest;
import com.calnetor.iia.search.common.slot.utils.DataChartUtils;
import com.calnetor.iia.search.main.common.manager.ShareModelManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuperMarketPresenter implements IContract.IPresenter {

    private IContract.IModel mModel;
    private IContract.IView mView;
    private Request mRequest;
    /**
     * Its properties' entity id keys both requests; when the block, its properties or the id is
     * null, no request is sent.
     */
    private ComplexSearchBean.KMapBasicInfo.BlockBean mBlockItem;

    //当前选择周期
    private EMonthType mCurSelectMonthType;

    SuperMarketPresenter(IContract.IView view, ComplexSearchBean.KMapBasicInfo.BlockBean blockItem) {

        mRequest = new Request();
        mModel = new SuperMarketModel();
        mView = view;
        mBlockItem = blockItem;
        ShareModelManager.getInstance().put(ShareModelManager.EModelType.SUPERMARKET, mModel);

    }

    public void onCreate() {
        if (mBlockItem != null) {
            if (mBlockItem.getProperties() != null && mBlockItem.getProperties().getEntityId() != null) {
                // The first request sends empty strings for all four filters, so the selection
                // comes from the isHit flags in the response.
                request(mBlockItem.getProperties().getEntityId(), "", "", "", "");
            }
        }
    }

    private void request(String kMapId, String indicType, String brand, String portion, String statType) {
        // The filter result is moved to the main thread before flatMap, so getFilterObservable
        // updates mView on the main thread; the indicator request it returns subscribes on io by
        // itself.
        resultSubscribe(
                requestFilter(kMapId, indicType, brand, portion, statType)
                        .compose(RxJavaUtils.observableIoToMain())
                        .flatMap(this::getFilterObservable));
    }

    /**
     * Every name in a group goes into the map in response order, and a hit item sets that group's
     * checked value in the model; if several are hit, the last one wins. For example, brand items
     * A (hit) and B give the brand list [A, B] and checked brand A. The stat type is stored in the
     * model only and is not passed to requestIndic.
     */
    private ObservableSource<KMapSupermarketInfoProto.KMapSupermarketIndicInfo> getFilterObservable(KMapSupermarketInfoProto.KMapSupermarketFilterInfo data) {
        //分别处理 指数 品牌 业态 统计方式

        if (data != null) {
            List<KMapSupermarketInfoProto.SupermarketFilterItem> indicList = data.getIndicTypeList();
            List<KMapSupermarketInfoProto.SupermarketFilterItem> brandList = data.getBrandList();
            List<KMapSupermarketInfoProto.SupermarketFilterItem> portionList = data.getPortionList();
            List<KMapSupermarketInfoProto.SupermarketFilterItem> statTypeList = data.getStatTypeList();

            //获取当前选中的状态
            Map<String, List<String>> mFilterMap = new HashMap<>(16);

            List<String> indicTypeCheckList = new ArrayList<>();
            // Stays empty when no item is hit, and the indicator request then sends an empty
            // indicator type.
            String indicType = "";
            for (KMapSupermarketInfoProto.SupermarketFilterItem item : indicList) {
                if (item.getIsHit()) {
                    indicType = item.getName();
                    mModel.setCheckedIndic(indicType);
                }
                indicTypeCheckList.add(item.getName());
            }
            mFilterMap.put("dataType", indicTypeCheckList);

            List<String> brandCheckList = new ArrayList<>();
            String brand = "";
            for (KMapSupermarketInfoProto.SupermarketFilterItem item : brandList) {
                if (item.getIsHit()) {
                    brand = item.getName();
                    mModel.setCheckedBrand(brand);
                }
                brandCheckList.add(item.getName());
            }
            mFilterMap.put("brand", brandCheckList);

            List<String> portionCheckList = new ArrayList<>();
            String portion = "";
            for (KMapSupermarketInfoProto.SupermarketFilterItem item : portionList) {
                if (item.getIsHit()) {
                    portion = item.getName();
                    mModel.setCheckedPortion(portion);
                }
                portionCheckList.add(item.getName());
            }
            mFilterMap.put("portion", portionCheckList);

            List<String> statTypeCheckList = new ArrayList<>();
            for (KMapSupermarketInfoProto.SupermarketFilterItem item : statTypeList) {
                if (item.getIsHit()) {
                    String statType = item.getName();
                    mModel.setCheckedStatType(statType);
                }
                statTypeCheckList.add(item.getName());
            }
            mFilterMap.put("statType", statTypeCheckList);

            mModel.setFilterMap(mFilterMap);


            // The popup receives the full option lists before the indicator request is built.
            mView.setPopupWindow(mFilterMap);

            return requestIndic(indicType, brand, portion);

        }

        return null;
    }

    //商超特型图 获取图表画图数据
    private Observable<SuperMarketChartBean> getChartDataObservable(KMapSupermarketInfoProto.KMapSupermarketIndicInfo
                                                                            data) {

        List<SuperMarketChartBean.TypeBean> typeBeans = new ArrayList<>();

        if (data == null) {
            return Observable.empty();
        }

        List<KMapSupermarketInfoProto.SupermarketIndicItem> indicItems = data.getIndicItemList();
        if (indicItems == null || indicItems.isEmpty()) {
            return Observable.empty();
        }
        DataListRequest mDataListRequest = new DataListRequest();

        //根据商超的数据来看，目前返回的数据有2个，所以类型是一个包含了2个后端返回数据的bean
        int length = indicItems.size() > 2 ? 2 : indicItems.size();
        // Only the first two items are used: three items give a length of 2, and one item gives 1.
        // mCurSelectMonthType is overwritten on each pass, so the last item used sets the month
        // type for the whole load.
        for (int i = 0; i < length; i++) {
            KMapSupermarketInfoProto.SupermarketIndicItem item = indicItems.get(i);
            typeBeans.add(new SuperMarketChartBean.TypeBean(item.getIndicType(), item.getStatType(), item.getPortion()));
            mCurSelectMonthType = DataChartUtils.analysisDefaultFrequencyMonthType(item.getIndicFreq());
            mDataListRequest.addIndic(String.valueOf(item.getIndicID()), item.getIndicFreq(), null);
        }

        // typeBeans keep item order; resultSubscribe pairs them with the returned chart beans by
        // index.
        return new SlotDataLoader()
                .getSlotDataLoader(mDataListRequest, mCurSelectMonthType)
                .flatMap(dataSlotChartBean -> {
                    if (dataSlotChartBean != null) {
                        if (dataSlotChartBean.getChartBeans() != null) {
                            List<DataChartBean> chartBeanList = dataSlotChartBean.getChartBeans();
                            if (chartBeanList.size() > 0) {
                                // The first chart is drawn as bars and tagged left; the second is
                                // only tagged right and keeps its chart type.
                                chartBeanList.get(0).setChartType(EChartType.BAR);
                                chartBeanList.get(0).setTag("商超特型-左");
                            }
                            if (chartBeanList.size() > 1) {
                                chartBeanList.get(1).setTag("商超特型-右");
                            }
                        }
                        return Observable.just(new SuperMarketChartBean(dataSlotChartBean, typeBeans));
                    }
                    return null;
                });
    }

    //商超特型图 获取筛选器上边的数据
    private Observable<KMapSupermarketInfoProto.KMapSupermarketFilterInfo> requestFilter(String kMapId, String indicType, String brand, String portion, String statType) {

        // The response is unwrapped to its filter info before it reaches getFilterObservable.
        return mRequest.getSuperMarketFilterInfos(kMapId, indicType, brand, portion, statType)
                .map(result -> {
                    if (result.getKMapSupermarketFilterInfo() != null) {
                        return result.getKMapSupermarketFilterInfo();
                    }
                    return null;
                });
    }

    //商超特型图 获取页面上边的数据
    private Observable<KMapSupermarketInfoProto.KMapSupermarketIndicInfo> requestIndic(String indicType, String brand, String portion) {
        //根据上一步选中的数据进行刷新,返回空数据也要刷新
        setFilterView();
        // Needs the block's entity id; without it, the method returns null after the summary
        // refresh, and resultSubscribe then does nothing.
        if (mBlockItem != null) {
            if (mBlockItem.getProperties() != null && mBlockItem.getProperties().getEntityId() != null) {
                // Subscribing on io keeps the network call off the thread that subscribed, which
                // is the main thread in the first-load path.
                return mRequest.getSuperMarketIndicInfos(mBlockItem.getProperties().getEntityId(), indicType, brand, portion)
                        .map(result -> {
                            if (result.getKMapSupermarketIndicInfo() != null) {
                                return result.getKMapSupermarketIndicInfo();
                            }
                            return null;
                        })
                        .subscribeOn(Schedulers.io());
            }

        }
        return null;
    }

    /**
     * Writes all four choices into the model, nulls included, then refreshes the summary and
     * reloads only the indicator data; the filter options are not fetched again. Null choices are
     * sent as empty strings, and the stat type is not sent at all.
     */
    @Override
    public void commitFilter(SuperMarketModel.FilterBean filterBean) {
        if (filterBean != null) {
            mModel.setCheckedIndic(filterBean.getIndicType());
            mModel.setCheckedBrand(filterBean.getBrand());
            mModel.setCheckedPortion(filterBean.getPortion());
            mModel.setCheckedStatType(filterBean.getStatType());
            setFilterView();

            resultSubscribe(
                    requestIndic(filterBean.getIndicType() == null ? "" : filterBean.getIndicType(),
                            filterBean.getBrand() == null ? "" : filterBean.getBrand(),
                            filterBean.getPortion() == null ? "" : filterBean.getPortion()));


        }

    }


    /**
     * Joins the non-empty checked values in the order indicator, brand, portion, stat type, each
     * followed by a full-width semicolon. For example, indicator X and stat type Y with no brand
     * or portion give "X；Y；". If all four are empty, the view receives an empty string.
     */
    private void setFilterView() {
        StringBuilder filterValue = new StringBuilder();
        if (!TextUtils.isEmpty(mModel.getCheckedIndic())) {
            filterValue.append(mModel.getCheckedIndic());
            filterValue.append("；");
        }

        if (!TextUtils.isEmpty(mModel.getCheckedBrand())) {
            filterValue.append(mModel.getCheckedBrand());
            filterValue.append("；");

        }

        if (!TextUtils.isEmpty(mModel.getCheckedPortion())) {
            filterValue.append(mModel.getCheckedPortion());
            filterValue.append("；");

        }

        if (!TextUtils.isEmpty(mModel.getCheckedStatType())) {
            filterValue.append(mModel.getCheckedStatType());
            filterValue.append("；");
        }

        mView.setFilterView(filterValue.toString());
    }

    // 拉取图表数据并按返回的条数刷新单轴或双轴图
    private void resultSubscribe(Observable<KMapSupermarketInfoProto.KMapSupermarketIndicInfo> observable) {
        // A null observable skips everything, including the loading state.
        if (observable != null) {
            mView.showChartLoading();
            // Chart data is loaded after the indicator info arrives; results are delivered on the
            // main thread and bound to the view's lifecycle.
            observable.flatMap(this::getChartDataObservable)
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(mView.bindToLifecycle())
                    .subscribe(new BaseNetObserver<SuperMarketChartBean>() {
                        @Override
                        public void doNext(SuperMarketChartBean data) {
                            if (data != null && data.getChartBean() != null) {
                                List<DataChartBean> chartBeanList = data.getChartBean().getChartBeans();
                                // One chart bean refreshes a single line and two beans get axis
                                // names; any other count, including zero, leaves the view
                                // untouched.
                                switch (chartBeanList.size()) {
                                    case 1:
                                        mView.refreshSingleLine(data.getChartBean());
                                        break;
                                    case 2:
                                        for (int i = 0, size = chartBeanList.size(); i < size; i++) {
                                            DataChartBean chartBean = chartBeanList.get(i);
                                            SuperMarketChartBean.TypeBean typeBean = (SuperMarketChartBean.TypeBean) data.getTypeBeans().get(i);
                                            // A bean matching the checked indicator with stat type
                                            // "当期值" is named as a left axis from indicator plus
                                            // portion. One matching the checked stat type is named
                                            // as a right axis from the stat type. If the checked
                                            // stat type is itself "当期值", both checks pass and the
                                            // right-axis name, set second, is kept.
                                            if ((TextUtils.equals(typeBean.getIndicType(), mModel.getCheckedIndic())) && TextUtils.equals(typeBean.getStateType(), "当期值")) {
                                                chartBean.setName(typeBean.getIndicType() + typeBean.getPortion() + "(左轴)");
                                            }
                                            if ((TextUtils.equals(typeBean.getIndicType(), mModel.getCheckedIndic())) && TextUtils.equals(typeBean.getStateType(), mModel.getCheckedStatType())) {
                                                chartBean.setName(typeBean.getStateType() + "(右轴)");
                                            }
                                        }
                                        mView.refreshMultiLine(data.getChartBean());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                        @Override
                        public void doComplete() {

                        }

                        @Override
                        public void doError(Throwable e) {
                            // On failure the chart is cleared and loading is hidden; doComplete
                            // does nothing.
                            mView.showChartFail();
                        }
                    });
        }
    }


}
