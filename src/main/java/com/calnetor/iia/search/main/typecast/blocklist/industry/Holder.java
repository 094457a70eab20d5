/*
 * Binds an IndustryInfoBean into a list item that has a text line and an image. setContent sets
 * the topic text and loads the picture data with Glide. The image is cropped to the screen width
 * minus a 20 dp margin and to a height of 200 dp, keeping the top of the image. A null bean leaves
 * the views unchanged.
 */
package com.calnetor.iia.search.main.typecast.blocklist.industry;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.search.R;

import jp.wasabeef.glide.transformations.CropTransformation;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class Holder extends BaseHolder<IndustryInfoBean> {

    ImageView mIvImage;
    TextView mTvContent;


    public Holder(Context context, View view) {
        super(context, view);
        mIvImage = view.findViewById(R.id.iv_image);
        mTvContent = view.findViewById(R.id.tv_content);
    }

    @Override
    protected void setContent(Context context, IndustryInfoBean object) {
        if (object != null) {
            mTvContent.setText(object.getTopicDisplay());

            // Both values are converted from dp to pixels. For example, at a density of 3 the
            // padding is 60 px, so a 1080 px wide screen gives a 1020 px crop width, and cornerR,
            // used as the crop height, is 600 px.
            int padding = UIUtil.dip2px(mContext, 20.0);
            int cornerR = UIUtil.dip2px(mContext, 200.0);

            // RESOURCE caching stores the transformed image on disk, and dontAnimate shows it
            // without a fade-in.
            Glide.with(mContext).load(object.getPicData())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new CropTransformation(
                            (int) (ScreenUtils.getScreenWidth(mContext) - padding),
                            cornerR,
                            CropTransformation.CropType.TOP)
                    ).dontAnimate()
                    .into(mIvImage);
        }
    }
}
