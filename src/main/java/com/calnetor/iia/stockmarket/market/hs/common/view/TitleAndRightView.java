package com.calnetor.iia.stockmarket.market.hs.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A card's clickable header: its title on the left and a "more" arrow on the right. */
public class TitleAndRightView extends AppCompatTextView {

    public TitleAndRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.ic_media_play, 0);
    }
}
