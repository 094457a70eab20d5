/*
 * Contract for a view that drops down or up, reports its EDrop state and notifies a listener of
 * changes.
 */
package com.calnetor.baseapp.view.inter;

import android.view.View;

import com.calnetor.baseapp.view.e.EDrop;

public interface IDropView {
    void dropDown();
    void dropUp();
    EDrop getDrop();

    void setDropChangedListener(IDropChangedListener listener);

    interface IDropChangedListener {
        void onDropChanged(View view, EDrop drop);
    }
}
