/*
 * A presenter for an analyst page: it loads the analyst's profile, pushes it into the view and
 * toggles the follow state. Requests go through a lazily built AnalystRequestManager, with this
 * presenter passed twice because it is both the NetCallBack and the InitService. networkFinished
 * dispatches on the operation path and reads the profile from mService, which initService creates.
 * Follow state is not stored here but read from ContactManager on each check. After a follow or
 * unfollow, the contact list is re-requested before the view changes. mBean holds the last loaded
 * profile, which follow and openDetail need.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.bdb.rrp.common.pb.bean.KMapExternalReportInfoProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.contact.model.AnalystRequestManager;
import com.calnetor.irr.gongyong.modules.contact.model.AnalystService;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.AnalystBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.trello.rxlifecycle2.LifecycleProvider;

public class AnalystPresenter implements IAnalystContract.IPresenter {

    private IAnalystContract.IView mAnalystView;
    private AnalystRequestManager mRequestManager;
    private AnalystService mService;
    private Context mContext;
    /**
     * The analyst id is used by every request and by the follow-state lookup.
     */
    private String mId;
    /**
     * Null until the info response arrives. While it is null, follow does nothing.
     */
    private AnalystBean mBean;

    AnalystPresenter(Context context, IAnalystContract.IView view, String id) {
        mContext = context;
        mAnalystView = view;
        mId = id;
    }

    @Override
    public void start() {
        startRequest();
    }

    @Override
    public void onFollow() {
        // The direction is taken from the ContactManager state, not from a UI flag, so a tap flips
        // whatever that lookup reports.
        boolean isFollow = checkFollowState();
        if (isFollow) {
            unFollow();
        } else {
            follow();
        }
    }

    @Override
    public void openDetail(ContactBean bean) {
        // Opens the person-detail route for result with request code 1, carrying both the contact
        // and the loaded analyst profile. mContext has to be an Activity, or the cast throws
        // ClassCastException.
        ARouter.getInstance().build("/contact/person/detail")
                .withParcelable("bundle_contact_bean", bean)
                .withParcelable("bundle_analyst_bean", mBean)
                .navigation((Activity)mContext, 1);
    }

    /**
     * 校验是否关注
     * @return boolean
     */
    public boolean checkFollowState() {
        ContactBean contactBean = ContactManager.INSTANCE.getAnalyst(mId, "4");
        // Counts as followed only when an entry exists for this id and its user type is 4. A
        // missing entry counts as not followed.
        return contactBean != null && contactBean.getUserType() == 4;
    }

    /**
     * 关注
     */
    private void follow() {

        // The name and organization come from the loaded profile, so a follow attempted before the
        // info response arrives is ignored.
        if (mBean != null) {
            String id = mId;
            String name = mBean.getAuthorName();
            String orgName = mBean.getOrganization();
            getRequestManager().attentToAAnalyst(this, this, id, name, orgName, getLifecycleProvider());
        }

    }

    /**
     * 取消关注
     */
    private void unFollow() {
        String id = mId;
        getRequestManager().unattentToAAnalyst(this, this, id, getLifecycleProvider());
    }

    /**
     * 开始请求分析师信息 并进行处理
     */
    public void startRequest() {
        getRequestManager().getAnalystInfo(this, this, mId, getLifecycleProvider());
    }

    /**
     * Returns mContext as a LifecycleProvider when it implements that interface, otherwise null.
     * The request calls receive this value either way.
     */
    LifecycleProvider getLifecycleProvider() {
        LifecycleProvider lifecycleProvider = null;
        if (mContext instanceof LifecycleProvider) {
            lifecycleProvider = (LifecycleProvider) mContext;
        }
        return lifecycleProvider;
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        // A non-positive code or a null business is dropped without any view update.
        if (code <= 0 || business == null) {
            return;
        }

        if (TextUtils.equals(operationType, "/whitelist/externalReport/author")) {
            KMapExternalReportInfoProto.KMapExternalReportBasicInfo basicBean = mService.getBasicInfo();
            if (basicBean != null) {
                AnalystBean bean = new AnalystBean();

                // 数据
                bean.setId(basicBean.getId());
                //是否是新财富
                bean.setNewFortune(basicBean.getIsNewFortune());
                //分析师姓名
                bean.setAuthorName(basicBean.getAuthorName());
                //教育历史
                bean.setEducation(basicBean.getEducation());
                //证书
                bean.setCertificate(basicBean.getCertificate());
                //邮箱
                bean.setEmail(basicBean.getEmail());
                //电话
                bean.setTelephone(basicBean.getTelephone());
                //机构
                bean.setOrganization(basicBean.getOrganization());
                //职位
                bean.setPosition(basicBean.getPosition());
                //是否为优质分析师
                bean.setCelebrity(basicBean.getIsCelebrity());
                //微信
                bean.setWechatID(basicBean.getWechatID());
                // Stored before the view calls so that later follow and openDetail calls use this
                // profile.
                mBean = bean;
                // When isNewFortune is true the view gets setFragment, otherwise setView. The
                // header and the follow state are set in both cases.
                if (bean.isNewFortune()) {
                    mAnalystView.setFragment(bean);
                } else {
                    mAnalystView.setView(bean);
                }
                mAnalystView.setHeader(bean);
                mAnalystView.setFollow(checkFollowState());

            }
        } else if (TextUtils.equals(operationType, "/account/attentToAAnalyst")) {

            // The button is not updated on the request's result directly. The contact list is
            // re-requested first, and only a non-null answer other than "no" marks the analyst as
            // followed and shows a message.
            ContactManager.INSTANCE.requestContactAfterOperate("7", new CallBackListener() {
                @Override
                public void callbackMethod(Object object) {
                    if (object == null || "no".equals(object)) {
                        return;
                    }
                    mAnalystView.setFollow(true);
                    mAnalystView.showMessage("");
                }
            });

        } else if (TextUtils.equals(operationType, "/account/unattentToAAnalyst")) {

            // Same refresh as for follow, but a successful answer only clears the follow state,
            // with no message.
            ContactManager.INSTANCE.requestContactAfterOperate("7", new CallBackListener() {
                @Override
                public void callbackMethod(Object object) {
                    if (object == null || "no".equals(object)) {
                        return;
                    }
                    mAnalystView.setFollow(false);
                }
            });

        }
    }

    /**
     * Failed requests leave the view as it was.
     */
    @Override
    public void onErrorResponse(String operationType, String error, String tag, Throwable throwable) {

    }

    public AnalystRequestManager getRequestManager() {
        // Created on first use and reused for every later request.
        if (mRequestManager == null) {
            mRequestManager = new AnalystRequestManager();
        }
        return mRequestManager;
    }

    @Override
    public BaseBusinessProcess initService() {
        // Creates the service once and returns the same instance afterwards. networkFinished reads
        // the author profile from it.
        if (mService == null) {
            mService = new AnalystService();
        }
        return mService;
    }
}
