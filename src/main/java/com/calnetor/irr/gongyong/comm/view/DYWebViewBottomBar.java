/*
 * Bottom bar for a web page with a data area, a collection icon and a share icon, plus labels for
 * a data count and a comment count. init inflates the layout, hides sections whose XML flags are
 * false, and makes this view the click handler of the three sections; onClick then routes by id to
 * the caller's listener and hands every click to both tracking helpers. setCommentCountVisible
 * shows the comment count only while the availability flag from setCommentAvailable is also true.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DYWebViewBottomBar extends LinearLayout implements View.OnClickListener {
    private ImageView mIvCollection;
    private ImageView mIvShare;
    private RelativeLayout mDataContainer;
    private TextView mTvDataCount;
    private TextView mTvCommentCount;
    /**
     * Starts false, so setCommentCountVisible(true) keeps the count hidden until
     * setCommentAvailable(true) has been called.
     */
    private boolean mCommentAvailable;

    public DYWebViewBottomBar(Context context) {
        // Without attributes no flag is read, and all three sections keep the visibility from the
        // layout.
        super(context);
        init(context, null);
    }

    public DYWebViewBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DYWebViewBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_webview_bottom_bar, this);
        mDataContainer = findViewById(R.id.rl_data_container);
        mIvCollection = findViewById(R.id.iv_save);
        mIvShare = findViewById(R.id.iv_share);
        mTvDataCount = findViewById(R.id.tv_data_count);
        mTvCommentCount = findViewById(R.id.tv_comment_count);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DYWebViewBottomBar);
            // Each flag defaults to true, so a section is hidden only when its attribute is
            // explicitly false.
            boolean isShowData = typedArray.getBoolean(R.styleable.DYWebViewBottomBar_showData, true);
            boolean isShowCollection = typedArray.getBoolean(R.styleable.DYWebViewBottomBar_showCollection, true);
            boolean isShowShare = typedArray.getBoolean(R.styleable.DYWebViewBottomBar_showShare, true);
            // The booleans are already copied out, so recycling before applying them is fine.
            typedArray.recycle();
            mDataContainer.setVisibility(isShowData ? View.VISIBLE : View.GONE);
            mIvCollection.setVisibility(isShowCollection ? View.VISIBLE : View.GONE);
            mIvShare.setVisibility(isShowShare ? View.VISIBLE : View.GONE);
        }

        // This view handles all three sections, so onClick must tell them apart by id.
        RxJavaUtils.viewClick(mDataContainer, this);
        RxJavaUtils.viewClick(mIvCollection, this);
        RxJavaUtils.viewClick(mIvShare, this);

    }

    public ImageView getCollectionView() {
        return mIvCollection;
    }

    public ImageView getShareView() {
        return mIvShare;
    }

    public RelativeLayout getDataView() {
        return mDataContainer;
    }

    public void setDataCount(String dataCount) {
        mTvDataCount.setText(dataCount);
    }

    public void setDataCountVisible(boolean visible) {
        mTvDataCount.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Whether the page takes comments; without, the comment count never shows. */
    public void setCommentAvailable(boolean available) {
        // Enabling does not show the count by itself; setCommentCountVisible(true) is still needed
        // afterwards.
        mCommentAvailable = available;
        if (!available) {
            mTvCommentCount.setVisibility(GONE);
        }
    }

    public void setCommentCount(String commentCount) {
        mTvCommentCount.setText(commentCount);
    }

    public void setCommentCountVisible(boolean visible) {
        // Both conditions must hold: visible true with comments unavailable still gives GONE.
        mTvCommentCount.setVisibility(visible && mCommentAvailable ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // iv_save is the collection icon, so it goes to the collection listener; a section without
        // a listener only gets tracked.
        if (v.getId() == R.id.rl_data_container) {
            if (null != mOnDataClickListener) {
                mOnDataClickListener.onClick(v);
            }
        } else if (v.getId() == R.id.iv_save) {
            if (null != mOnCollectionClickListener) {
                mOnCollectionClickListener.onClick(v);
            }
        } else if (v.getId() == R.id.iv_share) {
            if (null != mOnShareClickListener) {
                mOnShareClickListener.onClick(v);
            }
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each stays null until its setter runs, and onClick skips null ones.
     */
    private OnClickListener mOnDataClickListener;
    private OnClickListener mOnCollectionClickListener;
    private OnClickListener mOnShareClickListener;

    public void setOnDataClickListener(OnClickListener dataClickListener) {
        mOnDataClickListener = dataClickListener;
    }

    public void setOnCollectionClickListener(OnClickListener collectionClickListener) {
        mOnCollectionClickListener = collectionClickListener;
    }

    public void setOnShareClickListener(OnClickListener shareClickListener) {
        mOnShareClickListener = shareClickListener;
    }
}
