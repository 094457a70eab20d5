/*
 * Supplies the row layout and view holder for the display beans built by the presenter, on top of
 * a load-more adapter base class. Each holder binds the avatar, author, time and content. It
 * colours the content by whether the news id is present in the shared NEWS_READ cache. A click
 * opens the item through a news service looked up with ARouter, records the id in that cache, and
 * reports the click to two analytics trackers.
 */
package com.calnetor.irr.gongyong.modules.vsaid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.cache.ESPCache;
import com.calnetor.baseapp.model.cache.SPCacheManager;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.comm.view.pulltorefresh.BaseLoadMoreWrapper;
import com.calnetor.irr.gongyong.utils.GlideUtils;
import com.calnetor.irr.rrp_api.news.OuterNewsService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class VSaidRecyclerWrapper extends BaseLoadMoreWrapper<VSaidBean> {

    VSaidRecyclerWrapper(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_v_said, parent, false) ;
    }

    @Override
    protected BaseHolder<VSaidBean> createItemHolder(Context context, View itemView, int viewType,
                                                     RecyclerView.ViewHolder viewHolder) {
        return new VSaidViewHolder(context, itemView);
    }

    /**
     * Static, so holders keep no reference to the wrapper.
     */
    static class VSaidViewHolder extends BaseHolder<VSaidBean> {

        CircleImageView mCivImage;
        TextView mTvAuthor;
        TextView mTvPublishTime;
        TextView mTvNewsContent;

        /**
         * Resolved once per holder: H9 is used for content not yet opened and H11 for content
         * already opened.
         */
        int mH9Color ;
        int mH11Color ;

        VSaidViewHolder(Context context, View itemView) {
            super(context, itemView);
            mCivImage = itemView.findViewById(R.id.civ_image);
            mTvAuthor = itemView.findViewById(R.id.tv_author);
            mTvPublishTime = itemView.findViewById(R.id.tv_publishTime);
            mTvNewsContent = itemView.findViewById(R.id.tv_newsContent);

            mH9Color = ContextCompat.getColor(itemView.getContext(), R.color.color_H9);
            mH11Color = ContextCompat.getColor(itemView.getContext(), R.color.color_H11);

            // The listener is installed once per holder and reads getBean() at click time, so it
            // follows whichever bean the holder was last bound to.
            RxJavaUtils.viewClick(itemView, v -> {
                VSaidBean bean = getBean();
                if(bean != null) {
                    // The service is looked up on every click. If none is found the jump is
                    // skipped, but the row is still recoloured and marked read.
                    OuterNewsService service = ARouter.getInstance().navigation(OuterNewsService.class);
                    if (null != service) {
                        service.adaptNewsJump(String.valueOf(bean.getNewsId()), bean.getInfoUrl(), bean.isCopyrightLock());
                    }
                    // Recolouring at once matches what setContent would choose on the next bind,
                    // since the cache entry is added right after.
                    mTvNewsContent.setTextColor(mH11Color);
                    // The id is stored as a string key with an empty value; setContent checks only
                    // whether the key exists.
                    SPCacheManager.INSTANCE.getContainer().add(ESPCache.NEWS_READ, String.valueOf(getBean().getNewsId()), "");
                }
                // Both analytics calls run even when no bean is bound.
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        protected void setContent(Context context, VSaidBean data) {
            if(data != null) {
                GlideUtils.displayAvatar(context, mCivImage, data.getImageUrl());
                mTvAuthor.setText(data.getAuthorName());
                mTvPublishTime.setText(data.getPublishTime());
                mTvNewsContent.setText(data.getNewsContent());

                // A colour is set in both branches because holders are recycled and would
                // otherwise keep the previous row's colour.
                if (SPCacheManager.INSTANCE.getContainer().containsKey(ESPCache.NEWS_READ, String.valueOf(data.getNewsId()))) {
                    mTvNewsContent.setTextColor(mH11Color);
                }else {
                    mTvNewsContent.setTextColor(mH9Color);
                }
            }

        }
    }
}
