/*
 * Shows a compact card of the top on-time entries in the search results. onCreate chains two
 * requests. The filter info supplies a direction list and a year-month list. The first direction
 * and the last month are picked, and only when both are non-empty is the on-time list fetched,
 * with 1 and 5 as its last arguments. Each returned item becomes a CellBean row of rank, name,
 * amount and rate, which ListWrapper draws in the card body. The more action routes to the detail
 * screen.
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.simple;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapAviationInfoProto;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseListWrapper;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.google.protobuf.ProtocolStringList;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class AviationSimpleView extends BaseSimpleTitleView {
    private ListWrapper mListWrapper;
    public AviationSimpleView(Context context) {
        super(context);
        setTitle("民航准点率信息");
        // The wrapper draws rows into the body given by the base title view, and it must exist
        // before onCreate hands it a list.
        mListWrapper = new ListWrapper(mContext, getBody());
        setMoreEnable(true);
        setMoreClickListener(view -> {
            ARouter.getInstance().build("/searchv2/aviation/simple/detail").navigation();
            // Both analytics helpers record the click after navigation has been requested.
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected View createHeadView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.global_search_aviation_simple_head, parent, false);
    }

    @Override
    public void onCreate() {
        // The subscription is bound to the lifecycle, so a result that arrives after the view is
        // torn down is not delivered.
        getRequest().getAviationIndexFilterInfos("83000002")
                .flatMap(apiResponse -> {
                    KMapAviationInfoProto.KMapAviationFilterInfo filterInfo = apiResponse.getKMapAviationFilterInfo();
                    if (filterInfo != null) {
                        ProtocolStringList directionList = filterInfo.getDirectionList();
                        ProtocolStringList yearMonthList = filterInfo.getYearMonthList();
                        // The direction is the first entry and the month is the last entry. An
                        // absent or empty list yields an empty string, which skips the second
                        // request.
                        String direction = (directionList == null || directionList.isEmpty()) ? "" : directionList.get(0);
                        String month = (yearMonthList == null || yearMonthList.isEmpty()) ? "" : yearMonthList.get(yearMonthList.size() - 1);
                        if (!TextUtils.isEmpty(direction) && !TextUtils.isEmpty(month)) {
                            return getRequest().getAviationOntimeInfo(direction, month, 1, 5);
                        }
                    }
                    // An empty observable completes without onNext, so neither onViewCompleted nor
                    // onViewError runs and the card keeps its current state.
                    return Observable.empty();
                })
                .map(apiResponse -> {
                            KMapAviationInfoProto.KMapAviationOntimeInfo ontimeInfo = apiResponse.getKMapAviationOntimeInfo();
                            if (ontimeInfo == null || ontimeInfo.getInfoItemList() == null) {
                                return null;
                            }
                            List<KMapAviationInfoProto.KMapAviationOntimeInfoItem> infoItemList = ontimeInfo.getInfoItemList();
                            List<CellBean> list = new ArrayList<>();
                            for (KMapAviationInfoProto.KMapAviationOntimeInfoItem item : infoItemList) {
                                String name = item.getName();
                                int amount = item.getAmount();
                                double ontimeRate = item.getOntimeRate();
                                CellBean cellBean = new CellBean();
                                // Missing values show "--": an empty or null name, a negative
                                // amount or a negative rate. For example, amount 0 stays "0", rate
                                // 92.5 becomes "92.5%" and rate -1 becomes "--". The rank is
                                // always printed as it is.
                                cellBean.setFirstStr(String.valueOf(item.getOntimeRank()))
                                        .setSecondStr(TextUtils.isEmpty(name) ? "--" : name)
                                        .setThirdStr(amount >= 0 ? String.valueOf(amount) : "--")
                                        .setFourThStr(ontimeRate >= 0 ? ontimeRate + "%" : "--");
                                    list.add(cellBean);
                            }
                            return list;
                        }
                )
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<List<CellBean>>() {

                    @Override
                    public void onNext(List<CellBean> list) {
                        // An empty list neither replaces the rows nor marks the view complete.
                        if (!list.isEmpty()) {
                            mListWrapper.setList(list);
                            onViewCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onViewError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    class ListWrapper extends BaseListWrapper<CellBean> {
        ListWrapper(Context context, LinearLayoutListView view) {
            super(context, view);
        }

        @Override
        protected BaseHolder<CellBean> createItemHolder(int position, CellBean bean) {
            // The row is inflated against the body to get its layout parameters but is not
            // attached. The wrapper adds the holder's view.
            View view = LayoutInflater.from(mContext).inflate(R.layout.global_search_aviation_simple_item, AviationSimpleView.this.getBody(), false);
            return new Holder(mContext, view);
        }
    }
}
