/*
 * Shows a grid of subscription choices on a splash-style screen and closes it either by skipping
 * or by asking the Presenter to handle the chosen items. onCreate injects router fields and then
 * calls init, which wires both buttons, builds a four-column grid whose span sizes come from the
 * Presenter, and links the RvWrapper and Presenter to each other before starting the Presenter.
 * Toggling an item's checkbox writes the new state into its SubscribeItemCellBean and refreshes
 * the open button's selected state. Every close goes through the overridden finish, which may
 * launch the main page and forward the launch Uri before the activity ends.
 */
package com.calnetor.iia.news.custom.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.base.ActivityStackManager;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper;
import com.calnetor.iia.module_common.router.RouterHelper;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.custom.IMultiBean;
import com.calnetor.iia.news.custom.beans.SubscribeItemCellBean;
import com.calnetor.iia.news.custom.holders.SimpleTextViewHolder;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SplashSubscribeActivity extends BaseActivity {
    /**
     * Fully qualified class name of the main page; finish resolves it with Class.forName, and a
     * null or empty value skips the main-page jump.
     */
    String mAppMainActivity;

    private Presenter mPresenter;
    private TextView mTvOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before init, so any router-supplied fields are set before the views and
        // presenter are built.
        ARouter.getInstance().inject(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.news_subscribe_splash_activity;
    }

    private void init() {
        mTvOpen = findViewById(R.id.tv_open);
        // Skip only calls finish, but the overridden finish still opens the main page and the
        // launch Uri.
        RxJavaUtils.viewClick(findViewById(R.id.tv_skip), view -> {
            finish();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        RxJavaUtils.viewClick(mTvOpen, view -> {
            // The presenter handles the checked items before finish starts any other screen.
            mPresenter.handleSubscribe();
            finish();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Rows are four spans wide: an item with span size 1 takes a quarter of a row, and one
        // with span size 4 fills it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The layout can ask for span sizes before mPresenter is assigned a few lines
                // below, so a null presenter falls back to a single span.
                return mPresenter != null ? mPresenter.calculateSpanSize(position) : 1;
            }
        });
        // Order matters: the wrapper exists before the Presenter that takes it, the wrapper gets
        // the Presenter back, and start runs only once both are linked.
        RvWrapper wrapper = new RvWrapper(this, getRootView(), gridLayoutManager);
        mPresenter = new Presenter(this, wrapper, bindToLifecycle());
        wrapper.setPresenter(mPresenter);
        mPresenter.start();
    }

    /**
     * Called after each checkbox change; the open button is drawn as selected only while the
     * presenter reports at least one checked element.
     */
    private void updateView() {
        if (mPresenter != null) {
            mTvOpen.setSelected(mPresenter.hasCheckedElements());
        }
    }

    @Override
    public void finish() {
        // Stays null when the main page class is already on the activity stack, so a second copy
        // of it is not started.
        Intent jumpIntent = null;
        try {
            if (!TextUtils.isEmpty(mAppMainActivity)) {
                // If this throws ClassNotFoundException, the Uri forwarding below is skipped as
                // well, but super.finish still runs after the catch.
                Class mainPageClz = Class.forName(mAppMainActivity);
                if (!ActivityStackManager.INSTANCE.exist(mainPageClz)) {
                    //跳转到主页面
                    jumpIntent = new Intent(this, mainPageClz);
                }
                if (jumpIntent != null) {
                    startActivity(jumpIntent);
                }
            }
            // Any data Uri from the launch intent is handed to RouterHelper after the main page,
            // if any, has been started.
            Uri jumpUri = getIntent().getData();
            if (jumpUri != null) {
                RouterHelper.launchOutUri(jumpUri);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * Maps each row's type from IMultiBean.typeOf to a layout and holder: 2 gives a title, 5 a
     * blank spacer, and 4 a subscription checkbox; any other type gets a null view and a null
     * holder.
     */
    class RvWrapper extends BaseRecyclerWrapper<IMultiBean> {
        public RvWrapper(Context context, View rootView, RecyclerView.LayoutManager layoutManager) {
            super(context, rootView, layoutManager, EThemeColor.LIGHT);
        }

        @Override
        protected BaseHolder<IMultiBean> createItemHolder(Context context, View itemView, int viewType, RecyclerView.ViewHolder holder) {
            switch (viewType) {
                case 2: // 标题
                    return new SimpleTextViewHolder(context, itemView);

                case 5: // 分隔
                    // The spacer row has no data to show, so its setContent does nothing.
                    return new BaseHolder<IMultiBean>(context, itemView) {
                        @Override
                        protected void setContent(Context context, IMultiBean bean) {
                        }
                    };

                case 4: // 订阅项
                    return new ItemViewHolder(context, itemView);

                default: return null;
            }
        }

        @Override
        protected View createItemView(Context context, ViewGroup parent, int viewType) {
            View itemView;
            switch (viewType) {
                case 2: // 标题
                    itemView = LayoutInflater.from(context).inflate(R.layout.news_item_subscribe_custom_title, parent, false);
                    break;

                case 5: // 分隔
                    // The spacer is a plain View, full width and 20 dp tall, filled with the
                    // color_W1 color.
                    itemView = new View(context);
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_W1));
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(20)));
                    break;

                case 4: // 订阅项
                    itemView = LayoutInflater.from(context).inflate(R.layout.news_item_subscribe_splash_item, parent, false);
                    break;

                default:
                    itemView = null;
                    break;
            }
            return itemView;
        }

        @Override
        protected int getItemViewType(int position, IMultiBean data) {
            return data.typeOf();
        }

        /**
         * Binds one subscription row to a CheckBox and pushes the user's toggles back into the
         * bound bean.
         */
        class ItemViewHolder extends BaseHolder<IMultiBean> {
            private CheckBox mCheckBox;
            /**
             * True only while setContent is setting the checkbox, so the listener can tell
             * programmatic changes from user taps.
             */
            private boolean mBinding;

            ItemViewHolder(Context context, View itemView) {
                super(context, itemView);
                mCheckBox = itemView.findViewById(R.id.cb_view);
                mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Without this guard, rebinding a recycled holder would copy the checkbox
                    // state into the newly bound bean and fire click tracking for a change the
                    // user never made.
                    if (mBinding) {
                        return;
                    }
                    IMultiBean currentData = getBean();
                    // Only SubscribeItemCellBean rows store the state and refresh the open button;
                    // click tracking runs for any bean.
                    if (currentData instanceof SubscribeItemCellBean) {
                        ((SubscribeItemCellBean) currentData).setAlreadyAdded(isChecked);
                        updateView();
                    }
                    ViewClickHookAop.trackViewOnClick(buttonView);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                });
            }

            @Override
            protected void setContent(Context context, IMultiBean bean) {
                // The flag is set before setText and setChecked and cleared after them, so neither
                // change reaches the listener as a user action.
                mBinding = true;
                if (bean instanceof SubscribeItemCellBean) {
                    mCheckBox.setText(((SubscribeItemCellBean) bean).getItemName());
                    mCheckBox.setChecked(((SubscribeItemCellBean) bean).isAlreadyAdded());
                } else {
                    // A bean that is not a SubscribeItemCellBean is shown as "--" and unchecked.
                    mCheckBox.setText("--");
                    mCheckBox.setChecked(false);
                }
                mBinding = false;
            }
        }
    }
}
