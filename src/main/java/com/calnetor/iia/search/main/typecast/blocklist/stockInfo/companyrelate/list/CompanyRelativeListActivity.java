/*
 * Shows up to fifty companies related by business to one company, fetched in a single request.
 * Each row shows the name with its ticker, the market value and the P/E. onCreate sets the title,
 * sends row clicks to the stock detail route keyed by ticker, and then requests page 1. When the
 * result arrives, an adapter is built and set on the LinearLayoutListView; a failure only shows a
 * toast. bindToLifecycle ends the request with the activity.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyrelate.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.view.adapter.LinearLayoutBaseAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapCompanyInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.net.Request;
import com.calnetor.iia.search.common.view.LinearLayoutListView;

import io.reactivex.observers.DisposableObserver;

/**
 * All the companies related by business to a company (its party id in "BUNDLE_PART_KEY"); a row
 * opens the company's stock page.
 */
public class CompanyRelativeListActivity extends BaseTitleActivity {

    /**
     * Only page 1 is ever requested, so this is the most rows the page can show.
     */
    private static final int PAGE_SIZE = 50;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_relative_stcok;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStr("相关业务公司");
        LinearLayoutListView list = findViewById(R.id.lllv_body);
        // The cast fixes the item type so the lambda can read the ticker, and it must match the
        // adapter's element type below.
        list.setOnItemClicked((LinearLayoutListView.OnItemClickListener<KMapCompanyInfoProto.KMapCompanyOperationRelatedCompaniesInfo.KMapCompanyOperationRelatedCompanyInfo>)
                (view, item, position) -> ARouter.getInstance().build("/stock/detail")
                        .withString("ticker", item.getTicker())
                        .navigation());
        // A missing "BUNDLE_PART_KEY" extra gives null, which is passed to the request as it is.
        new Request().getRelativeCompanyData(1, PAGE_SIZE, getIntent().getStringExtra("BUNDLE_PART_KEY"))
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(new DisposableObserver<ResultProto.Result>() {
                    @Override
                    public void onNext(ResultProto.Result result) {
                        LinearLayoutBaseAdapter<KMapCompanyInfoProto.KMapCompanyOperationRelatedCompaniesInfo.KMapCompanyOperationRelatedCompanyInfo> adapter =
                                new LinearLayoutBaseAdapter<KMapCompanyInfoProto.KMapCompanyOperationRelatedCompaniesInfo.KMapCompanyOperationRelatedCompanyInfo>(CompanyRelativeListActivity.this) {
                                    @Override
                                    public View getView(int position, KMapCompanyInfoProto.KMapCompanyOperationRelatedCompaniesInfo.KMapCompanyOperationRelatedCompanyInfo company) {
                                        // Each call inflates a new row, with no view reuse. Market
                                        // value is shown in units of 1e8: for example, 2.5e9
                                        // becomes 25.0 before rounding. P/E is rounded with the
                                        // argument 2.
                                        View row = View.inflate(mContext, R.layout.global_search_item_simple, null);
                                        ((TextView) row.findViewById(R.id.tv_content_0)).setText(company.getShortName() + "(" + company.getTicker() + ")");
                                        ((TextView) row.findViewById(R.id.tv_content_1)).setText(NumberFormatUtils.number2Round(company.getMarketValue() / 1e8));
                                        ((TextView) row.findViewById(R.id.tv_content_2)).setText(NumberFormatUtils.number2Round(company.getPe(), 2));
                                        return row;
                                    }
                                };
                        // Each result replaces the adapter and the list as a whole, and an empty
                        // company list gives an empty view with no message.
                        adapter.setList(result.getKMapCompanyOperationRelatedCompaniesInfo().getOperationRelatedCompaniesListList());
                        list.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list stays empty and only a "load failed" toast appears.
                        Toast.makeText(CompanyRelativeListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
