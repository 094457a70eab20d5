package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.brief;

/**
 * Contract of the analyst brief box: the view shows the follow state, the presenter follows or
 * unfollows.
 */
public interface IContract {

    interface IView {
        void setFollow(boolean isFollowed);

        void showMessage(String msg);
    }

    interface IPresenter {
        /** Follows the analyst, or unfollows one already followed. */
        void onFollow();
    }
}
