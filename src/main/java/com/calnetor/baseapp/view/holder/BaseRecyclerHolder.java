/*
 * Holds only the row's item view, with no extra fields.
 */
package com.calnetor.baseapp.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of RecyclerBaseAdapter.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }
}
