/*
 * A LinearLayout that inflates a fixed child layout into itself and shows three texts: a
 * description read once from the udvv_desc XML attribute, plus up and down texts that callers set
 * later. The description is kept in a field because it is read before the child TextViews exist.
 */
package com.calnetor.iia.stockmarket.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calnetor.iia.stockmarket.R;

public class UpDownVsView extends LinearLayout {
    private String mDesc;

    private TextView mTvDesc;
    private TextView mTvUp;
    private TextView mTvDown;

    public UpDownVsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The attribute has to be read before initView, because initView pushes mDesc into the
        // description TextView it has just found.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.UpDownVsView);
        mDesc = ta.getString(R.styleable.UpDownVsView_udvv_desc);
        ta.recycle();
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.stockmarket_view_up_down_vs, this, true);
        mTvUp = rootView.findViewById(R.id.tv_up);
        mTvDown = rootView.findViewById(R.id.tv_down);
        mTvDesc = rootView.findViewById(R.id.tv_desc);
        // If the XML omits udvv_desc, mDesc is null and the description TextView is given null
        // text.
        setDesc(mDesc);
    }

    public void setDesc(String desc) {
        mDesc = desc;
        mTvDesc.setText(mDesc);
    }

    public void setUpTxt(String txt) {
        mTvUp.setText(txt);
    }

    public void setDownTxt(String txt) {
        mTvDown.setText(txt);
    }
}
