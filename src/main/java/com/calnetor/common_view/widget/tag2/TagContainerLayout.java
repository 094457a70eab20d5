package com.calnetor.common_view.widget.tag2;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_view.widget.tag.TagView;

import java.util.Collections;

/**
 * Tags in one row: the tags that do not fit are left out.
 */
public class TagContainerLayout extends com.calnetor.common_view.widget.tag.TagContainerLayout {

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows just this tag. */
    public void setTags(TagView.TagItem item) {
        setTags(Collections.singletonList(item));
    }

    @Override
    protected boolean isMultiLine() {
        return false;
    }
}
