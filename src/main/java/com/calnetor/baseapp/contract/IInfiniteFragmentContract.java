/*
 * Pairs a fragment that knows its position with a presenter that owns a DATA value and can build
 * the values before and after any given one. getArguments and setArguments match the Android
 * Fragment signatures, so a Fragment subclass already provides them.
 */
package com.calnetor.baseapp.contract;

import android.content.Context;
import android.os.Bundle;

public interface IInfiniteFragmentContract {
    interface IInfiniteFragment<DATA> {

        int getPosition();

        void onStateSetting();

        IInfiniteFragmentPresenter<DATA> createInfinitePresenter(Context context);

        IInfiniteFragmentPresenter<DATA> getInfinitePresenter();

        Bundle getArguments();

        void setArguments(Bundle bundle);
    }

    interface IInfiniteFragmentPresenter<DATA> {
        DATA getData();
        void setData(DATA data);

        void onDataChanged(final DATA data);

        DATA createNewPreviousData(DATA data);
        DATA createNewNextData(DATA data);
    }
}
