/*
 * Product detail screen that rebuilds a production item from the proto bytes in the launching
 * intent. It fills five labelled fields and a chart from that item. The drug name and drug type
 * fields open the "/searchv2/main" search with their value as keyword, throttled to one tap per
 * 500 ms. If the intent or the bytes are missing, or the bytes fail to parse, initView is skipped
 * and only the title is shown.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.product.detail;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.KMapWesternMedicineInfoProto;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.westmedical.productdetail.WestmedicalProdcutDetailLoader;
import com.calnetor.iia.search.main.common.chart.westmedical.productdetail.WestmedicalProdcutDetailWrapper;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class WestProductDetailActivity extends BaseTitleActivity{
    /**
     * Intent extra key; the sender must put the item's toByteArray() output under it.
     */
    public static final String DETAIL_INFO = "DETAIL_INFO";
    ExpandableTextView mTvMedicineName;
    ExpandableTextView mTvMedicineUnit;
    ExpandableTextView mTvMedicineKind;
    ExpandableTextView mTvYearSales;
    ExpandableTextView mTvMarketShare;
    WestmedicalProdcutDetailWrapper mViewChart;

    KMapWesternMedicineInfoProto.KMapWesternMedicineProductionItem mProductionItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are looked up before the intent check, so they exist even when no data
        // follows.
        mTvMedicineName = findViewById(R.id.tv_medicine_name);
        mTvMedicineUnit = findViewById(R.id.tv_medicine_unit);
        mTvMedicineKind = findViewById(R.id.tv_medicine_kind);
        mTvYearSales = findViewById(R.id.tv_year_sales);
        mTvMarketShare = findViewById(R.id.tv_market_share);
        mViewChart = findViewById(R.id.view_chart);
        setTitleStr("产品信息");
        if (getIntent() == null) {
            return;
        }
        byte[] bytes = getIntent().getByteArrayExtra(DETAIL_INFO);
        // mProductionItem is assigned here, and initView runs only if it is non-null, because
        // initView reads it directly.
        if ((mProductionItem = getProductionItemByBytes(bytes)) != null) {
            initView();
        }
    }

    /**
     * Returns null for null bytes, and also for invalid bytes after printing the parse error.
     */
    KMapWesternMedicineInfoProto.KMapWesternMedicineProductionItem getProductionItemByBytes(final byte[] bytes) {
        KMapWesternMedicineInfoProto.KMapWesternMedicineProductionItem productionItem = null;
        if (bytes != null) {
            try {
                productionItem = KMapWesternMedicineInfoProto.KMapWesternMedicineProductionItem.parseFrom(bytes);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return productionItem;
    }

    void initView() {
        // Click subscriptions are made only after a successful parse.
        RxView.clicks(mTvMedicineName).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    ARouter.getInstance().build("/searchv2/main").withString("keyword", mTvMedicineName.getValue()).navigation();
                });

        RxView.clicks(mTvMedicineKind).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    ARouter.getInstance().build("/searchv2/main").withString("keyword", mTvMedicineKind.getValue()).navigation();
                });
        mTvMedicineName.setValue(mProductionItem.getDrugName());
        mTvMedicineUnit.setValue(mProductionItem.getBidComp());
        mTvMedicineKind.setValue(mProductionItem.getDrugType());
        // Yearly sales are shown rounded with a "元" suffix, unlike the comma-grouped sales column
        // in the list rows.
        mTvYearSales.setValue(NumberFormatUtils.number2Round(mProductionItem.getYearSales()) + "元");
        mTvMarketShare.setValue(NumberFormatUtils.number2Round(mProductionItem.getSalePercent()) + "%");

        // The chart loader receives the whole parsed item.
        mViewChart.show(new WestmedicalProdcutDetailLoader(this, mProductionItem));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_west_proinfo;
    }
}
