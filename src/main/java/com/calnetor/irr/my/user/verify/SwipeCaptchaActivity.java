/*
 * Shows a slider captcha, checks the user's drag offset with the server, then continues the flow
 * named by processType. On each resume it resets the slider and loads a big image and a small
 * piece into SwipeCaptchaView with Glide, using the older captcha calls or the slider calls
 * depending on useOld. The offset the view reports on release is sent for checking. The view's
 * status is set to SUCCESS or ERROR and read back 300 ms later to either move on or fetch a new
 * captcha. The injected fields must be filled before init reads them.
 */
package com.calnetor.irr.my.user.verify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_cloud.user.UserManager;
import com.calnetor.common_cloud.user.bean.BaseContentBean;
import com.calnetor.common_cloud.user.bean.CaptchaCheckBean;
import com.calnetor.common_cloud.user.bean.CaptchaPictureBean;
import com.calnetor.common_cloud.user.bean.SliderImageBean;
import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.common_view.base.ActivityStackManager;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.irr.my.R;
import com.calnetor.irr.my.R2;
import com.calnetor.irr.my.user.EProcessType;
import com.calnetor.irr.my.user.common.utils.SmsTimerUtils;
import com.calnetor.irr.my.user.common.view.SwipeCaptchaView;
import com.calnetor.irr.my.user.common.view.SwipeSeekBar;
import com.calnetor.irr.my.user.mobile.MobileInputActivity;
import com.calnetor.irr.my.user.password.PasswordResetActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Module 5 and page 15 here match the ids hard-coded in the click-tracking events built in init.
 */
