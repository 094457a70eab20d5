/*
 * Shows an author's profile card (nickname, portrait, specialty and days since registration) and
 * lets the user share a snapshot of it. onCreate binds the views and requires the name extra from
 * the intent. initView then requests the profile and fills the views when the response arrives.
 * The title bar's right button renders the share container to a bitmap and hands it to the share
 * service found through ARouter. The activity finishes at once when the extra is absent.
 */
package com.calnetor.irr.home.homev2.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_cloud.Cloud;
import com.calnetor.common_cloud.user.UserManager;
import com.calnetor.common_cloud.user.bean.CloudBaseBean;
import com.calnetor.common_cloud.user.bean.ProfileV2Bean;
import com.calnetor.common_utils.image.ImageUtils;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.home.R;
import com.calnetor.irr.rrp_api.share.IShareService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedAuthorShareActivity extends BaseTitleActivity {

    /**
     * Intent extra key holding the name passed to the profile request; onCreate closes the
     * activity when the extra is missing.
     */
    public static final String KEY_PRINCIPLE_NAME = "KEY_PRINCIPLE_NAME";

    TextView mTvNickName, mTvFans, mTvGoodAt, mTvRegisterDate;
    CircleImageView mIvProfilePicture;

    private String mPrincipleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.translucentStatusBar(this, true);


        mTvNickName = findViewById(R.id.tv_nick_name);
        mTvFans = findViewById(R.id.tv_fans);
        mTvGoodAt = findViewById(R.id.tv_good_at);
        mTvRegisterDate = findViewById(R.id.tv_register_date);
        mIvProfilePicture = findViewById(R.id.iv_profile_picture);

        // Only the presence of the extra is checked. An empty value keeps the activity open,
        // initView then skips the request, and the layout's default texts stay.
        if (getIntent().hasExtra(KEY_PRINCIPLE_NAME)) {
            mPrincipleName = getIntent().getStringExtra(KEY_PRINCIPLE_NAME);
        } else {
            finish();
            return;
        }
        initView();


        // The bitmap is captured at click time from whatever the container currently shows, so
        // sharing before the profile response lands shares the defaults. Nothing opens when
        // ARouter has no IShareService, but the click-tracking calls still run.
        mTitleBar.getRightButton().setOnClickListener(v -> {
            IShareService service = ARouter.getInstance().navigation(IShareService.class);
            if (service != null) {
                service.onShareDialog(FeedAuthorShareActivity.this,
                        "",
                        "",
                        ImageUtils.view2Bitmap(findViewById(R.id.rl_share_container)),
                        true);
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    private void initView() {
        if (!TextUtils.isEmpty(mPrincipleName)) {
            // bindToLifecycle ties the request to the activity lifecycle so the callbacks stop
            // touching views after it ends. Errors and completion are ignored, which leaves the
            // defaults in place.
            UserManager.INSTANCE.requestProfile("nrrp", mPrincipleName)
                    .compose(bindToLifecycle())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new BaseNetObserver<CloudBaseBean<ProfileV2Bean>>() {
                        @Override
                        public void doNext(CloudBaseBean<ProfileV2Bean> cloudBaseBean) {
                            // A code of 0 counts as success; any other code leaves every view
                            // untouched. Each text view is overwritten only when its value is
                            // non-empty.
                            if(cloudBaseBean.getCode() == 0){
                                ProfileV2Bean data = cloudBaseBean.getData();
                                if(!TextUtils.isEmpty(data.getNickName())) {
                                    mTvNickName.setText(data.getNickName());
                                }

                                if(!TextUtils.isEmpty(data.getPortrait())) {
                                    // Loads through the application context and caches the decoded
                                    // resource on disk. The default header drawable shows while
                                    // loading and on failure.
                                    Glide.with(getApplicationContext())
                                            .load(Cloud.INSTANCE.getUserHeader(data.getPortrait()))
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .placeholder(R.drawable.home_ic_person_header)
                                            .error(R.drawable.home_ic_person_header)
                                            .dontAnimate()
                                            .into(mIvProfilePicture);
                                }

                                if(!TextUtils.isEmpty(data.getFamous())) {
                                    mTvGoodAt.setText(data.getFamous());
                                }

                                // Counts whole days since registration by long division by
                                // 86,400,000 ms, which truncates. For example, registering 2 days
                                // and 5 hours ago gives 190,800,000 / 86,400,000 = 2.
                                long day = (System.currentTimeMillis() - data.getRegistDate()) / (1000 * 24 * 60 * 60L);
                                mTvRegisterDate.setText(String.format("已加入萝卜投研%d天", day));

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
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.home_v2_share_author_activity;
    }

}
