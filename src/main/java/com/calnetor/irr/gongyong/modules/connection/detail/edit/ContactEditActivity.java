/*
 * Runs the contact edit screen: it fills the form from a contact when editing, lets the user
 * change the avatar and the business card image, and saves. The view only collects input and shows
 * results; the presenter created in onCreate decides what to load, validates the bean and performs
 * the save, then calls back through the IContactEditView methods. The save button is the title
 * bar's right text: it is made unclickable when a save starts, and setSaveButtonClickable turns it
 * back on after a delay. Card visibility is shared state, because whether the card container is
 * visible at save time decides whether the image URL is cleared.
 */
package com.calnetor.irr.gongyong.modules.connection.detail.edit;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.view.LimitInputTextWatcher;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.connection.detail.IContract;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.modules.mine.view.PhotoChangeDialog;
import com.calnetor.irr.gongyong.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

@Route(path = "/contact/person/edit")
public class ContactEditActivity extends BaseTitleActivity implements IContract.IContactEditView, View.OnClickListener {
    @BindView(R.id.et_name)
    EditText mEtName;//修改名字
    @BindView(R.id.et_institution)
    EditText mEtInstitution;//修改机构
    @BindView(R.id.et_telephone)
    EditText mEtTelephone;//修改手机号
    @BindView(R.id.et_email)
    EditText mEtEmail;//修改邮箱
    @BindView(R.id.et_summary)
    EditText mEtSummary;//修改个人简介
    @BindView(R.id.et_land_line)
    EditText mEtPhone;//修改座机
    @BindView(R.id.et_working_address)
    EditText mEtAddress;//修改工作地址
    @BindView(R.id.et_job)
    EditText mEtJob;//修改工作
    @BindView(R.id.ll_addCardContainer)
    LinearLayout mLlAddCardContainer;//添加名片
    @BindView(R.id.iv_card)
    ImageView mIvCard;//名片图片
    @BindView(R.id.iv_deleteCard)
    ImageView mIvDeleteCard;//删除名片
    @BindView(R.id.fl_cardContainer)
    FrameLayout mFlCardContainer;//名片容器
    /**
     * Avatar view, bound with click handling, so tapping it asks the presenter to change the icon.
     */
    @BindView(R.id.iv_changeIcon)
    CircleImageView mIvChangeIcon;
    /**
     * Created once in onCreate; every lifecycle callback below dereferences it, so none of them
     * may run before onCreate.
     */
    private IContract.IContactEditPresenter mPresenter;
    /**
     * Created lazily and shared by the avatar and card pickers, so both use the same dialog
     * instance.
     */
    private PhotoChangeDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (mPresenter == null) {
            mPresenter = new ContactEditPresenter(this, this);
        }
        // The right title text acts as the save button; this activity is its listener, so taps
        // arrive in onClick(View).
        mTitleBar.setRightTextVisible(true);
        mTitleBar.setRightText(R.string.save);
        mTitleBar.setRightTextClickListener(this);
        //过滤字母、数字和汉字以外的字符
        mEtName.addTextChangedListener(new LimitInputTextWatcher(mEtName, "[^a-zA-Z0-9\\u4E00-\\u9FA5]"));
        mEtInstitution.addTextChangedListener(new LimitInputTextWatcher(mEtInstitution, "[^a-zA-Z0-9\\u4E00-\\u9FA5]"));
        mEtSummary.addTextChangedListener(new LimitInputTextWatcher(mEtSummary, "[^a-zA-Z0-9\\u4E00-\\u9FA5]"));
        // Runs after the bindings and input filters are attached, so any text the presenter pushes
        // into the fields passes through the watchers.
        mPresenter.onCreate(this, getIntent());
    }

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_contact_edit;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter receives only the request code and data, not the result code, and it is
        // called before the superclass handles the result.
        mPresenter.onActivityResult(requestCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.ll_addCardContainer, R.id.iv_card, R.id.iv_deleteCard, R.id.iv_changeIcon})
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_changeIcon:
                mPresenter.changeUserIcon();
                break;
            case R.id.ll_addCardContainer:
            case R.id.iv_card:
                mPresenter.addOrChangeContactCard();
                break;
            case R.id.iv_deleteCard:
                deleteContactCardView();
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Only the save text is handled here; every field is trimmed, so input of only spaces
        // reaches the bean as empty text.
        if (v.getId() == com.calnetor.irr.gongyong.R.id.rightTextView) {
            String username = mEtName.getText().toString().trim();
            String institution = mEtInstitution.getText().toString().trim();
            String job = mEtJob.getText().toString().trim();
            String telephone = mEtTelephone.getText().toString().trim();
            String landLine = mEtPhone.getText().toString().trim();
            String eMail = mEtEmail.getText().toString().trim();
            String workingAdd = mEtAddress.getText().toString().trim();
            String desc = mEtSummary.getText().toString().trim();

            ContactBean bean = new ContactBean();
            bean.setName(username);
            bean.setOrgName(institution);
            bean.setPhoneNumber(telephone);
            bean.setEmail(eMail);
            bean.setPosition(job);
            bean.setTelephone(landLine);
            bean.setAddress(workingAdd);
            bean.setCdescription(desc);
            // The card can be hidden by a confirmed delete or by the page setup, and in that case
            // the saved bean carries an empty image URL. When the card is visible, the URL is left
            // as the new bean sets it.
            if (mFlCardContainer.getVisibility() != View.VISIBLE) {
                bean.setImageUrl("");
            }

            // The button is disabled only after validation passes, so a rejected form stays
            // clickable; the presenter must call setSaveButtonClickable(true) for a second save to
            // be possible.
            if (mPresenter.checkUserInfo(bean)) {
                //保存期间禁止重复点击
                mTitleBar.getRightTextView().setClickable(false);
                mPresenter.saveContactInfo(bean);
            }
        }
    }

    /**
     * 修改头像弹窗
     */
    @Override
    public void showChangeIconPopView() {
        // Showing an already open dialog is skipped, so quick repeated taps don't stack dialogs.
        if (mDialog == null) {
            mDialog = new PhotoChangeDialog(this);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 修改后展示头像
     */
    @Override
    public void showUserIcon(Bitmap bitmap) {
        // A null bitmap keeps the current avatar.
        if (bitmap != null) {
            mIvChangeIcon.setImageBitmap(bitmap);
        }
    }

    /**
     * 修改或添加名片后显示
     */
    @Override
    public void showUserCard(Bitmap bitmap) {
        // A null bitmap leaves the card area as it was. A bitmap swaps the add placeholder for the
        // card container.
        if (bitmap != null) {
            mLlAddCardContainer.setVisibility(View.GONE);
            mFlCardContainer.setVisibility(View.VISIBLE);
            mIvCard.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setSaveButtonClickable(boolean b) {
        //延时500毫秒后设置保存按钮是否可点击
        mTitleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTitleBar.getRightTextView().setClickable(b);
            }
        }, 500);
    }

    /**
     * 删除名片确认弹窗
     */
    @Override
    public void deleteContactCardView() {
        // Confirming only hides the card locally; nothing is sent until save, where the hidden
        // container clears the image URL. Not cancelable, so only the two buttons close it.
        new AlertDialog.Builder(this, com.calnetor.irr.gongyong.R.style.Irr_Theme_Dialog_Alert)
                .setMessage("\u786e\u5b9a\u5220\u9664\u8054\u7cfb\u4eba\u540d\u7247\u5417\uff1f")
                .setPositiveButton(getString(com.calnetor.irr.gongyong.R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mFlCardContainer.setVisibility(View.GONE);
                        mLlAddCardContainer.setVisibility(View.VISIBLE);
                    }
                })
                .setNegativeButton(getString(com.calnetor.irr.gongyong.R.string.cancel), null)
                .setCancelable(false)
                .show();
    }

    /**
     * 显示选图弹窗
     */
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
    public void updatePageView(EType type, ContactBean bean) {
        switch (type) {
            //添加
            case ADD:
                mLlAddCardContainer.setVisibility(View.VISIBLE);
                mFlCardContainer.setVisibility(View.GONE);
                break;
            //编辑联系人
            case EDIT:
                mTitleBar.setTitleText(getString(com.calnetor.irr.gongyong.R.string.edit_friend));
                if (bean == null) {
                    mLlAddCardContainer.setVisibility(View.VISIBLE);
                    mFlCardContainer.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(bean.getName())) {
                        //联系人姓名
                    } else {
                        mEtName.setText(bean.getName());
                    }

                    if (TextUtils.isEmpty(bean.getOrgName())) {
                        //所属机构
                    } else {
                        mEtInstitution.setText(bean.getOrgName());
                    }

                    if (TextUtils.isEmpty(bean.getPhoneNumber())) {
                        //手机
                    } else {
                        mEtTelephone.setText(bean.getPhoneNumber());
                    }

                    if (TextUtils.isEmpty(bean.getEmail())) {
                        //邮箱
                    } else {
                        mEtEmail.setText(bean.getEmail());
                    }

                    if (TextUtils.isEmpty(bean.getPosition())) {
                        //职业
                    } else {
                        mEtJob.setText(bean.getPosition());
                    }

                    if (TextUtils.isEmpty(bean.getTelephone())) {
                        //座机
                    } else {
                        mEtPhone.setText(bean.getTelephone());
                    }

                    if (TextUtils.isEmpty(bean.getAddress())) {
                        //工作地址
                    } else {
                        mEtAddress.setText(bean.getAddress());
                    }

                    if (TextUtils.isEmpty(bean.getCdescription())) {
                        //个人简介
                    } else {
                        mEtSummary.setText(bean.getCdescription());
                    }

                    if (TextUtils.isEmpty(bean.getAvatar())) {
                        //头像
                    } else {
                        GlideUtils.displayAvatar(this, mIvChangeIcon, bean.getAvatar());
                    }

                    // A non-empty URL shows the card container and an empty one shows the
                    // placeholder, which sets what a later save sends.
                    if (!TextUtils.isEmpty(bean.getImageUrl())) {
                        mLlAddCardContainer.setVisibility(View.GONE);
                        mFlCardContainer.setVisibility(View.VISIBLE);
                        GlideUtils.displayImage(this, mIvCard, bean.getImageUrl());
                    } else {
                        mLlAddCardContainer.setVisibility(View.VISIBLE);
                        mFlCardContainer.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showErrorView(String msg) {
        DYToast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccessView(String msg) {
        DYToast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // The screen is closed only after a successful save; errors keep it open with the input
        // intact.
        mPresenter.finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading(String... args) {
        // Any arguments are ignored, and the wait dialog is always shown with an empty message.
        showWaitDialog("");
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

}
