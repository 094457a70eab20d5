/*
 * Process-wide holder of the signed-in user. The login record and the account profile are each
 * cached in a field and mirrored as JSON in app preferences, so after a restart the getters load
 * them lazily, and clearUserInfo blanks both. Login state is nothing more than a non-empty access
 * token in the stored record. refreshAccountInfo fetches the account through UserManager and keeps
 * it only when it has a user. doRegistSuccessLogin chains a login request into that refresh and
 * reports a single boolean.
 */
package com.calnetor.irr.gongyong.modules.user.model;

import com.calnetor.common_cloud.user.bean.AccountBean;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.baseapp.utils.StringUtil;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.google.gson.Gson;

/**
 * 用户单态
 */
public class CurrentUser {

    /**
     * Volatile so that the double-checked locking in sharedInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile CurrentUser instance;
    /**
     * Creates the singleton on the first call. The second null check inside the lock stops two
     * racing threads from each building one.
     */
    public static CurrentUser sharedInstance() {
        if (instance == null) {
            synchronized (CurrentUser.class) {
                if (instance == null) {
                    instance = new CurrentUser();
                }
            }
        }
        return instance;
    }

    public static CurrentUser getInstance() {
        sharedInstance();
        return instance;
    }

    /**
     * 不推荐用此方法
     *
     * @param currentUser
     */
    public static void setInstance(CurrentUser currentUser) {
        // Replaces the shared instance without locking. The next getInstance returns whatever was
        // passed, and null makes the next call build a fresh instance.
        instance = currentUser;
    }

    /**
     * Key of the login-record JSON in the preferences file named "shared". Account info is stored
     * under the other key through SPUtils.
     */
    private final String SP_KEY = "saveUserInfo";
    private final String SP_KEY_ACCOUNT_INFO = "app_account_info";

    private UserLoginBean userLoginBean;    //  登陆用户实体类
    /**
     * Cached account profile. Null means it is not loaded yet or was cleared, and getAccountInfo
     * then tries the stored JSON.
     */
    private AccountBean accountInfoBean;

    public UserLoginBean getUserLoginBean() {
        return userLoginBean;
    }

    private CurrentUser() {
        // The manager issues both network requests used below: the account fetch and the login.
        mManager = new UserManager();
    }

    private UserManager mManager;

    /**
     * 用户是否是租户
     */
    public boolean isZuHu() {
        // Goes through getInstance rather than this, so it answers for the current shared
        // instance. All three checks must pass, and a missing account profile gives false.
        return getInstance().isLogin() &&
                getInstance().getAccountInfo() != null && getInstance().getAccountInfo().isZuHuAccount();
    }

    /**
     * 保存用户信息
     *
     * @param userLoginBean
     */
    public synchronized void saveUserInfo(UserLoginBean userLoginBean) {
        // A null argument is ignored, leaving both the cache and the stored JSON unchanged.
        if (userLoginBean != null) {
            this.userLoginBean = userLoginBean;
            Gson gson = new Gson();
            String userInfoJson = gson.toJson(userLoginBean);
            SharedPreferences.Editor sharedata = BaseApp.getInstance().getSharedPreferences("shared", Context.MODE_PRIVATE).edit();
            sharedata.putString(SP_KEY, userInfoJson);
            // apply writes to disk in the background. The field is already set, so reads in this
            // process see the new record at once.
            sharedata.apply();
        }
    }

    /**
     * 获取用户个人信息
     */
    public synchronized UserLoginBean getUserInfo() {
        // Preferences are read only while the cache is empty. After saveUserInfo or a first load,
        // later calls return the cached object without touching disk.
        if (userLoginBean == null) {
            String data = BaseApp.getInstance().getSharedPreferences("shared", Context.MODE_PRIVATE).getString(SP_KEY, "");
            Gson gson = new Gson();
            userLoginBean = gson.fromJson(data, UserLoginBean.class);
        }
        return userLoginBean;
    }

    /**
     * 获取登录 token 值
     *
     * @return String
     */
    public synchronized String getAccess_token() {
        UserLoginBean loginBean = getUserInfo();
        // Returns an empty string when no login record exists, which isLogin treats as logged out.
        return loginBean != null ? StringUtil.checkString(loginBean.getAccess_token()) : "";
    }

    /**
     * 获取上次更新登陆 token 值
     *
     * @return String
     */
    public synchronized String getRefresh_token() {
        UserLoginBean loginBean = getUserInfo();
        return loginBean != null ? StringUtil.checkString(loginBean.getRefresh_token()) : "";
    }

    /**
     * 判断用户是否登陆
     *
     * @return boolean
     */
    public synchronized boolean isLogin() {
        // A user counts as logged in exactly when the stored access token is non-empty. Token
        // expiry is not checked here.
        String token = instance.getAccess_token();
        boolean result = !token.isEmpty();
        return result;
    }

    /**
     * 返回上次刷新 token 时间跨度 单位秒
     * 秒值
     *
     * @return Long
     */
    public synchronized Long getExpires_in() {
        UserLoginBean loginBean = getUserInfo();
        // Falls back to 0 when no login record exists.
        return loginBean != null ? loginBean.getExpires_in() : Long.valueOf(0L);
    }


    /**
     * 退出登陆
     */
    public synchronized void clearUserInfo() {
        // The login record and the stored account JSON are both blanked on disk.
        userLoginBean = null;
        // Dropping both caches makes the getters re-read preferences, which now hold blank values.
        accountInfoBean = null;
        SharedPreferences.Editor sharedata = BaseApp.getInstance().getSharedPreferences("shared",
                Context.MODE_PRIVATE).edit();
        sharedata.putString(SP_KEY, "");
        sharedata.apply();
        SPUtils.put(BaseApp.getInstance(), SP_KEY_ACCOUNT_INFO, "");
    }


