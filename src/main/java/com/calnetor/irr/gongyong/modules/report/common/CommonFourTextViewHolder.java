/*
 * Binds a CommonFourTextBean to a row of four text cells and an optional right arrow, and sets up
 * clicks for the whole row and for single cells. setContent styles each cell from its StringBean
 * through formatText. formatText sets the color, text, optional right-hand drawable and fake bold,
 * and attaches a cell click only when the cell bean is a StringClickBean. The row click is
 * registered separately by setOnCellClickListener. It reads the bound bean when the click happens,
 * so it reports whatever bean the holder shows at that moment.
 */
package com.calnetor.irr.gongyong.modules.report.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommonFourTextViewHolder extends BaseHolder<CommonFourTextBean> {

    public TextView mTxtContent0;
    public FrameLayout mFlContent0;
    public TextView mTxtContent1;
    public TextView mTxtContent2;
    public TextView mTxtContent3;
    ImageView mIvArrow;

    /**
     * Read inside the row click callback rather than captured, so replacing or clearing it takes
     * effect without registering the click again.
     */
    private OnItemClickListener<CommonFourTextBean> mOnItemClickListener;

    public CommonFourTextViewHolder(Context context, View view) {
        super(context, view);
        mTxtContent0 = (TextView) view.findViewById(R.id.txt_content0);
        mFlContent0 = (FrameLayout) view.findViewById(R.id.fl_content0);
        mTxtContent1 = (TextView) view.findViewById(R.id.txt_content1);
        mTxtContent2 = (TextView) view.findViewById(R.id.txt_content2);
        mTxtContent3 = (TextView) view.findViewById(R.id.txt_content3);
        mIvArrow = (ImageView) view.findViewById(R.id.iv_arrow);
    }

    public void setOnCellClickListener(OnItemClickListener<CommonFourTextBean> itemClickListener) {
        mOnItemClickListener = itemClickListener;
        // A null listener is stored and the method returns. A handler attached by an earlier call
        // stays on the view, but it does nothing because the callback checks this field for null.
        if (itemClickListener == null) {
            return;
        }
        RxJavaUtils.viewClick(getLayoutView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on comes from the bean itself, not from the adapter.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClicked(v, getBean(), getBean().getPosition());
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void setContent(Context context, CommonFourTextBean bean) {
        if (bean == null) {
            return;
        }
        formatText(bean.getContent0(), mTxtContent0);
        formatText(bean.getContent1(), mTxtContent1);
        formatText(bean.getContent2(), mTxtContent2);
        formatText(bean.getContent3(), mTxtContent3);
        // INVISIBLE keeps the arrow's space in the layout, so the cells keep the same width
        // whether or not the arrow shows.
        if (mIvArrow != null) {
            mIvArrow.setVisibility(bean.isShowRightArrow() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void formatText(StringBean bean, TextView textView) {
        if (textView == null || bean == null) {
            return;
        }
        // The color is always overwritten from the bean, including with 0, which is a fully
        // transparent color int.
        textView.setTextColor(bean.getColor());
        textView.setText(bean.getContent());

        // Only StringClickBean cells get a click, which passes -1 as the position. Other cells
        // have their listener removed and clickable turned off, so a reused view does not keep the
        // handler of a clickable cell bound earlier.
        if (bean instanceof StringClickBean) {
            RxJavaUtils.viewClick(textView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((StringClickBean) bean).getClickListener().onItemClicked(v, bean, -1);
                    ViewClickHookAop.trackViewOnClick(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            textView.setOnClickListener(null);
            textView.setClickable(false);
        }

        // A resource id of 0 means no drawable. The else branch clears any drawable left from an
        // earlier binding.
        if (bean.getRightRes() != 0) {
            Drawable drawable = ContextCompat.getDrawable(mContext, bean.getRightRes());
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds nothing would show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
        // Set on every bind, so a false value clears fake bold left on the paint by an earlier
        // binding.
        textView.getPaint().setFakeBoldText(bean.isBold());
    }

}
