/*
 * Renders one titled table of media works, with a header row and three-column detail rows, and
 * turns clicks into navigation. The holder registers itself as both the item-click and the
 * more-click listener, so onItemClicked handles both. A CellBean at position -1 opens the works
 * detail route, while a row's Info array navigates with its first cell. The row path reads the
 * CellBean cached by setContent, so binding must come before any row click.
 */
package com.calnetor.iia.search.main.typecast.blocklist.media.works;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.view.LinearLayoutListView;
import com.calnetor.iia.search.main.SearchMainActivity;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.BaseTitleListHold;
import com.calnetor.iia.search.main.typecast.common.holder.titlelist.TitleListBean;

class Holder extends BaseTitleListHold<CellBean> implements LinearLayoutListView.OnItemClickListener {

    /**
     * Set in setContent and read by the row-click branch of onItemClicked.
     */
    private CellBean mCellBean;

    Holder(Context context) {
        super(context);
        setItemClickListener(this);
        setOnMoreClickListener(this);
    }

    @Override
    protected void setContent(Context context, TitleListBean bean) {
        super.setContent(context, bean);
        // The cast expects every bean bound here to be a CellBean, matching the holder's type
        // parameter.
        mCellBean = (CellBean)bean;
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
    public void onItemClicked(View view, Object itemData, int position) {

        // Null item data is ignored before either branch runs.
        if (itemData == null) {
            return;
        }

        // Position -1 marks a click on the whole table; any other position is treated as a row.
        if (position == -1) {
            if (itemData instanceof CellBean) {
                ComplexSearchBean.KMapBasicInfo kMapBasicInfo = ((CellBean)itemData).getKMapBasicInfo();
                String title = ((CellBean)itemData).getTitle();
                // Maps the title to a tab index: the three case strings give 1, 0 and 2, and any
                // other title keeps 0.
                int index = 0;
                switch (title) {
                    case "电视剧":
                        index = 1;
                        break;
                    case "电影":
                        index = 0;
                        break;
                    case "综艺":
                        index = 2;
                        break;
                }
                // The detail route gets the tab index, the basic info's fixed string as its title,
                // and the basic-info object itself.
                ARouter.getInstance().build("/searchv2/media/works/detail").withInt("index", index).withString("title", kMapBasicInfo.getFixedString()).withObject("basicInfo", kMapBasicInfo).navigation();
            }
        } else {
            // Row clicks deliver the row's Info array; the first cell's content is passed to
            // SearchMainActivity.navigation together with the basic info cached from setContent.
            TitleListBean.Info[] items = (TitleListBean.Info[]) itemData;
            SearchMainActivity.navigation(items[0].getContent(), mCellBean.getKMapBasicInfo());
        }
    }

    class DetailViewHold extends BaseHolder<TitleListBean.Info[]> {

        /**
         * These initializers run after the super constructor has inflated the layout, which is why
         * getLayoutView() can be used in field declarations.
         */
        TextView mTvContent0 = (TextView) getLayoutView().findViewById(R.id.tv_content_0);
        TextView mTvContent1 = (TextView) getLayoutView().findViewById(R.id.tv_content_1);
        TextView mTvContent2 = (TextView) getLayoutView().findViewById(R.id.tv_content_2);
        /**
         * Marker shown or hidden according to an optional fourth cell.
         */
        TextView mNew  = (TextView) getLayoutView().findViewById(R.id.tv_new);

        private TitleListBean.Info[] mItemData;

        DetailViewHold(Context context) {
            super(context, View.inflate(context, R.layout.global_search_item_simple, null));
        }

        @Override
        protected void setContent(Context context, TitleListBean.Info[] data) {
            // An array shorter than three leaves every view with its previous text.
            if (data.length >= 3) {
                mItemData = data;
                TitleListBean.Info info0 = mItemData[0];
                // A null cell leaves only its own column unchanged.
                if (info0 != null) {
                    mTvContent0.setText(info0.getContent());
                }

                TitleListBean.Info info1 = mItemData[1];
                if (info1 != null) {
                    mTvContent1.setText(info1.getContent());
                }

                TitleListBean.Info info2 = mItemData[2];
                if (info2 != null) {
                    mTvContent2.setText(info2.getContent());
                }

                if (data.length > 3) {
                    TitleListBean.Info info = data[3];
                    if (info != null) {
                        // Only the exact string true shows the marker and any other non-null value
                        // hides it; a null fourth cell or a three-cell array leaves visibility as
                        // it was.
                        if ("true".equals(info.getContent())) {
                            mNew.setVisibility(View.VISIBLE);
                        } else {
                            mNew.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Header row that writes the first three titles into its three columns over the header layout.
     */
    class TitleViewHold extends BaseHolder<String[]> {

        TextView mTvContent0 = (TextView) getLayoutView().findViewById(R.id.tv_content_0);
        TextView mTvContent1 = (TextView) getLayoutView().findViewById(R.id.tv_content_1);
        TextView mTvContent2 = (TextView) getLayoutView().findViewById(R.id.tv_content_2);

        TitleViewHold(Context context) {
            super(context, View.inflate(context, R.layout.global_search_item_simple_header, null));
            getLayoutView().setBackgroundResource(R.color.color_W1);
        }

        @Override
        protected void setContent(Context context, String[] data) {
            // Fewer than three titles leave the header unchanged, and entries after the third are
            // ignored.
            if (data.length >= 3) {
                mTvContent0.setText(data[0]);
                mTvContent1.setText(data[1]);
                mTvContent2.setText(data[2]);
            }
        }
    }
}
