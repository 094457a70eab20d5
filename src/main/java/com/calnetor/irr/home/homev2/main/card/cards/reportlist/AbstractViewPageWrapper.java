/*
 * Shows research report items in a horizontal pager, one page per ReportNetBean.DataBean. init
 * installs an adapter that narrows pages when there are several items. createItemView inflates the
 * subclass layout, and createItemHolder wraps it in a Holder that gets the module type last given
 * to setModuleType. Holder fills one page with the stock name, ticker, a signed target percentage
 * coloured by its sign, the report title and up to two tags. A tap opens the report detail route
 * and sends click tracking. Because the module type is handed over when a holder is built,
 * setModuleType must be called before the pager creates its holders.
 */
package com.calnetor.irr.home.homev2.main.card.cards.reportlist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.widget.tag.TagContainerLayout;
import com.calnetor.common_view.widget.tag.TagView;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.view.ultraviewpager.BaseUltraViewPagerWrapper;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.common.bean.ReportNetBean;
import com.calnetor.irr.home.utils.HomeTrackUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: feed ViewPage 卡片组件
 *
 */
public abstract class AbstractViewPageWrapper extends BaseUltraViewPagerWrapper<ReportNetBean.DataBean> {
    /** 模块埋点 */
    private Integer mModuleType;
    public AbstractViewPageWrapper(Context context) {
        super(context);
    }

    public AbstractViewPageWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        setAdapter(new Adapter() {
            @Override
            public float getPageWidth(int position) {
                List<ReportNetBean.DataBean> list = getList();
                // With two or more items each page takes 0.8 of the pager width, so part of the
                // next page shows at the edge; with zero or one item, or a null list, the default
                // width from the base adapter is used.
                return (list != null && list.size() > 1) ? 0.8f : super.getPageWidth(position);
            }
        });
    }

    @Override
    protected BaseHolder<ReportNetBean.DataBean> createItemHolder(Context context, View itemView, int viewType) {
        // The current mModuleType is copied into the holder, so a later setModuleType call does
        // not reach holders that already exist.
        return new Holder(context, itemView, mModuleType);
    }

    /**
     * The returned layout must contain views with the ids tv_title, tv_target, tv_target_desc,
     * tv_ticker, tv_content and tag_container, because Holder looks all of them up.
     */
    public abstract int getLayoutId();

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false: the view is only created here and the pager adds it to its parent
        // itself.
        return LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
    }

    /**
     * 设置模块埋点类型
     */
    public void setModuleType(Integer type) {
        this.mModuleType = type;
    }

    /**
     * Binds one report item and handles taps on it; the click callback is fixed for the holder's
     * whole life, while the bean it reads changes with each bind.
     */
    public static class Holder extends BaseClickHolder<ReportNetBean.DataBean> {

        TextView mTvTitle;
        TextView mTvTarget;
        TextView mTvTargetDesc;
        TextView mTvTicker;
        TextView mTvContent;
        TagContainerLayout mTagGroup;
        String mNoData;

        Holder(Context context, View view, final Integer moduleType) {
            // holder.getBean() is read when the tap happens, so the detail page opens for
            // whichever report is bound at that moment.
            super(context, view, holder -> {
                ARouter.getInstance()
                        .build("/outreport/detail")
                        .withLong("id", holder.getBean().getReportId())
                        .navigation();
                /** 点击Cell */
                Tracking.INSTANCE.getHelper().clickTrack(
                        new ClickTrackInfo.Builder()
                                .setModuleId(3L)
                                .setPageId(1L)
                                .setClickId(22L)
                                .setName("研究报告Cell")
                                .build());
                /** feed流：功能卡片点击 */
                if (moduleType!=null) {
                    // The feed card click is tracked only when a module type was set; a null type
                    // skips it, and the other tracking above still runs.
                    HomeTrackUtils.clickFeedFuncCardTrack(moduleType);
                }
            });
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTarget = view.findViewById(R.id.tv_target);
            mTvTargetDesc = view.findViewById(R.id.tv_target_desc);
            mTvTicker = view.findViewById(R.id.tv_ticker);
            mTvContent = view.findViewById(R.id.tv_content);
            mTagGroup = view.findViewById(R.id.tag_container);
            // The no-data text is loaded once here and then shown by checkString for any empty
            // stock name or report title.
            mNoData = context.getString(R.string.no_data);
        }

        @Override
        protected void setContent(Context context, ReportNetBean.DataBean bean) {
            if (bean != null) {
                // A null bean hides the whole item instead of leaving text from an earlier bind.
                setVisibility(true);
                // Tags are hidden first so that a reused holder does not keep the previous
                // report's tags when the new bean has no label list; they are shown again only in
                // the branch below.
                mTagGroup.setVisibility(View.GONE);
                mTvTitle.setText(checkString(bean.getStockNM()));
                mTvTicker.setText(bean.getTicker());
                mTvTarget.setText(checkPercentNumber(bean.getTargetChgPct()));
                // getColor returns a colour resource id, which ContextCompat turns into the actual
                // colour value.
                mTvTarget.setTextColor(ContextCompat.getColor(mContext, getColor(bean.getTargetChgPct())));
                mTvTargetDesc.setVisibility(descVisibility(bean.getTargetChgPct()) ? View.VISIBLE : View.GONE);
                mTvContent.setText(checkString(bean.getReportTitle()));

                if (bean.getLabelList() != null) {
                    List<ReportNetBean.DataBean.LabelListBean> tags = bean.getLabelList();
                    // Only the first two labels are kept. For example, five labels become labels 0
                    // and 1, and one label stays as it is. subList returns a view of the bean's
                    // own list, not a copy.
                    tags = tags.size() > 2 ? tags.subList(0, 2) : tags;
                    List<TagView.TagItem> tagList = new ArrayList<>();
                    for (ReportNetBean.DataBean.LabelListBean tag : tags) {
                        tagList.add(new TagView.TagItem(tag.getLabelNM(), tag));
                    }
                    mTagGroup.setTags(tagList);
                    mTagGroup.setVisibility(View.VISIBLE);
                }

            } else {
                setVisibility(false);
            }
        }

        /**
         * Maps the sign of the change to a colour resource: 0.12 gives color_R3, -0.05 gives
         * color_G3, and both 0.0 and null give color_H8.
         */
        private int getColor(Double d) {
            if (d != null) {
                if (d > 0.0) {
                    return R.color.color_R3;
                } else if (d < 0.0) {
                    return R.color.color_G3;
                } else {
                    return R.color.color_H8;
                }
            }
            return R.color.color_H8;
        }

        private String checkString(String text) {
            return TextUtils.isEmpty(text) ? mNoData : text;
        }

        /**
         * Returns an empty string for null, NaN and both infinities, because abs(infinity) is not
         * below Double.MAX_VALUE. Only finite numbers are passed to the formatter.
         */
        private String checkPercentNumber(Double num) {
            String result = "";
            if (num != null && !num.isNaN() && Math.abs(num) < Double.MAX_VALUE) {
                result = NumberFormatUtils.anyNumber2StringWithPercent(num);
            }

            return result;
        }

        private boolean descVisibility(Double num) {
             // Uses the same test as checkPercentNumber, so the description is shown exactly when
             // a percentage text is shown, and is gone when the target field is blank.
             return num != null && !num.isNaN() && Math.abs(num) < Double.MAX_VALUE;
        }
    }
}
