package com.calnetor.iia.forecast.history.common.tab;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab of {@link CornersTabLayout}: its title, centred; the layout gives its background.
 */
public class CornersTab extends AppCompatTextView {

    public CornersTab(Context context, String title) {
        super(context);
        setText(title);
        setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding * 2, padding, padding * 2, padding);
    }
}
