/*
 * Binds followed-analyst rows to a RecyclerView through the shared list base class. Each row is
 * inflated from item_follow_analyst_list and wrapped in a MultiTextViewHolder. Tapping a row's
 * layout opens the analyst detail route via ARouter with the name and cid of the bound
 * ContactBean.
 */
package com.calnetor.irr.gongyong.modules.report.follow.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.recyclerview.BaseListRecyclerView;
import com.calnetor.irr.gongyong.modules.report.common.MultiTextBean;
import com.calnetor.irr.gongyong.modules.report.common.MultiTextViewHolder;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.model.bean.ContactBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class FollowAnalystRecyclerWrapper extends BaseListRecyclerView<MultiTextBean> {

    public FollowAnalystRecyclerWrapper(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        // Inflates with the parent's context instead of the context argument, and with
        // attachToRoot false so that RecyclerView adds the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_analyst_list, parent, false);
    }

    @Override
    protected BaseHolder<MultiTextBean> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder parent) {
        final MultiTextViewHolder holder = new MultiTextViewHolder(context, itemView);
        holder.getLayoutView().setOnClickListener(v -> {
            // The bean is read at click time, so a recycled holder opens the item currently bound
            // to it. A holder with no bean, or with an original that is not a ContactBean,
            // navigates nowhere but still records the click.
            final MultiTextBean bean = holder.getBean();
            if (null != bean) {
                final Object object = bean.getOriginalBean();
                if (object instanceof ContactBean) {
                    // The target screen receives the name and id under the string keys
                    // "authorName" and "authorId", so renaming either side breaks the hand-off.
                    final Postcard postcard = ARouter.getInstance().build("/contact/analyst/detail");
                    final ContactBean contactBean = (ContactBean) object;
                    postcard.withString("authorName",contactBean.getName())
                            .withString("authorId",contactBean.getCid())
                            .navigation();
                }
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return holder;
    }
}
