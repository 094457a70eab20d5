/*
 * Binds a HolderStringBean into a row. The constructor looks up seven TextViews by fixed ids once.
 * setContent copies the bean's seven texts to them in order and skips any id the row layout lacks.
 * T may be any subclass of the bean, so subclass holders can add fields and still reuse this
 * binding.
 */
package com.calnetor.iia.module_common.view.holder.string;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.iia.module_common.R;

/**
 * A row holder that shows the texts of a {@link HolderStringBean} in the TextViews tv_first to
 * tv_seventh of its layout; a layout may have fewer of them, the missing ones are skipped.
 */
public class StringHolder<T extends HolderStringBean> extends BaseClickHolder<T> {

    protected TextView first;
    protected TextView second;
    protected TextView third;
    protected TextView fourth;
    protected TextView five;
    protected TextView six;
    protected TextView seven;

    public StringHolder(Context context, View itemView, IClickListener<T> listener) {
        super(context, itemView, listener);
        // findViewById gives null for an id the layout does not contain; that field then stays
        // null and setText skips it.
        first = itemView.findViewById(R.id.tv_first);
        second = itemView.findViewById(R.id.tv_second);
        third = itemView.findViewById(R.id.tv_third);
        fourth = itemView.findViewById(R.id.tv_fourth);
        five = itemView.findViewById(R.id.tv_fifth);
        six = itemView.findViewById(R.id.tv_sixth);
        seven = itemView.findViewById(R.id.tv_seventh);
    }

    @Override
    protected void setContent(Context context, T bean) {
        // The bean is used without a null check, so a null bean throws here.
        setText(first, bean.getFirstStr());
        setText(second, bean.getSecondStr());
        setText(third, bean.getThirdStr());
        setText(fourth, bean.getFourThStr());
        setText(five, bean.getFifthStr());
        setText(six, bean.getSixthStr());
        setText(seven, bean.getSeventhStr());
    }

    private static void setText(TextView view, CharSequence text) {
        if (view != null) {
            // A null text leaves the TextView empty.
            view.setText(text);
        }
    }
}
