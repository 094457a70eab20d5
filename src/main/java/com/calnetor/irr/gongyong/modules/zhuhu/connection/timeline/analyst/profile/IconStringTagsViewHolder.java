/*
 * Binds one IconStringTagsBean into a row of an icon and six text cells. Views are looked up once
 * in the constructor. Because findViewById returns null for an id missing from the layout and each
 * binder skips null views, one holder serves both profile rows and forecast table rows. Every bind
 * resets the icon visibility, compound drawable, bold state and click listener, so a recycled row
 * keeps none of its previous bean's styling.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringTagsBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class IconStringTagsViewHolder extends BaseHolder<IconStringTagsBean> {

    ImageView mImgIcon;
    TextView mTxtContent0;
    TextView mTxtContent1;
    TextView mTxtContent2;
    TextView mTxtContent3;
    TextView mTxtContent4;
    TextView mTxtContent5;

    public IconStringTagsViewHolder(Context context, View view) {
        super(context, view);
        mImgIcon = view.findViewById(R.id.img_icon);
        mTxtContent0 = view.findViewById(R.id.txt_content0);
        mTxtContent1 = view.findViewById(R.id.txt_content1);
        mTxtContent2 = view.findViewById(R.id.txt_content2);
        mTxtContent3 = view.findViewById(R.id.txt_content3);
        mTxtContent4 = view.findViewById(R.id.txt_content4);
        mTxtContent5 = view.findViewById(R.id.txt_content5);
    }

    @Override
    protected void setContent(Context context, IconStringTagsBean bean) {
        // A null bean leaves the row as it was last bound.
        if (bean != null) {
            setImgIcon(bean.getDrawable(), mImgIcon);
            formatText(bean.getContent0(), mTxtContent0);
            formatText(bean.getContent1(), mTxtContent1);
            formatText(bean.getContent2(), mTxtContent2);
            formatText(bean.getContent3(), mTxtContent3);
            formatText(bean.getContent4(), mTxtContent4);
            formatText(bean.getContent5(), mTxtContent5);
        }
    }

    private void setImgIcon(Drawable drawable, ImageView img) {
        if (img != null) {
            // The icon is hidden first and shown only when a drawable exists, so profile rows show
            // icons and table rows, which have none, stay hidden.
            img.setVisibility(View.GONE);
            if (drawable != null) {
                img.setImageDrawable(drawable);
                img.setVisibility(View.VISIBLE);
            }
        }
    }

    private void formatText(final StringTagsBean bean, TextView textView) {
        if (textView != null && bean != null) {
            if (bean.getContent() != null) {
                textView.setText(bean.getContent().toString());
            }
            // Bounds must be set by hand because setCompoundDrawables draws with the bounds as
            // given. The else branch clears any drawable left from an earlier bind.
            if (bean.getRightRes() != 0) {
                Drawable drawable = ContextCompat.getDrawable(mContext, bean.getRightRes());
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
            // Applied on every bind, true or false, so bold from a title row does not stay on a
            // reused content row.
            textView.getPaint().setFakeBoldText(bean.isBold());
            // A listener is installed even when the bean has none; it then only records the tap
            // for tracking.
            RxJavaUtils.viewClick(textView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getOnClickListener() != null) {
                        bean.getOnClickListener().onClick(v);
                    }
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
