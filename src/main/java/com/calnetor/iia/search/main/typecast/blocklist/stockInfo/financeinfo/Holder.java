/*
 * Renders a finance-statement table for the search result: a three-column title row and one
 * DetailViewHold per line item, where an optional fourth cell marks the line as new. The holder's
 * "more" action maps the cell's title to a tab index and routes to the finance detail screen for
 * the company's ticker. Row taps reach onItemClicked, which takes no action, so navigation happens
 * only through the "more" action.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.financeinfo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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
        setItemClickListener(this);
        //点击查看更多
        setOnMoreClickListener(new LinearLayoutListView.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, Object o, int i) {
                // The listener receives an Object, so anything that is not a CellBean is ignored.
                if(o instanceof  CellBean){
                    CellBean cellBean = (CellBean)o;
                    String title = cellBean.getTitle();
                    int tab = 0;
                    // Chooses the detail screen's tab from the table title: the cash-flow
                    // statement opens tab 2, the balance sheet opens tab 1, and any other title
                    // opens tab 0. For example, a "资产负债表" card opens tab 1.
                    switch (title){
                        case "现金流量表" : tab = 2;break;
                        case "资产负债表" : tab = 1;break;
                        default:
                            tab = 0;break;
                    }
                    ARouter.getInstance()
                            .build("/stockmarket/detail/finance/detail")
                            .withInt("tab",tab)
                            .withString("ticker",cellBean.getKMapBasicInfo().getTicker())
                            .navigation();
                }
            }
        });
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

    }

    /**
     * One line item: three text cells, a "new" badge, and a right arrow that stays hidden.
     */
    class DetailViewHold extends BaseHolder<TitleListBean.Info[]> {
        TextView mTvContent0;
        TextView mTvContent1;
        TextView mTvContent2;
        TextView mNew;
        ImageView imgRightArrow;
        private TitleListBean.Info[] mItemData;

        DetailViewHold(Context context) {
            super(context, View.inflate(context, R.layout.global_search_item_simple, null));
            mTvContent0 = getLayoutView().findViewById(R.id.tv_content_0);
            mTvContent1 = getLayoutView().findViewById(R.id.tv_content_1);
            mTvContent2 = getLayoutView().findViewById(R.id.tv_content_2);
            mNew= getLayoutView().findViewById(R.id.tv_new);
            imgRightArrow = getLayoutView().findViewById(R.id.img_right_arrow);
        }

        @Override
        protected void setContent(Context context, TitleListBean.Info[] data) {
            // The arrow is hidden before the length check, so even rows too short to fill stay
            // arrow-free.
            imgRightArrow.setVisibility(View.GONE);
            if (data.length >= 3) {
                mItemData = data;
                mTvContent0.setText(data[0].getContent());
                mTvContent1.setText(data[1].getContent());
                mTvContent2.setText(data[2].getContent());
                // Only the exact string "true" in a fourth cell shows the badge; three-cell rows
                // and any other value hide it. Setting visibility in both branches keeps a reused
                // view from showing a stale badge.
                if (data.length > 3 && "true".equals(data[3].getContent())) {
                    mNew.setVisibility(View.VISIBLE);
                }else {
                    mNew.setVisibility(View.GONE);
                }

                // A colour of -1 means none was given, so the layout colour stays.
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
     * Header row with the column titles on color_W1; its arrow is hidden, as in the line items.
     */
    class TitleViewHold extends BaseHolder<String[]> {
        TextView mTvContent0;
        TextView mTvContent1;
        TextView mTvContent2;
        ImageView imgRightArrow;

        TitleViewHold(Context context) {
            super(context, View.inflate(context, R.layout.global_search_item_simple_header, null));
            mTvContent0 = getLayoutView().findViewById(R.id.tv_content_0);
            mTvContent1 = getLayoutView().findViewById(R.id.tv_content_1);
            mTvContent2 = getLayoutView().findViewById(R.id.tv_content_2);
            imgRightArrow = getLayoutView().findViewById(R.id.img_right_arrow);
            getLayoutView().setBackgroundResource(R.color.color_W1);
        }

        @Override
        protected void setContent(Context context, String[] data) {
            imgRightArrow.setVisibility(View.GONE);
            // Null or short arrays leave the titles unchanged.
            if (data != null && data.length >= 3) {

                mTvContent0.setText(data[0]);
                mTvContent1.setText(data[1]);
                mTvContent2.setText(data[2]);
            }
        }
    }
}
