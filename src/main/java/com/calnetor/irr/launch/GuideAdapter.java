/*
 * Supplies one ViewPager page per drawable id. Each image page is inflated on demand and removed
 * when the pager drops it. Page taps go to a single listener that the owner sets.
 */
package com.calnetor.irr.launch;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.calnetor.irr.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class GuideAdapter extends PagerAdapter {

    private View.OnClickListener mItemClickListener;
    private final int[] mImages;

    GuideAdapter(int[] images) {
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself as the page key, so comparing identity
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = View.inflate(container.getContext(), R.layout.app_item_guide, null);
        AppCompatImageView imageView = itemView.findViewById(R.id.iv_image);
        imageView.setImageResource(mImages[position]);
        itemView.setOnClickListener(view -> {
            // The listener is read at tap time, so one set after the adapter is attached still
            // takes effect. With no listener set, the tap is only tracked.
            if (mItemClickListener != null) {
                mItemClickListener.onClick(view);
            }
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The page must be added to the container here. destroyItem later removes this same view.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        mItemClickListener = listener;
    }
}
