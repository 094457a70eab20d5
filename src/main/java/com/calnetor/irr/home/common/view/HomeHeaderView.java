/*
 * A shared header row for home cards, with a title, an optional subtitle and a right-hand text
 * that takes a click listener. The constructor reads styled XML attributes into fields and only
 * then inflates the layout and pushes those values into the views. Sizes are held in pixels. The
 * public setters update both the field and the view.
 */
package com.calnetor.irr.home.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.irr.home.R;

/**
 * 首页公用card头部
 */
public class HomeHeaderView extends RelativeLayout {
    private TextView mTvTitle;
    private TextView mTvSubtitle;
    private TextView mTvRight;
    private String mTitle;
    private float mTitleSize;
    private int mTitleColor;
    private String mSubtitle;
    private float mSubtitleSize;
    private int mSubtitleColor;
    /**
     * Set only from XML. setSubTitleVisible changes the view but not this field.
     */
    private boolean mSubTitleVisible;

    public HomeHeaderView(Context context) {
        this(context, null);
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttrs must run first because initView applies the fields it fills. Reversed, every
        // view would get null text, zero size and zero color.
        initAttrs(attrs);
        initView();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HomeHeaderView);
        mTitle = typedArray.getString(R.styleable.HomeHeaderView_title);
        // getDimension returns pixels with density already applied. The t9 dimen is used when the
        // attribute is absent.
        mTitleSize = typedArray.getDimension(R.styleable.HomeHeaderView_title_size, getResources().getDimension(R.dimen.t9));
        mTitleColor = typedArray.getColor(R.styleable.HomeHeaderView_title_color, getColor(R.color.color_H20));

        mSubtitle = typedArray.getString(R.styleable.HomeHeaderView_subtitle);
        mSubtitleSize = typedArray.getDimension(R.styleable.HomeHeaderView_subtitle_size, getResources().getDimension(R.dimen.t3));
        mSubtitleColor = typedArray.getColor(R.styleable.HomeHeaderView_subtitle_color, getColor(R.color.color_H5));

        // The subtitle is shown unless the XML sets subtitleVisible to false.
        mSubTitleVisible = typedArray.getBoolean(R.styleable.HomeHeaderView_subtitleVisible, true);

        // The TypedArray goes back to its pool here, so it must not be read after this line.
        typedArray.recycle();
    }

    private void initView() {
       // With attachToRoot true, the layout's children go under this RelativeLayout, and the
       // returned view is this, so the lookups below search its children.
       View view = LayoutInflater.from(getContext()).inflate(R.layout.home_view_common_header, this, true);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvSubtitle = view.findViewById(R.id.tv_subtitle);
        mTvRight = view.findViewById(R.id.tv_right);

        setTitle(mTitle);
        setTitleColor(mTitleColor);
        setTitleSize(mTitleSize);

        setSubtitle(mSubtitle);
        setSubtitleColor(mSubtitleColor);
        setSubtitleSize(mSubtitleSize);

        setSubTitleVisible(mSubTitleVisible);
    }

    private void setTitleSize(float titleSize) {
        // PX is used because the stored size is already in pixels. SP would scale it a second
        // time.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    public void setTitle(String title) {
        mTitle = title;
        mTvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleColor = color;
        mTvTitle.setTextColor(color);
    }

    private void setSubtitleSize(float subtitleSize) {
        mTvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleSize);
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
        mTvSubtitle.setText(subtitle);
    }

    public void setSubtitleColor(int color) {
        mSubtitleColor = color;
        mTvSubtitle.setTextColor(color);
    }

    public void setSubTitleVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden subtitle takes no space.
        mTvSubtitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    private int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    /**
     * Only the right-hand text gets this listener. The title and subtitle stay unclickable.
     */
    public void setMoreClickListener(OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }
}
