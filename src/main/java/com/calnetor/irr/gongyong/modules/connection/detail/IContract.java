/*
 * Defines the presenter and view contracts for the contact edit and person detail screens. Both
 * presenters extend NetCallBack and CallBackListener, so the model can report results to them
 * directly. Both follow the activity through onCreate, onResume, onActivityResult and onDestroy.
 * The edit side declares checks, saving, and icon and card changes. The person side declares
 * details, deleting, unfollowing, editing, card and phone calls.
 */
package com.calnetor.irr.gongyong.modules.connection.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.view.inter.ILoadingView;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.connection.detail.edit.EType;
import com.calnetor.irr.gongyong.modules.connection.detail.person.EPersonType;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;

public interface IContract {

    interface IContactEditPresenter extends NetCallBack, CallBackListener {

        void onCreate(Context context, Intent intent);

        void onResume();

        void onActivityResult(int requestCode, Intent data);

        void changeUserIcon();

        void saveContactInfo(ContactBean bean);

        void addOrChangeContactCard();

        void onDestroy();

        boolean checkUserInfo(ContactBean bean);

        void finishActivity(BaseActivity activity);

    }

    /**
     * Extends ILoadingView, unlike IPersonView, which declares its own calls to show and hide
     * progress.
     */
    interface IContactEditView extends ILoadingView {

        void updatePageView(EType type, ContactBean bean);

        void showUserIcon(Bitmap bitmap);

        void showUserCard(Bitmap bitmap);

        void showSuccessView(String msg);

        void showErrorView(String msg);

        void setSaveButtonClickable(boolean clickable);

        void showChangeIconPopView();

        void showChangeContactView();

        void deleteContactCardView();

    }

    interface IPersonPresenter extends NetCallBack, CallBackListener {

        void onCreate(Context context, Intent intent);

        void onResume();

        void onActivityResult(int requestCode, Intent data);

        void onDestroy();

        void initPage(EPersonType type);

        void checkDetail();

        void deleteFriend();

        void onButtonClick();

        void cancelFollow();

        void onEditClick();

        void jumpCard();

        void callPhone();

        void handIntent(Intent intent);
    }

    interface IPersonView {

        void initPageView(EPersonType type);

        void setUserInfoView(EPersonType type, ContactBean bean);

        void showCallPhonePopView();

        void showProgressView();

        void hideProgressView(String mobile);

        void showDeleteView(EPersonType type);

        void showSuccess(String msg);

    }

}
