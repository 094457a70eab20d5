/*
 * Backs a ViewPager with one zoomable PhotoView per image address. setUrlList copies the addresses
 * and tells the pager to update. instantiateItem builds a page, adds it to the container and has
 * Glide load its image. Each page view is its own key object, so isViewFromObject compares by
 * identity and destroyItem removes the view it is given.
 */
package com.calnetor.iia.search.main.typecast.blocklist.pictureone.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per image address; each page is a PhotoView loaded by Glide and reports taps to the
 * listener set here.
 */
public class PicturePagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<String> mUrlList = new ArrayList<>();
    private OnPhotoTapListener mOnPhotoTapListener;

    public PicturePagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Set this before pages are built, because each page takes the listener when it is created and
     * keeps it.
     */
    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mOnPhotoTapListener = listener;
    }

    /**
     * The list is copied, so the caller may change its own list afterwards; null empties the
     * pager.
     */
    public void setUrlList(List<String> urlList) {
        mUrlList.clear();
        if (urlList != null) {
            mUrlList.addAll(urlList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mUrlList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        photoView.setOnPhotoTapListener(mOnPhotoTapListener);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(mContext).load(mUrlList.get(position)).into(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
