/*
 * Bottom row for cards. It inflates its own layout into this LinearLayout, takes both texts as
 * string resources, and exposes taps on the whole row as an Observable.
 */
package com.calnetor.iia.paper.morning.main.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.calnetor.iia.paper.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/**
 * 卡片底部的一行：左边说明，右边跳转文字；整行可点。
 */
public class BottomJumpView extends LinearLayout {

    private final TextView mTvInfo;
    private final TextView mTvJump;

    public BottomJumpView(Context context) {
        this(context, null);
    }

    public BottomJumpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated before the lookups, so both final text views are found within the
        // constructor.
        View.inflate(context, R.layout.paper_view_bottom_jump, this);
        mTvInfo = findViewById(R.id.tv_info);
        mTvJump = findViewById(R.id.tv_jump);
    }

    /**
     * Both arguments are string resource ids, not text.
     */
    public void setInfo(@StringRes int info, @StringRes int jump) {
        mTvInfo.setText(info);
        mTvJump.setText(jump);
    }

    /** Taps on the row. */
    public Observable<Object> clickJump() {
        // Emits on taps anywhere on the row, not only on the jump text.
        return RxView.clicks(this);
    }
}
