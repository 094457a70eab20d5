/*
 * Binds a new-fortune index row that shows a rank and the first two entries of its detail list
 * side by side. Each entry appears as an author name with its organisation as subtitle. setContent
 * clears the four text views before filling them, so a row with fewer than two details or with
 * missing names shows blanks instead of stale text. Both containers are clickable; onClick uses
 * the clicked view's id to pick detail 0 or 1 and opens the analyst detail route for that entry's
 * first author.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.modules.report.common.BaseCellBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.NewFortuneIndexBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.DataListBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 研究所新锐榜分析师榜
 */
public class RankingContent2ViewHolder extends BaseHolder<BaseCellBean> implements View.OnClickListener {
    TextView mTvContent1;
    TextView mTvContent2;
    TextView mTvSubtitle2;
    TextView mTvContent3;
    TextView mTvSubtitle3;
    View     mLlContainer2;
    View     mLlContainer3;

    private BaseCellBean mBean;

    public RankingContent2ViewHolder(Context context, View itemView) {
        super(context, itemView);
        mTvContent1 = itemView.findViewById(R.id.tv_content_1);
        mTvContent2 = itemView.findViewById(R.id.tv_content_2);
        mTvSubtitle2 = itemView.findViewById(R.id.tv_subtitle_2);
        mTvContent3 = itemView.findViewById(R.id.tv_content_3);
        mTvSubtitle3 = itemView.findViewById(R.id.tv_subtitle_3);
        mLlContainer2 = itemView.findViewById(R.id.ll_container_2);
        mLlContainer3 = itemView.findViewById(R.id.ll_container_3);

        // Both containers share this holder as their listener; onClick tells them apart by view
        // id.
        if (null != mLlContainer2) {
            RxJavaUtils.viewClick(mLlContainer2, this);
        }
        if (null != mLlContainer3) {
            RxJavaUtils.viewClick(mLlContainer3, this);
        }

    }

    @Override
    protected void setContent(Context context, BaseCellBean obj) {
        mBean = obj;
        // Other cell types leave every view untouched.
        if (obj instanceof NewFortuneIndexBean) {
            NewFortuneIndexBean bean = ((NewFortuneIndexBean) obj);
            mTvContent1.setText(bean.getRank());
            List<DataListBean> list = bean.getDetails();
            // Clearing first keeps a recycled row from showing the previous bean's names when the
            // checks below fail.
            mTvContent2.setText("");
            mTvContent3.setText("");
            mTvSubtitle2.setText("");
            mTvSubtitle3.setText("");
            // Only the first two details are used; any later entries are not shown.
            if (list.size() >= 2) {
                DataListBean data1 = list.get(0);
                DataListBean data2 = list.get(1);
                // Any null entry or null name list leaves all four text views empty.
                if (data1 != null && data2 != null && data1.getAuthorName() != null && data2.getAuthorName() != null) {
                    // Only the first author name of each detail is shown, e.g. names ["A","B"]
                    // show "A".
                    mTvContent2.setText(data1.getAuthorName().get(0));
                    mTvContent3.setText(data2.getAuthorName().get(0));
                    mTvSubtitle2.setText(data1.getOrgName());
                    mTvSubtitle3.setText(data2.getOrgName());
                } else {
                    Log.e("11", "11");
                }
            } else {
                Log.e("11", "11");
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The size check guards the get(0) and get(1) lookups below; a view id that is neither
        // container matches no branch.
        if (mBean instanceof NewFortuneIndexBean && ((NewFortuneIndexBean) mBean).getDetails().size() >= 2) {
            NewFortuneIndexBean bean = ((NewFortuneIndexBean) mBean);
            int id = v.getId();
            if (id == R.id.ll_container_2) {
                // The first author id of the same detail pairs with the displayed name and is
                // passed as a string.
                ARouter.getInstance().build("/contact/analyst/detail")
                        .withString("authorName", bean.getDetails().get(0).getAuthorName().get(0))
                        .withString("authorId", String.valueOf(bean.getDetails().get(0).getAuthorId().get(0))).navigation();
            } else if (id == R.id.ll_container_3) {
                ARouter.getInstance().build("/contact/analyst/detail")
                        .withString("authorName", bean.getDetails().get(1).getAuthorName().get(0))
                        .withString("authorId", String.valueOf(bean.getDetails().get(1).getAuthorId().get(0))).navigation();
            }
        }
        // Tracking runs for every click, whether or not navigation happened.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
