/*
 * Lays out a padded horizontal row with an optional square picture and a title of at most two
 * lines that ends in an ellipsis. setItem fills both from a ForwardItem and loads the picture with
 * Glide only when the item has an address, hiding it otherwise. Every size comes from one 8dp
 * value converted to pixels.
 */
package com.calnetor.irr.home.homev2.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calnetor.irr.home.R;

/** The row of a feed that links to another page: the link's picture, if any, and its title. */
public class ForwardView extends LinearLayout {

    private final ImageView mIvIcon;
    private final TextView mTvTitle;

    public ForwardView(Context context) {
        this(context, null);
    }

    public ForwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8dp in pixels for the current density, e.g. 16px at density 2; it pads each side of the
        // row and is also the title's left gap.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mIvIcon = new ImageView(context);
        // Hidden until setItem gets an item with a picture address.
        mIvIcon.setVisibility(GONE);
        // The picture is five paddings square, so 40dp, e.g. 80px at density 2.
        int size = padding * 5;
        addView(mIvIcon, new LayoutParams(size, size));
        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_H8));
        mTvTitle.setMaxLines(2);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setPadding(padding, 0, 0, 0);
        addView(mTvTitle);
    }

    /**
     * item must not be null, since getTitle is called on it at once.
     */
    public void setItem(ForwardItem item) {
        mTvTitle.setText(item.getTitle());
        // A null or empty address hides the picture, which matters when setItem is called again on
        // the same row after an item that had one.
        if (TextUtils.isEmpty(item.getIconUrl())) {
            mIvIcon.setVisibility(GONE);
        } else {
            mIvIcon.setVisibility(VISIBLE);
            Glide.with(getContext()).load(item.getIconUrl()).into(mIvIcon);
        }
    }

    /** A link's title and the address of its picture (null for none). */
    public static class ForwardItem {
        private final String title;
        private final String iconUrl;

        public ForwardItem(String title, String iconUrl) {
            this.title = title;
            this.iconUrl = iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
