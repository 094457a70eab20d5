/*
 * Shows one block of western-medicine sales rankings as a titled table of three-column rows, and
 * sends taps on it to other screens. Holder gives BaseTitleListHold a header holder and a row
 * holder, and keeps the bound CellBean so that later clicks can read its proto data. A tap on
 * "more" opens the subcategory list with a tab index chosen from the cell's title. A tap on a row
 * builds a WesternSalesDetailBean from the company or product ranking entry at the given index and
 * opens the sale detail screen.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.subcategorysale;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.bdb.rrp.common.pb.bean.KMapWesternMedicineInfoProto;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.SearchMainActivity;
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales.detail.WesternMedicalSaleDetailActivity;
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales.detail.WesternSalesDetailBean;
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.subcategorysale.list.WesternSubCategoryListActivity;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.BaseTitleListHold;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

class Holder extends BaseTitleListHold<CellBean> implements LinearLayoutListView.OnItemClickListener{

    private CellBean mCellBean;

    Holder(Context context) {
        super(context);
        // The same instance handles row clicks through onItemClicked, so that method relies on
        // mCellBean already being set.
        setItemClickListener(Holder.this);
        setOnMoreClickListener((view1, item, position) -> {
            if (item instanceof CellBean) {
                CellBean bean = (CellBean) item;
                // Only the top-medicine-sales title gives index 0. Every other title, including
                // the company-sales one, gives 1.
                int index = bean.getTitle().equals(mContext.getString(R.string.search_top_medicine_sales)) ? 0 : 1;
                Intent intent = new Intent(mContext, WesternSubCategoryListActivity.class);
                intent.putExtra("INDEX_KEY", index);
                intent.putExtra("INFO_KEY", bean.getmEntityId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void setContent(Context context, TitleListBean obj) {
        super.setContent(context, obj);
        // The cast throws if the bound object is not a CellBean. onItemClicked reads this field,
        // so setContent must run before any row click.
        mCellBean = (CellBean) obj;
    }

    @Override
    protected BaseHolder<TitleListBean.Info[]> createListViewHold(Context context) {
        return new DetailViewHold(context);
    }

    @Override
    protected BaseHolder<String[]> createTitleViewHold(Context context) {
        return new TitleViewHold(context);
    }

    @Override
    public void onItemClicked(View view, Object item, int areaIndex) {
        if (item != null) {
            Intent intent = new Intent(mContext, WesternMedicalSaleDetailActivity.class);
            WesternSalesDetailBean bean = new WesternSalesDetailBean();
            // The choice rests on an exact title string match. Any title other than company sales
            // falls to the product branch.
            if (mCellBean.getTitle().equals(mContext.getString(R.string.search_top_company_sales))) {
                KMapWesternMedicineInfoProto.KMapWesternMedicineTopCompInfo companyInfo = mCellBean.getKMapBasicInfo().getKMapWesternMedicineTopCompInfo();
                // areaIndex is used directly as the list position. A protobuf repeated getter
                // throws if it is outside 0 to getTopCompListCount() minus 1.
                KMapWesternMedicineInfoProto.KMapWesternMedicineTopCompItem topCompItem = companyInfo.getTopCompList(areaIndex);
                bean.setMedicineName(companyInfo.getName());
                bean.setYearsList(companyInfo.getYearsListList());
                bean.setCompanyName(topCompItem.getName());
                // Copies the repeated double field into a primitive array in the same order. For
                // example, three percentages give an array of length 3, and an empty field gives
                // an empty array.
                double[] salesPersentList = new double[topCompItem.getSalesPercentCount()];
                for (int i = 0; i < topCompItem.getSalesPercentCount(); ++i) {
                    salesPersentList[i] = topCompItem.getSalesPercent(i);
                }
                bean.setSalesPercentList(salesPersentList);
                double[] saleList = new double[topCompItem.getSaleCount()];
                for (int i = 0; i < topCompItem.getSaleCount(); ++i) {
                    saleList[i] = topCompItem.getSale(i);
                }
                bean.setSaleList(saleList);

                // The type extra tells the detail screen which of the two sales kinds the bean in
                // bundle_medicine_info describes.
                intent.putExtra("bundle_western_sale_type", WesternMedicalSaleDetailActivity.EWesternSalesType.IMPORTCOMPANYSALE);
                intent.putExtra("bundle_medicine_info", bean);
            } else {
                KMapWesternMedicineInfoProto.KMapWesternMedicineTopProductInfo productInfo = mCellBean.getKMapBasicInfo().getKMapWesternMedicineTopProductInfo();
                bean.setMedicineName(productInfo.getName());
                bean.setYearsList(productInfo.getYearsListList());
                KMapWesternMedicineInfoProto.KMapWesternMedicineTopProductItem topProductItem = productInfo.getTopProductList(areaIndex);
                bean.setCompanyName(topProductItem.getName());
                // Built the same way as the company branch, but from the product ranking entry.
                double[] salesPersentList = new double[topProductItem.getSalesPercentCount()];
                for (int i = 0; i < topProductItem.getSalesPercentCount(); ++i) {
                    salesPersentList[i] = topProductItem.getSalesPercent(i);
                }
                bean.setSalesPercentList(salesPersentList);
                double[] saleList = new double[topProductItem.getSaleCount()];
                for (int i = 0; i < topProductItem.getSaleCount(); ++i) {
                    saleList[i] = topProductItem.getSale(i);
                }
                bean.setSaleList(saleList);

                intent.putExtra("bundle_western_sale_type", WesternMedicalSaleDetailActivity.EWesternSalesType.IMPORTPRODUCTSALE);
                intent.putExtra("bundle_medicine_info", bean);
            }
            mContext.startActivity(intent);
        }
    }

    /**
     * Binds one table row: columns 0 to 2 show the first three Info contents, and a fourth Info
     * controls whether column 0 acts as a link.
     */
    class DetailViewHold extends BaseHolder<TitleListBean.Info[]> {
        TextView mTvContent0;
        TextView mTvContent1;
        TextView mTvContent2;
        TextView mNew;
        private TitleListBean.Info[] mItemData;
        DetailViewHold(Context context) {
            super(context, View.inflate(context, R.layout.global_search_item_simple, null));
            mTvContent0 = getLayoutView().findViewById(R.id.tv_content_0);
            mTvContent1 = getLayoutView().findViewById(R.id.tv_content_1);
            mTvContent2 = getLayoutView().findViewById(R.id.tv_content_2);
            mNew = getLayoutView().findViewById(R.id.tv_new);
        }

        @Override
        protected void setContent(Context context, TitleListBean.Info[] obj) {
            // Rows with fewer than three entries are skipped entirely, so the views keep whatever
            // they showed before.
            if (obj.length >= 3) {
                mItemData = obj;
                mTvContent0.setText(mItemData[0].getContent());
                mTvContent1.setText(mItemData[1].getContent());
                mTvContent2.setText(mItemData[2].getContent());

                // The tv_new badge is hidden on every row this holder binds.
                mNew.setVisibility(View.GONE);
                // The length check comes first, so index 3 is read only when it exists. A present
                // but empty fourth content still leaves the column unlinked.
                if (mItemData.length > 3 && mItemData[3].getContent().length() > 0) {
                    mTvContent0.setTextColor(ContextCompat.getColor(mContext, R.color.color_B1));
                    mTvContent0.setOnClickListener(v -> {
                        // Starts a search with the row's first-column text. The next two calls
                        // report the click to the two analytics libraries.
                        SearchMainActivity.navigation(obj[0].getContent(), null);
                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    mTvContent0.setTextColor(ContextCompat.getColor(mContext, R.color.color_H9));
                    // Clearing both the listener and clickable means a holder rebound from a
                    // linked row does not keep its old click action.
                    mTvContent0.setOnClickListener(null);
                    mTvContent0.setClickable(false);
                }
            }
        }
    }

    /**
     * Binds the header row from a plain string array, one string per column.
     */
    class TitleViewHold extends BaseHolder<String[]> {
        TextView mTvContent0;
        TextView mTvContent1;
        TextView mTvContent2;
        TitleViewHold(Context context) {
            super(context, View.inflate(context, R.layout.global_search_item_simple_header, null));
            // Gives the header its own background, separate from the data rows.
            getLayoutView().setBackgroundResource(R.color.color_W1);
            mTvContent0 = getLayoutView().findViewById(R.id.tv_content_0);
            mTvContent1 = getLayoutView().findViewById(R.id.tv_content_1);
            mTvContent2 = getLayoutView().findViewById(R.id.tv_content_2);
        }

        @Override
        protected void setContent(Context context, String[] obj) {
            // As with data rows, fewer than three titles leaves the header unchanged, and entries
            // past the third are ignored.
            if (obj.length >= 3) {
                mTvContent0.setText(obj[0]);
                mTvContent1.setText(obj[1]);
                mTvContent2.setText(obj[2]);
            }
        }
    }

}
