/*
 * Shows an author's profile page: a collapsing header with portrait, name, bio and paper count,
 * above a single "动态" tab that holds a FeedDynamicFragment. onCreate registers on the event bus
 * and binds the views, then init builds the tab, fades the toolbar with the app bar offset and
 * calls notifyRefresh. notifyRefresh starts two independent requests, one for the profile and one
 * for the counts. The counts result is pushed into the attached FeedDynamicFragment, which can
 * call back through IHost.notifyRefresh. isMine decides whether the edit button shows, which
 * author value the profile request sends and how the tab fragment is set up.
 */
package com.calnetor.irr.home.homev2.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_bus.BusManager;
import com.calnetor.common_bus.Subscribe;
import com.calnetor.common_bus.ThreadMode;
import com.calnetor.common_cloud.Cloud;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.UserInfoManager;
import com.calnetor.common_cloud.user.UserManager;
import com.calnetor.common_cloud.user.bean.CloudBaseBean;
import com.calnetor.common_cloud.user.bean.ProfileV2Bean;
import com.calnetor.common_cloud.user.event.AccountInfoEvent;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.base.BaseTabWrapper;
import com.calnetor.iia.module_common.base.bean.BaseRrpBean;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.iia.news.common.bean.RoboNumberInfoBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.common.Request;
import com.calnetor.irr.home.homev2.person.dynamic.FeedDynamicFragment;
import com.calnetor.irr.home.homev2.share.FeedAuthorShareActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;

@PageTracking(moduleId = 3L, pageId = 3L, pageName = "个人专栏页", hasSubPage = true)
public class PersonHomeActivity extends BaseActivity implements IHost {

    /**
     * Author id used by both requests, the share extra, the isMine comparison and the tab
     * fragment; nothing shown here assigns it.
     */
    String mRoboAuthor;

    ImageView mIvHeader;
    TextView mTvName;
    TextView mTvMajor;
    TextView mTvEdit;

    TextView mTvFans;
    TextView mTvDynamic;
    AppBarLayout mAppBarLayout;
    Toolbar mToolbar;
    TextView mTvTitle;
    ImageView mIvBack;
    ImageView mIvShare;

