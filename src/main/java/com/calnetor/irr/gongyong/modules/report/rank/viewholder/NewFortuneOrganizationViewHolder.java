/*
 * Binds a ranking row for an organisation entry, showing a rank badge and the organisation name
 * from a DataListBean. setContent keeps the bean in mBean. The click handler on the name container
 * later reads mBean to open the institution detail route with that name.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.modules.report.common.BaseCellBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.DataListBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 研究所新锐榜机构榜
 */
public class NewFortuneOrganizationViewHolder extends BaseHolder<BaseCellBean> implements View.OnClickListener {
    TextView       mTxtContent1;
    TextView       mTxtContent2;
    View           mLlContainer2;

    private DataListBean mBean;

    public NewFortuneOrganizationViewHolder(Context context, View itemView) {
        super(context, itemView);
        mTxtContent1 = itemView.findViewById(R.id.txt_content_1);
        mTxtContent2 = itemView.findViewById(R.id.txt_content_2);
        mLlContainer2 = itemView.findViewById(R.id.ll_container_2);
        // The container is made clickable only when the layout has it.
        if (null != mLlContainer2) {
            RxJavaUtils.viewClick(mLlContainer2, this);
        }
    }

    @Override
    protected void setContent(Context context, BaseCellBean cellBean) {
        // Cells that are not DataListBean are ignored, and the views keep their previous content.
        if (!(cellBean instanceof DataListBean)) {
            return;
        }
        mBean = (DataListBean)cellBean;
        setRank(mBean.getRank());
        mTxtContent2.setText(mBean.getOrgName());
    }

    private void setRank(String rank){
        // An empty rank clears the badge text and background.
        if(TextUtils.isEmpty(rank)){
            mTxtContent1.setText("");
            mTxtContent1.setBackground(null);
            return;
        }
        // The numeric comparison picks the badge: ranks 1 to 3 use the r2 drawable and higher
        // ranks the h5 drawable, e.g. "10" gets h5.
        if(Integer.parseInt(rank) <= 3){
            mTxtContent1.setBackground(ContextCompat.getDrawable(Utils.getContext(), R.drawable.rectangle_solid_r2_corner_3));
        } else {
            mTxtContent1.setBackground(ContextCompat.getDrawable(Utils.getContext(), R.drawable.rectangle_solid_h5_corner_3));
        }
        mTxtContent1.setText(rank);
    }

    @Override
    public void onClick(View v) {
        // The route carries the organisation name of the last bound bean as "insName"; both
        // analytics trackers then record the click.
        ARouter.getInstance().build("/research/institution/detail").withString("insName", mBean.getOrgName()).navigation();
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
