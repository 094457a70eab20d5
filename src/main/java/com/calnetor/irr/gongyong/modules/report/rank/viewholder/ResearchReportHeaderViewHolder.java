/*
 * Binds a section header from a HeaderCellBean: a title with an optional trailing icon, an
 * optional subtitle and an optional "more" link. Taps on the title go to an OnTitleClickListener
 * that the owner sets through setOnTitleClickListener; with none set, title taps are only tracked.
 * Taps on "more" choose a route by header type: ranking or new-fortune screens with tab 0 or 1,
 * the follow tabs, or the hot research tab with a page-type string. Both click paths end by
 * reporting the view to the two analytics trackers.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.modules.report.rank.bean.HeaderCellBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ResearchReportHeaderViewHolder extends BaseHolder {

    TextView mTvTitle;
    TextView mTvSubtitle;
    TextView mTvMore;

    /**
     * Null until setOnTitleClickListener is called; onViewClicked checks for null before using it.
     */
    private OnTitleClickListener mOnTitleClickListener;

    /**
     * Lets the owner react to a title tap, receiving the tapped view and the bound header's title.
     */
    public interface OnTitleClickListener {
        void onClick(View view, String title);
    }

    public ResearchReportHeaderViewHolder(Context context, View itemView) {
        super(context, itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvSubtitle = itemView.findViewById(R.id.tv_subtitle);
        mTvMore = itemView.findViewById(R.id.tv_more);

        // Both views are wired directly to one method, which tells them apart by view id.
        mTvMore.setOnClickListener(this::onViewClicked);
        mTvTitle.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void setContent(Context context, Object obj) {
        if (obj instanceof HeaderCellBean) {
            HeaderCellBean headerCellBean = (HeaderCellBean) obj;
            mTvTitle.setText(headerCellBean.getTitle());
            // An icon id of 0 means no icon; the else branch clears any drawable left from a
            // recycled header.
            if (headerCellBean.getIcon() != 0) {
                Drawable drawable = ContextCompat.getDrawable(Utils.getContext(), headerCellBean.getIcon());
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
                // minimum width and height first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvTitle.setCompoundDrawables(null, null, drawable, null);
                // Leaves a 4 dp gap between the title text and the icon, converted to pixels by
                // ScreenUtils.
                mTvTitle.setCompoundDrawablePadding(ScreenUtils.dp2px(4f));
            } else {
                mTvTitle.setCompoundDrawables(null, null, null, null);
            }

            // 副标题
            if (!TextUtils.isEmpty(headerCellBean.getSubtitle())) {
                // A non-empty subtitle shows the view, and an empty or null one hides it, so the
                // header shrinks to the title alone.
                mTvSubtitle.setVisibility(View.VISIBLE);
                mTvSubtitle.setText(TextUtils.isEmpty(headerCellBean.getSubtitle()) ? "" : headerCellBean.getSubtitle());
            } else {
                mTvSubtitle.setVisibility(View.GONE);
            }
            // The "more" link is shown only when the bean enables it.
            mTvMore.setVisibility(headerCellBean.isMoreEnable() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads the bound bean through getBean() from BaseHolder instead of a field, and acts only
     * when it is a HeaderCellBean.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_title) {
            // 标题
            if (getBean() instanceof HeaderCellBean && mOnTitleClickListener != null) {
                mOnTitleClickListener.onClick(view, ((HeaderCellBean) getBean()).getTitle());
            }
        } else if (view.getId() == R.id.tv_more) {
            // 点击更多
            if (getBean() instanceof HeaderCellBean) {
                // Each case maps a header type to a route and an extra, e.g.
                // NEW_FORTUNE_ORGANIZATION opens the new-fortune screen with bundle_tab_index 1.
                switch (((HeaderCellBean)getBean()).getHeaderType()) {
                    case RANKING_ANALYST:
                        // 分析师榜
                        ARouter.getInstance()
                                .build("/research/report/ranking/main")
                                .withInt("bundle_tab_index", 0)
                                .navigation();
                        break;
                    case RANKING_ORGANIZATION:
                        // 机构榜
                        ARouter.getInstance()
                                .build("/research/report/ranking/main")
                                .withInt("bundle_tab_index", 1)
                                .navigation();
                        break;
                    case NEW_FORTUNE_ANALYST:
                        // 新锐分析师榜
                        ARouter.getInstance()
                                .build("/research/report/newfortune/main")
                                .withInt("bundle_tab_index", 0)
                                .navigation();
                        break;
                    case NEW_FORTUNE_ORGANIZATION:
                        // 新锐机构榜
                        ARouter.getInstance()
                                .build("/research/report/newfortune/main")
                                .withInt("bundle_tab_index", 1)
                                .navigation();
                        break;
                    case FOLLOW_ANALYST_HEADER:
                        // 关注分析师
                        ARouter.getInstance()
                                .build("/report_rrp/follow/main/tab")
                                .withInt("bundle_tab_index", 0)
                                .navigation();
                        break;
                    case FOLLOW_INSTITUTION_HEADER:
                        // 关注机构
                        ARouter.getInstance()
                                .build("/report_rrp/follow/main/tab")
                                .withInt("bundle_tab_index", 1)
                                .navigation();
                        break;
                    // The two hot-research cases share one route and differ only in the
                    // bundle_page_type string.
                    case RECOMMEND_HOT_STOCK:
                        ARouter.getInstance()
                                .build("/report_rrp/hot/research/tab")
                                .withString("bundle_page_type", "公司研究")
                                .navigation();
                        break;
                    case RECOMMEND_HOT_INDUSTRY:
                        ARouter.getInstance()
                                .build("/report_rrp/hot/research/tab")
                                .withString("bundle_page_type", "行业研究")
                                .navigation();
                        break;
                    default:
                        // Header types without their own case open the new-fortune screen with no
                        // tab index extra.
                        ARouter.getInstance().build("/research/report/newfortune/main").navigation();
                        break;
                }
            }
        }
        // Tracking runs for every tap, including title taps when no listener is set.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Replaces any earlier listener; passing null turns off title handling.
     */
    public void setOnTitleClickListener(OnTitleClickListener listener) {
        mOnTitleClickListener = listener;
    }
}
