/*
 * Builds one picture cell view from a layout and binds a PictureCellBean to it: the image, an
 * optional source and release-date block, and a "n/total" index label. A click anywhere in the
 * container is forwarded to an optional listener, which receives the last bound bean.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.pictureone;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.utils.GlideUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PictureOneCellViewHolder {

    private final Context mContext;

    private View mContentView;
    private PictureCellBean mPictureCellBean;

    ImageView mIvImage;

    TextView mTvSourceTitle;
    TextView mTvSource;
    TextView mTvReleaseDateTitle;
    TextView mTvReleaseDate;
    TextView mTvCellIndex;

    private OnPictureCellClickListener mCellClickListener;

    /**
     * With a null context nothing is inflated, so getContentView returns null and none of the view
     * fields are set.
     */
    public PictureOneCellViewHolder(Context context){
        mContext = context;
        if (context != null) {
            mContentView = View.inflate(context, R.layout.item_picture_one_cell, null);
        }
        if (mContentView != null) {
            mIvImage = mContentView.findViewById(R.id.iv_image);
            mTvSourceTitle = mContentView.findViewById(R.id.tv_source_title);
            mTvSource = mContentView.findViewById(R.id.tv_source);
            mTvReleaseDateTitle = mContentView.findViewById(R.id.tv_release_date_title);
            mTvReleaseDate = mContentView.findViewById(R.id.tv_release_date);
            mTvCellIndex = mContentView.findViewById(R.id.tv_cell_index);
            View fl_container = mContentView.findViewById(R.id.fl_container);
            fl_container.setOnClickListener(this::onClick);
        }
    }

    public void bindViewData(PictureCellBean pictureCellBean) {
        // The bean is stored before the early return, so a later click reports even a null bean or
        // one with no image.
        mPictureCellBean = pictureCellBean;
        if (pictureCellBean == null || TextUtils.isEmpty(pictureCellBean.getImageUrl())) {
            return;
        }
        // The source and date block shows only when both values are non-empty. Otherwise all four
        // views collapse with GONE.
        if (!TextUtils.isEmpty(pictureCellBean.getSource()) && !TextUtils.isEmpty(pictureCellBean.getReleaseDate())){
            mTvSource.setText(pictureCellBean.getSource());
            mTvReleaseDate.setText(pictureCellBean.getReleaseDate());
            mTvSourceTitle.setVisibility(View.VISIBLE);
            mTvSource.setVisibility(View.VISIBLE);
            mTvReleaseDateTitle.setVisibility(View.VISIBLE);
            mTvReleaseDate.setVisibility(View.VISIBLE);
        } else {
            mTvSourceTitle.setVisibility(View.GONE);
            mTvSource.setVisibility(View.GONE);
            mTvReleaseDateTitle.setVisibility(View.GONE);
            mTvReleaseDate.setVisibility(View.GONE);
        }
        // The index is zero-based, so index 0 of 4 shows "1/4".
        mTvCellIndex.setText((pictureCellBean.getIndex() + 1) + "/" + pictureCellBean.getTotalCount());
        GlideUtils.displayCrop(mContext, mIvImage, pictureCellBean.getImageUrl());
    }

    public View getContentView(){
        return mContentView;
    }

    public void onClick(View view) {
        // With no listener set, a click only fires the tracking calls.
        if (mCellClickListener != null) {
            mCellClickListener.onPictureCellClick(mPictureCellBean);
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnPictureCellClickListener(OnPictureCellClickListener cellClickListener) {
        mCellClickListener = cellClickListener;
    }

    public interface OnPictureCellClickListener {
        void onPictureCellClick(PictureCellBean pictureCellBean);
    }
}
