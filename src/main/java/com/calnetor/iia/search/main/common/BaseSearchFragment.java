package com.calnetor.iia.search.main.common;

import android.view.View;

import com.calnetor.iia.module_common.base.BaseFragment;

/**
 * A result page of the search screen: it searches each input the screen hands it. An input that
 * comes before the page's view exists is searched once the view is created.
 */
public abstract class BaseSearchFragment extends BaseFragment {

    private String mPendingInput;
    private boolean mViewReady;

    /** Runs the search of one input (called once the view exists). */
    protected abstract void onInputChanged(String input);

    /** Hands the page an input to search. */
    public void setInput(String input) {
        if (mViewReady) {
            onInputChanged(input);
        } else {
            mPendingInput = input;
        }
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewReady = true;
        if (mPendingInput != null) {
            String input = mPendingInput;
            mPendingInput = null;
            onInputChanged(input);
        }
    }

    @Override
    public void onDestroyView() {
        mViewReady = false;
        super.onDestroyView();
    }
}