@PageTracking(moduleId = 5, pageId = 15, pageName = "图形验证")
@Route(path = "/rrpmy/verify/picture")
public class SwipeCaptchaActivity extends BaseActivity {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.captcha_view)
    SwipeCaptchaView mSwipeCaptchaView;

    /**
     * Holds the process type as an EProcessType name. init replaces a null or empty value with
     * VERIFY_CODE_LOGIN, and the name selects both the success route and the back behaviour.
     */
    @Autowired(name = "processType")
    String mParam;

    /**
     * Passed unchanged to the password or SMS screen; nothing else here reads it.
     */
    @Autowired(name = "phoneNumber")
    String mPhoneNumber;

    /**
     * Chooses between the older captcha calls and the slider calls in both requestCaptcha and
     * requestCheckCaptcha. It defaults to false, so the slider calls are used unless the caller
     * passes useOld=true.
     */
    @Autowired
    Boolean useOld = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound and extras injected before init, which registers listeners on
        // mSwipeCaptchaView and defaults mParam.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        StatusBarUtils.translucentStatusBar(this, true);
        StatusBarStyleUtils.setStatusBarStyleToLight(this);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.my_activity_swipe_captcha;
    }


    private void init() {
        // For example, opening this route with no processType extra makes mParam
        // "VERIFY_CODE_LOGIN", so a passed check finishes with RESULT_OK and back goes through
        // MobileInputActivity.
        if (TextUtils.isEmpty(mParam)) {
            mParam = EProcessType.VERIFY_CODE_LOGIN.name();
        }
        // Refresh fetches a new image pair and records click id 2 for page 15.
        mSwipeCaptchaView.setOnRefreshClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            requestCaptcha();
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(5).setPageId(15).setClickId(2).setName("刷新").build());
        });
        // The listener receives the slider offset from SwipeCaptchaView and passes it straight to
        // the server check; click id 1 is tracked for each attempt.
        mSwipeCaptchaView.setOnProgressListener(offset -> {
            requestCheckCaptcha(offset);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(5).setPageId(15).setClickId(1).setName("图形验证").build());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first start as well as on every return to this screen, so each time the
        // slider is reset and a new captcha is fetched. onCreate itself makes no request.
        mSwipeCaptchaView.resetSwipeView();
        requestCaptcha();
    }


    /**
     * Fetches the big image and the matching small piece and loads both into the captcha view.
     * Both branches behave alike apart from the endpoint and the response type.
     */
    private void requestCaptcha() {
        // Each branch hides this indicator in doNext and doError, whatever the response code.
        showProgress(false, "");
        if (useOld) {
            UserManager.INSTANCE.sendCaptchaPictureRequest(3)
                    .compose(bindToLifecycle())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new BaseNetObserver<CaptchaPictureBean>() {
                        @Override
                        public void doNext(@NonNull CaptchaPictureBean picture) {
                            hideProgress();
                            // A non-zero code or missing content loads nothing and shows no
                            // message; only a failed request raises a toast.
                            if (picture.getCode() == 0) {
                                CaptchaPictureBean.ContentBean data = picture.getContent();
                                if (data != null) {
                                    String bigUrl = data.getBig();
                                    String smallUrl = data.getSmall();

                                    // Both caches are skipped so each load goes to the URL, and a
                                    // captcha served under a reused URL is not replaced by an
                                    // older cached picture. The background gets 2 dp rounded
                                    // corners on all sides with zero margin.
                                    Glide.with(SwipeCaptchaActivity.this)
                                            .load(bigUrl)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .transform(new RoundedCornersTransformation(UIUtil.dip2px(Utils.getContext(), 2), 0,
                                                    RoundedCornersTransformation.CornerType.ALL))
                                            .dontAnimate()
                                            .into(mSwipeCaptchaView.getCaptchaView());

                                    // The small piece is loaded without rounding, so its shape is
                                    // drawn as supplied.
                                    Glide.with(SwipeCaptchaActivity.this)
                                            .load(smallUrl)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .dontAnimate()
                                            .into(mSwipeCaptchaView.getSmallCaptchaView());
                                }
                            }
                        }

                        @Override
                        public void doError(@NonNull Throwable e) {
                            hideProgress();
                            ToastUtils.showShortToast(Utils.getContext(), "获取图形失败，请重试");
                        }

                        @Override
                        public void doComplete() {

                        }
                    });
        } else {
            // 新接口获取滑块验证图片
            UserManager.INSTANCE.requestSliderImageInfo(3)
                    .compose(bindToLifecycle())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new BaseNetObserver<BaseContentBean<SliderImageBean>>() {
                        @Override
                        public void doNext(@NonNull BaseContentBean<SliderImageBean> baseBean) {
                            hideProgress();
                            // Same handling as the older branch: code 0 with non-null content
                            // loads both images, and anything else loads nothing.
                            if (baseBean.getCode() == 0) {
                                SliderImageBean data = baseBean.getContent();
                                if (data != null) {
                                    String bigUrl = data.getBig();
                                    String smallUrl = data.getSmall();

                                    // Same cache-free load with 2 dp rounding as the older branch.
                                    Glide.with(SwipeCaptchaActivity.this)
                                            .load(bigUrl)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .transform(new RoundedCornersTransformation(UIUtil.dip2px(Utils.getContext(), 2), 0,
                                                    RoundedCornersTransformation.CornerType.ALL))
                                            .dontAnimate()
                                            .into(mSwipeCaptchaView.getCaptchaView());

                                    Glide.with(SwipeCaptchaActivity.this)
                                            .load(smallUrl)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .dontAnimate()
                                            .into(mSwipeCaptchaView.getSmallCaptchaView());
                                }
                            }
                        }

                        @Override
                        public void doError(@NonNull Throwable e) {
                            hideProgress();
                            ToastUtils.showShortToast(Utils.getContext(), "获取图形失败，请重试");
                        }

                        @Override
                        public void doComplete() {

                        }
                    });
        }

    }


    /**
     * Checks position, the offset reported by SwipeCaptchaView, with the server and routes on the
     * result. The slider branch passes position on as an offset extra to every next screen; the
     * older branch passes it only to the password screen.
     */
    private void requestCheckCaptcha(final int position) {
        if (useOld) {
            UserManager.INSTANCE.sendCaptchaSlideCheckRequest(position)
                    .compose(bindToLifecycle())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new BaseNetObserver<CaptchaCheckBean>() {
                        @Override
                        public void doNext(@NonNull CaptchaCheckBean bean) {
                            // Success needs both a non-negative code and isSuccess. A negative
                            // code counts as ERROR even if isSuccess is true.
                            if (bean.getCode() >= 0 && bean.isSuccess()) {
                                mSwipeCaptchaView.setSwipeStatus(SwipeSeekBar.EBarStatus.SUCCESS);
                            } else {
                                mSwipeCaptchaView.setSwipeStatus(SwipeSeekBar.EBarStatus.ERROR);
                            }
                            // The 300 ms delay lets the SUCCESS or ERROR state show on the slider
                            // before the screen moves on or reloads.
                            mSwipeCaptchaView.postDelayed(() -> {
                                // The status is read back from the view rather than captured, so
                                // the switch acts on whatever state the view holds when the delay
                                // ends.
                                SwipeSeekBar.EBarStatus status = mSwipeCaptchaView.getSwipeStatus();
                                switch (status) {
                                    case SUCCESS:
                                        // Login flows report back to the caller: RESULT_OK, then
                                        // finish.
                                        if (TextUtils.equals(mParam, EProcessType.ACCOUNT_LOGIN.name()) || TextUtils.equals(mParam, EProcessType.VERIFY_CODE_LOGIN.name())) {
                                            SwipeCaptchaActivity.this.setResult(Activity.RESULT_OK);
                                            SwipeCaptchaActivity.this.finish();
                                        } else if (TextUtils.equals(mParam, EProcessType.SET_PWD.name()) || TextUtils.equals(mParam, EProcessType.FORGET_PWD.name())) {
                                            // If ActivityStackManager reports a
                                            // PasswordResetActivity through exist, password flows
                                            // call finishTo with it. Otherwise the SMS countdown
                                            // is reset and the password route is opened with the
                                            // type, the phone number and the offset.
                                            if (ActivityStackManager.INSTANCE.exist(PasswordResetActivity.class)) {
                                                ActivityStackManager.INSTANCE.finishTo(PasswordResetActivity.class);
                                            } else {
                                                SmsTimerUtils.INSTANCE.resetCountdown();
                                                ARouter.getInstance().build("/rrpmy/setting/password")
                                                        .withString("processType", mParam)
                                                        .withString("phoneNumber", mPhoneNumber)
                                                        .withInt("offset", position)
                                                        .navigation();
                                            }
                                        } else {
                                            // Any other process type continues to the SMS
                                            // verification route with the phone number and type.
                                            ARouter.getInstance().build("/rrpmy/verify/sms")
                                                    .withString("phoneNumber", mPhoneNumber)
                                                    .withString("processType", mParam)
                                                    .navigation();
                                        }
                                        break;
                                    // Statuses other than SUCCESS and ERROR do nothing; placing
                                    // default before ERROR does not change which case matches.
                                    default:
                                        break;
                                    // A rejected offset fetches a new captcha and resets the
                                    // slider for another try.
                                    case ERROR:
                                        requestCaptcha();
                                        mSwipeCaptchaView.resetSwipeView();
                                        break;
                                }
                            }, 300);

                        }

                        @Override
                        public void doError(@NonNull Throwable e) {
                            // A failed check request is treated like a rejected offset: ERROR is
                            // shown, then after 300 ms a new captcha is fetched and the slider is
                            // reset.
                            mSwipeCaptchaView.setSwipeStatus(SwipeSeekBar.EBarStatus.ERROR);
                            mSwipeCaptchaView.postDelayed(() -> {
                                requestCaptcha();
                                mSwipeCaptchaView.resetSwipeView();
                            }, 300);
                        }

                        @Override
                        public void doComplete() {

                        }
                    });

        } else {
            // 新接口滑块验证
            UserManager.INSTANCE.requestCheckSlider(position)
                    .compose(bindToLifecycle())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new BaseNetObserver<BaseContentBean<Boolean>>() {
                        @Override
                        public void doNext(@NonNull BaseContentBean<Boolean> bean) {
                            // Boolean.TRUE.equals treats null content as a failure instead of
                            // unboxing it. For example, code 0 with content false or null gives
                            // ERROR.
                            if (bean.getCode() >= 0 && Boolean.TRUE.equals(bean.getContent())) {
                                mSwipeCaptchaView.setSwipeStatus(SwipeSeekBar.EBarStatus.SUCCESS);
                            } else {
                                mSwipeCaptchaView.setSwipeStatus(SwipeSeekBar.EBarStatus.ERROR);
                            }

                            mSwipeCaptchaView.postDelayed(() -> {
                                SwipeSeekBar.EBarStatus status = mSwipeCaptchaView.getSwipeStatus();
                                switch (status) {
                                    case SUCCESS:
                                        if (TextUtils.equals(mParam, EProcessType.ACCOUNT_LOGIN.name()) || TextUtils.equals(mParam, EProcessType.VERIFY_CODE_LOGIN.name())) {
                                            // For login flows the offset is returned to the caller
                                            // as the offset extra of the result intent, along with
                                            // RESULT_OK.
                                            Intent intent = new Intent();
                                            intent.putExtra("offset", position);
                                            SwipeCaptchaActivity.this.setResult(Activity.RESULT_OK, intent);
                                            SwipeCaptchaActivity.this.finish();
                                        } else if (TextUtils.equals(mParam, EProcessType.SET_PWD.name()) || TextUtils.equals(mParam, EProcessType.FORGET_PWD.name())) {
                                            // Same password-flow routing as the older branch.
                                            if (ActivityStackManager.INSTANCE.exist(PasswordResetActivity.class)) {
                                                ActivityStackManager.INSTANCE.finishTo(PasswordResetActivity.class);
                                            } else {
                                                SmsTimerUtils.INSTANCE.resetCountdown();
                                                ARouter.getInstance().build("/rrpmy/setting/password")
                                                        .withString("processType", mParam)
                                                        .withString("phoneNumber", mPhoneNumber)
                                                        .withInt("offset", position)
                                                        .navigation();
                                            }
                                        } else {
                                            // Unlike the older branch, the SMS route also receives
                                            // the offset.
                                            ARouter.getInstance()
                                                    .build("/rrpmy/verify/sms")
                                                    .withString("phoneNumber", mPhoneNumber)
                                                    .withString("processType", mParam)
                                                    .withInt("offset", position)
                                                    .navigation();
                                        }
                                        break;
                                    default:
                                        break;
                                    // Same retry as the older branch: a new captcha and a reset
                                    // slider.
                                    case ERROR:
                                        requestCaptcha();
                                        mSwipeCaptchaView.resetSwipeView();
                                        break;
                                }
                            }, 300);

                        }

                        @Override
                        public void doError(@NonNull Throwable e) {
                            // Request failures show ERROR and retry after 300 ms, as in the older
                            // branch.
                            mSwipeCaptchaView.setSwipeStatus(SwipeSeekBar.EBarStatus.ERROR);
                            mSwipeCaptchaView.postDelayed(() -> {
                                requestCaptcha();
                                mSwipeCaptchaView.resetSwipeView();
                            }, 300);
                        }

                        @Override
                        public void doComplete() {

                        }
                    });

        }
    }

    /**
     * The back arrow behaves exactly like the system back key.
     */
    @OnClick(R2.id.iv_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In the verification-code login flow, back goes through finishTo with MobileInputActivity
        // rather than the default back handling. Every other process type uses the default.
        if (TextUtils.equals(mParam, EProcessType.VERIFY_CODE_LOGIN.name())) {
            ActivityStackManager.INSTANCE.finishTo(MobileInputActivity.class);
        } else {
            super.onBackPressed();
        }
    }

}
