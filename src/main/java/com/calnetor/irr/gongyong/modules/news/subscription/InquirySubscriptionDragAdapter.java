/*
 * Feeds the normal-mode subscription GridView, showing each subscribed item's keywords as a text
 * cell with its add icon hidden. It reads a list supplied by the activity and replaced through
 * setList; the activity resets the GridView's adapter for changes to show. A tap sends the cell's
 * keyword to the activity's goBackToMenuOneView and a long press calls
 * subscriptionLongOnClickListener, so the context must be an InquirySubscriptionActivity. A flag
 * that lasts for one bind hides the last cell while the activity's fly-in animation runs.
 */
package com.calnetor.irr.gongyong.modules.news.subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.news.subscription.model.NewsSubscriptionDataManager.NewsSubscriptionDataBean;

import java.util.List;

/**
 *资讯--可编辑的我的订阅GridAdapter
 */
public class InquirySubscriptionDragAdapter extends BaseAdapter{
	private Context context;
	private List<NewsSubscriptionDataBean> mlist;
	private int mClickPosition = 0;
	/**
	 * Set by the activity before an item is added and consumed by the next getView call for the
	 * last position.
	 */
	private boolean isLastViewDisVisible_ = false;

	public InquirySubscriptionDragAdapter(Context contex,
			List<NewsSubscriptionDataBean> mlist) {
		this.context = contex;
		this.mlist = mlist;
	}

	public void setIsLastViewDisVisible(boolean value) {
		this.isLastViewDisVisible_ = value;
	}

	public void setList(List<NewsSubscriptionDataBean> list) {
		this.mlist = list;
	}

	public int getCount() {
		// The list must not be null; item ids are positions, so they change whenever the list
		// changes.
		return mlist.size();
	}

	public Object getItem(int position) {
		return mlist.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Data is bound every time a view is returned, whether it is inflated or recycled.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.inquity_subscription_main_item, null);
		}
			
			ViewHolder viewHolder = initControlUI(convertView, position);
			initViewData(viewHolder, position, convertView);
			// Visibility is reset on each bind because a recycled view may have been hidden as the
			// last cell earlier.
			convertView.setVisibility(View.VISIBLE);
			
			// Hides the last item once; clearing the flag limits it to that single bind.
			if (mlist.size() - 1 == position && isLastViewDisVisible_) {
				convertView.setVisibility(View.INVISIBLE);
				isLastViewDisVisible_ = false;
			}
		return convertView;
	}

	@SuppressLint("ResourceAsColor")
	private void initViewData(ViewHolder viewHolder, int position, View convertView) {
		// mInfo is refreshed on each bind, so a recycled view sends its current keyword when
		// clicked.
		NewsSubscriptionDataBean mInquiryType = (NewsSubscriptionDataBean) mlist.get(position);

		if (mlist.size() != 0) {
			viewHolder.mTextView.setText(mInquiryType.getKeywords());
		}
		viewHolder.mInfo = mInquiryType.getKeywords();
		
		viewHolder.mImage.setVisibility(View.GONE);
	}

	private ViewHolder initControlUI(View convertView, int position) {
		ViewHolder viewHolder = null;
		// Listeners are attached only once per view, when it has no tag yet; they read the keyword
		// through the tag, so they stay correct after recycling.
		if(null == convertView.getTag()) {
			viewHolder = new ViewHolder();
			viewHolder.mTextView = (TextView) convertView.findViewById(R.id.inquity_subscription_main_TV_item);
			viewHolder.mImage = (ImageView) convertView.findViewById(R.id.icon_image_add);
			// The keyword is captured when the view is bound and is what a click sends back.
			viewHolder.mInfo = mlist.get(position).getKeywords();
			convertView.setTag(viewHolder);
			convertView.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View btn) {
					ViewHolder mode = (ViewHolder) btn.getTag();
					// The cast requires the adapter's context to be InquirySubscriptionActivity;
					// any other context throws ClassCastException here.
					InquirySubscriptionActivity activity = (InquirySubscriptionActivity) context;
					if (null != mode && null != activity && null != mode.mInfo) {
						activity.goBackToMenuOneView(mode.mInfo);
					}
				}
			});
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					//长按
					InquirySubscriptionActivity activity = (InquirySubscriptionActivity) context;
					activity.subscriptionLongOnClickListener();
					// Returning true consumes the long press so the click listener does not also
					// fire.
					return true;
				}
			});

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		return viewHolder;
	}

	static class ViewHolder {
		TextView mTextView;
		ImageView mImage;
		String mInfo;
	}
}
