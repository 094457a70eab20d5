package com.calnetor.iia.announce.event.main.daily.collection;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * The view that the module's view-binding layouts place here; no screen of the build fills it.
 */
public class EventCollectionStatusView extends LinearLayout {

    public EventCollectionStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
