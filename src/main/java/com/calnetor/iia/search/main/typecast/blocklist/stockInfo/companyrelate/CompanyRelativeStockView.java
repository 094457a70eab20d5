/*
 * Displays a titled card listing companies with related business to the current one, as one table
 * whose header row names three columns. onCreate requests the first page of related companies for
 * the party id, sized by the block item's result size. The request runs on an IO thread, results
 * are observed on the main thread, and the subscription is bound to the view's lifecycle. onNext
 * turns the response into a single CellBean and hands it to setList, which builds the ListWrapper
 * over the card body on first use. The "more" action opens CompanyRelativeListActivity for the
 * same party id.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyrelate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calnetor.bdb.rrp.common.pb.bean.KMapCompanyInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyrelate.list.CompanyRelativeListActivity;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseListWrapper;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class CompanyRelativeStockView extends BaseSimpleTitleView {
    private ListWrapper mListWrapper;

    public CompanyRelativeStockView(Context context) {
        super(context);
        setTitle("相关业务公司");
        setMoreEnable(true);
        setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list activity receives the party id under the "BUNDLE_PART_KEY" extra.
                Intent intent = new Intent(mContext, CompanyRelativeListActivity.class);
                intent.putExtra("BUNDLE_PART_KEY" , getKMapBasicInfo().getPartyID());
                mContext.startActivity(intent);
                // Both analytics hooks record the tap after the activity has been launched.
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onCreate() {
        final ComplexSearchBean.KMapBasicInfo basicInfo = getKMapBasicInfo();
        // Without basic info there is no party id to request, so no request is made and the card
        // is never completed.
        if (basicInfo == null){
            return;
        }
        // Asks for page 1 with a page size of getVrResultSize, so the card shows only the first
        // batch and the full list is left to the activity.
        getRequest().getRelativeCompanyData(1,
                getKMapBlockItem().getVrResultSize(),
                basicInfo.getPartyID()).compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<ResultProto.Result>() {
                    @Override
                    public void onNext(ResultProto.Result result) {
                        KMapCompanyInfoProto.KMapCompanyOperationRelatedCompaniesInfo companyOperationRelatedCompaniesInfo = result.getKMapCompanyOperationRelatedCompaniesInfo();
                        List<CellBean> cellBeanList = new ArrayList<>();
                        // When the response carries no related-companies message, setList is
                        // skipped and the card stays incomplete.
                        if (companyOperationRelatedCompaniesInfo != null) {
                            CellBean cellBean = new CellBean(basicInfo);
                            String[] titleNames = {"公司简称及代码","总市值(亿元)","PE(TTM)"};
                            cellBean.setUnits(titleNames);
                            List<KMapCompanyInfoProto.KMapCompanyOperationRelatedCompaniesInfo.KMapCompanyOperationRelatedCompanyInfo> operationRelatedCompanyInfoList = companyOperationRelatedCompaniesInfo.getOperationRelatedCompaniesListList();
                            if (operationRelatedCompanyInfoList != null && operationRelatedCompanyInfoList.size() > 0){
                                for (KMapCompanyInfoProto.KMapCompanyOperationRelatedCompaniesInfo.KMapCompanyOperationRelatedCompanyInfo operationRelatedCompanyInfo :operationRelatedCompanyInfoList){
                                    // Each row has four cells: "name(ticker)", market value
                                    // divided by 1e8 (3.5e10 becomes 350 before number2Round), the
                                    // PE, and the bare ticker. DetailViewHold does not display the
                                    // ticker cell, but Holder reads it on a row tap.
                                    TitleListBean.Info[] infos = new TitleListBean.Info[] {
                                            new TitleListBean.Info(operationRelatedCompanyInfo.getShortName() + "(" + operationRelatedCompanyInfo.getTicker() +")"),
                                            new TitleListBean.Info(NumberFormatUtils.number2Round(operationRelatedCompanyInfo.getMarketValue() /1e8)),
                                            new TitleListBean.Info(NumberFormatUtils.number2Round(operationRelatedCompanyInfo.getPe(),2)),
                                            new TitleListBean.Info(operationRelatedCompanyInfo.getTicker())
                                    };
                                    cellBean.getDatas().add(infos);
                                }
                                // The bean is added only when at least one company came back, so
                                // an empty result calls setList with an empty list.
                                cellBeanList.add(cellBean);
                            }
                            setList(cellBeanList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    protected void setList(List<CellBean> data) {
        // The wrapper is created once and reused, so repeated calls replace the rows rather than
        // stacking wrappers.
        if (mListWrapper == null) {
            mListWrapper = new ListWrapper(mContext, getBody());
        }

        mListWrapper.setList(data);
        // Runs after every list update, including an empty one.
        onViewCompleted();
    }

    class ListWrapper extends BaseListWrapper<CellBean>{
        ListWrapper(Context context, LinearLayoutListView llv) {
            super(context, llv);
        }

        @Override
        protected BaseHolder<CellBean> createItemHolder(int i, CellBean cellBean) {
            // Every cell bean gets a fresh Holder; the position argument is not used.
            return new Holder(mContext);
        }
    }
}
