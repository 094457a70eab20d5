/*
 * A form for adding or editing a contact's name, organization, phone numbers, email, address,
 * position, description, avatar and card image. On create, a presenter reads the intent and calls
 * updatePageView to set up either the blank add layout or the pre-filled edit layout. Picking an
 * avatar or card opens a shared photo dialog, and the presenter pushes the chosen bitmaps back
 * through showUserIcon and showUserCard. Tapping the title-bar text builds a fresh ContactBean
 * from the trimmed fields, and the presenter checks it and saves it. The save button is disabled
 * while a save is in progress until the presenter turns it back on, and a successful save shows a
 * toast and lets the presenter finish the screen.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.detail.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.common_view.widget.edittext.LimitInputTextWatcher;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.user.view.PhotoChangeDialog;
import com.calnetor.irr.gongyong.modules.connection.detail.IContract;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.utils.GlideUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactEditActivity extends BaseTitleActivity implements IContract.IContactEditView, View.OnClickListener {

    CircleImageView mIvChangeIcon;
    ImageView mIvCard;
    FrameLayout mFlCardContainer;
    LinearLayout mLlAddCardContainer;
    EditText mEtName;
    EditText mEtInstitution;
    EditText mEtTelephone;
    EditText mEtEmail;
    EditText mEtPhone;
    EditText mEtAddress;
    EditText mEtJob;
    EditText mEtSummary;

    private IContract.IContactEditPresenter mPresenter;
    private PhotoChangeDialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // A new presenter is created only when none is set, so an existing one is kept rather than
        // replaced.
        if (mPresenter == null) {
            mPresenter = new ContactEditPresenter(this, this);
        }
        // The title bar's right text is the save action and is routed to onClick below.
        mTitleBar.setRightTextClickListener(this);
        // Each watcher gets a pattern that matches any character other than ASCII letters, digits
        // and CJK ideographs in the range 4E00 to 9FA5; the phone, email, address and job fields
        // get no such watcher.
        mEtName.addTextChangedListener(new LimitInputTextWatcher(mEtName, "[^a-zA-Z0-9\\u4E00-\\u9FA5]"));
        mEtInstitution.addTextChangedListener(new LimitInputTextWatcher(mEtInstitution, "[^a-zA-Z0-9\\u4E00-\\u9FA5]"));
        mEtSummary.addTextChangedListener(new LimitInputTextWatcher(mEtSummary, "[^a-zA-Z0-9\\u4E00-\\u9FA5]"));
        // This runs last, so every view field, listener and watcher is in place before the
        // presenter reads the intent and starts calling view methods.
        mPresenter.onCreate(this, getIntent());
    }

    private void initView() {
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtInstitution = (EditText) findViewById(R.id.et_institution);
        mEtTelephone = (EditText) findViewById(R.id.et_telephone);
        mEtEmail = (EditText) findViewById(R.id.et_email);
        mEtSummary = (EditText) findViewById(R.id.et_summary);
        mEtPhone = (EditText) findViewById(R.id.et_land_line);
        mEtAddress = (EditText) findViewById(R.id.et_working_address);
        mEtJob = (EditText) findViewById(R.id.et_job);
        mLlAddCardContainer = (LinearLayout) findViewById(R.id.ll_addCardContainer);
        mIvCard = (ImageView) findViewById(R.id.iv_card);
        mFlCardContainer = (FrameLayout) findViewById(R.id.fl_cardContainer);
        mIvChangeIcon = (CircleImageView) findViewById(R.id.iv_changeIcon);

        mLlAddCardContainer.setOnClickListener(this::onViewClick);
        mIvCard.setOnClickListener(this::onViewClick);
        mIvChangeIcon.setOnClickListener(this::onViewClick);
        findViewById(R.id.iv_deleteCard).setOnClickListener(this::onViewClick);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_contact_edit;
    }


    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the superclass does, and it gets only the request
        // code and data, never the result code.
        mPresenter.onActivityResult(requestCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onViewClick(View v) {
        int id = v.getId();
        // Tapping the empty add area and tapping an existing card image lead to the same
        // add-or-replace flow; deleting goes through the confirmation dialog first.
        if (id == R.id.ll_addCardContainer) {
            mPresenter.addOrChangeContactCard();
        } else if (id == R.id.iv_card) {
            mPresenter.addOrChangeContactCard();
        } else if (id == R.id.iv_deleteCard) {
            deleteContactCardView();
        } else if (id == R.id.iv_changeIcon) {
            mPresenter.changeUserIcon();
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only the title bar's right text starts a save; any other view routed here is only tracked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rightTextView) {
            String name = mEtName.getText().toString().trim();
            String institution = mEtInstitution.getText().toString().trim();
            String position = mEtJob.getText().toString().trim();
            String phoneNumber = mEtTelephone.getText().toString().trim();
            String telephone = mEtPhone.getText().toString().trim();
            String emailAddress = mEtEmail.getText().toString().trim();
            String address = mEtAddress.getText().toString().trim();
            String description = mEtSummary.getText().toString().trim();

            // The bean is built fresh from the form, so anything the form does not hold, such as
            // the avatar, is not set here and is left to the presenter.
            ContactBean bean = new ContactBean();
            bean.setName(name);
            bean.setOrgName(institution);
            bean.setPhoneNumber(phoneNumber);
            bean.setEmail(emailAddress);
            bean.setPosition(position);
            bean.setTelephone(telephone);
            bean.setAddress(address);
            bean.setCdescription(description);

            // A hidden card frame means the card was deleted or never added, so the image URL is
            // cleared; when the frame is visible, the URL is left unset here.
            if (mFlCardContainer.getVisibility() != View.VISIBLE) {
                bean.setImageUrl("");
            }
            if (mPresenter.checkUserInfo(bean)) {
                // The button is disabled before saving to block repeat taps; it only becomes
                // clickable again when the presenter calls setSaveButtonClickable.
                mTitleBar.getRightTextView().setClickable(false);
                mPresenter.saveContactInfo(bean);
            }
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showChangeIconPopView() {
        // The same lazily created dialog is shared with showChangeContactView, and it is shown
        // only when it is not already on screen, so repeated taps do not stack dialogs.
        if (mDialog == null) {
            mDialog = new PhotoChangeDialog(this);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void showUserIcon(Bitmap bitmap) {
        // A null bitmap is ignored, so the previous avatar stays in place.
        if (bitmap != null) {
            mIvChangeIcon.setImageBitmap(bitmap);
        }
    }

    @Override
    public void showUserCard(Bitmap bitmap) {
        // A null bitmap is ignored; a real one replaces the add prompt with the card frame, which
        // also makes the next save keep the card.
        if (bitmap != null) {
            mLlAddCardContainer.setVisibility(View.GONE);
            mFlCardContainer.setVisibility(View.VISIBLE);
            mIvCard.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setSaveButtonClickable(boolean clickable) {
        // The change takes effect after 500 ms; the clickable argument is captured for the posted
        // runnable.
        mTitleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTitleBar.getRightTextView().setClickable(clickable);
            }
        }, 500);
    }

    @Override
    public void deleteContactCardView() {
        // Only the positive button removes the card, by hiding the frame and showing the add
        // prompt again, and this only changes the view. The next save then clears the image URL
        // because the frame is hidden. The dialog is not cancelable, so it can only be closed
        // through one of its two buttons.
        new AlertDialog.Builder(this, R.style.Irr_Theme_Dialog_Alert)
                .setMessage("确定删除联系人名片吗？")
                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mFlCardContainer.setVisibility(View.GONE);
                        mLlAddCardContainer.setVisibility(View.VISIBLE);
                        ViewClickHookAop.trackDialog(dialog, which);
                        SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .setCancelable(false)
                .show();
    }

    @Override
    public void showChangeContactView() {
        if (mDialog == null) {
            mDialog = new PhotoChangeDialog(this);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void updatePageView(EType type, ContactBean contactBean) {
        // Any type other than ADD or EDIT leaves the page unchanged.
        switch (type) {
            default:
                break;
            case ADD:
                mLlAddCardContainer.setVisibility(View.VISIBLE);
                mFlCardContainer.setVisibility(View.GONE);
                break;
            case EDIT:
                mTitleBar.setTitleText(getString(R.string.edit_friend));
                // Only non-empty values are written, so blank bean fields leave whatever the
                // layout already holds. The card frame is shown only when the image URL is
                // non-empty, and a null bean falls back to the add layout.
                if (contactBean != null) {
                    if (!TextUtils.isEmpty(contactBean.getName())) {
                        mEtName.setText(contactBean.getName());
                    }
                    if (!TextUtils.isEmpty(contactBean.getOrgName())) {
                        mEtInstitution.setText(contactBean.getOrgName());
                    }
                    if (!TextUtils.isEmpty(contactBean.getPhoneNumber())) {
                        mEtTelephone.setText(contactBean.getPhoneNumber());
                    }
                    if (!TextUtils.isEmpty(contactBean.getEmail())) {
                        mEtEmail.setText(contactBean.getEmail());
                    }
                    if (!TextUtils.isEmpty(contactBean.getPosition())) {
                        mEtJob.setText(contactBean.getPosition());
                    }
                    if (!TextUtils.isEmpty(contactBean.getTelephone())) {
                        mEtPhone.setText(contactBean.getTelephone());
                    }
                    if (!TextUtils.isEmpty(contactBean.getAddress())) {
                        mEtAddress.setText(contactBean.getAddress());
                    }
                    if (!TextUtils.isEmpty(contactBean.getCdescription())) {
                        mEtSummary.setText(contactBean.getCdescription());
                    }
                    if (!TextUtils.isEmpty(contactBean.getAvatar())) {
                        GlideUtils.displayAvatar(this, mIvChangeIcon, contactBean.getAvatar());
                    }
                    if (!TextUtils.isEmpty(contactBean.getImageUrl())) {
                        mLlAddCardContainer.setVisibility(View.GONE);
                        mFlCardContainer.setVisibility(View.VISIBLE);
                        GlideUtils.displayImage(this, mIvCard, contactBean.getImageUrl());
                    }else{
                        mLlAddCardContainer.setVisibility(View.VISIBLE);
                        mFlCardContainer.setVisibility(View.GONE);
                    }
                } else {
                    mLlAddCardContainer.setVisibility(View.VISIBLE);
                    mFlCardContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void showErrorView(String error) {
        ToastUtils.showShortToastSafe(this, error);
    }

    @Override
    public void showSuccessView(String success) {
        // The toast is shown before the presenter is asked to close this screen.
        ToastUtils.showShortToastSafe(this, success);
        mPresenter.finishActivity(this);
    }


    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass tears down the activity.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading(String... loadingText) {
        // Any text passed in is ignored, and an empty message is always shown.
        showWaitDialog("");
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }
}
