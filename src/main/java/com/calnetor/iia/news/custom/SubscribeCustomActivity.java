/*
 * Hosts the subscription customization screen: a 4-column grid shown through RvWrapper, with span
 * sizes supplied by the Presenter. The activity implements IHostActivity so that row actions in
 * RvWrapper reach the Presenter. It registers on the bus in onCreate and unregisters in onDestroy.
 * A NewsSubscribeChangeEvent only sets a flag, and the next onResume reloads by calling start
 * again.
 */
package com.calnetor.iia.news.custom;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.news.R;
import com.calnetor.irr.rrp_api.news.bean.NewsSubscriptionBean;
import com.calnetor.irr.rrp_api.news.event.NewsSubscribeChangeEvent;
import com.calnetor.irr.rrp_api.news.event.NewsSubscribeSelectEvent;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SubscribeCustomActivity extends BaseActivity implements IHostActivity {

    private Presenter mPresenter;

    /**
     * Set by a bus event and consumed in onResume, so any reload waits until the screen is visible
     * again.
     */
    private boolean mShouldRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusManager.getBus().register(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.news_subscribe_custom_activity;
    }

    private void init() {
        RxJavaUtils.viewClick(findViewById(R.id.iv_close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Until mPresenter is assigned, every position takes 1 of the 4 spans.
                if (mPresenter != null) {
                    return mPresenter.calculateSpanSize(position);
                }
                return 1;
            }
        });
        RvWrapper wrapper = new RvWrapper(this, getRootView(), layoutManager);
        // The wrapper and the Presenter reference each other, so the wrapper receives its
        // presenter right after construction, and start runs last.
        mPresenter = new Presenter(this, wrapper, bindToLifecycle());
        wrapper.setPresenter(mPresenter);
        mPresenter.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onSubscribeChanged(NewsSubscribeChangeEvent event) {
        mShouldRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mShouldRefresh && mPresenter != null) {
            // The flag is cleared before start so that each pending event triggers just one
            // reload.
            mShouldRefresh = false;
            mPresenter.start();
        }
    }

    @Override
    public void onTabChanged(NewsSubscriptionBean item) {
        // The selected subscription goes out as a bus event, and then the screen closes.
        BusManager.getBus().post(new NewsSubscribeSelectEvent(item));
        finish();
    }

    @Override
    public void onAddSubscribe(String itemName) {
        if (mPresenter != null) {
            mPresenter.addSubscribe(itemName);
        }
    }

    @Override
    public void onDeleteSubscribe(String itemName) {
        if (mPresenter != null) {
            mPresenter.deleteSubscribe(itemName);
        }
    }

    @Override
    public void onEdit(boolean edit) {
        if (mPresenter != null) {
            mPresenter.onEdit(edit);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }
}
