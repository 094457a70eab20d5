/*
 * Hosts the one-tap login authorization page: it reads the mobile number, operator code and app
 * credentials from the launching intent, builds the page through the uiHelper, and sends
 * login-button clicks to the verifier picked by the "CU" or "CT" extra. Closing runs through
 * finishSelf, or through onPause once the activity is finishing, into onAuthPageClose. That method
 * uses the inInited flag so its cleanup runs at most once per activity instance: it releases the
 * UI config, clears the SDK's running flags and answers the close callback. Login attempts are
 * capped at MAX_LOGIN_CNT by loginCnt, which also tells the helper whether more attempts remain.
 * An orientation change rebuilds the page and keeps the current checkbox state.
 */
package cn.jiguang.verifysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.b.d;
import cn.jiguang.verifysdk.b.h;
import cn.jiguang.verifysdk.d.a;
import cn.jiguang.verifysdk.d.b;
import cn.jiguang.verifysdk.d.c;
import cn.jiguang.verifysdk.d.k;
import cn.jiguang.verifysdk.d.q;
import cn.jiguang.verifysdk.f.i;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class CtLoginActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,a_2 {
    private static final String TAG = "CtLoginActivity";
    /**
     * Upper bound on counted login attempts for one activity instance; shouldPerforLoginClick
     * checks against it, and the page build and the result callbacks pass along whether it has
     * been reached.
     */
    public static final int MAX_LOGIN_CNT = 3;

    private k uiHelper;
    private String operatorString = null;
    /**
     * Never reset, so the attempt count survives the page rebuild that follows an orientation
     * change.
     */
    private AtomicInteger loginCnt = new AtomicInteger(0);

    private String appId;
    private String appSecret;
    private String accessCode;

    /**
     * Set in onCreate and cleared by the first onAuthPageClose, which makes the close cleanup
     * one-shot.
     */
    private AtomicBoolean inInited = new AtomicBoolean(false);
    private int orientation;
    private k.b operator;
    private boolean autoFinish;
    private boolean needCloseAnim = true;
    /**
     * Starts from the config's privacyState, then follows the checkbox; login proceeds only while
     * it is true.
     */
    private boolean checkBoxState;
    private a authHelperInstance;

    /**
     * Increments before comparing, so calls one to three return true and every later call returns
     * false; refused clicks still raise the counter.
     */
    private boolean shouldPerforLoginClick() {
        return loginCnt.addAndGet(1) <= MAX_LOGIN_CNT;
    }

    /**
     * Reports 6002 to the auth helper, then runs cleanup directly instead of waiting for onPause;
     * the inInited guard turns the later onPause call into a no-op.
     */
    private void finishSelf(boolean needCloseAnim, RequestCallback<String> cb) {
        if (authHelperInstance != null) {
            authHelperInstance.a(6002);
        }
        finish();
        onAuthPageClose(needCloseAnim, cb);
    }

    /**
     * 关闭授权页面
     *
     * @param needCloseAnim 是否需要关闭动画
     */
    @Override
    public void close(boolean needCloseAnim, RequestCallback<String> cb) {
        finishSelf(needCloseAnim, cb);
    }

    /**
     * 初始化页面内容
     */
    private void initContentView(boolean initcheckBoxState) {
        Intent intent = getIntent();
        try {
            String mobileNumber = "";
            // Any operator extra other than "CT", including a missing one, leaves the page in CU
            // mode, while b.a still receives the raw operatorString, which may be null.
            operator = k.b.OPERATOR_CU;
            if (intent != null) {
                mobileNumber = intent.getStringExtra("mobile");
                operatorString = intent.getStringExtra("operator");
                appId = intent.getStringExtra("appId");
                appSecret = intent.getStringExtra("appSecret");
                // Defaults to true, so a login result closes the page unless the caller opted out.
                autoFinish = intent.getBooleanExtra("autoFinish", true);
                if ("CU".equals(operatorString)) {
                    operator = k.b.OPERATOR_CU;
                } else if ("CT".equals(operatorString)) {
                    accessCode = intent.getStringExtra("accessCode");
                    operator = k.b.OPERATOR_CT;
                }
            }
            authHelperInstance = b.a(getApplicationContext(), operatorString);
            // The last flag becomes true once three attempts were made, for example when the
            // screen rotates after the third click.
            uiHelper = new k(operator, mobileNumber, initcheckBoxState, orientation, loginCnt.get() >= MAX_LOGIN_CNT, this, this);
            // With no config, the close animation is kept.
            needCloseAnim = uiHelper.a() == null || uiHelper.a().isNeedCloseAnim();
            //注册button回调
            uiHelper.a(new d() {

                @Override
                public void a(h info) {
                    // Runs the widget's own callback first, then closes the page only when the
                    // info's a flag is true.
                    JVerifyUIClickCallback cb = info.d;
                    boolean canautoFinish = info.a;

                    if (cb != null) {
                        cb.onClicked(CtLoginActivity.this, info.c);
                    }

                    if (canautoFinish) {
                        finishSelf(needCloseAnim, null);
                    }
                }
            });
            //加载授权页面
            boolean loadSucc = uiHelper.a(this);
            // A failed load reports 6003 and finishes; only a successful load hands the activity
            // to the auth helper.
            if (!loadSucc) {
                if (authHelperInstance != null) {
                    authHelperInstance.a(6003);
                }
                finish();
            } else if (authHelperInstance != null) {
                authHelperInstance.a(this);
                authHelperInstance.c();
            }


            //设置页面切换动画
            if (uiHelper.a() != null && !uiHelper.a().isNeedStartAnim()) {
                // Passing 0 for both resources turns the window transition off.
                overridePendingTransition(0, 0);
            }
        } catch (Throwable e) {
            // Any failure during setup, including one thrown by the helpers, is logged and the
            // page is closed.
            i.g(TAG, "init CtLoginActivity error:" + e);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before the config lookup because the config is chosen per orientation.
        orientation = getResources().getConfiguration().orientation;
        JVerifyUIConfig config = VerifySDK.getInstance().getCustomUIConfig(orientation);
        checkBoxState = config != null && config.privacyState();
        // Set before building so that a close triggered during setup still runs cleanup.
        inInited.set(true);
        initContentView(checkBoxState);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a real orientation change rebuilds; the rebuild reuses the user's current tick
        // state, not the config default.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation;
            initContentView(checkBoxState);
        }
    }

    private void onAuthPageClose(final boolean needCloseAnim, RequestCallback<String> cb) {
        // getAndSet returns true only on the first call, so a second close from onPause or another
        // finishSelf skips everything, including the callback.
        if (inInited.getAndSet(false)) {
            if (!needCloseAnim) {
                overridePendingTransition(0, 0);
            }
            uiHelper.b();
            if (authHelperInstance != null) {
                authHelperInstance.d();
                authHelperInstance.b();
            }
            JVerifyUIConfig config = uiHelper.a();
            // The config is released by its creation time, and 0 is used when there is none.
            VerifySDK.getInstance().releaseUIConfig(config == null ? 0 : config.getCreateTime());
            c.a(1, "login activity closed.");
            c.a(true);

            q.a_3.set(false);
            //标志没有在弹出
            VerifySDK.getInstance().isLoginRunning.set(false);
            if (cb != null) {
                // Only reached when cleanup actually ran, so a repeated close gets no reply.
                cb.onResult(0, "dismiss finished.");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Covers finish() calls that bypass finishSelf, such as the one after a login result when
        // autoFinish is set.
        if (isFinishing()) {
            onAuthPageClose(needCloseAnim, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The super call already finishes; finishSelf adds the 6002 report and the immediate
        // cleanup.
        finishSelf(needCloseAnim, null);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // View id 1001 closes the page, and id 1007 is the login action.
        if (id == 1001) {
            finishSelf(needCloseAnim, null);
        } else if (id == 1007) {
            if (!checkBoxState) {
                // With the box unticked, no attempt is counted and the helper is handed the
                // application context instead.
                uiHelper.a(getApplicationContext());
            } else {
                // Clicks past the limit are ignored silently.
                if (shouldPerforLoginClick()) {
                    uiHelper.c();
                    c.a(8,"login button clicked.");
                    //perform click
                    try {
                        if (operator == k.b.OPERATOR_CU) {
                            // The CU path authenticates with the intent's appId and appSecret; the
                            // listener then passes whether attempts remain, which becomes false
                            // after the third one.
                            cn.jiguang.verifysdk.d.i.a((Context) this).a(appId, appSecret, new VerifyListener() {
                                @Override
                                public void onResult(int code, String content, String operator) {
                                    uiHelper.e();
                                    uiHelper.a(loginCnt.get() < MAX_LOGIN_CNT);
                                    if (autoFinish) {
                                        finish();
                                    }
                                }
                            });

                        } else if (operator == k.b.OPERATOR_CT) {
                            // The CT path relies on the singleton from h.a; when it is null,
                            // nothing further happens for this click.
                            cn.jiguang.verifysdk.d.h instance = cn.jiguang.verifysdk.d.h.a(getApplicationContext());
                            if (instance != null) {
                                instance.a(new VerifyListener() {
                                    @Override
                                    public void onResult(int code, String content, String operator) {
                                        uiHelper.a(loginCnt.get() < MAX_LOGIN_CNT);
                                        uiHelper.e();
                                        if (autoFinish) {
                                            finish();
                                        }
                                    }
                                });
                            }
                        }


                    } catch (Throwable t) {
                        // The failed attempt stays counted, so an exception still uses up one of
                        // the three.
                        i.g(TAG, "click login button error:" + t);
                        uiHelper.d();
                        return;
                    }
                }
            }
        }
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
        // Kept so that login gating and page rebuilds both see the latest tick.
        checkBoxState = isChecked;
    }

}
