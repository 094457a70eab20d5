/*
 * Binds a cell bean holding a list of string beans onto up to eight text views in a row layout,
 * plus an optional arrow, bottom divider and selection icon. init looks up the views once in the
 * constructor; setContent(CELLBEAN) then maps list item i onto text view i + 1 through
 * setStringBean, which applies text, bold, color, left icon, click handling and visibility. Any
 * view missing from a given layout stays null and is skipped.
 */
package com.calnetor.irr.gongyong.comm.view.holder;
import com.calnetor.baseapp.view.holder.BaseHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.report.common.StringClickBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

@Deprecated
public class StringListHolder<DATA extends StringBean, CELLBEAN extends CellBean<DATA>> extends BaseHolder<DATA> {

    protected TextView mTvContent1;
    protected TextView mTvContent2;
    protected TextView mTvContent3;
    protected TextView mTvContent4;
    protected TextView mTvContent5;
    protected TextView mTvContent6;
    protected TextView mTvContent7;
    protected TextView mTvContent8;
    protected ImageView mArrowImgView;
    protected View mBottomLine;
    protected View mIconSelect;
    private TextView mTvContent9;


    public StringListHolder(Context context, View view) {
        super(context, view);
        init();
    }

    /**
     * With no layout view nothing is looked up, and every field stays null, so later binding calls
     * skip each view.
     */
    protected void init() {
        if (getLayoutView() == null) {
            return;
        }
        View view = getLayoutView();
        mTvContent1 = (TextView) view.findViewById(R.id.tv_content1);
        mTvContent2 = (TextView) view.findViewById(R.id.tv_content2);
        mTvContent3 = (TextView) view.findViewById(R.id.tv_content3);
        mTvContent4 = (TextView) view.findViewById(R.id.tv_content4);
        mTvContent5 = (TextView) view.findViewById(R.id.tv_content5);
        mTvContent6 = (TextView) view.findViewById(R.id.tv_content6);
        mTvContent7 = (TextView) view.findViewById(R.id.tv_content7);
        mTvContent8 = (TextView) view.findViewById(R.id.tv_content8);
        mArrowImgView = (ImageView) view.findViewById(R.id.img_arrow);
        mBottomLine = view.findViewById(R.id.bottom_line);
        mIconSelect = view.findViewById(R.id.icon_select);
    }


    /**
     * Items past the eighth are ignored, and text views beyond the list size are left as they
     * were; for example a three-item list fills views 1 to 3 and does not touch views 4 to 8.
     */
    public void setContent(CELLBEAN bean) {
        if (bean == null) {
            return;
        }

        List<DATA> stringBeanList = bean.getList();
        if (stringBeanList != null && !stringBeanList.isEmpty()) {
            int dealBeanSize = stringBeanList.size();
            if (dealBeanSize >= 1) {
                setStringBean(mTvContent1, stringBeanList.get(0));
            }
            if (dealBeanSize >= 2) {
                setStringBean(mTvContent2, stringBeanList.get(1));
            }
            if (dealBeanSize >= 3) {
                setStringBean(mTvContent3, stringBeanList.get(2));
            }
            if (dealBeanSize >= 4) {
                setStringBean(mTvContent4, stringBeanList.get(3));
            }
            if (dealBeanSize >= 5) {
                setStringBean(mTvContent5, stringBeanList.get(4));
            }
            if (dealBeanSize >= 6) {
                setStringBean(mTvContent6, stringBeanList.get(5));
            }
            if (dealBeanSize >= 7) {
                setStringBean(mTvContent7, stringBeanList.get(6));
            }
            if (dealBeanSize >= 8) {
                setStringBean(mTvContent8, stringBeanList.get(7));
            }
        }
        // The arrow is hidden or shown again to match each bean.
        if (mArrowImgView != null) {
            mArrowImgView.setVisibility(bean.isHideArrow() ? View.GONE : View.VISIBLE);
        }
        if (mBottomLine != null) {
            mBottomLine.setVisibility(bean.isBottomLine() ? View.VISIBLE : View.GONE);
        }
        if(mIconSelect != null) {
            mIconSelect.setSelected(bean.isSelect());
        }
    }

    /**
     * Styling is applied only when the bean's visibility is VISIBLE; the click listener and the
     * final visibility are set in all cases, so a GONE bean hides its view without changing its
     * text.
     */
    protected void setStringBean(final TextView textView, final DATA bean) {
        if (textView == null || bean == null) {
            return;
        }

        if (bean.getVisible() == View.VISIBLE) {
            textView.setText(bean.getContent());
            // Bold is only ever switched on here, never off, so a view reused for a non-bold bean
            // keeps any bold set earlier.
            if (bean.isBold()) {
                textView.getPaint().setFakeBoldText(true);
            }

            // A color of 0 means none was chosen and keeps the view's current color; the same zero
            // check applies to the left icon resource.
            if (bean.getColor() != 0) {
                textView.setTextColor(bean.getColor());
            }
            if(bean.getLeftRes() != 0) {
                Drawable drawable = ContextCompat.getDrawable(mContext, bean.getLeftRes());
                if(drawable != null) {
                    // The drawable is shown at its intrinsic size, since setCompoundDrawables
                    // needs bounds set beforehand.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                }
            }
        }

        // Only StringClickBean items with a listener get a click handler; it reports the holder's
        // own bean and position -1 rather than the item's index.
        if (bean instanceof StringClickBean) {
            StringClickBean clickBean = (StringClickBean) bean;
            if (clickBean.getClickListener() != null) {
                RxJavaUtils.viewClick(textView, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        ((StringClickBean) bean).getClickListener().onItemClicked(v, StringListHolder.this.getBean(), -1);
                        ViewClickHookAop.trackViewOnClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        textView.setVisibility(bean.getVisible());
    }

    /**
     * Left empty, because binding goes through setContent(CELLBEAN) with the whole cell bean
     * instead.
     */
    @Override
    protected void setContent(Context mContext, DATA data) {

    }
}
