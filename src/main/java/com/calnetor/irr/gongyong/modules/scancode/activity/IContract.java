/*
 * Pairs the scan screen's view and presenter: the presenter starts the view, routes or reports
 * decoded text, and analyses a picked image from an activity result.
 */
package com.calnetor.irr.gongyong.modules.scancode.activity;

import android.content.Intent;

public interface IContract {

    interface IView {
        void start();
        void showMessage(String msg);
        void showDialog(String msg);
        void finishView();
    }

    interface IPresenter {
        void start();
        void jumpNextPage(boolean hasPermission, String url);
        void onAnalysisResult(Intent data);
    }
}
