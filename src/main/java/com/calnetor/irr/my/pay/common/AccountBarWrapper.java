/*
 * Extends the collapsing app bar with an expanded header that shows a title, a balance and a link
 * text with an arrow. init runs from the superclass constructor, and it calls super.init() first
 * so the collapse styling listener is still registered.
 */
package com.calnetor.irr.my.pay.common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.utils.MyUtils;

public class AccountBarWrapper extends AppBarWrapper {
    private TextView mTvTitle;
    private TextView mTvBalance;
    private TextView mTvJump;
    private ImageView mIvMore;
    private Group mGroupView;

    public AccountBarWrapper(View contentView) {
        super(contentView);
    }

    @Override
    protected void init() {
        super.init();
        mTvTitle = findViewById(R.id.tv_title);
        mTvBalance = findViewById(R.id.tv_balance);
        mTvJump = findViewById(R.id.tv_jump);
        mIvMore = findViewById(R.id.iv_arrow_more);
        mGroupView = findViewById(R.id.group_more);
        // A zero balance is shown until the caller sets a real one.
        setBalance(0L);
    }

    @Override
    public void setBarTitle(String title) {
        // The superclass keeps the title for the collapsed bar, and this also puts it into the
        // expanded header.
        super.setBarTitle(title);
        mTvTitle.setText(title);
    }

    public void setBalance(long balance) {
        String balanceString = MyUtils.formatMoney(balance);
        SpannableString spannableString = new SpannableString("￥" + balanceString);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.sp2px(16f));
        // The span covers index 0 to 1, so only the currency sign is sized at 16sp and the digits
        // keep the TextView's own size.
        spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvBalance.setText(spannableString);
    }

    public void setJumpText(String text) {
        mTvJump.setText(text);
    }

    public void setJumpTextVisible(boolean visible) {
        // The whole constraint Group is toggled, not the link text alone.
        mGroupView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setJumpListener(View.OnClickListener listener) {
        // The same listener is attached to both the link text and the arrow, so tapping either one
        // does the same thing.
        RxJavaUtils.viewClick(mTvJump, listener);
        RxJavaUtils.viewClick(mIvMore, listener);
    }
}
