/*
 * Binds a new-fortune organisation placing row: a rank and the organisation names of the first two
 * detail entries. Both name views are clickable and share one onClick. It uses the view id to pick
 * detail 0 or 1 and opens the institution detail route with that organisation's name.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.modules.report.common.BaseCellBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.NewFortuneIndexBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 研究所新锐榜机构名次
 */
public class RankingContent3ViewHolder extends BaseHolder<BaseCellBean> implements View.OnClickListener {
    TextView mTvContent1;
    TextView mTvContent2;
    TextView mTvContent3;

    private BaseCellBean mBean;

    public RankingContent3ViewHolder(Context context, View itemView) {
        super(context, itemView);
        mTvContent1 = itemView.findViewById(R.id.tv_content_1);
        mTvContent2 = itemView.findViewById(R.id.tv_content_2);
        mTvContent3 = itemView.findViewById(R.id.tv_content_3);

        // Each name view is registered separately, and the view-id check in onClick decides which
        // detail was tapped.
        if (null != mTvContent2) {
            RxJavaUtils.viewClick(mTvContent2, this);
        }
        if (null != mTvContent3) {
            RxJavaUtils.viewClick(mTvContent3, this);
        }

    }

    @Override
    protected void setContent(Context context, BaseCellBean obj) {
        mBean = obj;
        if (obj instanceof NewFortuneIndexBean) {
            NewFortuneIndexBean bean = ((NewFortuneIndexBean) obj);
            // The lookups of details 0 and 1 need the list to hold at least two entries.
            mTvContent1.setText(bean.getRank());
            mTvContent2.setText(bean.getDetails().get(0).getOrgName());
            mTvContent3.setText(bean.getDetails().get(1).getOrgName());
        }

    }

    @Override
    public void onClick(View v) {
        if (mBean instanceof NewFortuneIndexBean) {
            NewFortuneIndexBean bean = ((NewFortuneIndexBean) mBean);
            int id = v.getId();
            // tv_content_2 maps to detail 0 and tv_content_3 to detail 1, matching what setContent
            // displayed.
            if (id == R.id.tv_content_2) {
                ARouter.getInstance().build("/research/institution/detail")
                        .withString("insName", bean.getDetails().get(0).getOrgName()).navigation();
            } else if (id == R.id.tv_content_3) {
                ARouter.getInstance().build("/research/institution/detail")
                        .withString("insName", bean.getDetails().get(1).getOrgName()).navigation();
            }
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
