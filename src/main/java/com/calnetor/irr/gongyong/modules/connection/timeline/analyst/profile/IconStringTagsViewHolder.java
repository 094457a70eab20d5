/*
 * Shows an IconStringTagsBean in a list row made of an optional icon and up to six optional text
 * views. The constructor binds the fields through ButterKnife. setContent then passes the bean's
 * drawable to setImgIcon and each of its six StringTagsBean parts to formatText for the matching
 * text view. A view missing from the inflated layout stays null and is skipped, so the same holder
 * works for several row layouts.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.holder.bean.StringTagsBean;
import com.calnetor.irr.R;

public class IconStringTagsViewHolder extends BaseHolder<IconStringTagsBean> {

    /**
     * Each field is nullable because the bound layout may lack that id; the methods below check
     * for null before using a view.
     */
    @Nullable
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @Nullable
    @BindView(R.id.txt_content0)
    TextView mTxtContent0;
    @Nullable
    @BindView(R.id.txt_content1)
    TextView mTxtContent1;
    @Nullable
    @BindView(R.id.txt_content2)
    TextView mTxtContent2;
    @Nullable
    @BindView(R.id.txt_content3)
    TextView mTxtContent3;
    @Nullable
    @BindView(R.id.txt_content4)
    TextView mTxtContent4;
    @Nullable
    @BindView(R.id.txt_content5)
    TextView mTxtContent5;

    public IconStringTagsViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    protected void setContent(Context context, IconStringTagsBean bean) {
        // A null bean returns early, so the row keeps whatever was bound to it before.
        if (bean == null) {
            return;
        }
        setImgIcon(bean.getDrawable(), mImgIcon);
        formatText(bean.getContent0(), mTxtContent0);
        formatText(bean.getContent1(), mTxtContent1);
        formatText(bean.getContent2(), mTxtContent2);
        formatText(bean.getContent3(), mTxtContent3);
        formatText(bean.getContent4(), mTxtContent4);
        formatText(bean.getContent5(), mTxtContent5);
    }

    private void setImgIcon(Drawable drawable, ImageView imgIcon) {
        if (imgIcon == null) {
            return;
        }
        // Hidden first so a recycled row with no drawable does not keep showing the previous icon.
        imgIcon.setVisibility(View.GONE);
        if (drawable != null) {
            imgIcon.setImageDrawable(drawable);
            imgIcon.setVisibility(View.VISIBLE);
        }
    }

    private void formatText(final StringTagsBean bean, TextView textView) {
        if (textView == null || bean == null) {
            return;
        }
        if (bean.getContent() != null) {
            textView.setText(bean.getContent().toString());
        }
        if (bean.getRightRes() != 0) {
            Drawable drawable = ContextCompat.getDrawable(mContext, bean.getRightRes());
            // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the bounds
            // already on the drawable, so they are set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Clearing when rightRes is 0 keeps a recycled row from showing the last row's right
            // icon.
            textView.setCompoundDrawables(null, null, null, null);
        }
        textView.getPaint().setFakeBoldText(bean.isBold());
        // The listener reads the bean's click listener at click time, so a bean without one makes
        // the click do nothing; 500 is handed to RxJavaUtils.viewClick as is.
        RxJavaUtils.viewClick(textView, 500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getOnClickListener() != null) {
                    bean.getOnClickListener().onClick(v);
                }
            }
        });
    }
}
