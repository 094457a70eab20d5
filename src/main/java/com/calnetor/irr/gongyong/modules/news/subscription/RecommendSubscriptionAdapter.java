/*
 * Lists recommended subscription names, with the final entry acting as a shortcut to search rather
 * than a subscription. getView binds each row into a Mode holder and picks the click listener by
 * position. The last row opens the search route and logs an analytics event; every other row asks
 * the hosting InquirySubscriptionActivity to add that name. When the add callback returns a
 * non-null result, the name is removed from the list and the view refreshed, so subscribed
 * recommendations disappear. The activity's own in-progress flag keeps add requests from
 * overlapping.
 */
package com.calnetor.irr.gongyong.modules.news.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;

import java.util.List;

public class RecommendSubscriptionAdapter extends ArrayListAdapter<String,RecommendSubscriptionAdapter.Mode> {

    /**
     * Used only by the search row. It opens the search route and counts the event, ignoring the
     * row's tag.
     */
    private View.OnClickListener mSerchOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ARouter.getInstance().build("/home/information/subscription/search").navigation();
            UmengAnalyticsHelper.sendUmengCountEventV2(mContext, UmengAnalyticsHelper.UmengAnalyticsType.V2EVENT_SUBSCRIPTION_SEARCH);
        }
    };

    /**
     * Shared by all normal rows; it learns which name was tapped from the holder stored on the
     * row's tag.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cast requires the adapter's context to be an InquirySubscriptionActivity; any
            // other type fails here.
            final InquirySubscriptionActivity activity = (InquirySubscriptionActivity) mContext;
            final List<String> list = getList();
            final Mode tag = (Mode) view.getTag();
            // While the activity reports an add in progress no new request is made, so rapid taps
            // produce at most one request at a time.
            if (null == activity || null == list || activity.isIsOnAddRecommendSubscription()){
                return;
            }
            // The name is copied now because the holder can be rebound to another item before the
            // callback runs. This copy is what gets removed.
            final String name = tag.name_;
            activity.addSubscriptionRequest(view, name, tag.position_, new CallBackListener() {
                @Override
                public void callbackMethod(Object object) {
                    if (object != null && mList != null){
                        // Removes only the first equal string, so with duplicate names one entry
                        // stays. A null result leaves the list unchanged.
                        mList.remove(name);
                        RecommendSubscriptionAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    public RecommendSubscriptionAdapter(Context context) {
        super(context);
    }

    @Override
    protected void getView(int position, View convertView, Mode holder, ViewGroup parent) {
        // The last item is the entry that opens the subscription search
        if (getList().size()-1 == position){
            // With five names, position 4 takes this branch. With an empty list, size minus one is
            // -1, which matches no position.
            holder.mImagView.setVisibility(View.VISIBLE);
            holder.name_ = getList().get(position);
            holder.mTextView_.setText(holder.name_);
            holder.mTextView_.setTextColor(mContext.getResources().getColor(R.color.color_B1));
            holder.position_ = position;
            // Background, text color and icon visibility are set in both branches because a row
            // can be recycled between the search look and the normal look.
            convertView.setBackgroundResource(R.drawable.dashed_frame_shape);
            convertView.setTag(holder);
            convertView.setOnClickListener(mSerchOnClickListener);
        }else{
            holder.mImagView.setVisibility(View.GONE);
            holder.name_ = getList().get(position);
            holder.mTextView_.setText(holder.name_);
            holder.position_ = position;
            convertView.setTag(holder);
            holder.mTextView_.setTextColor(mContext.getResources().getColor(R.color.color_H8));
            convertView.setBackgroundResource(R.drawable.inquirysubscription_button);
            convertView.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return mLayoutInflater.inflate(R.layout.inquity_subscription_main_item, null);
    }

    @Override
    protected Mode holderChildView(View convertView) {
        Mode holder = new Mode();
        holder.mTextView_ = (TextView) convertView.findViewById(R.id.inquity_subscription_main_TV_item);
        holder.mImagView = (ImageView) convertView.findViewById(R.id.icon_image_add);
        return holder;
    }

    /**
     * Kept on each row's tag; name_ and position_ are refreshed on every bind for the click
     * listener to read.
     */
    static class Mode {
        String name_;
        TextView mTextView_;
        ImageView mImagView;
        int position_;
    }
}
