/*
 * Drives an aviation on-time chart block: it loads filter options, picks a default selection,
 * requests the matching indicators and turns them into chart data for the view. request chains
 * three calls: the filter info for a mode code, then the on-time indicator info for the block's
 * airline company and the selected direction and on-time option, then one year of slot data for
 * those indicators. resultSubscribe runs the last two steps and pushes each chart to the view, or
 * reports failure. The model holds the filter lists and the current selection. getFilterMap turns
 * them into check boxes for the popup, and refreshFilterInfo updates them from the popup's choice.
 * onCreate must run first, since only that path fills the model's lists.
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.exact;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.KMapAviationInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.common.slot.SlotDataLoader;
import com.calnetor.iia.search.common.slot.bean.DataChartBean;
import com.calnetor.iia.search.common.slot.bean.DataSlotChartBean;
import com.calnetor.irr.rrp_api.indic.bean.EMonthType;
import com.calnetor.iia.search.common.slot.net.DataListRequest;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.google.protobuf.ProtocolStringList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AviationExactPresenter implements IContract.IPresenter {

    /**
     * One Request instance serves both the filter call and the indicator calls.
     */
    private Request mRequest = new Request();
    private IContract.IModel mModel;

    private IContract.IView mView;
    private ComplexSearchBean.KMapBasicInfo.BlockBean mBlockItem;

    /*package*/ AviationExactPresenter(IContract.IView view,
                                       ComplexSearchBean.KMapBasicInfo.BlockBean blockItem) {
        mModel = new AviationExactModel();
        mView = view;
        mBlockItem = blockItem;
    }

    public void onCreate() {
        // The mode code is fixed, so every block of this type starts from the same filter request.
        request("83000015");
    }

    private void request(String aviationMode) {
        Observable<KMapAviationInfoProto.KMapAviationFilterInfo> filter =
                requestFilter(aviationMode);
        resultSubscribe(filter.flatMap(new Function<KMapAviationInfoProto.KMapAviationFilterInfo, ObservableSource<KMapAviationInfoProto.KMapAviationOntimeIndicInfo>>() {
            @Override
            public ObservableSource<KMapAviationInfoProto.KMapAviationOntimeIndicInfo> apply(KMapAviationInfoProto.KMapAviationFilterInfo filterInfo) {
                if (filterInfo == null) {
                    return Observable.empty();
                }
                ProtocolStringList directionList = filterInfo.getDirectionList();
                ProtocolStringList ontimeList = filterInfo.getOntimeList();
                LinkedHashMap<String, List<String>> filterMap = new LinkedHashMap<>();
                // The first entry of each list becomes the default selection, and the full lists
                // are kept under their group keys in insertion order, direction group first. For
                // example, directions [A, B] and on-time options [X] select A and X, and the
                // filter text becomes "A；X".
                if (directionList != null && !directionList.isEmpty()) {
                    String direction = directionList.get(0);
                    mModel.setSelectedDirection(direction);
                    filterMap.put("准点率类型", new ArrayList<>(directionList));
                }
                if (ontimeList != null && !ontimeList.isEmpty()) {
                    String ontime = ontimeList.get(0);
                    mModel.setSelectedOnTime(ontime);
                    filterMap.put("主要指标", new ArrayList<>(ontimeList));
                }
                mModel.setFilterMap(filterMap);
                // When no request can be built, requestIndic returns null and an empty source is
                // used instead, so the chain completes without delivering a chart.
                Observable<KMapAviationInfoProto.KMapAviationOntimeIndicInfo> indic =
                        requestIndic(mModel.getSelectedDirection(), mModel.getSelectedOnTime());
                return indic != null ? indic : Observable.<KMapAviationInfoProto.KMapAviationOntimeIndicInfo>empty();
            }
        }));
    }

    private Observable<DataSlotChartBean> getChartDataObservable(KMapAviationInfoProto.KMapAviationOntimeIndicInfo
                                                                         ontimeIndic) {
        // Returns null when there is nothing to chart. Inside resultSubscribe's flatMap, RxJava 2
        // turns that null into an error that reaches doError and showChartFail.
        if (ontimeIndic == null) {
            return null;
        }
        List<KMapAviationInfoProto.KMapAviationIndicItem> indicItems = ontimeIndic.getIndicItemList();
        if (indicItems == null || indicItems.isEmpty()) {
            return null;
        }
        DataListRequest request = new DataListRequest();
        // One data request covers all indicator items. Each item is added by its ID as text and by
        // its frequency, with null as the third argument.
        for (KMapAviationInfoProto.KMapAviationIndicItem indicItem : indicItems) {
            request.addIndic(
                    String.valueOf(indicItem.getIndicID()),
                    indicItem.getIndicFreq(),
                    null);
        }
        // Slot data is loaded for one year, and each chart in it is tagged before it reaches the
        // view.
        return new SlotDataLoader()
                .getSlotDataLoader(
                        request,
                        EMonthType.ONE_YEAR_TYPE)
                .flatMap(new Function<DataSlotChartBean, ObservableSource<DataSlotChartBean>>() {
                    @Override
                    public ObservableSource<DataSlotChartBean> apply(DataSlotChartBean chartBean) {
                        // A null bean returns a null source, which RxJava 2 also reports as an
                        // error.
                        if (chartBean == null) {
                            return null;
                        } else {
                            if (chartBean.getChartBeans() != null) {
                                for (DataChartBean dataChartBean : chartBean.getChartBeans()) {
                                    dataChartBean.setTag("航空精准匹配");
                                }
                            }
                            return Observable.just(chartBean);
                        }
                    }
                });
    }


    private Observable<KMapAviationInfoProto.KMapAviationFilterInfo> requestFilter(String aviationMode) {
        return mRequest.getAviationIndexFilterInfos(aviationMode)
                .map(new Function<ResultProto.Result, KMapAviationInfoProto.KMapAviationFilterInfo>() {
                    @Override
                    public KMapAviationInfoProto.KMapAviationFilterInfo apply(ResultProto.Result result) {
                        if (result.getKMapAviationFilterInfo() != null) {
                            return result.getKMapAviationFilterInfo();
                        }
                        return null;
                    }
                });
    }

    private Observable<KMapAviationInfoProto.KMapAviationOntimeIndicInfo> requestIndic(String direction, String ontime) {
        // A missing direction or on-time option returns null, which callers treat as no request:
        // request swaps in an empty source and resultSubscribe does nothing.
        if (TextUtils.isEmpty(direction)) {
            return null;
        }
        if (TextUtils.isEmpty(ontime)) {
            return null;
        }
        // The filter text is set before the block checks, so it shows the selection even when no
        // indicator request is made.
        mView.setFilterView(direction + "；" + ontime);
        // The airline company comes from the block's properties; without it no indicator request
        // is built.
        if (mBlockItem == null) {
            return null;
        }
        if (mBlockItem.getProperties() == null) {
            return null;
        }
        if (mBlockItem.getProperties().getAirlineCompany() == null) {
            return null;
        }
        return mRequest.getAviationOntimeIndicInfos(
                mBlockItem.getProperties().getAirlineCompany(),
                direction,
                ontime)
                .map(new Function<ResultProto.Result, KMapAviationInfoProto.KMapAviationOntimeIndicInfo>() {
                    @Override
                    public KMapAviationInfoProto.KMapAviationOntimeIndicInfo apply(ResultProto.Result result) {
                        if (result.getKMapAviationOntimeIndicInfo() != null) {
                            return result.getKMapAviationOntimeIndicInfo();
                        }
                        return null;
                    }
                });
    }

    @Override
    public LinkedHashMap<String, List<CheckBoxBean>> getFilterMap() {
        // Builds the popup data from the model: one group for each key present, with each option
        // checked only when it equals the current selection. Before the model has any filters, the
        // result is an empty map.
        LinkedHashMap<String, List<String>> dataMap = mModel.getFilterMap();
        LinkedHashMap<String, List<CheckBoxBean>> out = new LinkedHashMap<>();
        if (dataMap == null || dataMap.isEmpty()) {
            return out;
        }
        List<String> directionList = dataMap.get("准点率类型");
        List<String> ontimeList = dataMap.get("主要指标");
        if (directionList != null) {
            List<CheckBoxBean> checkList = new ArrayList<>();
            String selectedDirection = mModel.getSelectedDirection();
            for (String direction : directionList) {
                CheckBoxBean checkBox = new CheckBoxBean();
                checkBox.setTitle(direction);
                checkBox.setChecked(TextUtils.equals(direction, selectedDirection));
                checkList.add(checkBox);
            }
            out.put("准点率类型", checkList);
        }

        if (ontimeList != null) {
            List<CheckBoxBean> checkList = new ArrayList<>();
            String selectedOntime = mModel.getSelectedOnTime();
            for (String ontime : ontimeList) {
                CheckBoxBean checkBox = new CheckBoxBean();
                checkBox.setTitle(ontime);
                checkBox.setChecked(TextUtils.equals(ontime, selectedOntime));
                checkList.add(checkBox);
            }
            out.put("主要指标", checkList);
        }

        return out;
    }

    @Override
    public void refreshFilterInfo(Map<String, String> filterMap) {
        // The popup's checked map is read with the same group keys that getFilterMap wrote.
        String selectedDirection = filterMap.get("准点率类型");
        String selectedOntime = filterMap.get("主要指标");
        // An unchanged selection makes no request, so confirming the popup without changes keeps
        // the current chart.
        if (TextUtils.equals(selectedDirection, mModel.getSelectedDirection())
                && TextUtils.equals(selectedOntime, mModel.getSelectedOnTime())) {
            return;
        }
        // The new selection is stored even when requestIndic then returns null.
        mModel.setSelectedDirection(selectedDirection);
        mModel.setSelectedOnTime(selectedOntime);
        Observable<KMapAviationInfoProto.KMapAviationOntimeIndicInfo> indicObservable = requestIndic(selectedDirection, selectedOntime);
        resultSubscribe(indicObservable);
    }

    private void resultSubscribe(Observable<KMapAviationInfoProto.KMapAviationOntimeIndicInfo> indicObservable) {
        // A null observable means there is nothing to request, so the loading indicator and the
        // subscription are both skipped.
        if (indicObservable != null) {
            mView.showChartLoading();
            indicObservable.flatMap(new Function<KMapAviationInfoProto.KMapAviationOntimeIndicInfo, ObservableSource<DataSlotChartBean>>() {
                @Override
                public ObservableSource<DataSlotChartBean> apply(KMapAviationInfoProto.KMapAviationOntimeIndicInfo indicInfo) {
                    return getChartDataObservable(indicInfo);
                }
            })
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(mView.bindToLifecycle())
                    .subscribe(new BaseNetObserver<DataSlotChartBean>() {
                        @Override
                        public void doNext(DataSlotChartBean dataSlotChartBean) {
                            mView.refreshChart(dataSlotChartBean);
                        }

                        @Override
                        public void doComplete() {

                        }

                        @Override
                        public void doError(Throwable e) {
                            mView.showChartFail();
                        }
                    });
        }
    }
}
