/*
 * Renders one research report as a home list row. The constructor inflates and binds the layout,
 * and setContent fills in the title, publish time, organization, page count and an optional
 * rating. setBottomLineVisible adjusts the bottom spacing of the container instead of toggling a
 * divider.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.home.model.bean.ResearchReportBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class ResearchReportViewHolder implements IBaseViewHold<ResearchReportBean> {
    protected Context mContext;
    private View mRootView;
    @BindView(R.id.tv_report_title)
    TextView mTvReportTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rate)
    TextView mRate;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_readCount)
    TextView mTvReadCount;
    @BindView(R.id.itemContainer)
    View mItemContainer;

    /**
     * With a null context nothing is inflated and getRootView returns null.
     */
    public ResearchReportViewHolder(Context context) {
        if(context != null) {
            mContext = context;
            mRootView = View.inflate(context, com.calnetor.irr.gongyong.R.layout.home_item_research_report, null);
            ButterKnife.bind(this, mRootView);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setContent(int position, ResearchReportBean researchReportBean) {
        // A null bean leaves the previously shown values in place.
        if(null != researchReportBean) {
            mTvReportTitle.setText(researchReportBean.getTitle());
            mTvTime.setText(GlobalUtil.getDayFromTodayString(researchReportBean.getPublishTimeStm(), false));
            mTvSource.setText(researchReportBean.getOrgName());
            // page_count is a format string that receives the page count as its single argument.
            mTvReadCount.setText(String.format(mContext.getString(com.calnetor.irr.gongyong.R.string.page_count), researchReportBean.getPageCount()));
            // An empty or null rating hides the rating view; otherwise the view shows the
            // study_grade label followed by the rating text.
            if(TextUtils.isEmpty(researchReportBean.getRatingContent())) {
                mRate.setVisibility(View.GONE);
            } else {
                mRate.setVisibility(View.VISIBLE);
                mRate.setText(mContext.getString(com.calnetor.irr.gongyong.R.string.study_grade) + researchReportBean.getRatingContent());
            }
        }
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visible) {
        // This layout has no divider, so GONE instead gives the container a 15 dp bottom margin,
        // converted to pixels. Any other value leaves the current margin unchanged, so a reused
        // row keeps the margin it had.
        if(View.GONE == visible){
            // The cast assumes the container sits in a LinearLayout, and the params object is
            // modified in place.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mItemContainer.getLayoutParams();
            if (params != null) {
                params.bottomMargin = BaseApp.getInstance().dip2px(15);
            }
        }
    }
}
