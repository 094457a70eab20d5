package com.calnetor.iia.news.search;

/**
 * The screen that hosts the news search list and handles its row actions.
 */
public interface IHostActivity {
    void onRelativeOrHistoryClicked(CharSequence keywords);

    void onSubscribeClicked(CharSequence subName, boolean isAdd);

    void onDeleteItemHistory(CharSequence history);

    void onMoreClicked(CharSequence moreName);
}
