/*
 * Binds one channel search result to a row that shows the channel name and a subscribe button
 * whose look reflects whether that channel is already subscribed. ButterKnife fills the view,
 * color and drawable fields in the constructor, and setContent then reads them, so binding must
 * happen before any content is set.
 */
package com.calnetor.irr.gongyong.modules.news.personal.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.news.personal.bean.ChannelSearchResBean;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;

public class DefineRuleViewHolder extends BaseHolder<ChannelSearchResBean> {

    @BindView(R.id.itemContainer)
    RelativeLayout mItemContainer;

    @BindView(R.id.tv_titleText)
    TextView mTitleText;

    @BindView(R.id.tv_subscribeBtn)
    public TextView mSubscribeBtn;

    @BindColor(R.color.color_H5)
    int mH5Color;

    @BindColor(R.color.color_B1)
    int mB1Color;

    @BindDrawable(R.drawable.rectangle_stroke_b1_corner_2_size)
    Drawable mBackgroundDraw;

    public DefineRuleViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setContent(Context ctx, ChannelSearchResBean bean) {
        // A null bean leaves every view as it was, including whatever a recycled row last showed.
        if (bean != null) {
            String channel = bean.getChannel();
            mTitleText.setText(channel);
            // Subscription state is looked up by the channel string in the shared subscription
            // manager, so the button shows that manager's state at bind time rather than a flag
            // carried on the bean.
            boolean isSubscribed = NewsSubscriptionDataManager.INSTANCE.contains(channel);
            if (isSubscribed) {
                // Clearing the background removes the outlined shape used for the unsubscribed
                // state, so a recycled row that was unsubscribed does not keep its outline.
                mSubscribeBtn.setBackground(null);
                mSubscribeBtn.setText(com.calnetor.irr.gongyong.R.string.alreadySubscribe);
                mSubscribeBtn.setTextColor(mH5Color);
            } else {
                mSubscribeBtn.setBackground(mBackgroundDraw);
                mSubscribeBtn.setText(com.calnetor.irr.gongyong.R.string.tab_title_subscribe);
                mSubscribeBtn.setTextColor(mB1Color);
            }
        }
    }
}
