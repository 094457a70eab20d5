/*
 * Renders one related-companies table: a three-column title row from TitleViewHold, followed by
 * one DetailViewHold per company, with the holder's own head view hidden. Tapping a row routes to
 * the stock detail screen using the ticker stored in that row's fourth cell.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyrelate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.BaseTitleListHold;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;

class Holder extends BaseTitleListHold<CellBean> implements LinearLayoutListView.OnItemClickListener {

    Holder(Context context){
        super(context);
        // Registers itself so that row taps reach onItemClicked.
        setItemClickListener(this);
        rllHeadView.setVisibility(View.GONE);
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
    public void onItemClicked(View view, Object data, int position) {
        TitleListBean.Info []infos = (TitleListBean.Info[]) data;
        // Rows with fewer than four cells carry no ticker and are ignored.
        // CompanyRelativeStockView puts the ticker at index 3.
        if (infos != null && infos.length >= 4){
            ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", infos[3].getContent())
                    .navigation();
        }
    }

    /**
     * Shows the first three cells of a row; any extra cells are left for click handling.
     */
    class DetailViewHold extends BaseHolder<TitleListBean.Info[]> {
        TextView mTvContent0;
        TextView mTvContent1;
        TextView mTvContent2;
        private TitleListBean.Info[] mItemData;

        DetailViewHold(Context context) {
            super(context, View.inflate(context, R.layout.global_search_item_simple, null));
            mTvContent0 = getLayoutView().findViewById(R.id.tv_content_0);
            mTvContent1 = getLayoutView().findViewById(R.id.tv_content_1);
            mTvContent2 = getLayoutView().findViewById(R.id.tv_content_2);
        }

        @Override
        protected void setContent(Context context, TitleListBean.Info[] data) {
            // Arrays shorter than three leave the views showing whatever they showed before.
            if (data.length >= 3) {
                mItemData = data;
                mTvContent0.setText(data[0].getContent());
                mTvContent1.setText(data[1].getContent());
                mTvContent2.setText(data[2].getContent());

                // A colour of -1 means none was given, so the layout's current colour is kept.
                if (data[0].getTextColor() != -1) {
                    mTvContent0.setTextColor(data[0].getTextColor());
                }
                if (data[1].getTextColor() != -1) {
                    mTvContent1.setTextColor(data[1].getTextColor());
                }
                if (data[2].getTextColor() != -1) {
                    mTvContent2.setTextColor(data[2].getTextColor());
                }
            }
        }
    }

    /**
     * Header row showing the three column titles on the color_W1 background.
     */
    class TitleViewHold extends BaseHolder<String[]> {
        TextView mTvContent0;
        TextView mTvContent1;
        TextView mTvContent2;

        TitleViewHold(Context context) {
            super(context, View.inflate(context, R.layout.global_search_item_simple_header, null));
            mTvContent0 = getLayoutView().findViewById(R.id.tv_content_0);
            mTvContent1 = getLayoutView().findViewById(R.id.tv_content_1);
            mTvContent2 = getLayoutView().findViewById(R.id.tv_content_2);
            getLayoutView().setBackgroundResource(R.color.color_W1);
        }

        @Override
        protected void setContent(Context context, String[] data) {
            // A null or short title array leaves the header text unchanged.
            if (data != null && data.length >= 3) {
                mTvContent0.setText(data[0]);
                mTvContent1.setText(data[1]);
                mTvContent2.setText(data[2]);
            }
        }
    }
}
