/*
 * Settings screen that shows the app version and the combined size of the image and PDF caches,
 * and hides the account-only entries for a guest. Each tapped entry is handled in onViewClick,
 * which routes to another screen, clears the cache, checks for an update or asks to log out. Cache
 * size is computed off the main thread and posted back to its item, and it is recomputed after
 * every clean. The update prompt and the logout confirmation share one dialog builder, and both
 * flows briefly block the version and logout items through the same re-enable task.
 */
package com.calnetor.irr.gongyong.modules.mine.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.FileCacheUtils;
import com.calnetor.common_utils.storage.DataCleanManager;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.AppRequestManager;
import com.calnetor.irr.gongyong.comm.model.network.AppRequestService;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.comm.router.RouteHelper;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.ImageToast;
import com.calnetor.irr.gongyong.modules.mine.view.MineItemView;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.tencent.android.tpush.XGPushConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * 更多设置
 * <p>
 */
@Route(path = "/user/settings")
public class SettingActivity extends BaseActivity
{

    /**
     * Views are injected by ButterKnife.bind in onCreate, so they stay null until the content view
     * has been set and bound.
     */
    @BindView(R.id.ll_login_state)
    LinearLayout              mLlLoginState;
    @BindView(R.id.item_alter_pwd_mine)
    MineItemView              mItemAlterPwdMine;
    @BindView(R.id.item_help_mine)
    MineItemView              mItemHelpMine;
    @BindView(R.id.item_about_mine)
    MineItemView              mItemAboutMine;
    @BindView(R.id.item_check_version_mine)
    MineItemView              mItemCheckVersionMine;
    @BindView(R.id.item_clean_cache_mine)
    MineItemView              mItemCleanCacheMine;
    @BindView(R.id.item_remind)
    MineItemView              itemRemind;
    @BindView(R.id.item_logout)
    TextView                  mTvLogoutMine;
    @BindView(R.id.titleBar)
    DYTitleBar                mTitleBar;

