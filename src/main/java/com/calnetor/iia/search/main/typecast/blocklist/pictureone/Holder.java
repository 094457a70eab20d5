/*
 * Binds one picture cell in a search result list: it shows a cropped image, an optional source and
 * release-date block, and a position label such as "3/5". The constructor wires a throttled tap on
 * the image that opens the picture detail route. setContent is called per bind and reads the bean
 * fields directly, while the click handler reads the currently bound bean through getBean() when
 * the tap happens.
 */
package com.calnetor.iia.search.main.typecast.blocklist.pictureone;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.search.R;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropTransformation;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class Holder extends BaseHolder<PictureCellBean> {

    ImageView mIvImage;

    TextView mTvSourceTitle;
    TextView mTvSource;
    TextView mTvReleaseDateTitle;
    TextView mTvReleaseDate;
    TextView mTvCellIndex;

    public Holder(Context context, View contentView) {
        super(context, contentView);

        mIvImage = (ImageView)contentView.findViewById(R.id.iv_image);
        mTvSourceTitle = (TextView) contentView.findViewById(R.id.tv_source_title);
        mTvSource = (TextView) contentView.findViewById(R.id.tv_source);
        mTvReleaseDateTitle = (TextView) contentView.findViewById(R.id.tv_release_date_title);
        mTvReleaseDate = (TextView) contentView.findViewById(R.id.tv_release_date);
        mTvCellIndex = (TextView) contentView.findViewById(R.id.tv_cell_index);

        // Taps are throttled to the first one per 500 ms, so a double tap opens one detail screen.
        // getBean() is read at tap time, so a recycled holder sends the bean that is bound at that
        // moment, passing its raw bean and its zero-based index.
        RxView.clicks(mIvImage).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o ->
                        //跳转到图片详情页
                        ARouter.getInstance().build("/searchv2/pictureone/detail").withParcelable("dataInfo",getBean().getRawBean()).withInt("index",getBean().getIndex()).navigation()
                );

    }

    @Override
    protected void setContent(Context context, PictureCellBean bean) {
        // Without an image URL the method returns before touching any view, so the views keep
        // whatever an earlier bind set on them.
        if(bean == null || TextUtils.isEmpty(bean.getImageUrl())){
            return;
        }
        // The source and release-date block shows only when both values are present; if either is
        // empty, all four views are hidden together.
        if(TextUtils.isEmpty(bean.getSource()) || TextUtils.isEmpty(bean.getReleaseDate())){
            mTvSourceTitle.setVisibility(View.GONE);
            mTvSource.setVisibility(View.GONE);
            mTvReleaseDateTitle.setVisibility(View.GONE);
            mTvReleaseDate.setVisibility(View.GONE);
        }else{
            mTvSourceTitle.setVisibility(View.VISIBLE);
            mTvSource.setVisibility(View.VISIBLE);
            mTvReleaseDateTitle.setVisibility(View.VISIBLE);
            mTvReleaseDate.setVisibility(View.VISIBLE);
            mTvSource.setText(bean.getSource());
            mTvReleaseDate.setText(bean.getReleaseDate());
        }
        // The index is zero-based and the label one-based, so index 2 with a total count of 5
        // renders "3/5".
        mTvCellIndex.setText(String.format("%1$s/%2$s",bean.getIndex() +1,bean.getTotalCount()));
        // The image is cropped to the screen width minus 20 dp by 200 dp high, keeping the top
        // edge. The RESOURCE strategy caches the transformed result on disk.
        Glide.with(mContext).load(bean.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CropTransformation((int)(ScreenUtils.getScreenWidth(mContext)-UIUtil.dip2px(mContext,20)),UIUtil.dip2px(mContext,200), CropTransformation.CropType.TOP))
                .dontAnimate()
                .into(mIvImage);
    }



}
