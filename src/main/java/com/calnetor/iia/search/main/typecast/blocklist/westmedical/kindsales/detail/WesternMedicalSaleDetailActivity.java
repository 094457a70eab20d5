/*
 * Shows the yearly sales of one medicine or company as a table and a chart. In onCreate it finds
 * its views, sets the three column headers and reads a sales-type enum and a parcelable
 * WesternSalesDetailBean from the intent. Only when the bean is present does initView run.
 * initView picks the title and name rows for the type, builds one row per year (year, sales in
 * ten-thousands, share percentage) for RvWrapper, and passes the whole bean to the chart loader.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.module_common.view.holder.string.HolderStringBean;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.westmedical.salesdetail.WestMedicalSaleDetailLoader;
import com.calnetor.iia.search.main.common.chart.westmedical.salesdetail.WestmedicalSaleDetailWrapper;

import java.util.ArrayList;
import java.util.List;

public class WesternMedicalSaleDetailActivity extends BaseTitleActivity {

    /**
     * Holder uses these intent keys to send the type and the bean.
     */
    public static final String BUNDLE_WESTERN_SALE_TYPE = "bundle_western_sale_type";
    public static final String BUNDLE_MEDICINE_INFO = "bundle_medicine_info";
    private RvWrapper mWrapper;
    private EWesternSalesType mSalesType;
    private WesternSalesDetailBean mSalesDetailBean;

    /**
     * Holder sends only COMPANYSALE and MEDICATIONSALE; initView handles all four values.
     */
    public enum EWesternSalesType {
        COMPANYSALE,
        MEDICATIONSALE,
        IMPORTCOMPANYSALE,
        IMPORTPRODUCTSALE
    }


    ExpandableTextView mTvCompanyName;
    ExpandableTextView mTvMedicineName;
    WestmedicalSaleDetailWrapper viewChart;
    ImageView imgRightArrow;
    TextView tvContent0;
    TextView tvContent1;
    TextView tvContent2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvCompanyName = findViewById(R.id.tv_company_name);
        mTvMedicineName = findViewById(R.id.tv_medicine_name);
        viewChart = findViewById(R.id.view_chart);
        imgRightArrow = findViewById(R.id.img_right_arrow);
        tvContent0 = findViewById(R.id.tv_content_0);
        tvContent1 = findViewById(R.id.tv_content_1);
        tvContent2 = findViewById(R.id.tv_content_2);
        // The wrapper is created on the root view before any data arrives; initView fills it later
        // through setList.
        mWrapper = new RvWrapper(this, getRootView());
        imgRightArrow.setVisibility(View.GONE);
        tvContent0.setText(getString(R.string.search_year_str));
        tvContent1.setText(getString(R.string.search_sales_wan));
        tvContent2.setText(getString(R.string.search_share_radio));
        if (getIntent() != null) {
            mSalesType = (EWesternSalesType) getIntent().getSerializableExtra(BUNDLE_WESTERN_SALE_TYPE);
            mSalesDetailBean = getIntent().getParcelableExtra(BUNDLE_MEDICINE_INFO);
            // Without the bean, initView is skipped and the screen shows only the column headers.
            if (mSalesDetailBean != null) {
                initView();
            }
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.global_search_activity_west_sale_mvp;
    }

    void initView() {
        // If the type extra is absent, mSalesType is null, no branch matches and the title is left
        // unchanged.
        if (mSalesType == EWesternSalesType.COMPANYSALE) {
            setTitleStr(getString(R.string.search_company_sales_detail));
        } else if (mSalesType == EWesternSalesType.MEDICATIONSALE) {
            setTitleStr(getString(R.string.search_medicine_sales_detail));
            mTvCompanyName.setKey(getString(R.string.search_drag_type_name));
        } else if (mSalesType == EWesternSalesType.IMPORTPRODUCTSALE) {
            setTitleStr(getString(R.string.search_import_medicine_sale));
            // Import-product sales hide the company row, and import-company sales hide the
            // medicine row.
            mTvCompanyName.setVisibility(View.GONE);
        } else if (mSalesType == EWesternSalesType.IMPORTCOMPANYSALE) {
            setTitleStr(getString(R.string.search_import_company_sale));
            mTvMedicineName.setVisibility(View.GONE);
        }
        // Null names are shown as empty values.
        mTvMedicineName.setValue(mSalesDetailBean.getMedicineName() != null ? mSalesDetailBean.getMedicineName() : "");
        mTvCompanyName.setValue(mSalesDetailBean.getCompanyName() != null ? mSalesDetailBean.getCompanyName() : "");
        //list
        List<HolderStringBean> list = new ArrayList<>();
        // The loop count comes from the years list, and the sale and percent arrays are read at
        // the same index. Both arrays must be at least as long as the years list, or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < mSalesDetailBean.getYearsList().size(); i++) {
            HolderStringBean bean = new HolderStringBean();
            String year = mSalesDetailBean.getYearsList().get(i);
            // A year longer than four characters keeps only its first four before 年 is appended. A
            // null year gives a label of just 年.
            if (year != null && year.length() > 4) {
                year = year.substring(0, 4);
            } else if (year == null) {
                year = "";
            }
            bean.setFirstStr(year + "年");
            // Any value below -Double.MAX_VALUE / 2 is treated as missing and shown as "--".
            // Otherwise the sale is divided by 10000, so 2500000 is passed to number2Round as 250.
            if(mSalesDetailBean.getSaleList()[i] < -Double.MAX_VALUE / 2){
                bean.setSecondStr("--");
            }else {
                bean.setSecondStr(NumberFormatUtils.number2Round(mSalesDetailBean.getSaleList()[i] / 10000));
            }

            // Share uses the same missing-value test and is not scaled; the rounded number gets a
            // "%" suffix.
            if(mSalesDetailBean.getSalesPercentList()[i] < -Double.MAX_VALUE / 2){
                bean.setThirdStr("--");
            }else {
                bean.setThirdStr(NumberFormatUtils.number2Round(mSalesDetailBean.getSalesPercentList()[i]) + "%");
            }

            list.add(bean);
        }
        mWrapper.setList(list);
        // The chart loader receives the whole bean, not the formatted rows.
        viewChart.show(new WestMedicalSaleDetailLoader(this, mSalesDetailBean));
    }

    class RvWrapper extends BaseMoreRecyclerWrapper<HolderStringBean> {

        RvWrapper(Context context, View rootView) {
            super(context, rootView, EThemeColor.LIGHT);
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            // The parent is passed with attachToRoot false, so the row gets layout params from the
            // RecyclerView without being added to it here.
            return LayoutInflater.from(context).inflate(R.layout.global_search_item_three_noarrow, parent, false);
        }

        @Override
        protected BaseHolder<HolderStringBean> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder holder) {
            return new WestHolder(context, view, null);
        }
    }
}