    /**
     * Created lazily by whichever dialog is shown first and then reused for the other, so each use
     * sets its own message and buttons before showing.
     */
    private AlertDialog.Builder mBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_setting);
        // Binding must come after the layout is set, because it looks the views up in that layout;
        // init then uses the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init()
    {

        Config.INSTANCE.getAppChannelId();

        // The version item shows the app's version name with a leading "v", so a version name of
        // 3.2.0 is shown as "v3.2.0".
        mItemCheckVersionMine.setItemOtherText("v" + BaseApp.getInstance().getVersionName());

        // For a guest the logout button, the login-state block and the reminder item are hidden;
        // other entries stay visible, and the password entry then leads to login instead.
        if (!CurrentUser.getInstance().isLogin())
        {
            mTvLogoutMine.setVisibility(View.GONE);
            mLlLoginState.setVisibility(View.GONE);
            itemRemind.setVisibility(View.GONE);
        }
        showCacheSizeView();


    }


    /**
     * Adds the sizes of Glide's photo cache folder and the PDF cache folder on a computation
     * thread, formats the total once, and sets the text on the main thread, because views may only
     * be touched there.
     */
    private void showCacheSizeView()
    {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                long imgSize = DataCleanManager.getFolderSize(Glide.getPhotoCacheDir(BaseApp.getInstance().getApplicationContext()));
                long pdfSize = DataCleanManager.getFolderSize(FileCacheUtils.getPdfCacheDir());
                // The two folders are summed before formatting, so a single readable size covers
                // both caches.
                String s =DataCleanManager.getFormatSize(imgSize+pdfSize);
                e.onNext(s);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // 显示缓存大小
                mItemCleanCacheMine.setItemOtherText(s);
            }
        });
    }

    /**
     * activity的点击事件
     *
     * @param view 事件源
     */
    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.item_alter_pwd_mine, R.id.item_help_mine, R.id.item_about_mine, R.id.item_check_version_mine,
            R.id.item_logout, R.id.item_clean_cache_mine, R.id.leftButton, R.id.item_remind})
    public void onViewClick(View view)
    {
        // The ids are compared in an if/else chain and at most one branch runs per tap; an id
        // matching none of them does nothing.
        int id = view.getId();
        if(id == com.calnetor.irr.gongyong.R.id.item_alter_pwd_mine)
        {
            alterPassword();
            UmengAnalyticsHelper.sendUmengCountEventV3(this, UmengAnalyticsHelper.UmengAnalyticsType.kV3MyChangePasswordClick);
        }
        else if(id == com.calnetor.irr.gongyong.R.id.item_help_mine)
        {
            ARouter.getInstance().build("/user/setting/help").navigation();
            UmengAnalyticsHelper.sendUmengCountEventV3(this, UmengAnalyticsHelper.UmengAnalyticsType.kV3MyHelpClick);
        }
        else if (id == com.calnetor.irr.gongyong.R.id.item_about_mine)
        {
            ARouter.getInstance().build("/user/about/us").navigation();
            UmengAnalyticsHelper.sendUmengCountEventV3(this, UmengAnalyticsHelper.UmengAnalyticsType.kV3MyAboutUsClick);
        }
        else if (id == com.calnetor.irr.gongyong.R.id.item_check_version_mine)
        {
            checkVersion();
            // While the handshake is in flight, the version and logout items ignore taps, and the
            // task posted on the title bar turns them back on 500 ms later.
            mItemCheckVersionMine.setClickable(false);
            mTvLogoutMine.setClickable(false);
            mTitleBar.postDelayed(mEnableClickTask, 500);
        }
        else if (id == com.calnetor.irr.gongyong.R.id.item_clean_cache_mine)
        {
            cleanCache();
        }
        else if (id == com.calnetor.irr.gongyong.R.id.item_logout)
        {
            handleLogout();
        }
        else if (id == com.calnetor.irr.gongyong.R.id.leftButton)
        {
            finish();
        }
        else if(id == com.calnetor.irr.gongyong.R.id.item_remind)
        {
            RouteHelper.launch("/rrpmy/settings/remind");
        }
    }

    /**
     * 清除缓存
     */
    @SuppressLint("StaticFieldLeak")
    private void cleanCache()
    {
        // The wait dialog covers the whole clean: it is shown before the background task starts
        // and hidden only in onPostExecute.
        showWaitDialog("");
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... voids)
            {
                // Runs on the shared thread pool, not the main thread, because deleting cached
                // files can take a while.
                BaseApp.getInstance().clearAppCache();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid)
            {
                // The size is read again only after clearing has finished, so the item shows the
                // size left over, not the old one.
                showCacheSizeView();
                Toast.makeText(SettingActivity.this, getString(com.calnetor.irr.gongyong.R.string.item_clean_cache_success), Toast.LENGTH_SHORT).show();
                hideWaitDialog();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /***
     * 防抖，避免重复点击
     */
    private Runnable mEnableClickTask = new Runnable() {
        // Undoes the click blocking set by the version check and the logout dialog by making both
        // items clickable again.
        @Override
        public void run() {
            mTvLogoutMine.setClickable(true);
            mItemCheckVersionMine.setClickable(true);
        }
    };

    /**
     * 修改密码
     */
    private void alterPassword()
    {
        // A guest who taps change password is sent to the login screen instead.
        if (CurrentUser.getInstance().isLogin())
        {
            ARouter.getInstance().build("/user/change/password").navigation();
        }
        else
        {
            RouteHelper.launch("/user/login");
        }
    }

    /**
     * 检查版本更新
     */
    private void checkVersion()
    {
        // The device's push token is sent with the handshake request, together with the argument
        // 0.
        String token = XGPushConfig.getToken(getApplicationContext());
        AppRequestManager manager = new AppRequestManager();

         manager.sendHandShake(new NetCallBack()
        {
            @Override
            public void networkFinished(String operationType, BaseBusinessProcess business, int errorCode, String errorMessage)
            {
                // The cast holds because the InitService below always builds an AppRequestService
                // for this request.
                final AppRequestService.AppNotificationBean appNotificationInfo = ((AppRequestService) business).getAppNotificationInfo();
                // With no data nothing is shown. A notifyType of 0 means the app is current, 1
                // offers an update (unless the screen was left before the reply), and any other
                // value is ignored.
                if (null != appNotificationInfo.data)
                {
                    if (appNotificationInfo.data.notifyType == 0)
                    {
                        final ImageToast toast = ImageToast.createToast(SettingActivity.this, getString(com.calnetor.irr.gongyong.R.string.current_is_latest_version), ImageToast.SUCCESS_IMAGE);
                        toast.show();
                    }
                    else if (appNotificationInfo.data.notifyType == 1 && !isFinishing() && !isDestroyed())
                    {
                        // Showing a dialog on a finishing or destroyed activity would fail, which
                        // is why the check above guards this branch before the shared builder is
                        // touched.
                        if (mBuilder == null)
                        {
                            mBuilder = new AlertDialog.Builder(SettingActivity.this, com.calnetor.irr.gongyong.R.style.Irr_Theme_Dialog_Alert);
                        }
                        mBuilder.setTitle(com.calnetor.irr.gongyong.R.string.prompt_with_dot)
                                .setMessage(appNotificationInfo.data.content)
                                .setPositiveButton(getString(com.calnetor.irr.gongyong.R.string.update), new DialogInterface.OnClickListener()
                                {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // The install URL from the reply is opened with
                                        // ACTION_VIEW, and the new-task flag starts the viewer in
                                        // a task of its own.
                                        Intent intent = new Intent();
                                        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        Uri content_url = Uri.parse(appNotificationInfo.data.installUrl);
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton(getString(com.calnetor.irr.gongyong.R.string.cancel), null)
                                .setCancelable(false)
                                .show();
                    }
                }
            }

            @Override
            public void onErrorResponse(String operationType, String message, String errorCode, Throwable err)
            {

                // Any failed request is reported to the user as no update being available.
                Toast.makeText(SettingActivity.this, getString(com.calnetor.irr.gongyong.R.string.no_update_version), Toast.LENGTH_SHORT).show();
            }
        },
        new NetCallBack.InitService()
        {
            @Override
            public BaseBusinessProcess initService()
            {
                return new AppRequestService();
            }
        }, 0, token);
    }

    /**
     * 处理登出事件
     */
    private void handleLogout()
    {
        // The dialog is shown first, and then the re-enable task is posted, so the two items are
        // clickable again after 500 ms even while the dialog stays open.
        showLogoutDialog();
        mTitleBar.postDelayed(mEnableClickTask, 500);
    }

    private void showLogoutDialog()
    {
        // Both items are blocked before the dialog opens, so a quick second tap cannot open
        // another dialog or start a version check.
        mItemCheckVersionMine.setClickable(false);
        mTvLogoutMine.setClickable(false);
        if (mBuilder == null)
        {
            mBuilder = new AlertDialog.Builder(this, com.calnetor.irr.gongyong.R.style.Irr_Theme_Dialog_Alert);
        }
        // The dialog cannot be dismissed with back or an outside tap; only OK, which runs the
        // app-wide logout, or cancel, which only closes it, ends it.
        mBuilder.setMessage(getString(com.calnetor.irr.gongyong.R.string.is_logout_current_account)).setPositiveButton(getString(com.calnetor.irr.gongyong.R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                BaseApp.getInstance().logout();
            }
        }).setNegativeButton(getString(com.calnetor.irr.gongyong.R.string.cancel), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        }).setCancelable(false).show();
    }

}
