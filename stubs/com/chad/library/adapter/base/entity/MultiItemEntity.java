package com.chad.library.adapter.base.entity;

/** Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (JitPack only, not served): an item with a view type. */
public interface MultiItemEntity {
    int getItemType();
}
