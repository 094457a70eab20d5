/*
 * Row holder for calendar events, built on the string-list holder. After the base binding, it
 * shows the bottom container only when a cell has more than three strings, and the time view only
 * when it has more than six. Any string whose text equals one of four category labels gets a
 * matching coloured drawable on its left. Each drawable is loaded once per holder from the
 * application context and sized to its minimum width and height.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;

class NewCellHolder extends StringListHolder {

    /**
     * Each drawable is loaded on its first matching label and reused for later rows bound to this
     * holder.
     */
    private Drawable mDrawableBlue;
    private Drawable mDrawableRed;
    private Drawable mDrawableGreen;
    private Drawable mDrawableYellow;

    private View mBottomContainer;
    private View mTimeView;

    NewCellHolder(Context context, View convertView) {
        super(context, convertView);
    }


    @Override
    protected void init() {
        super.init();
        // Both views stay null when there is no layout view; setContent then skips the visibility
        // logic.
        if (getLayoutView() != null) {
            View view = getLayoutView();
            mBottomContainer = view.findViewById(R.id.ll_bottom_content);
            mTimeView = view.findViewById(R.id.tv_content7);
        }
    }

    @Override
    public void setContent(CellBean cellBean) {
        super.setContent(cellBean);
        if (mBottomContainer != null) {
            // The time view is hidden first so a recycled row does not keep it visible from an
            // earlier cell.
            mTimeView.setVisibility(View.GONE);
            // For example, 2 strings hide both views, 5 show only the container, and 7 show both.
            if (cellBean.getList().size() > 3) {
                mBottomContainer.setVisibility(View.VISIBLE);
                if (cellBean.getList().size() > 6) {
                    mTimeView.setVisibility(View.VISIBLE);
                }
            } else {
                mBottomContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setStringBean(TextView tv, StringBean stringBean) {
        super.setStringBean(tv, stringBean);
        // Decoration only: the base has already set the text, and a null view or bean skips it.
        if (tv == null || stringBean == null)
            return;
        CharSequence content = stringBean.getContent();
        // Text is compared with localized string resources; content matching none of the four
        // labels leaves the view's existing compound drawable as it was.
        if (content.equals(mContext.getString(R.string.ipoonline))) {
            if (mDrawableRed == null) {
                // Bounds must be set because setCompoundDrawables, unlike
                // setCompoundDrawablesWithIntrinsicBounds, draws nothing without them.
                mDrawableRed = ContextCompat.getDrawable(BaseApp.getInstance().getApplicationContext(), R.drawable.tittle2xred);
                if (mDrawableRed != null)
                    mDrawableRed.setBounds(0, 0, mDrawableRed.getMinimumWidth(), mDrawableRed.getMinimumHeight());
            }

            tv.setCompoundDrawables(mDrawableRed, null, null, null);
        } else if (content.equals(mContext.getString(R.string.ipooffline))) { //小非
            if (mDrawableGreen == null) {
                mDrawableGreen = ContextCompat.getDrawable(BaseApp.getInstance().getApplicationContext(), R.drawable.tittle2xgreen);
                if (mDrawableGreen != null)
                    mDrawableGreen.setBounds(0, 0, mDrawableGreen.getMinimumWidth(), mDrawableGreen.getMinimumHeight());
            }

            tv.setCompoundDrawables(mDrawableGreen, null, null, null);
        } else if (content.equals(mContext.getString(R.string.equipo))) { //股权质押
            if (mDrawableYellow == null) {
                mDrawableYellow = ContextCompat.getDrawable(BaseApp.getInstance().getApplicationContext(), R.drawable.tittle2xyellow);
                if (mDrawableYellow != null)
                    mDrawableYellow.setBounds(0, 0, mDrawableYellow.getMinimumWidth(), mDrawableYellow.getMinimumHeight());
            }

            tv.setCompoundDrawables(mDrawableYellow, null, null, null);
        } else if (content.equals(mContext.getString(R.string.economy))) { //宏观
            if (mDrawableBlue == null) {
                mDrawableBlue = ContextCompat.getDrawable(BaseApp.getInstance().getApplicationContext(), R.drawable.tittle2xblue);
                if (mDrawableBlue != null)
                    mDrawableBlue.setBounds(0, 0, mDrawableBlue.getMinimumWidth(), mDrawableBlue.getMinimumHeight());
            }

            tv.setCompoundDrawables(mDrawableBlue, null, null, null);
        }
    }
}
