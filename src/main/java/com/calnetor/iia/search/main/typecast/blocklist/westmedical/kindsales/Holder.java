/*
 * Shows a titled three-column list card for western-medicine sales and opens other screens from
 * it. The base class binds the card through setContent, which also keeps the model as a CellBean.
 * A tap on a row reads the protobuf data at that row's position, copies it into a
 * WesternSalesDetailBean and starts WesternMedicalSaleDetailActivity. A tap on "more" starts
 * TypesSalesViewListActivity with an index and the entity id. In both paths, comparing the card
 * title with the company-sales string decides whether company data or drug data is used.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnetor.bdb.rrp.common.pb.bean.KMapWesternMedicineInfoProto;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales.detail.WesternMedicalSaleDetailActivity;
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales.detail.WesternSalesDetailBean;
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales.list.TypesSalesViewListActivity;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.BaseTitleListHold;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;

class Holder extends BaseTitleListHold<CellBean> implements LinearLayoutListView.OnItemClickListener {
    /**
     * Set by setContent and read by onItemClicked, so a card must be bound before its rows can be
     * clicked.
     */
    private CellBean mCellBean;
    Holder(Context context) {
        super(context);
        // The holder is its own row listener, so onItemClicked receives the position of the tapped
        // row.
        setItemClickListener(this);
        setOnMoreClickListener((view, data, position) -> {
            // The listener's data is an Object, so other model types are ignored rather than cast.
            if (data instanceof CellBean) {
                CellBean bean = (CellBean) data;
                // The index is 0 when the title equals the company-sales string and 1 for any
                // other title, including the drug title.
                int index = bean.getTitle().equals(mContext.getString(R.string.search_company_sales_wan)) ? 0 : 1;
                Intent intent = new Intent(mContext, TypesSalesViewListActivity.class);
                intent.putExtra("INDEX_KEY", index);
                intent.putExtra("INFO_KEY", bean.getmEntityId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void setContent(Context context, TitleListBean model) {
        super.setContent(context, model);
        // The cast assumes every model bound here is a CellBean; any other TitleListBean subtype
        // would throw ClassCastException.
        mCellBean = (CellBean) model;
    }

    @Override
    protected BaseHolder<TitleListBean.Info[]> createListViewHold(Context context) {
        // The base class calls these factories to build the row views and the header view that it
        // fills.
        return new DetailViewHold(context);
    }

    @Override
    protected BaseHolder<String[]> createTitleViewHold(Context context) {
        return new TitleViewHold(context);
    }

    @Override
    public void onItemClicked(View mParent, Object mTag, int mPosition) {
        // A row with a null tag does nothing when tapped.
        if (mTag != null) {
            Intent intent = new Intent(mContext, WesternMedicalSaleDetailActivity.class);
            WesternSalesDetailBean bean = new WesternSalesDetailBean();
            // This is the same title test as the "more" listener, so the company branch and the
            // drug branch match the card's content.
            if (mCellBean.getTitle().equals(mContext.getString(R.string.search_company_sales_wan))) {
                KMapWesternMedicineInfoProto.KMapWesternMedicineTopCompInfo info = mCellBean.getKMapBasicInfo().getKMapWesternMedicineTopCompInfo();
                // mPosition must index the same repeated list the rows were built from; protobuf
                // getters throw for an index outside the list.
                KMapWesternMedicineInfoProto.KMapWesternMedicineTopCompItem itemInfo = info.getTopCompList(mPosition);
                bean.setMedicineName(info.getName());
                bean.setYearsList(info.getYearsListList());


                bean.setCompanyName(itemInfo.getName());
                // The repeated double fields are copied into primitive arrays because the bean
                // takes double[]. A count of 0 gives an empty array.
                double[] percent = new double[itemInfo.getSalesPercentCount()];
                for (int i = 0; i < itemInfo.getSalesPercentCount(); i++) {
                    percent[i] = itemInfo.getSalesPercent(i);
                }
                bean.setSalesPercentList(percent);
                double[] sale = new double[itemInfo.getSaleCount()];
                for (int i = 0; i < itemInfo.getSaleCount(); i++) {
                    sale[i] = itemInfo.getSale(i);
                }
                bean.setSaleList(sale);

                // The sales type tells the detail screen which title and name labels to show.
                intent.putExtra(WesternMedicalSaleDetailActivity.BUNDLE_WESTERN_SALE_TYPE, WesternMedicalSaleDetailActivity.EWesternSalesType.COMPANYSALE);
                intent.putExtra(WesternMedicalSaleDetailActivity.BUNDLE_MEDICINE_INFO, bean);
            } else {
                // The drug branch mirrors the company branch, but it reads the drug list and sends
                // MEDICATIONSALE.
                KMapWesternMedicineInfoProto.KMapWesternMedicineDrugInfo info = mCellBean.getKMapBasicInfo().getKMapWesternMedicineDrugInfo();
                bean.setMedicineName(info.getName());
                bean.setYearsList(info.getYearsListList());
                KMapWesternMedicineInfoProto.KMapWesternMedicineDrugItem item = info.getDrugList(mPosition);
                bean.setCompanyName(item.getName());
                double[] percent = new double[item.getSalesPercentCount()];
                for (int i = 0; i < item.getSalesPercentCount(); i++) {
                    percent[i] = item.getSalesPercent(i);
                }
                bean.setSalesPercentList(percent);
                double[] sale = new double[item.getSaleCount()];
                for (int i = 0; i < item.getSaleCount(); i++) {
                    sale[i] = item.getSale(i);
                }
                bean.setSaleList(sale);

                intent.putExtra(WesternMedicalSaleDetailActivity.BUNDLE_WESTERN_SALE_TYPE, WesternMedicalSaleDetailActivity.EWesternSalesType.MEDICATIONSALE);
                intent.putExtra(WesternMedicalSaleDetailActivity.BUNDLE_MEDICINE_INFO, bean);
            }

            mContext.startActivity(intent);
        }
    }


    /**
     * 标题
     */
    class TitleViewHold extends BaseHolder<String[]> {
        /**
         * These field initializers run after the super constructor has inflated the layout, so
         * getLayoutView() already returns the header view.
         */
        TextView mTvContent0 = getLayoutView().findViewById(R.id.tv_content_0);
        TextView mTvContent1 = getLayoutView().findViewById(R.id.tv_content_1);
        TextView mTvContent2 = getLayoutView().findViewById(R.id.tv_content_2);

        TitleViewHold(Context context) {
            super(context, View.inflate(context, R.layout.global_search_item_simple_header, null));
            getLayoutView().setBackgroundResource(R.color.color_W1);
        }

        @Override
        protected void setContent(Context context, String[] bean) {
            // With fewer than three strings the header keeps whatever text it had before.
            if (bean.length >= 3) {
                mTvContent0.setText(bean[0]);
                mTvContent1.setText(bean[1]);
                mTvContent2.setText(bean[2]);
            }
        }
    }

    /**
     * listView
     */
    class DetailViewHold extends BaseHolder<TitleListBean.Info[]> {
        TextView mTvContent0 = getLayoutView().findViewById(R.id.tv_content_0);
        TextView mTvContent1 = getLayoutView().findViewById(R.id.tv_content_1);
        TextView mTvContent2 = getLayoutView().findViewById(R.id.tv_content_2);

        TextView mNew = getLayoutView().findViewById(R.id.tv_new);

        private TitleListBean.Info[] mItemData;

        DetailViewHold(Context context) {
            super(context, View.inflate(context, R.layout.global_search_item_simple, null));
        }

        @Override
        protected void setContent(Context context, TitleListBean.Info[] contentBean) {
            // With fewer than three entries nothing is rebound, so a reused row keeps its old
            // text.
            if (contentBean.length >= 3) {
                mItemData = contentBean;
                mTvContent0.setText(contentBean[0].getContent());
                mTvContent1.setText(contentBean[1].getContent());
                mTvContent2.setText(contentBean[2].getContent());
                // An optional fourth entry whose content is exactly "true" shows the badge. Any
                // other value, or no fourth entry, hides it, so a reused row does not keep an old
                // badge.
                if (contentBean.length > 3 && "true".equals(contentBean[3].getContent())) {
                    mNew.setVisibility(View.VISIBLE);
                } else {
                    mNew.setVisibility(View.GONE);
                }
            }
        }
    }
}
