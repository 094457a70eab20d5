package com.calnetor.common_view.widget.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tag of a TagContainerLayout: its title in a rounded frame, with the object it stands for.
 */
public class TagView extends AppCompatTextView {

    public interface OnTagClickListener {
        void onTagClick(int position, TagItem item);

        default void onTagLongClick(int position, TagItem item) {
        }

        /** The cross mark of the tag at position was tapped. */
        default void onTagCrossClick(int position) {
        }
    }

    /** A tag's title and the object it stands for. */
    public static class TagItem {
        private final String title;
        private final Object object;

        public TagItem(String title, Object object) {
            this.title = title;
            this.object = object;
        }

        public String getTitle() {
            return title;
        }

        public Object getObject() {
            return object;
        }
    }

    private final TagItem mItem;

    public TagView(Context context, TagItem item) {
        super(context);
        mItem = item;
        float density = getResources().getDisplayMetrics().density;
        setText(item.getTitle());
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(Color.rgb(0x1E, 0x6F, 0xE0));
        setGravity(Gravity.CENTER);
        setSingleLine();
        setPadding((int) (8 * density), (int) (2 * density), (int) (8 * density), (int) (2 * density));
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(2 * density);
        frame.setColor(Color.argb(0x14, 0x1E, 0x6F, 0xE0));
        setBackground(frame);
    }

    public TagItem getItem() {
        return mItem;
    }
}
