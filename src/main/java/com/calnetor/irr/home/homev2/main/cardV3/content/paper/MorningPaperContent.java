/*
 * Inflates the paper layout into itself and keeps its date view; IPaperContent's setData(Object)
 * casts to String and ends up in setData(String).
 */
package com.calnetor.irr.home.homev2.main.cardV3.content.paper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnetor.irr.home.R;

/** The morning paper card's content: its title and the trade date it is for. */
public class MorningPaperContent extends FrameLayout implements IPaperContent {

    private final View mRootView;
    private final TextView mTvDate;

    public MorningPaperContent(Context context) {
        super(context);
        // Inflating with this as the parent attaches the layout and returns this frame, so
        // mRootView is the view itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.home_card_v3_content_paper, this);
        mTvDate = mRootView.findViewById(R.id.tv_date);
    }

    @Override
    public View getContentView() {
        return mRootView;
    }

    @Override
    public void setData(String date) {
        mTvDate.setText(date);
    }
}
