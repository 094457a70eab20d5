/*
 * Compound row with a title TextView and an optional right-hand ImageView, inflated from
 * stockmarket_view_horizontal_line_tv_img into this RelativeLayout. Every constructor reads the
 * show_right_icon and tv_text XML attributes first and inflates second, because initView applies
 * those values to the freshly found child views. After construction, setTvTitle, showRightIcon and
 * setOnRightClickListener change the title, the icon's visibility and its click handling at
 * runtime.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.calnetor.iia.stockmarket.R;

public class HorizontalLineTvImg extends RelativeLayout {
    private TextView mTvTitle;
    private ImageView mIvRight;
    private boolean mShowRightIcon;
    /**
     * Overwritten in initAttrs, where TypedArray.getString yields null if tv_text is not set, so
     * the initial title can be null and shows as empty text.
     */
    private String mTitleText = "";

    public HorizontalLineTvImg(Context context) {
        this(context, null);
    }

    public HorizontalLineTvImg(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalLineTvImg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HorizontalLineTvImg(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Same attribute-then-inflate order as the three-argument constructor; callable only on
        // API 21 and above.
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs){
        // With null attrs, as from the one-argument constructor, the defaults apply: icon hidden
        // and title null.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalLineTvImg);
        mShowRightIcon = array.getBoolean(R.styleable.HorizontalLineTvImg_show_right_icon, false);
        mTitleText = array.getString(R.styleable.HorizontalLineTvImg_tv_text);
        // Returns the TypedArray to the framework for reuse; it must not be read after this.
        array.recycle();
    }

    private void initView(Context context) {
        // Passing this as root attaches the layout to this view and returns this, so the lookups
        // below search the new children.
        View view = LayoutInflater.from(context).inflate(R.layout.stockmarket_view_horizontal_line_tv_img, this);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvRight = view.findViewById(R.id.iv_right);
        mIvRight.setVisibility(mShowRightIcon ? VISIBLE : GONE);
        setTvTitle(mTitleText);
    }

    public void setTvTitle(String title) {
        mTvTitle.setText(title);
    }

    public void showRightIcon(boolean show) {
        mIvRight.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnRightClickListener(OnClickListener onRightClickListener){
        mIvRight.setOnClickListener(onRightClickListener);
    }
}
