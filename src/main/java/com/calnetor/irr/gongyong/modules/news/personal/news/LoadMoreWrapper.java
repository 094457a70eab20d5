/*
 * Adapts news items to a load-more list by choosing one of three row layouts from how many image
 * urls an item has, and binds every layout with the same NewsHolder. getItemViewType picks the
 * type, createItemView inflates the matching layout for it, and createItemHolder wraps the view.
 */
package com.calnetor.irr.gongyong.modules.news.personal.news;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.pulltorefresh.BaseLoadMoreWrapper;
import com.calnetor.irr.gongyong.modules.news.holder.NewsBean;
import com.calnetor.irr.gongyong.modules.news.holder.NewsHolder;

import java.util.List;

public class LoadMoreWrapper extends BaseLoadMoreWrapper<NewsBean> {

    private static final int NO_PICTURE = 0;

    private static final int ONE_PICTURE = 1;

    private static final int THREE_PICTURE = 3;

    public LoadMoreWrapper(@NonNull Context context,@NonNull View view) {
        super(context, view);

    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        View view;
        // Any type other than 0 or 3 falls through to the one-image layout.
        switch (viewType) {
            case NO_PICTURE:
                // Inflating with the parent but without attaching lets the row take the parent's
                // layout params while the RecyclerView adds it itself.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_no_image, parent, false);
                break;
            case THREE_PICTURE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_three_image, parent, false);
                break;
            case ONE_PICTURE:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_one_image, parent, false);
                break;
        }
        return view;
    }

    @Override
    protected NewsHolder createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder parent) {
        return new NewsHolder(context, view);
    }

    @Override
    public int getItemViewType(int position, NewsBean bean) {
        int type;
        List<String> imageUrls = bean.getImageUrls();
        // Zero urls give NO_PICTURE, one or two give ONE_PICTURE, and three or more give
        // THREE_PICTURE; e.g. two urls are below 3 and use the one-image layout.
        if (imageUrls.isEmpty()) {
            type = NO_PICTURE;
        } else if (imageUrls.size() < THREE_PICTURE) {
            type = ONE_PICTURE;
        } else  {
            type = THREE_PICTURE;
        }
        return type;
    }
}
