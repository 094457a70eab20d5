/*
 * Extends the two-bottom row with up to three images whose URLs come from the bean's image list,
 * loaded by Glide after the text has been set.
 */
package com.calnetor.irr.gongyong.comm.view.holder.titletwobottom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calnetor.irr.gongyong.R;

import java.util.List;

public class TitleTwoBottomImageHolder<T extends TitleTwoBottomImageBean> extends TitleTwoBottomHolder<T> {

    protected ImageView mImageView0;
    protected ImageView mImageView1;
    protected ImageView mImageView2;

    public TitleTwoBottomImageHolder(Context context, View itemView) {
        super(context, itemView);
        mImageView0 = (ImageView) itemView.findViewById(R.id.iv_image0);
        mImageView1 = (ImageView) itemView.findViewById(R.id.iv_image1);
        mImageView2 = (ImageView) itemView.findViewById(R.id.iv_image2);
    }

    @Override
    protected void setContent(Context context, T bean) {
        super.setContent(context, bean);
        // Each image slot maps to the same index in the URL list.
        setImageView(mImageView0, 0);
        setImageView(mImageView1, 1);
        setImageView(mImageView2, 2);
    }

    /**
     * Reads URLs from getBean rather than from the bean passed to setContent. A slot whose index
     * is not in the list is left untouched; with two URLs, images 0 and 1 load and image 2 keeps
     * whatever it showed before.
     */
    protected void setImageView(ImageView imageView, int position) {
        if (getBean() != null) {
            List<String> urlList = getBean().getImageUrls();
            if (imageView != null && urlList.size() > position) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The same drawable serves as placeholder and error image, and dontAnimate makes
                // the loaded image appear without a fade.
                Glide.with(mContext)
                        .load(urlList.get(position))
                        .placeholder(R.drawable.bg_news_default)
                        .error(R.drawable.bg_news_default)
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

}
