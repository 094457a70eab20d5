/*
 * Titled home block that shows themed news as a horizontal list. The constructor inflates a
 * RecyclerView layout into the body, wraps it in ThemedNewsRecyclerView and sets a horizontal
 * layout manager. refreshView then hands each new list of items to that wrapper.
 */
package com.calnetor.irr.gongyong.modules.home.view;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.view.BaseSimpleTitleView;
import com.calnetor.irr.rrp_api.theme.bean.ThemedNewsBean;

import java.util.List;

public class ThemedNewsView extends BaseSimpleTitleView {
    private ThemedNewsRecyclerView mRecyclerView;

    public ThemedNewsView(Context context){
        super(context);
        mContext = context;
        // Inflated with no parent, so layout params on the XML root are dropped, and addView
        // applies the body's default params instead.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_recycler_view, null);
        getBody().addView(contentView);
        // The inflated layout must contain a RecyclerView with id recyclerView for the wrapper to
        // work.
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        mRecyclerView = new ThemedNewsRecyclerView(recyclerView);
        // Horizontal and not reversed, so items run from start to end and scroll sideways.
        mRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected View createHeadView() {
        return null;
    }

    public void refreshView(List<ThemedNewsBean> infoList){
        mRecyclerView.setList(infoList);
    }
}
