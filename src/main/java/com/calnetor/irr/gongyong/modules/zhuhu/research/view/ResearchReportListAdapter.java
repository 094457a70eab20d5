/*
 * Fills list rows from ReportInfo protobuf messages: a title split across two lines, a publish
 * date, an author line, a three-star priority rating and tags for related securities. Rows are
 * inflated by getConvertView, wrapped in ViewHolder by holderChildView and filled in getView. In
 * getView, the branches for the title, the stars and the tag row each set their views' state, so a
 * reused row does not keep values from its last report.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.research.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnetor.bdb.rrp.common.pb.bean.ReportListProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.comm.view.TagGroup;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：报告详情列表适配器
 */
public class ResearchReportListAdapter extends ArrayListAdapter<ReportListProto.ReportList.ReportInfo, ResearchReportListAdapter.ViewHolder>
{
    public ResearchReportListAdapter(Context context)
    {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, ViewHolder holder, ViewGroup parent)
    {
        ReportListProto.ReportList.ReportInfo reportDetailsModel = getList().get(position);
        if (reportDetailsModel != null)
        {

            // Splits the title into two strings measured with the first title view's paint; the
            // code reads indexes 0 and 1, so it expects at least two parts.
            String title[] = GlobalUtil.CurStringToTwoPartByTextPaint(reportDetailsModel.getTitle(), holder.mTvTitleOne, holder.mTvTitleOne.getPaint());
            // A blank second part means the title fits on one line: the second view is removed
            // from layout and cleared.
            if (TextUtils.isEmpty(title[1].trim()))
            {
                holder.mTvTitleOne.setVisibility(View.VISIBLE);
                holder.mTvTitleTwo.setVisibility(View.GONE);
                holder.mTvTitleOne.setText(title[0]);
                holder.mTvTitleTwo.setText("");
            }
            else
            {
                holder.mTvTitleOne.setVisibility(View.VISIBLE);
                holder.mTvTitleTwo.setVisibility(View.VISIBLE);
                holder.mTvTitleOne.setText(title[0]);
                holder.mTvTitleTwo.setText(title[1]);

            }
            // updateTime is shown as a date only, without time of day.
            holder.mPublishTime.setText(GlobalUtil.formatMillionSecond(reportDetailsModel.getUpdateTime(),"yyyy-MM-dd"));
            // Author label plus real name, or the app name when the real name is empty.
            holder.mTvName.setText(!TextUtils.isEmpty(reportDetailsModel.getRealname())?mContext.getString(R.string.author)+" "+reportDetailsModel.getRealname():mContext.getString(R.string.app_name));
            // Red stars equal the priority clamped to 0..3, e.g. priority 2 gives two red and one
            // grey; below 1 all are grey, above 3 all are red.
            if (reportDetailsModel.getPriority()<=0){
                holder.mImgStar1.setImageResource(R.drawable.ic_star_report);
                holder.mImgStar2.setImageResource(R.drawable.ic_star_report);
                holder.mImgStar3.setImageResource(R.drawable.ic_star_report);
            }else if (reportDetailsModel.getPriority()==1){
                holder.mImgStar1.setImageResource(R.drawable.ic_star_report_red);
                holder.mImgStar2.setImageResource(R.drawable.ic_star_report);
                holder.mImgStar3.setImageResource(R.drawable.ic_star_report);
            }else if (reportDetailsModel.getPriority()==2){
                holder.mImgStar1.setImageResource(R.drawable.ic_star_report_red);
                holder.mImgStar2.setImageResource(R.drawable.ic_star_report_red);
                holder.mImgStar3.setImageResource(R.drawable.ic_star_report);
            }else if (reportDetailsModel.getPriority()>=3){
                holder.mImgStar1.setImageResource(R.drawable.ic_star_report_red);
                holder.mImgStar2.setImageResource(R.drawable.ic_star_report_red);
                holder.mImgStar3.setImageResource(R.drawable.ic_star_report_red);
            }
            List<ReportListProto.ReportList.SecurityMarketData> marketDataList = reportDetailsModel.getSecListList();
            // With no securities the tag row is hidden; otherwise it shows one tag per security
            // short name, in list order.
            if (GlobalUtil.checkListEmpty(marketDataList)) {
                holder.mTagGroup.setVisibility(View.GONE);
            } else {
                holder.mTagGroup.setVisibility(View.VISIBLE);
                List<String> stringList = new ArrayList<>();
                for (ReportListProto.ReportList.SecurityMarketData data : marketDataList) {
                    stringList.add(data.getSecShort());
                }
                holder.mTagGroup.setTags(stringList);
            }
            // Stores the report on the tag group view, so code holding that view can read it back.
            holder.mTagGroup.setTag(reportDetailsModel);
        }

    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own layout_ attributes are not resolved
        // against the list.
        return inflater.inflate(R.layout.item_report_research_detail, null);
    }

    @Override
    protected ViewHolder holderChildView(View convertView)
    {
        return new ViewHolder(convertView);
    }

    /**
     * Child views are looked up once per inflated row and reused on every rebind.
     */
    static class ViewHolder
    {
        TextView mTvTitleOne;
        TextView mTvTitleTwo;
        TextView mTvName;
        TextView mPublishTime;
        ImageView mImgStar3;
        ImageView mImgStar2;
        ImageView mImgStar1;
        TagGroup mTagGroup;

        ViewHolder(View view)
        {
            mTvTitleOne = view.findViewById(R.id.tv_title_one);
            mTvTitleTwo = view.findViewById(R.id.tv_title_two);
            mTvName = view.findViewById(R.id.tv_name);
            mPublishTime = view.findViewById(R.id.publishTime);
            mImgStar3 = view.findViewById(R.id.img_star3);
            mImgStar2 = view.findViewById(R.id.img_star2);
            mImgStar1 = view.findViewById(R.id.img_star1);
            mTagGroup = view.findViewById(R.id.tag_group);
        }
    }


}
