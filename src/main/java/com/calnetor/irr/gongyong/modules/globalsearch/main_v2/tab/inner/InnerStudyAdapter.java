/*
 * Binds research-report search results to list rows. getConvertView inflates a row,
 * holderChildView wraps it in a ViewHolder, and getView fills that holder from mList at a given
 * position. Each bind sets every part of the row, including hidden and gray states, so a reused
 * row never shows data from an earlier item. Highlighted title and conclusion strings go through
 * EmSpannableString for styled matches, while the stock name has its <em> tags stripped and is
 * shown as plain text.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.inner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.utils.EmSpannableString;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class InnerStudyAdapter extends ArrayListAdapter<SearchResultDetailProto.ReportSearchResult, InnerStudyAdapter.ViewHolder> {

    public InnerStudyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, ViewHolder holder, ViewGroup parent) {
        // A position past the end of mList leaves the row as it was instead of throwing from
        // mList.get.
        if (mList.size() <= position) {
            return;
        }

        SearchResultDetailProto.ReportSearchResult item = mList.get(position);
        if (null != item){
            //标题
            final String highlightTitle = item.getHighlightTitle();
            // A non-empty highlight title is preferred, and its markup is rendered by
            // EmSpannableString in the color_R1 style; otherwise the plain title is shown
            // unstyled.
            if (!GlobalUtil.checkStringEmpty(highlightTitle)) {
                final EmSpannableString emssHighlight = new EmSpannableString(EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_R1));
                CharSequence text = emssHighlight.getSpannableText(highlightTitle);
                holder.mTvTitle.setText(text);
            } else {
                holder.mTvTitle.setText(item.getTitle());
            }

            //分析师
            holder.mTvAuthor.setText(item.getRealname());
            //日期
            holder.mPublishTime.setText(item.getPublishDate());

            //股票
            if (item.getSecListCount() > 0) {
                // Only the first entry of secList is shown. The block is hidden when the list is
                // empty, so a reused row does not keep an old stock.
                holder.mLlStockInfo.setVisibility(View.VISIBLE);
                SearchResultDetailProto.StockItem1 stockItem = item.getSecList(0);
                String secShortName = stockItem.getSecShort();
                // The short name may carry <em> match tags, which are removed because this text is
                // set as plain text rather than spanned.
                String stockName = (secShortName != null) ? secShortName.replaceAll("<em>", "").replaceAll("</em>", "") : "";
                holder.mTvStockName.setText(stockName);
                double pe = stockItem.getPe();
                holder.mTvPeValue.setText(GlobalUtil.dF(pe));
                double totalValue = stockItem.getMarketValue();
                // Market value is divided by 100000000 before formatting, so 250000000 becomes 2.5
                // and is shown with the 亿 suffix.
                holder.mTvTotalValue.setText(GlobalUtil.dF(totalValue / 100000000) + "亿");
            } else {
                holder.mLlStockInfo.setVisibility(View.GONE);
            }

            //观点
            if (!GlobalUtil.checkListEmpty(item.getHighlightAnalysisList())) {
                // Only the first highlighted analysis is used. It is prefixed with the
                // study_conclusion string and then styled; without one, the no_conclusion text is
                // shown.
                String highlightAnalysis = item.getHighlightAnalysis(0);
                final EmSpannableString emssHighlight1 = new EmSpannableString(EmSpannableString.IRASpannableConfigs.searchResultSpannableStyles(mContext, R.color.color_R1));
                String strAnalyst = Utils.getContext().getString(R.string.study_conclusion) + highlightAnalysis;
                CharSequence text1 = emssHighlight1.getSpannableText(strAnalyst);
                holder.mTvContent.setText(text1);
            } else {
                holder.mTvContent.setText(Utils.getContext().getString(R.string.no_conclusion));
            }

            //星级
            if (item.getPriority() <= 0) {
                // Priority maps to red stars from the left: 0 or less gives none, 1 gives one, 2
                // gives two, and 3 or more gives three (so 5 shows three). Every branch sets all
                // three images, so reused rows never keep old stars.
                holder.mImgStar1.setImageResource(R.drawable.ic_star_report);
                holder.mImgStar2.setImageResource(R.drawable.ic_star_report);
                holder.mImgStar3.setImageResource(R.drawable.ic_star_report);
            } else if (item.getPriority() == 1) {
                holder.mImgStar1.setImageResource(R.drawable.ic_star_report_red);
                holder.mImgStar2.setImageResource(R.drawable.ic_star_report);
                holder.mImgStar3.setImageResource(R.drawable.ic_star_report);
            } else if (item.getPriority() == 2) {
                holder.mImgStar1.setImageResource(R.drawable.ic_star_report_red);
                holder.mImgStar2.setImageResource(R.drawable.ic_star_report_red);
                holder.mImgStar3.setImageResource(R.drawable.ic_star_report);
            } else if (item.getPriority() >= 3) {
                holder.mImgStar1.setImageResource(R.drawable.ic_star_report_red);
                holder.mImgStar2.setImageResource(R.drawable.ic_star_report_red);
                holder.mImgStar3.setImageResource(R.drawable.ic_star_report_red);
            }
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the row root's layout_ attributes from the XML are not
        // applied against a parent here.
        return inflater.inflate(R.layout.item_search_inner_study, null);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Holds the row's views, found once when the row is created, so getView does not search the
     * view tree on each bind.
     */
    static class ViewHolder {
        TextView mTvTitle;
        TextView mTvContent;
        TextView mTvStockName;
        TextView mTvTotalValue;
        TextView mTvPeValue;
        LinearLayout mLlStockInfo;
        TextView mPublishTime;
        TextView mTvAuthor;
        ImageView mImgStar3;
        ImageView mImgStar2;
        ImageView mImgStar1;

        ViewHolder(View view) {
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvStockName = (TextView) view.findViewById(R.id.tv_stock_name);
            mTvTotalValue = (TextView) view.findViewById(R.id.tv_total_value);
            mTvPeValue = (TextView) view.findViewById(R.id.tv_pe_value);
            mLlStockInfo = (LinearLayout) view.findViewById(R.id.ll_stock_info);
            mPublishTime = (TextView) view.findViewById(R.id.publishTime);
            mTvAuthor = (TextView) view.findViewById(R.id.tv_author);
            mImgStar3 = (ImageView) view.findViewById(R.id.img_star3);
            mImgStar2 = (ImageView) view.findViewById(R.id.img_star2);
            mImgStar1 = (ImageView) view.findViewById(R.id.img_star1);
        }
    }
}
