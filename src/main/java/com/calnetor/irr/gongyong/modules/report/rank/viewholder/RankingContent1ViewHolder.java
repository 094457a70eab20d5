/*
 * Binds a leaderboard row for either an analyst or an organisation: index, name, a ticker count, a
 * formatted change rate and an accuracy count. setContent branches on the bean's runtime type and
 * keeps the bean in mBean. onClick branches the same way, so a tap on the name opens the analyst
 * detail route for analyst rows or the institution detail route for organisation rows. The VIP
 * image is shown only for analyst beans whose new-fortune flag equals 1.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.modules.report.common.BaseCellBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.AnalystListBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.OrgListBean;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RankingContent1ViewHolder extends BaseHolder<BaseCellBean> implements View.OnClickListener {
    TextView                       mTvContent1;
    TextView                       mTvContent2;
    ImageView                      mImgVip;
    TextView                       mTvContent3;
    TextView                       mTvContent4;
    TextView                       mTvContent5;
    /**
     * Held as BaseCellBean so that either row type, or any other cell, can be stored and checked
     * again in onClick.
     */
    private BaseCellBean   mBean;

    public RankingContent1ViewHolder(Context context, View itemView) {
        super(context, itemView);
        mTvContent1 = itemView.findViewById(R.id.tv_content_1);
        mTvContent2 = itemView.findViewById(R.id.tv_content_2);
        mImgVip = itemView.findViewById(R.id.img_vip);
        mTvContent3 = itemView.findViewById(R.id.tv_content_3);
        mTvContent4 = itemView.findViewById(R.id.tv_content_4);
        mTvContent5 = itemView.findViewById(R.id.tv_content_5);
        // Only the name view is registered for clicks; the other columns do not react to taps.
        if (null != mTvContent2) {
            RxJavaUtils.viewClick(mTvContent2, this);
        }
    }

    @Override
    protected void setContent(Context context, BaseCellBean obj) {
        mBean = obj;
        if(obj instanceof AnalystListBean){
            AnalystListBean bean = ((AnalystListBean)obj);
            // Numeric fields are turned into text with String.valueOf, and the change rate is
            // formatted by NumberFormatUtils.
            mTvContent1.setText(String.valueOf(bean.getIndex()));
            mTvContent2.setText(bean.getAuthorName());
            mTvContent3.setText(String.valueOf(bean.getGradeTickerCount()));
            mTvContent4.setText(NumberFormatUtils.anyNumber2StringWithPercent(bean.getChangeRate()));
            mTvContent5.setText(String.valueOf(bean.getRatingAccuracyCount()));
            // For example, a flag of 1 shows the image, while 0 or any other value hides it.
            mImgVip.setVisibility(bean.getIsNewFortune() == 1 ? View.VISIBLE : View.GONE);
        } else if(mBean instanceof OrgListBean){
            OrgListBean bean = ((OrgListBean)obj);
            mTvContent1.setText(String.valueOf(bean.getIndex()));
            mTvContent2.setText(bean.getOrgName());
            mTvContent3.setText(String.valueOf(bean.getGradeTickerCount()));
            mTvContent4.setText(NumberFormatUtils.anyNumber2StringWithPercent(bean.getChangeRate()));
            mTvContent5.setText(String.valueOf(bean.getRatingAccuracyCount()));
            // Organisation rows always hide the VIP image, so a recycled analyst row does not keep
            // it visible.
            mImgVip.setVisibility(View.GONE);
        } else {
            // Any other cell type gets fixed literal texts, and the VIP image visibility is left
            // as it was.
            mTvContent1.setText("1");
            mTvContent2.setText("曹雪芹");
            mTvContent3.setText("12");
            mTvContent4.setText("23.33%");
            mTvContent5.setText("15");
        }

    }

    @Override
    public void onClick(View v) {
        if(mBean instanceof AnalystListBean){
            AnalystListBean bean = ((AnalystListBean)mBean);
            ARouter.getInstance().build("/contact/analyst/detail")
                    .withString("authorName", bean.getAuthorName())
                    .withString("authorId", String.valueOf(bean.getAuthorId())).navigation();
        } else if(mBean instanceof OrgListBean){
            OrgListBean bean = ((OrgListBean)mBean);
            ARouter.getInstance().build("/research/institution/detail")
                    .withString("insName", bean.getOrgName()).navigation();
        }
        // Tracking runs for every click, including clicks on beans that match neither branch.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
