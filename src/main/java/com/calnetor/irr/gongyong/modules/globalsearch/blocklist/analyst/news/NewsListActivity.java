/*
 * Hosts an analyst's full news list. On create it sets the title bar text and puts a new
 * NewsAnalystFragment into fl_content of the shared analyst layout, then forwards each activity
 * result to every fragment the manager holds.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.news;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.news.NewsAnalystFragment;

public class NewsListActivity extends BaseTitleActivity {

    private NewsAnalystFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        createFragment();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        mTitleBar.setTitleText(getString(R.string.analyst_news));
    }


    /**
     * Runs on every onCreate without checking savedInstanceState, so a recreated activity builds a
     * fresh fragment, and replace swaps out whatever fl_content already held.
     */
    private void createFragment() {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mFragment = new NewsAnalystFragment();
        transaction.replace(R.id.fl_content, mFragment);
        transaction.commit();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_analyst_common;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
