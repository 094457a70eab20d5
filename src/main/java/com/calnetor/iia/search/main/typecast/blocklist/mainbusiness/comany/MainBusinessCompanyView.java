/*
 * Shows a block listing up to five companies for the current entity, each row carrying a name and
 * three formatted money amounts. onCreate takes the entity id from the block's properties and
 * stores it in mCompanyId. It then requests the company data and turns each returned item into a
 * CellBean holding four display strings. On success it fills the ListWrapper and reports
 * completion. The stored id is what the "more" listener sends to the detail activity, and tapping
 * a row opens the PDF viewer on that item's performance report URL.
 */
package com.calnetor.iia.search.main.typecast.blocklist.mainbusiness.comany;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.calnetor.bdb.rrp.common.pb.bean.KMapInsuranceInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.holder.string.StringHolder;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.blocklist.mainbusiness.comany.detail.MainBusinessCompanyActivity;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseListWrapper;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.calnetor.pdf.main.PdfMainActivity;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class MainBusinessCompanyView extends BaseSimpleTitleView implements LinearLayoutListView.OnItemClickListener {
    /**
     * Set only in onCreate, so the "more" listener sends null as the company id if it is clicked
     * before a successful onCreate.
     */
    private String mCompanyId;
    private ListWrapper mListWrapper;

    public MainBusinessCompanyView(Context context) {
        super(context);
        setTitle("主要业务公司");
        // The wrapper renders rows into the body list view, and the same list view reports row
        // taps back to onItemClicked.
        mListWrapper = new ListWrapper(mContext, getBody());
        getBody().setOnItemClicked(this);
        // Starts the detail activity with the entity id under "COMPANY_ID_KEY" first, then makes
        // the two analytics click-tracking calls.
        setMoreClickListener(v -> {
            Intent intent = new Intent(mContext, MainBusinessCompanyActivity.class);
            intent.putExtra("COMPANY_ID_KEY", mCompanyId);
            mContext.startActivity(intent);
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onItemClicked(View view, Object o, int position) {
        // Only CellBean rows react; a row holding any other object does nothing on tap.
        if (o instanceof CellBean) {
            CellBean bean = (CellBean)o;
            Intent intent = new Intent(mContext, PdfMainActivity.class);
            intent.putExtra("url", bean.getItem().getPerformanceReportUrl());
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onCreate() {
        final ComplexSearchBean.KMapBasicInfo.BlockBean bean = getKMapBlockItem();
        // With no block or no properties there is no entity id, so no request is made and neither
        // onViewCompleted nor onViewError is ever called.
        if (bean == null || bean.getProperties() == null) {
            return;
        }
        mCompanyId = bean.getProperties().getEntityId();
        // The result is converted to rows, switched to the main thread by the shared transformer,
        // and bound to the view lifecycle so the subscription ends with it.
        getRequest().getCompaniesData(1, 5, null, null, mCompanyId)
                .map(new Function<ResultProto.Result, List<CellBean>>() {
                    @Override
                    public List<CellBean> apply(ResultProto.Result result) throws Exception {
                        KMapInsuranceInfoProto.KMapInsuranceCompanyInfo companyInfo = result.getKMapInsuranceCompanyInfo();
                        List<CellBean> list = new ArrayList<>();
                        // A null company info or null list yields an empty result rather than an
                        // error.
                        if (companyInfo != null && companyInfo.getCompaniesList() != null) {
                            for (KMapInsuranceInfoProto.KMapInsuranceCompanyItem item: companyInfo.getCompaniesList()) {
                                CellBean bean = new CellBean(item);
                                bean.setFirstStr(item.getCompanyName());
                                // Each amount line is built as label resource +
                                // number2ValueString(amount, true) + unit resource; the next two
                                // lines follow the same pattern for investment profit and
                                // compensation expense.
                                bean.setSecondStr(mContext.getString(R.string.search_baofei_income) + NumberFormatUtils.number2ValueString(item.getPremium(), true) + mContext.getString(R.string.search_unit_yuan));
                                bean.setThirdStr(mContext.getString(R.string.search_invest_profit) + NumberFormatUtils.number2ValueString(item.getInvestIncome(), true) + mContext.getString(R.string.search_unit_yuan));
                                bean.setFourThStr(mContext.getString(R.string.search_pay_expend) + NumberFormatUtils.number2ValueString(item.getCompensationExpense(), true) + mContext.getString(R.string.search_unit_yuan));
                                list.add(bean);
                            }
                        }

                        return list;
                    }
                })
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<List<CellBean>>() {
                    @Override
                    public void onNext(List<CellBean> beans) {
                        // An empty result leaves the list untouched and skips onViewCompleted, so
                        // the block never signals completion for a company with no rows.
                        if (!beans.isEmpty()) {
                            mListWrapper.setList(beans);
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

    /**
     * Creates a fresh Holder for every row; neither the position nor the row data affects which
     * holder is built.
     */
    class ListWrapper extends BaseListWrapper<CellBean> {

        ListWrapper(Context context, LinearLayoutListView listView) {
            super(context, listView);
        }

        @Override
        protected BaseHolder<CellBean> createItemHolder(int position, CellBean cellBean) {
            return new Holder(mContext);
        }
    }

    class Holder extends StringHolder<CellBean> {

        Holder(Context context) {
            // The row layout is inflated without a parent view and handed to StringHolder along
            // with a null third argument.
            super(context, LayoutInflater.from(context).inflate(R.layout.global_search_item_main_business_company, null), null);
        }
    }

}
