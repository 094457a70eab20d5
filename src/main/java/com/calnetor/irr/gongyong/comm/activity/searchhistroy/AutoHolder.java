package com.calnetor.irr.gongyong.comm.activity.searchhistroy;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one search history row: its text and delete button.
 */
class AutoHolder {
    TextView content;
    ImageView mImageView_dele;
}
