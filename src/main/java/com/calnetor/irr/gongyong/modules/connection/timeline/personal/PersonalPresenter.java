/*
 * Loads the contact for an account and pushes it to the personal page. The contact comes from
 * ContactManager's cache when present. Otherwise a full contact request is made, and the lookup is
 * repeated in its callback. Either way setHeader runs before setFragment.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;

class PersonalPresenter implements IPersonalContract.IPresenter {

    private Context mContext;
    private IPersonalContract.IView mPersonalView;
    private String mAccount;

    PersonalPresenter(Context context, IPersonalContract.IView view, String account) {
        mContext = context;
        mPersonalView = view;
        mAccount = account;
    }

    @Override
    public void start() {
        startRequest();
    }

    @Override
    public void openDetail(ContactBean bean) {
        // The activity passed as mContext is the context used to navigate to the contact detail
        // route.
        ARouter.getInstance().build("/contact/person/detail")
                .withParcelable("bundle_contact_bean", bean)
                .navigation(mContext);
    }

    public void startRequest() {
        final ContactBean contactBean = ContactManager.INSTANCE.getContactBean(mAccount);
        if (contactBean != null) {
            mPersonalView.setHeader(contactBean);
            mPersonalView.setFragment();
        } else {
            ContactManager.INSTANCE.requestContactAllByTimestamp(new CallBackListener() {
                @Override
                public void callbackMethod(Object object) {
                    // A null callback result ends the flow with no header and no tabs started. A
                    // non-null result does not ensure the account is now known, so setHeader may
                    // get null, and the activity then keeps its intent values.
                    if (object != null) {
                        ContactBean contactBean = ContactManager.INSTANCE.getContactBean(mAccount);
                        mPersonalView.setHeader(contactBean);
                        mPersonalView.setFragment();
                    }
                }
            });
        }
    }
}
