package com.calnetor.irr.home.homev2.main.cardV3.content.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.gridlayout.widget.GridLayout;

import com.calnetor.irr.home.homev2.main.view.ImageContainerViewV2;

/**
 * The image grid of the V3 cards: a single image's height is its width times mSingleImageRatio,
 * and it may take the whole container width instead of 0.7 of it.
 */
public class ImageContainerViewV3 extends ImageContainerViewV2 {

    private float mSingleImageRatio = 0.75f;
    private boolean mSingleImageContainerWidth = false;

    public ImageContainerViewV3(Context context) {
        super(context);
    }

    public ImageContainerViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageContainerViewV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Height to width of a single image. */
    public void setmSingleImageRatio(float singleImageRatio) {
        mSingleImageRatio = singleImageRatio;
    }

    /** Whether a single image takes the whole container width. */
    public void setIsSingleImageContainerWidth(boolean containerWidth) {
        mSingleImageContainerWidth = containerWidth;
    }

    @Override
    protected float getImageHeight(int imgCount) {
        if (imgCount != 1) {
            return super.getImageHeight(imgCount);
        }
        float width = mSingleImageContainerWidth ? getImageWidth(1) : getImageWidth(1) * 0.7f;
        return width * mSingleImageRatio;
    }

    @Override
    protected void calculateSingleImageMargin(GridLayout.LayoutParams param) {
        if (mSingleImageContainerWidth) {
            param.setMargins(0, 0, 0, 0);
        } else {
            super.calculateSingleImageMargin(param);
        }
    }
}
