/*
 * Binds a VSaidCellBean into its row layout. Title and content have their em-tagged spans colored
 * with color_R3, and source and date are shown as plain text. The author photo is loaded through
 * Imageloader along with a drawable resource. A click listener, set once in the constructor, reads
 * whichever bean is bound at tap time and asks a news service obtained from ARouter to open it.
 */
package com.calnetor.iia.news.search.common.holders;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_imageloader.Imageloader;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.HighlightTextUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.databinding.NewsItemSearchResultVSaidBinding;
import com.calnetor.iia.news.search.common.ISearchBean;
import com.calnetor.iia.news.search.common.beans.VSaidCellBean;
import com.calnetor.irr.rrp_api.news.OuterNewsService;

/**
 * 大V说类型View: a big-V news hit with the author's photo; a tap opens the news.
 */
public class VSaidViewHolder extends BaseHolder<ISearchBean> {

    private final NewsItemSearchResultVSaidBinding mBinding;
    private final int mColorR3;

    public VSaidViewHolder(Context context, View convertView) {
        super(context, convertView);
        mBinding = NewsItemSearchResultVSaidBinding.bind(convertView);
        // Resolved once per holder rather than on every bind.
        mColorR3 = ContextCompat.getColor(context, R.color.color_R3);
        RxJavaUtils.viewClick(convertView, v -> {
            ISearchBean bean = getBean();
            // The bean is read at tap time, so the tap follows rebinding. A row of any other bean
            // type ignores the tap.
            if (bean instanceof VSaidCellBean) {
                VSaidCellBean cellBean = (VSaidCellBean) bean;
                OuterNewsService newsService = ARouter.getInstance().navigation(OuterNewsService.class);
                // Without a news service the tap does nothing.
                if (newsService != null) {
                    newsService.adaptNewsJump(cellBean.getId(), cellBean.getInfoUrl(), cellBean.isCopyrightLock());
                }
            }
        });
    }

    @Override
    protected void setContent(Context context, ISearchBean searchBean) {
        if (searchBean instanceof VSaidCellBean) {
            setVisibility(true);
            VSaidCellBean bean = (VSaidCellBean) searchBean;
            mBinding.tvTitle.setText(HighlightTextUtils.highlightEmTagText(bean.getTitle(), mColorR3));
            mBinding.tvContent.setText(HighlightTextUtils.highlightEmTagText(bean.getContent(), mColorR3));
            mBinding.tvSource.setText(bean.getBottomLeft());
            mBinding.tvDate.setText(bean.getBottomRight());
            // Uses the application context rather than the row's own context for the image
            // request.
            Imageloader.showImageView(context.getApplicationContext(), R.drawable.common_ic_share_logo,
                    bean.getPhoto(), mBinding.ivHeader);
        } else {
            // Any other bean type hides the row.
            setVisibility(false);
        }
    }
}