    public synchronized void setAccountInfo(AccountBean info) {
        this.accountInfoBean = info;
        // A null argument clears only the in-memory copy. The stored JSON stays, so a later
        // getAccountInfo reloads the previous profile from preferences.
        if (info != null) {
            SPUtils.put(BaseApp.getInstance(), SP_KEY_ACCOUNT_INFO, new Gson().toJson(info));
        }
    }

    public AccountBean getAccountInfo() {
        if (accountInfoBean == null) {
            // Blank JSON, as left by clearUserInfo, leaves the field null instead of being parsed.
            String json = (String) SPUtils.get(BaseApp.getInstance(), SP_KEY_ACCOUNT_INFO, "");
            if (!TextUtils.isEmpty(json)) {
                accountInfoBean = new Gson().fromJson(json, AccountBean.class);
            }
        }
        return accountInfoBean;
    }

    /**
     * Callback for refreshAccountInfo. onRefreshed gets the new profile, or null when the response
     * had no user. onError reports a failed request.
     */
    public interface onRefreshAccountInfo {
        void onRefreshed(AccountBean m);

        void onError();
    }

    /**
     * 获取接口的IdentityInfo 刷新，并保持到本地
     * 不管成功与否 都会回调 失败时回调 onRefreshAccountInfo.onError
     */
    public void refreshAccountInfo(final onRefreshAccountInfo onRefresh) {
        mManager.getAccountInfo(new NetCallBack() {
            @Override
            public void onErrorResponse(String requestId, String tag, String errorMsg, Throwable e) {
                if (onRefresh != null) {
                    onRefresh.onError();
                }
            }

            @Override
            public void networkFinished(String requestId, BaseBusinessProcess businessProcess, int code, String resultCode) {
                // The cast holds because initService below builds a UserIdentityInformationService
                // for this request.
                UserIdentityInformationService service = (UserIdentityInformationService) businessProcess;
                AccountBean result = service.getUserIdentityInformationList().getAccountInfo();
                // A profile without a user counts as no result: it is not saved, and the callback
                // receives null.
                if (result != null && result.getUser()!=null) {
                    setAccountInfo(result);
                }else{
                    result = null;
                }
                if (onRefresh != null) {
                    onRefresh.onRefreshed(result);
                }
            }
        }, new NetCallBack.InitService() {
            @Override
            public BaseBusinessProcess initService() {
                return new UserIdentityInformationService();
            }
        });
    }

    public interface onRegisterUserLoginCallBack{
        void onCallBack(boolean loginSuccess);
    }

    /**
     * Logs in with the given credentials and reports true only when the server answers with info
     * "-2" and the follow-up account refresh returns a profile. An empty account or password fails
     * at once, without sending a request.
     */
    public synchronized void doRegistSuccessLogin(final String account,
                                                  final String passward,
                                                  final String captcHa,
                                                  final onRegisterUserLoginCallBack callBack){
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(passward)){
            // 账号形如 "用户名@租户" 时拆出租户
            int tagIndex = account.indexOf("@");
            String userName = account;
            String tenant = null;
            // For "demo@team" the index is 4, so userName becomes "demo" and tenant becomes
            // "team". With no "@", the whole account is the user name and tenant stays null.
            if (tagIndex >= 0 && tagIndex + 1 <= account.length()) {
                tenant = account.substring(tagIndex + 1, account.length());
                userName = account.substring(0, tagIndex);
            }
            mManager.sendLogin(new NetCallBack() {
                                   @Override
                                   public void onErrorResponse(String requestId, String tag,
                                                               String errorMsg, Throwable e) {
                                       if (callBack != null){
                                           callBack.onCallBack(false);
                                       }
                                   }

                                   @Override
                                   public void networkFinished(String requestId, BaseBusinessProcess businessProcess, int code, String resultCode) {
                                       UserService service = (UserService) businessProcess;
                                       try {
                                           UserLoginBean bean = service.getLoginBean();
                                           // Any other info value is reported as a failed login. A
                                           // null bean or a null info ends in the
                                           // NullPointerException handler below, which also
                                           // reports failure.
                                           if (bean.getInfo().equals("-2")){
                                               // Drops only the cached profile before refreshing.
                                               // The stored JSON stays until the refresh saves a
                                               // new one.
                                               getInstance().setAccountInfo(null);
                                               getInstance().refreshAccountInfo(new onRefreshAccountInfo() {
                                                   @Override
                                                   public void onRefreshed(AccountBean m) {
                                                       if (m != null){
                                                           if (callBack != null){
                                                               callBack.onCallBack(true);
                                                           }
                                                       }else{
                                                           if (callBack != null){
                                                               callBack.onCallBack(false);
                                                           }
                                                       }
                                                   }

                                                   @Override
                                                   public void onError() {
                                                       if (callBack != null){
                                                           callBack.onCallBack(false);
                                                       }
                                                   }
                                               });
                                           }else{
                                               if (callBack != null){
                                                   callBack.onCallBack(false);
                                               }
                                           }
                                       } catch (NullPointerException e) {
                                           DYLog.e(e.toString());
                                           if (callBack != null){
                                               callBack.onCallBack(false);
                                           }
                                       }
                                   }
                               },
                    new NetCallBack.InitService() {
                        @Override
                        public BaseBusinessProcess initService() {
                            return new UserService();
                        }
                    }, userName, passward, captcHa, tenant);
        }else{
            if (callBack != null){
                callBack.onCallBack(false);
            }
        }

    }


}
