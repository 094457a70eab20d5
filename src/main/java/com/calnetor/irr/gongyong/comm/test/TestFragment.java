/*
 * Test fragment that creates a RequestManager when its view is built and sends a news-list request
 * each time it resumes, passing itself as callback and service provider. A positive return code
 * only logs the fragment, errors are ignored, and initService lazily creates one
 * InformationService.
 */
package com.calnetor.irr.gongyong.comm.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.test.rxjava.RequestManager;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationService;

public class TestFragment extends BaseFragment {
    protected RequestManager requestManager;
    protected InformationService mService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created here because onCreateView runs before onResume, which uses it.
        requestManager = new RequestManager();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so each return to the fragment sends a new request.
        requestManager.getNewsList("", this,this, this);
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leader_info;
    }

    @Override
    public void networkFinished(String opType, BaseBusinessProcess business, int retCode, String tag) {
        // Only a positive code is logged; zero or negative codes do nothing.
        if (retCode > 0) {
            DYLog.e("TestFragment:", this.toString());
        }
    }

    @Override
    public void onErrorResponse(String opType, String errorMsg, String tag, Throwable t) {

    }

    @Override
    public BaseBusinessProcess initService() {
        // Built on the first call and reused afterwards.
        if (mService == null)
            mService = new InformationService();
        return mService;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
