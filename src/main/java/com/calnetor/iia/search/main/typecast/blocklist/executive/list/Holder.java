/*
 * Renders one executive CellBean as a four-column table, with a header holder and a row holder
 * defined here. The inherited head view is hidden. Row taps come back to onItemClicked, which
 * opens PersonInfoDetailActivity only for rows that carry a stock id at index 4. The block name
 * given at construction goes with that id as MEDIA_NAME_KEY.
 */
package com.calnetor.iia.search.main.typecast.blocklist.executive.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.blocklist.executive.personinfo.PersonInfoDetailActivity;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.BaseTitleListHold;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;

class Holder extends BaseTitleListHold<CellBean> implements LinearLayoutListView.OnItemClickListener{
    /**
     * The block name from ExecutiveView; it is passed on unchanged as MEDIA_NAME_KEY.
     */
    private String mName;

    Holder(Context context,String name) {
        super(context);
        mName = name;
        // The inherited head view is hidden when the holder is built, so only the column header
        // and the rows are visible.
        rllHeadView.setVisibility(View.GONE);
        setItemClickListener(this);
    }

    @Override
    protected BaseHolder<TitleListBean.Info[]> createListViewHold(Context context) {
        // Uses the four-column row holder defined below, not the event package's DetailViewHold.
        return new DetailViewHold(context);
    }

    @Override
    protected BaseHolder<String[]> createTitleViewHold(Context context) {
        return new TitleViewHold(context);
    }

    @Override
    public void onItemClicked(View view, Object item, int position) {
        if(item != null) {
            // A row tap delivers that row's Info array, in the five-slot order built by
            // ExecutiveView.
            TitleListBean.Info[] mItemData = (TitleListBean.Info[]) item;
            // rows without manager info carry no id at index 4
            if(mItemData.length > 4 && mItemData[4] != null){
                Intent intent = new Intent(mContext, PersonInfoDetailActivity.class);
                intent.putExtra("MEDIA_NAME_KEY",mName);
                // The ticker key carries the stock id from slot 4. For a row of stock name,
                // gender, birth year, education and id, only the last value is sent here.
                intent.putExtra("BUNDLE_TICKER_KEY",mItemData[4].getContent());
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Shows the first four slots of a row; the stock id in slot 4 is never displayed.
     */
    class DetailViewHold extends BaseHolder<TitleListBean.Info[]> {
        TextView tvContent1;
        TextView tvContent2;
        TextView tvContent3;
        TextView tvContent4;
        private TitleListBean.Info[] mItemData;

        DetailViewHold(Context context) {
            super(context,View.inflate(context, R.layout.global_search_four_str_item, null));
            tvContent1 = (TextView) getLayoutView().findViewById(R.id.tv_content1);
            tvContent2 = (TextView) getLayoutView().findViewById(R.id.tv_content2);
            tvContent3 = (TextView) getLayoutView().findViewById(R.id.tv_content3);
            tvContent4 = (TextView) getLayoutView().findViewById(R.id.tv_content4);
        }

        @Override
        protected void setContent(Context context, TitleListBean.Info[] mItemData) {
            // A row with fewer than four entries is not bound, so the views keep their previous
            // texts.
            if(mItemData.length >= 4){
                this.mItemData = mItemData;
                tvContent1.setText(mItemData[0].getContent());
                tvContent2.setText(mItemData[1].getContent());
                tvContent3.setText(mItemData[2].getContent());
                tvContent4.setText(mItemData[3].getContent());
            }
        }
    }

    /**
     * Column header holder; it fills its four texts only when given at least four strings.
     */
    class TitleViewHold extends BaseHolder<String[]>{
        TextView tvContent0;
        TextView tvContent1;
        TextView tvContent2;
        TextView tvContent3;

        TitleViewHold(Context context) {
            super(context,View.inflate(context, R.layout.global_search_four_string_header, null));
            tvContent0 = (TextView) getLayoutView().findViewById(R.id.tv_content_0);
            tvContent1 = (TextView) getLayoutView().findViewById(R.id.tv_content_1);
            tvContent2 = (TextView) getLayoutView().findViewById(R.id.tv_content_2);
            tvContent3 = (TextView) getLayoutView().findViewById(R.id.tv_content_3);
            getLayoutView().setBackgroundResource(R.color.color_W1);
        }

        @Override
        protected void setContent(Context context, String[] mItemData) {
            if(mItemData != null && mItemData.length >= 4){
                tvContent0.setText(mItemData[0]);
                tvContent1.setText(mItemData[1]);
                tvContent2.setText(mItemData[2]);
                tvContent3.setText(mItemData[3]);
            }
        }
    }
}
