/*
 * Loads the aviation index chart for a search block in two stages: it fetches the filter options
 * for the block's entity id and picks default selections, then fetches indicator info and turns it
 * into slot chart data for the view. The model holds the filter map and the selected location and
 * frequency, and getFilterMap and refreshFilterInfo read and update it. onCreate starts the full
 * chain, while refreshFilterInfo reruns only the indicator stage, and only when the selection
 * changed. resultSubscribe subscribes to either chain and routes the chart data to the view by
 * chart count.
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.index;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.KMapAviationInfoProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.common.slot.SlotDataLoader;
import com.calnetor.iia.search.common.slot.bean.DataChartBean;
import com.calnetor.iia.search.common.slot.bean.DataSlotChartBean;
import com.calnetor.irr.rrp_api.indic.bean.EMonthType;
import com.calnetor.iia.search.common.slot.net.DataListRequest;
import com.calnetor.iia.search.common.slot.utils.DataChartUtils;
import com.calnetor.iia.search.main.common.manager.ShareModelManager;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.google.protobuf.ProtocolStringList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AviationIndexPresenter implements IContract.IPresenter {
    /**
     * Network facade used for both the filter request and the indicator request.
     */
    private Request mRequest;

    private IContract.IModel mModel;
    private IContract.IView mView;

    /**
     * Source of the entity id; every request is skipped while it, its properties or the entity id
     * is null.
     */
    private ComplexSearchBean.KMapBasicInfo.BlockBean mBlockItem;

    AviationIndexPresenter(IContract.IView view, ComplexSearchBean.KMapBasicInfo.BlockBean blockItem) {
        super();
        this.mRequest = new Request();
        this.mModel = new AviationIndexModel();

        this.mView = view;
        this.mBlockItem = blockItem;
        // Publishes this presenter's model under AVIATION_INDEX, so other code can reach the same
        // filter state.
        ShareModelManager.getInstance().put(ShareModelManager.EModelType.AVIATION_INDEX, this.mModel);
    }

    public void onCreate() {

        // Without an entity id nothing is requested and the view is never told to show loading.
        if (this.mBlockItem != null
                && this.mBlockItem.getProperties() != null
                && this.mBlockItem.getProperties().getEntityId() != null) {

            request(this.mBlockItem.getProperties().getEntityId());
        }
    }

    private void request(String entityId) {
        Observable<KMapAviationInfoProto.KMapAviationFilterInfo> filterObservable = requestFilter(entityId);
        // flatMap chains the indicator request onto the filter result, so the indicator call
        // starts only after the filter info arrives and uses the defaults chosen from it.
        Observable<KMapAviationInfoProto.KMapAviationIndicInfo> indicObservable = filterObservable.flatMap(this::getFilterObservable);

        resultSubscribe(indicObservable);
    }

    /**
     * 解析筛选条件，并按默认选中项请求指标数据
     */
    private ObservableSource<KMapAviationInfoProto.KMapAviationIndicInfo> getFilterObservable (KMapAviationInfoProto.KMapAviationFilterInfo result) {
        if (result == null) {
            return null;
        }

        String location = null;
        String frequency = null;

        ProtocolStringList locationList = result.getLocationList();
        ProtocolStringList frequencyList = result.getFrequencyList();
        ProtocolStringList routeList = result.getRouteList();

        // When the filter info lists any route, no filter lists are built and indicators are
        // requested with empty location and frequency, so the model's filter map and selections
        // keep their previous values.
        if (routeList != null && !routeList.isEmpty()) {
            return requestIndic("", "");
        }
        else {
            // The model's existing map is reused, so each key written below replaces its earlier
            // list and other keys remain.
            LinkedHashMap<String, List<String>> map = mModel.getFilterMap();
            if (map == null) {
                map = new LinkedHashMap<>();
            }

            if (locationList != null && !locationList.isEmpty()) {
                List<String> list = new ArrayList<>();
                for (String item : locationList) {
                    list.add(item);

                    // 默认选中第一个航线
                    if (TextUtils.isEmpty(location)) {
                        location = item;
                        mModel.setSelectedLocation(item);
                    }
                }
                map.put("航线类型", list);
            }

            if (frequencyList != null && !frequencyList.isEmpty()) {
                List<String> list = new ArrayList<>();
                for (String item : frequencyList) {
                    list.add(item);

                    // 默认选中第一个频度
                    if (TextUtils.isEmpty(frequency)) {
                        frequency = item;
                        mModel.setSelectedFrequency(item);
                    }
                }
                map.put("频度", list);
            }

            mModel.setFilterMap(map);

            // If either list was empty, its value stays null here and requestIndic leaves the
            // filter label unchanged.
            return requestIndic(location, frequency);
        }
    }

    /**
     * 对绘制图标所需要的数据，进行二次数据组合封装
     */
    private Observable<DataSlotChartBean> getChartDataObservable(KMapAviationInfoProto.KMapAviationIndicInfo result) {
        if (result == null) {
            return null;
        }

        List<KMapAviationInfoProto.KMapAviationIndicItem> indicItemList = result.getIndicItemList();
        // One indicator is added per item, all with the currently selected frequency; that
        // frequency also chooses the month type passed to the slot loader.
        if (indicItemList != null && !indicItemList.isEmpty()) {
            // 配置日历槽位数据的请求实体
            DataListRequest request = new DataListRequest();
            for (KMapAviationInfoProto.KMapAviationIndicItem item : indicItemList) {
                request.addIndic(String.valueOf(item.getIndicID()), mModel.getSelectedFrequency(), null);
            }

            // 分析对应日历槽位请求实体的mType
            EMonthType monthType = DataChartUtils.analysisDefaultFrequencyMonthType(mModel.getSelectedFrequency());

            return new SlotDataLoader().getSlotDataLoader(request, monthType)
                    .flatMap(dataSlotChartBean -> {
                if (dataSlotChartBean != null) {
                    if (dataSlotChartBean.getChartBeans() != null) {
                        for (DataChartBean item : dataSlotChartBean.getChartBeans()) {
                            // Every chart in the result gets the same tag before it is passed on.
                            item.setTag("航空泛匹配");
                        }
                    }

                    return Observable.just(dataSlotChartBean);
                }
                return null;
            });
        }
        // No indicator items give an empty stream, so doNext never runs and nothing hides the
        // loading state.
        return Observable.empty();
    }





    /*--------------------------RequestApi--------------------------*/
    private Observable<KMapAviationInfoProto.KMapAviationFilterInfo> requestFilter(String entityId) {
        return mRequest.getAviationIndexFilterInfos(entityId)
                .map(result -> {
                    if (result.getKMapAviationFilterInfo() != null)
                        return result.getKMapAviationFilterInfo();

                    return null;
                });
    }

    private Observable<KMapAviationInfoProto.KMapAviationIndicInfo> requestIndic(String location, String frequency) {
        if (mBlockItem != null
                && mBlockItem.getProperties() != null
                && mBlockItem.getProperties().getEntityId() != null) {

            // The label is set only when both values are non-empty, for example location X and
            // frequency Y show "X；Y"; the route branch passes empty strings and so leaves the
            // label as it was.
            if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(frequency)) {
                mView.setFilterView(location + "；" + frequency);
            }

            return mRequest.getAviationIndexIndicInfos(mBlockItem.getProperties().getEntityId(), location, frequency)
                    .map(result -> {
                        if (result.getKMapAviationIndicInfo() != null)
                            return result.getKMapAviationIndicInfo();

                        return null;
                    });
        }
        // Returns null when there is no entity id; resultSubscribe then does nothing.
        return null;
    }

    @Override
    public LinkedHashMap<String, List<CheckBoxBean>> getFilterMap() {
        // Each model list becomes checkbox beans, with only the item equal to the current
        // selection checked; a key missing from the model map is missing from the result, and a
        // null or empty model map gives an empty map.
        LinkedHashMap<String, List<String>> map = mModel.getFilterMap();
        LinkedHashMap<String, List<CheckBoxBean>> targetMap = new LinkedHashMap<>();
        if (map != null && !map.isEmpty()) {

            List<String> locationList = map.get("航线类型");
            List<String> frequencyList = map.get("频度");

            if (locationList != null) {
                List<CheckBoxBean> list = new ArrayList<>();
                String checkedItem = mModel.getSelectedLocation();
                for (String item : locationList) {
                    CheckBoxBean checkBoxBean = new CheckBoxBean();
                    checkBoxBean.setTitle(item);
                    checkBoxBean.setChecked(TextUtils.equals(item, checkedItem));
                    list.add(checkBoxBean);
                }
                targetMap.put("航线类型", list);
            }

            if (frequencyList != null) {
                List<CheckBoxBean> list = new ArrayList<>();
                String checkedItem = mModel.getSelectedFrequency();
                for (String item : frequencyList) {
                    CheckBoxBean checkBoxBean = new CheckBoxBean();
                    checkBoxBean.setTitle(item);
                    checkBoxBean.setChecked(TextUtils.equals(item, checkedItem));
                    list.add(checkBoxBean);
                }
                targetMap.put("频度", list);
            }
        }
        return targetMap;
    }

    @Override
    public void refreshFilterInfo(Map<String, String> map) {

        // Keys absent from the popup's checked map give null here.
        String location = map.get("航线类型");
        String frequency = map.get("频度");

        // A new request is made only if at least one selection changed: with (A, M) selected and
        // (A, Q) checked, both values are stored and indicators are fetched for (A, Q); confirming
        // identical choices does nothing.
        if (!TextUtils.equals(location, mModel.getSelectedLocation())
                || !TextUtils.equals(frequency, mModel.getSelectedFrequency())) {

            mModel.setSelectedLocation(location);
            mModel.setSelectedFrequency(frequency);

            Observable<KMapAviationInfoProto.KMapAviationIndicInfo> indicObservable = requestIndic(location, frequency);
            resultSubscribe(indicObservable);
        }
    }


    private void resultSubscribe(Observable<KMapAviationInfoProto.KMapAviationIndicInfo> indicObservable) {
        if (indicObservable != null) {
            // Loading is shown before subscribing; showChartFail is what hides it again.
            mView.showChartLoading();
            // compose wraps everything upstream, so both transformers apply to the whole chain,
            // including the filter and indicator requests.
            indicObservable.flatMap(this::getChartDataObservable)
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(mView.bindToLifecycle())
                    .subscribe(new BaseNetObserver<DataSlotChartBean>() {
                        @Override
                        public void doNext(DataSlotChartBean data) {
                            List<DataChartBean> list = data.getChartBeans();
                            // Only one or two charts reach the view; any other count makes no view
                            // call at all.
                            switch (list.size()) {
                                case 1:
                                    mView.refreshSingleLine(data);
                                    break;
                                case 2:
                                    // Each name is shortened to the line-type word it contains; a
                                    // name containing both words ends as "干线", because the second
                                    // check runs last on the original name.
                                    for (DataChartBean item : list) {
                                        String name = item.getName();
                                        if (!TextUtils.isEmpty(name) && name.contains("支线")) {
                                            item.setName("支线");
                                        }

                                        if (!TextUtils.isEmpty(name) && name.contains("干线")) {
                                            item.setName("干线");
                                        }
                                    }
                                    mView.refreshMultiLine(data);
                                    break;
                            }
                        }

                        @Override
                        public void doError(Throwable e) {
                            // An error at any stage of the chain ends here, including a failed
                            // filter request.
                            mView.showChartFail();
                        }

                        @Override
                        public void doComplete() {

                        }
                    });
        }
    }
}
