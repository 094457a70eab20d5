/*
 * Shows channel search results as rows, each with a toggle that subscribes or unsubscribes that
 * channel through the shared NewsSubscriptionDataManager. getConvertView inflates a row and
 * holderChildView caches its views in a Mode holder. getView then fills the holder from the result
 * at that position and styles the button by whether the manager already contains the channel.
 * onClick reads the holder back from the button tag and the direction from the button's selected
 * flag. Unsubscribing updates the row at once, while subscribing waits for the manager's callback
 * behind a wait dialog. One adapter-wide flag blocks further clicks while a request runs.
 */
package com.calnetor.irr.gongyong.modules.news.subscription;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.SelfDefSearchResListProto.SelfDefSearchResList.ChannelSearchRes;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager;

public class InquirySubscriptionSearchAdapter extends ArrayListAdapter<ChannelSearchRes,InquirySubscriptionSearchAdapter.Mode> implements View.OnClickListener {

    /**
     * True while a click is being handled, and onClick returns early while it is set. A pending
     * add therefore blocks taps on every row, not only the row that started it.
     */
    private boolean mIsOnCreateSubscription= false;
    private NewsSubscriptionDataManager mDataManager;

    public InquirySubscriptionSearchAdapter(Context context) {
        super(context);
        mDataManager = NewsSubscriptionDataManager.INSTANCE;
    }

    @Override
    protected void getView(int position, View convertView, Mode holder, ViewGroup parent) {
        ChannelSearchRes info = getList().get(position);

        // Membership is read again on every bind, so a recycled row shows the manager's current
        // state rather than the state of the item it showed before.
        boolean contians = mDataManager.contains(info.getChannel());

        holder.txtName_.setText(info.getChannel());
        holder.txtName_.setSingleLine(true);
        holder.txtName_.setEllipsize(TextUtils.TruncateAt.END);
        // Stored on the holder so onClick can reach the channel without looking up a position.
        holder.info=info;

        // Both branches set the same four views, and onClick repeats each branch's look when the
        // state flips. A change to either look must be made in both places.
        if (contians){
            holder.btnAdd_.setText("已订阅");
            holder.btnAdd_.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H5));
            holder.mLinearLayout.setBackgroundResource(R.drawable.inquirysubscription_button_click);
            holder.mImageView_add.setVisibility(View.GONE);
        }else {
            holder.btnAdd_.setText("订阅");
            holder.btnAdd_.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_B1));
            holder.mLinearLayout.setBackgroundResource(R.drawable.inquirysubscription_button_onclick);
            holder.mImageView_add.setVisibility(View.VISIBLE);
        }

        // onClick depends on both values set here: the holder on the tag, and the subscribed state
        // on the selected flag. Both are set on every bind.
        holder.btnAdd_.setTag(holder);
        holder.btnAdd_.setSelected(contians);
        holder.btnAdd_.setOnClickListener(this);
    }

    @Override
    public void onClick(View btn) {
        // The cast requires the adapter to be built with a BaseActivity context; any other Context
        // type throws ClassCastException here.
        final BaseActivity activity = (BaseActivity) mContext;
        if(activity==null || mIsOnCreateSubscription) {
            return;
        }
        // Set before any work, so a second tap during the asynchronous add is ignored.
        mIsOnCreateSubscription = true;
        final Mode positionMode = (Mode) btn.getTag();
        // Selected means subscribed, so this branch unsubscribes.
        if (btn.isSelected()){
            positionMode.btnAdd_.setText("订阅");
            positionMode.btnAdd_.setTextColor(activity.getResources().getColor(R.color.color_B1));
            positionMode.mLinearLayout.setBackgroundResource(R.drawable.inquirysubscription_button_onclick);
            positionMode.mImageView_add.setVisibility(View.VISIBLE);
            DYToast.makeText(BaseApp.getInstance().getApplicationContext(), "已取消订阅", Toast.LENGTH_SHORT).show();
            mDataManager.remove(positionMode.info.getChannel());
            // Removal needs no callback, so the flag is cleared and the selection flipped right
            // away.
            mIsOnCreateSubscription = false;
            btn.setSelected(!btn.isSelected());
        }else {
            // The dialog stays up until the manager's callback runs. That callback clears both the
            // dialog and the flag whatever the result.
            activity.showWaitDialog("");
            mDataManager.add(positionMode.info.getChannel(), new CallBackListener() {
                @Override
                public void callbackMethod(Object object) {
                    mIsOnCreateSubscription = false;
                    activity.hideWaitDialog();
                    // A null result is treated as failure and leaves the row in its unsubscribed
                    // look. The lifecycle checks skip view updates once the activity is going
                    // away.
                    if (object != null && !activity.isDestroyed() && !activity.isFinishing()){
                        positionMode.btnAdd_.setText("已订阅");
                        positionMode.btnAdd_.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.color_H5));
                        positionMode.mLinearLayout.setBackgroundResource(R.drawable.inquirysubscription_button_click);
                        positionMode.mImageView_add.setVisibility(View.GONE);
                        DYToast.makeText(BaseApp.getInstance().getApplicationContext(), "订阅成功!", Toast.LENGTH_SHORT).show();
                        // The selection flips only on success, so after a failed add the same
                        // button still means subscribe and can be tapped again.
                        btn.setSelected(!btn.isSelected());
                        UmengAnalyticsHelper.sendUmengCountEventV2(mContext, UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_RECOMMEND_DIY_SUBSCRIPTION);
                    }
                }
            });
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        return View.inflate(mContext, R.layout.inquity_subscription_search_item, null);
    }

    @Override
    protected Mode holderChildView(View convertView) {
        // Finds the row views once, so getView can reuse them when rows are recycled.
        Mode holder = new Mode();
        holder.txtName_ = ((TextView) convertView.findViewById(R.id.name));
        holder.btnAdd_ = ((TextView) convertView.findViewById(R.id.add_button));
        holder.mLinearLayout = (RelativeLayout) convertView.findViewById(R.id.linearLayout);
        holder.mImageView_add = (ImageView) convertView.findViewById(R.id.imageview_sub);
        return holder;
    }

    /**
     * Per-row cache of the views plus the bound search result. It also serves as the button's
     * click tag.
     */
    static class Mode {
        public ChannelSearchRes info;
        public RelativeLayout mLinearLayout;
        public TextView txtName_;
        public TextView btnAdd_;
        public ImageView mImageView_add;
    }
}
