package com.calnetor.iia.news.main_v2.flash;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 快讯列表的 presenter。No call of the news APIs in this program serves the flash news
 * ({@code NewsFlashBean}), so a load brings no rows: the list shows its no-data state and the tip
 * that nothing is new.
 */
public class FlashPresenter implements IContract.IPresenter {

    private final RvWrapper mView;
    private boolean mShowHotNews;

    public FlashPresenter(RvWrapper view) {
        mView = view;
    }

    @Override
    public void start() {
        mView.setList(new ArrayList<>());
        mView.updateCount(0);
    }

    @Override
    public void clickTrack(long id, RecyclerView recyclerView) {
        // no tracking ids are named for the flash list
    }

    /** A change of the important-news switch loads the list again. */
    public void setShowHotNews(boolean showHotNews) {
        if (mShowHotNews != showHotNews) {
            mShowHotNews = showHotNews;
            start();
        }
    }
}