    /**
     * Created in init, so requestRoboNumberInfo only works after init has run.
     */
    private Request mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        StatusBarUtils.translucentStatusBar(this, true);
        StatusBarStyleUtils.setStatusBarStyleToDark(this);
        // Paired with unregister in onDestroy so that AccountInfoEvent delivery ends with the
        // activity.
        BusManager.getBus().register(this);
        initView();
        // Must follow initView, because init reads mAppBarLayout, mToolbar, mTvEdit and the other
        // bound views.
        init();
    }

    private void initView() {
        mIvHeader = findViewById(R.id.iv_header);
        mTvName = findViewById(R.id.tv_name);
        mTvMajor = findViewById(R.id.tv_major);
        mTvEdit = findViewById(R.id.tv_edit);
        mTvFans = findViewById(R.id.tv_fans);
        mTvDynamic = findViewById(R.id.tv_dynamic);
        mAppBarLayout = findViewById(R.id.app_bar);
        mToolbar = findViewById(R.id.toolbar);
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.iv_back);
        mIvShare = findViewById(R.id.iv_share);
        mIvBack.setOnClickListener(this::onViewClicked);
        mIvShare.setOnClickListener(this::onViewClicked);
        mTvEdit.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.home_activity_person_home;
    }

    private void init() {
        mRequest = new Request();
        // The wrapper is not kept; its getTitleList and getFragment supply one tab titled "动态"
        // holding a FeedDynamicFragment.
        new TabWrapper(this, getSupportFragmentManager(), getRootView());
        // toolbar fades in to white as the app bar collapses
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            // offset runs from 0 when expanded to minus the total scroll range when collapsed, so
            // ratio goes from 0 to 1; with a range of 400 and an offset of -300, ratio is 0.75.
            float ratio = Math.abs(offset) * 1.0f / appBarLayout.getTotalScrollRange();
            // For example, a ratio of 0.75 gives (int) 191.25, which is 191, a mostly opaque
            // white.
            int alpha = (int) (255 * ratio);
            int color = Color.argb(alpha, 255, 255, 255);
            mToolbar.setBackgroundColor(color);
            // Past 60% collapse the toolbar is white enough that the title appears and the icons
            // and status bar switch to dark-on-light; at exactly 0.6 (offset -240 of 400) the else
            // branch still applies.
            if (ratio > .6f) {
                mTvTitle.setVisibility(View.VISIBLE);
                mIvBack.setImageResource(R.drawable.ic_arrow_left_black);
                mIvShare.setImageResource(R.drawable.common_ic_share_balck);
                StatusBarStyleUtils.setStatusBarStyleToLight(this);
            } else {
                mTvTitle.setVisibility(View.GONE);
                mIvBack.setImageResource(R.drawable.common_theme_ic_nav_back);
                mIvShare.setImageResource(R.drawable.common_ic_share_white);
                StatusBarStyleUtils.setStatusBarStyleToDark(this);
            }
        });

        // Decided once here, so a login that happens later does not reveal the button.
        mTvEdit.setVisibility(isMine() ? View.VISIBLE : View.GONE);

        notifyRefresh();
    }


    @Override
    public void notifyRefresh() {
        requestAuthorInfo();
        requestRoboNumberInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onShouldRequest(AccountInfoEvent event) {
        if (isMine()) {
            requestAuthorInfo();
        }
    }

    private void requestAuthorInfo() {
        // On the user's own page an empty string is sent instead of mRoboAuthor; bindToLifecycle
        // ties the subscription to this activity's lifecycle.
        UserManager.INSTANCE.requestProfile("nrrp", isMine() ? "" : mRoboAuthor)
                .compose(this.<CloudBaseBean<ProfileV2Bean>>bindToLifecycle())
                .compose(RxJavaUtils.<CloudBaseBean<ProfileV2Bean>>observableIoToMain())
                .subscribe(new BaseNetObserver<CloudBaseBean<ProfileV2Bean>>() {
                    @Override
                    public void doNext(CloudBaseBean<ProfileV2Bean> cloudBaseBean) {
                        // This backend signals success with code 0, whereas the counts request
                        // below expects 1; any other code leaves the header unchanged.
                        if (cloudBaseBean.getCode() == 0) {
                            ProfileV2Bean data = cloudBaseBean.getData();
                            setAuthorInfo(data);
                        }
                    }

                    @Override
                    public void doError(Throwable e) {

                    }

                    @Override
                    public void doComplete() {

                    }
                });
    }

    private void setAuthorInfo(ProfileV2Bean info) {
        // Null data leaves the previous header values in place.
        if (null == info) {
            return;
        }
        String name = info.getNickName();
        String major = info.getFamous();
        String header = info.getPortrait();
        mTvName.setText(TextUtils.isEmpty(name) ? "--" : name);
        mTvMajor.setText(TextUtils.isEmpty(major) ? "这个人很懒，什么都没写" : major);
        // The default header drawable shows while the image loads and if it fails; dontAnimate
        // disables Glide's transition when the image arrives.
        Glide.with(this)
                .load(Cloud.INSTANCE.getUserHeader(header))
                .error(R.drawable.home_ic_person_header)
                .placeholder(R.drawable.home_ic_person_header)
                .dontAnimate()
                .into(mIvHeader);
    }

    private void requestRoboNumberInfo() {
        mRequest.fetchRoboNumberInfo(mRoboAuthor)
                .compose(this.<BaseRrpBean<RoboNumberInfoBean>>bindToLifecycle())
                .compose(RxJavaUtils.<BaseRrpBean<RoboNumberInfoBean>>observableIoToMain())
                .subscribe(new BaseNetObserver<BaseRrpBean<RoboNumberInfoBean>>() {
                    @Override
                    public void doNext(BaseRrpBean<RoboNumberInfoBean> baseBean) {
                        // The counts backend treats code 1 as success.
                        if (baseBean.getCode() == 1) {
                            RoboNumberInfoBean info = baseBean.getData();
                            if (info != null) {
                                mTvDynamic.setText(String.valueOf(info.getPaperCount()));
                                // The activity keeps no reference to the tab fragment, so it
                                // searches its own FragmentManager; if no FeedDynamicFragment is
                                // attached there yet, only the paper count is updated.
                                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                                for (Fragment fragment : fragments) {
                                    if (fragment instanceof FeedDynamicFragment) {
                                        ((FeedDynamicFragment) fragment).setFollowCount(info.getThumbUpCount());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void doError(Throwable e) {

                    }

                    @Override
                    public void doComplete() {

                    }
                });
    }


    /**
     * Every click reaches both analytics hooks at the end, whichever view was tapped.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_share) {
            Intent intent1 = new Intent(this, FeedAuthorShareActivity.class);
            // The share page receives the author id under KEY_PRINCIPLE_NAME.
            intent1.putExtra("KEY_PRINCIPLE_NAME", mRoboAuthor);
            startActivity(intent1);
            // The module and page ids match this activity's @PageTracking values (3 and 3).
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(3L)
                    .setPageId(3L)
                    .setClickId(1L)
                    .setName("分享名片")
                    .build());
        } else if (id == R.id.tv_edit) {
            // Opens the profile edit route with no extras.
            ARouter.getInstance().build("/rrpmy/info/edit/v2").navigation();
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private boolean isMine() {
        // Requires a logged-in user whose principal name equals mRoboAuthor; TextUtils.equals
        // tolerates nulls.
        return User.INSTANCE.isLogin() && TextUtils.equals(UserInfoManager.INSTANCE.getPrincipalName(), mRoboAuthor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }


    /**
     * Inner class so that it can read mRoboAuthor and isMine when the tab fragment is created.
     */
    class TabWrapper extends BaseTabWrapper {
        TabWrapper(Context context, FragmentManager fm, View rootView) {
            super(context, fm, rootView);
        }

        @Override
        protected List<String> getTitleList() {
            return Collections.singletonList("动态");
        }

        @Override
        protected Fragment getFragment(int position) {
            // isMine is evaluated when the fragment is built and then frozen into its arguments.
            return FeedDynamicFragment.newInstance(mRoboAuthor, isMine());
        }
    }
}
