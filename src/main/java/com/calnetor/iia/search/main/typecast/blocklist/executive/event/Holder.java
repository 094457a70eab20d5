/*
 * Renders an event cell as a titled list, with each row drawn by this package's DetailViewHold.
 * The holder registers itself as the row click listener. Its "more" listener opens
 * PartEventListActivity with the cell's media name and ticker. It also declares a four-column
 * header holder that fills its texts only when given at least four strings.
 */
package com.calnetor.iia.search.main.typecast.blocklist.executive.event;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.typecast.blocklist.executive.event.listdetail.PartEventListActivity;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.BaseTitleListHold;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;

class Holder extends BaseTitleListHold<CellBean> implements LinearLayoutListView.OnItemClickListener{
    Holder(Context context) {
        super(context);
        // Registration happens in the constructor, so it is in place before any rows are bound.
        setItemClickListener(this);
        setOnMoreClickListener(new LinearLayoutListView.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, Object item, int position) {
                Intent intent = new Intent(mContext, PartEventListActivity.class);
                // The item passed to the more listener is cast to CellBean, so whatever calls it
                // has to pass the cell itself.
                CellBean cellBean = (CellBean)item;
                // These extra keys are the same literals that ExecutiveView and the list Holder
                // use when they start their own detail screens.
                intent.putExtra("MEDIA_NAME_KEY", cellBean.getMediaName());
                intent.putExtra("BUNDLE_TICKER_KEY", cellBean.getTicker());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected BaseHolder<TitleListBean.Info[]> createListViewHold(Context context) {
        // Passing null makes DetailViewHold inflate its default event item layout.
        return new DetailViewHold(context,null);
    }

    @Override
    protected BaseHolder<String[]> createTitleViewHold(Context context) {
        return null;
    }

    @Override
    public void onItemClicked(View view, Object item, int position) {

    }

    /**
     * Header with four text columns on a W1 color background.
     */
    class TitleViewHold extends BaseHolder<String[]>{
        TextView tvContent0;
        TextView tvContent1;
        TextView tvContent2;
        TextView tvContent3;

        TitleViewHold(Context context) {
            super(context, View.inflate(context, R.layout.global_search_four_string_header, null));
            tvContent0 = getLayoutView().findViewById(R.id.tv_content_0);
            tvContent1 = getLayoutView().findViewById(R.id.tv_content_1);
            tvContent2 = getLayoutView().findViewById(R.id.tv_content_2);
            tvContent3 = getLayoutView().findViewById(R.id.tv_content_3);
            getLayoutView().setBackgroundResource(R.color.color_W1);
        }

        @Override
        protected void setContent(Context context, String[] mItemData) {
            // A null array or one with fewer than four strings leaves all four header texts
            // unchanged.
            if(mItemData != null && mItemData.length >= 4){
                tvContent0.setText(mItemData[0]);
                tvContent1.setText(mItemData[1]);
                tvContent2.setText(mItemData[2]);
                tvContent3.setText(mItemData[3]);
            }
        }
    }
}
