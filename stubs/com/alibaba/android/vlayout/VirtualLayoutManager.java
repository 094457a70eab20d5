package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Stand-in for vlayout 1.2's VirtualLayoutManager (not served): lays the items of all
 * sub-adapters in one vertical list, as the linear helpers the project uses do.
 */
public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context);
    }
}
