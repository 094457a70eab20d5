package com.calnetor.iia.news.main_v2.flash;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Flash news list contract.
 */
public class IContract {

    public interface IView {
        /** Tells how many news the last refresh brought. */
        void updateCount(int count);
    }

    public interface IPresenter {
        void start();

        /** Records the tap on the title of the news id shown in recyclerView. */
        void clickTrack(long id, RecyclerView recyclerView);
    }
}
