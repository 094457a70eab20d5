/*
 * Renders internal-study search results, one ReportSearchResult per row, on top of
 * ArrayListAdapter. getConvertView and holderChildView supply the row view and its ViewHolder, and
 * getView fills that holder from the inherited mList. A row shows a highlighted or plain title,
 * the author and date, the first linked security's name, PE and market value, a conclusion line
 * and a three-star priority rating.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.IRASpannableString;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

/**
 * 搜索内页-内部研究的adapter
 */
public class GlobalSearchInnerStudyAdapter extends ArrayListAdapter<SearchResultDetailProto.ReportSearchResult, GlobalSearchInnerStudyAdapter.ViewHolder> {
    public GlobalSearchInnerStudyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View view, ViewHolder viewHolder, ViewGroup viewGroup) {
        // Positions past the end of mList are skipped, and so is a null item. In both cases the
        // row's views are left as they were.
        if (mList.size() > position) {
            SearchResultDetailProto.ReportSearchResult item = mList.get(position);
            if (item != null) {
                // A non-empty highlight title goes through the search-result spannable styling in
                // color_R1. Otherwise the plain title is shown unstyled.
                if (!GlobalUtil.checkStringEmpty(item.getHighlightTitle())) {
                    IRASpannableString irsTitelSpannableString = new IRASpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_R1));
                    viewHolder.mTvTitle.setText(irsTitelSpannableString.getSpannableText(item.getHighlightTitle()));
                } else {
                    viewHolder.mTvTitle.setText(item.getTitle());
                }
                viewHolder.mTvAuthor.setText(item.getRealname());
                viewHolder.mPublishTime.setText(item.getPublishDate());
                // Only the first security in the list is shown. With no securities the whole stock
                // block is set to GONE, so it takes no space.
                if (item.getSecListCount() > 0) {
                    viewHolder.mLlStockInfo.setVisibility(View.VISIBLE);
                    SearchResultDetailProto.StockItem1 stockItem1 = item.getSecList(0);
                    String stockShort = stockItem1.getSecShort();
                    // The <em> and </em> markers are stripped so the name shows as plain text,
                    // e.g. "<em>AB</em>C" becomes "ABC". A null short name becomes an empty
                    // string.
                    if (stockShort != null) {
                        stockShort = stockShort.replaceAll("<em>", "");
                        stockShort = stockShort.replaceAll("</em>", "");
                    } else {
                        stockShort = "";
                    }
                    viewHolder.mTvStockName.setText(stockShort);
                    viewHolder.mTvPeValue.setText(GlobalUtil.dF(stockItem1.getPe()));
                    // Market value is divided by 1E08 before formatting, and the 亿 suffix is
                    // appended. For example, 2.5E10 becomes 250, which is passed to GlobalUtil.dF.
                    viewHolder.mTvTotalValue.setText(GlobalUtil.dF(stockItem1.getMarketValue() / 1E08) + "亿");
                } else {
                    viewHolder.mLlStockInfo.setVisibility(View.GONE);
                }
                // Only the first highlight analysis is used. It is prefixed with the
                // study_conclusion string and the combined text goes through the same spannable
                // styling as the title. With no analyses, the no_conclusion text is shown
                // unstyled.
                if (!GlobalUtil.checkListEmpty(item.getHighlightAnalysisList())) {
                    String highLightAnalysis = item.getHighlightAnalysis(0);
                    viewHolder.mTvContent.setText(new IRASpannableString(IRASpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_R1)).getSpannableText(BaseApp.getInstance().getString(R.string.study_conclusion) + highLightAnalysis));
                } else {
                    viewHolder.mTvContent.setText(BaseApp.getInstance().getString(R.string.no_conclusion));
                }
                // Red stars fill from the first. A priority of 0 or below gives none, 1 and 2 give
                // that many, and 3 or more gives all three; e.g. priority 2 sets star1 and star2
                // red and leaves star3 plain. Each branch sets all three images, so a reused row
                // keeps no old rating.
                if (item.getPriority() <= 0) {
                    viewHolder.mImgStar1.setImageResource(R.drawable.ic_star_report);
                    viewHolder.mImgStar2.setImageResource(R.drawable.ic_star_report);
                    viewHolder.mImgStar3.setImageResource(R.drawable.ic_star_report);
                } else if (item.getPriority() == 1) {
                    viewHolder.mImgStar1.setImageResource(R.drawable.ic_star_report_red);
                    viewHolder.mImgStar2.setImageResource(R.drawable.ic_star_report);
                    viewHolder.mImgStar3.setImageResource(R.drawable.ic_star_report);
                } else if (item.getPriority() == 2) {
                    viewHolder.mImgStar1.setImageResource(R.drawable.ic_star_report_red);
                    viewHolder.mImgStar2.setImageResource(R.drawable.ic_star_report_red);
                    viewHolder.mImgStar3.setImageResource(R.drawable.ic_star_report);
                } else if (item.getPriority() >= 3) {
                    viewHolder.mImgStar1.setImageResource(R.drawable.ic_star_report_red);
                    viewHolder.mImgStar2.setImageResource(R.drawable.ic_star_report_red);
                    viewHolder.mImgStar3.setImageResource(R.drawable.ic_star_report_red);
                }
            }
        }

    }

    /**
     * Inflates item_search_inner_study with no parent view, using the system LayoutInflater
     * obtained from mContext.
     */
    @Override
    protected View getConvertView(ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.item_search_inner_study, null);
    }

    /**
     * Wraps the newly inflated row. The ViewHolder constructor binds all of its fields.
     */
    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor. Each annotated id must
     * exist in the inflated layout or the binding throws.
     */
    static class ViewHolder {
         @BindView(com.calnetor.irr.R.id.tv_title) TextView mTvTitle;
         @BindView(com.calnetor.irr.R.id.tv_content) TextView mTvContent;
         @BindView(com.calnetor.irr.R.id.tv_stock_name) TextView mTvStockName;
         @BindView(com.calnetor.irr.R.id.tv_total_value) TextView mTvTotalValue;
         @BindView(com.calnetor.irr.R.id.tv_pe_value) TextView mTvPeValue;
         @BindView(com.calnetor.irr.R.id.ll_stock_info) LinearLayout mLlStockInfo;
         @BindView(com.calnetor.irr.R.id.publishTime) TextView mPublishTime;
         @BindView(com.calnetor.irr.R.id.tv_author) TextView mTvAuthor;
         @BindView(com.calnetor.irr.R.id.img_star3) ImageView mImgStar3;
         @BindView(com.calnetor.irr.R.id.img_star2) ImageView mImgStar2;
         @BindView(com.calnetor.irr.R.id.img_star1) ImageView mImgStar1;
         @BindView(com.calnetor.irr.R.id.Note_RelativeLayout) RelativeLayout mNoteRelativeLayout;

        ViewHolder(View itemView) {
           ButterKnife.bind(this,itemView);
        }
    }
}
