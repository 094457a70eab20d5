/*
 * Help screen that requests a page of help topics and lists each topic's title and subtitle.
 * Tapping a topic opens the detail screen for it. onCreate builds the list wrapper and shows its
 * loading state, then fills the list when the response is delivered on the main thread.
 */
package com.calnetor.irr.my.simplepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_cloud.help.HelpManager;
import com.calnetor.common_cloud.help.bean.HelpListBean;
import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.irr.my.R;

/**
 * desc   : 设置帮助Activity
 */

public class UserSettingHelpActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleStr("帮助");
        RvWrapper wrapper = new RvWrapper(this, getRootView());
        wrapper.showLoading();
        // Requests page 1 with a page size of 100, so at most the first 100 topics are listed.
        HelpManager.INSTANCE.sendGetHelpList(1, 100)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new NextObserver<HelpListBean>() {
                    @Override
                    public void onNext(HelpListBean helpListBean) {
                        // Loading is hidden before the null checks, so it clears even when the
                        // response carries no list.
                        wrapper.hideLoading();
                        if (helpListBean.getData() != null && helpListBean.getData().getData() != null) {
                            wrapper.setList(helpListBean.getData().getData());
                        }
                    }
                });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_setting_help_activity;
    }

    /**
     * Wraps the recycler view found under the root view. It inflates one item layout per row and
     * binds each row to a Holder.
     */
    public static class RvWrapper extends BaseRecyclerWrapper<HelpListBean.DataBeanX.DataBean> {
        RvWrapper(Context ctx, View v) {
            super(ctx, v, EThemeColor.LIGHT);
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            return LayoutInflater.from(context).inflate(R.layout.my_help_list_item, parent, false);
        }

        @Override
        protected BaseHolder<HelpListBean.DataBeanX.DataBean> createItemHolder(final Context context, View itemView, int viewType, RecyclerView.ViewHolder viewHolder) {
            // A tap on a row with a bound bean starts the detail screen, passing the topic id
            // under the "id" key that the detail screen reads.
            return new Holder(context, itemView, holder -> {
                if (holder.getBean() != null) {
                    Intent intent = new Intent(context, UserSettingHelpDetailActivity.class);
                    intent.putExtra("id", holder.getBean().getId());
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * Row holder: BaseClickHolder supplies the click forwarding, and setContent fills the title
     * and subtitle views from the bound bean.
     */
    public static class Holder extends BaseClickHolder<HelpListBean.DataBeanX.DataBean> {
        private final TextView helpTitle;
        private final TextView helpAbstarct;

        Holder(Context context, View itemView, IClickListener<HelpListBean.DataBeanX.DataBean> listener) {
            super(context, itemView, listener);
            helpTitle = itemView.findViewById(R.id.help_title);
            helpAbstarct = itemView.findViewById(R.id.help_abstract);
        }

        @Override
        protected void setContent(Context context, HelpListBean.DataBeanX.DataBean bean) {
            helpTitle.setText(bean.getTitle());
            helpAbstarct.setText(bean.getSubtitle());
        }
    }
}
