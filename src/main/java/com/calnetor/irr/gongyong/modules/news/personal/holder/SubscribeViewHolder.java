/*
 * Binds one subscription rule to a cell laid out four to a row, setting margins by column, the
 * rule text, its color and whether the delete button is shown. All three are recomputed on every
 * bind, so a recycled cell does not keep a previous rule's state.
 */
package com.calnetor.irr.gongyong.modules.news.personal.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.holder.BaseHolder;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsRuleBean;

public class SubscribeViewHolder extends BaseHolder<NewsRuleBean> {
    @BindView(R.id.itemContainer)
    public View mItemContainer;

    @BindView(R.id.textView)
    public TextView mTextView;

    @BindView(R.id.iv_deleteBtn)
    public ImageView mDeleteBtn;

    public SubscribeViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void setContent(Context ctx, NewsRuleBean bean) {
        int margin = BaseApp.getInstance().dip2px(6);
        int lastMargin = BaseApp.getInstance().dip2px(10);
        // The cast expects the cell to sit in a RecyclerView; the margins are changed on the
        // existing params object in place.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mItemContainer.getLayoutParams();
        // The column is the bean's position modulo 4: position 0 or 4 gives column 0 with a 10dp
        // left margin, position 3 or 7 gives the last column with 6dp left and 10dp right, and the
        // others get 6dp left only.
        int mod = bean.getPosition() % 4;
        if(mod == 0) {
            lp.leftMargin = lastMargin  ;
            lp.rightMargin = 0;
        }
        else if(mod == 3) {
            lp.leftMargin = margin;
            lp.rightMargin = lastMargin;
        }
        else {
            lp.leftMargin = margin;
            lp.rightMargin = 0;
        }

        mTextView.setText(bean.getRule());
        if(bean.isTextBlue()) {
            mTextView.setTextColor(ContextCompat.getColor(ctx, com.calnetor.irr.gongyong.R.color.color_B1));
        }
        else {
            mTextView.setTextColor(ContextCompat.getColor(ctx, com.calnetor.irr.gongyong.R.color.color_H9));
        }

        if(bean.isModifyState()) {
            mDeleteBtn.setVisibility(View.VISIBLE);
        }
        else {
            mDeleteBtn.setVisibility(View.INVISIBLE);
        }
    }

}
