/*
 * Fills each row of a research report list from one report record: a title split over two lines, a
 * date, an author line, a three-star rating and a group of security tags. getConvertView inflates
 * a row layout, holderChildView binds its views into a ViewHolder, and getView fills that holder
 * for a list position. Because a holder's views can already carry an earlier record's content,
 * getView sets visibility and text on both sides of each choice rather than only on one.
 */
package com.calnetor.irr.gongyong.modules.research.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.ReportListProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.TagGroup;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class ResearchReportListAdapter extends ArrayListAdapter<ReportListProto.ReportList.ReportInfo, ResearchReportListAdapter.ViewHolder> {

    public ResearchReportListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, ViewHolder viewHolder, ViewGroup parent) {

        // A null record returns early and leaves the holder's views untouched.
        ReportListProto.ReportList.ReportInfo data = getList().get(position);
        if (null == data) {
            return;
        }

        //标题
        String title = data.getTitle();
        // The title is split into two strings using the first title view and its text paint; the
        // second part decides whether the second line appears.
        String[] titleArr = GlobalUtil.CurStringToTwoPartByTextPaint(title, viewHolder.mTvTitleOne, viewHolder.mTvTitleOne.getPaint());
        // Trimming is used only to test for emptiness: a second part of just spaces counts as
        // empty, while a non-empty part is set untrimmed further down.
        String secondTitle = titleArr[1].trim();
        if (TextUtils.isEmpty(secondTitle)) {
            viewHolder.mTvTitleOne.setVisibility(View.VISIBLE);
            viewHolder.mTvTitleTwo.setVisibility(View.GONE);
            String firstTitle = titleArr[0];
            viewHolder.mTvTitleOne.setText(firstTitle);
            // The hidden second line is cleared so no earlier text stays in it.
            viewHolder.mTvTitleTwo.setText("");
        } else {
            viewHolder.mTvTitleOne.setVisibility(View.VISIBLE);
            viewHolder.mTvTitleTwo.setVisibility(View.VISIBLE);
            viewHolder.mTvTitleOne.setText(titleArr[0]);
            viewHolder.mTvTitleTwo.setText(titleArr[1]);
        }

        //更新时间
        long updateTime = data.getUpdateTime();
        // The update time, in milliseconds, is shown as year-month-day with no time of day.
        String time = GlobalUtil.formatMillionSecond(updateTime, "yyyy-MM-dd");
        viewHolder.mPublishTime.setText(time);

        //用户名称
        String realName = data.getRealname();
        if (!TextUtils.isEmpty(realName)) {
            // The author string, a space and the name are joined; an empty or null name shows the
            // app name string instead.
            viewHolder.mTvName.setText(mContext.getString(R.string.author) + " " + realName);
        } else {
            viewHolder.mTvName.setText(mContext.getString(R.string.app_name));
        }

        //星级
        if (data.getPriority() <= 0) {
            viewHolder.mImgStar1.setImageResource(R.drawable.ic_star_report);
            viewHolder.mImgStar2.setImageResource(R.drawable.ic_star_report);
            viewHolder.mImgStar3.setImageResource(R.drawable.ic_star_report);
        } else if (data.getPriority() == 1) {
            viewHolder.mImgStar1.setImageResource(R.drawable.ic_star_report_red);
            viewHolder.mImgStar2.setImageResource(R.drawable.ic_star_report);
            viewHolder.mImgStar3.setImageResource(R.drawable.ic_star_report);
        } else if (data.getPriority() == 2) {
            viewHolder.mImgStar1.setImageResource(R.drawable.ic_star_report_red);
            viewHolder.mImgStar2.setImageResource(R.drawable.ic_star_report_red);
            viewHolder.mImgStar3.setImageResource(R.drawable.ic_star_report);
        } else if (data.getPriority() >= 3) {
            viewHolder.mImgStar1.setImageResource(R.drawable.ic_star_report_red);
            viewHolder.mImgStar2.setImageResource(R.drawable.ic_star_report_red);
            viewHolder.mImgStar3.setImageResource(R.drawable.ic_star_report_red);
        }

        List<ReportListProto.ReportList.SecurityMarketData> list = data.getSecListList();
        // An empty security list hides the group; tags set for an earlier record are not cleared,
        // only hidden.
        if (GlobalUtil.checkListEmpty(list)) {
            viewHolder.mTagGroup.setVisibility(View.GONE);
        } else {
            viewHolder.mTagGroup.setVisibility(View.VISIBLE);
            List<String> tagList = new ArrayList<>();
            for (ReportListProto.ReportList.SecurityMarketData sec : list) {
                // Each security adds its short name as one tag, in list order.
                tagList.add(sec.getSecShort());
            }

            viewHolder.mTagGroup.setTags(tagList);
        }

        // The record is attached to the tag group view as its tag, so code that gets that view can
        // read back the row's report.
        viewHolder.mTagGroup.setTag(data);
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the row root's layout_ attributes from XML are not
        // applied.
        return inflater.inflate(R.layout.item_report_research_detail, null);
    }

    @Override
    protected ViewHolder holderChildView(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder {
        @BindView(com.calnetor.irr.R.id.tv_title_one)
        TextView mTvTitleOne;
        @BindView(com.calnetor.irr.R.id.tv_title_two)
        TextView mTvTitleTwo;
        @BindView(com.calnetor.irr.R.id.tv_name)
        TextView mTvName;
        @BindView(com.calnetor.irr.R.id.publishTime)
        TextView mPublishTime;
        @BindView(com.calnetor.irr.R.id.img_star3)
        ImageView mImgStar3;
        @BindView(com.calnetor.irr.R.id.img_star2)
        ImageView mImgStar2;
        @BindView(com.calnetor.irr.R.id.img_star1)
        ImageView mImgStar1;
        @BindView(com.calnetor.irr.R.id.tag_group)
        TagGroup mTagGroup;

        ViewHolder(View view) {
            // All eight annotated fields are filled here, so they are usable as soon as the holder
            // exists.
            ButterKnife.bind(this, view);
        }
    }

}
