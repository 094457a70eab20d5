package com.calnetor.irr.gongyong.modules.report.common;

import android.graphics.drawable.Drawable;

import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.holder.bean.StringBean;

/**
 * A text piece of a row that reacts to a tap on its own.
 */
public class StringClickBean extends com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean {
    private final OnItemClickListener<StringBean> mClickListener;

    public StringClickBean(CharSequence content, int color, OnItemClickListener<StringBean> clickListener) {
        super(content, color);
        mClickListener = clickListener;
        setClickable(true);
    }

    public OnItemClickListener<StringBean> getClickListener() {
        return mClickListener;
    }

    /** The piece's own background; a plain clickable piece has none. */
    public Drawable getBackground() {
        return null;
    }
}
