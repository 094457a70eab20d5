package com.calnetor.irr.gongyong.comm.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.baseapp.view.BaseLayoutView;
import com.calnetor.irr.gongyong.R;

import butterknife.ButterKnife;

/**
 * A row of two texts: the first at the left, the second at the right.
 */
public class SimpleTwoStringHolder extends BaseLayoutView {

    TextView mTvFirst;
    TextView mTvSecond;

    public SimpleTwoStringHolder(Context context) {
        super(context, R.layout.gongyong_holder_simple_two_string);
        ButterKnife.bind(this, getLayoutView());
    }

    public void setContent(String first, String second) {
        mTvFirst.setText(first);
        mTvSecond.setText(second);
    }

    public View getRootView() {
        return getLayoutView();
    }
}
