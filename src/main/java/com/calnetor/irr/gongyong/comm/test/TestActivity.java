/*
 * Test screen with four tabs titled 1 to 4, each showing a new TestFragment. On creation it starts
 * a news-list request through RequestManager with itself as callback, and both network callbacks
 * do nothing. initService supplies a lazily created InformationService that is reused afterwards.
 */
package com.calnetor.irr.gongyong.comm.test;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTabActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.test.rxjava.RequestManager;
import com.calnetor.irr.gongyong.modules.news.news.model.InformationService;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseTabActivity implements NetCallBack, NetCallBack.InitService {

    /**
     * 10*1024*1024 bytes, 10,485,760 in all, allocated with each instance and held for the
     * activity's lifetime.
     */
    private byte[] aaaa = new byte[10*1024*1024];

    protected RequestManager requestManager;
    protected InformationService mService;

    private String test = "dfsfdsdafsdf";

    @Override
    protected List<String> getInitTabTitles() {
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        return list;
    }

    @Override
    protected Fragment getFragment(int position) {
        // A fresh fragment for every position, so the tabs share no fragment instance.
        return new TestFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = new RequestManager();
        // The activity fills three argument places because it implements both NetCallBack and
        // NetCallBack.InitService.
        requestManager.getNewsList("", this,this, this);
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {

    }

    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {

    }

    @Override
    public BaseBusinessProcess initService() {
        // Created on the first call only, so later calls return the same service.
        if (mService == null)
            mService = new InformationService();
        return mService;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_base_title_tab_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
