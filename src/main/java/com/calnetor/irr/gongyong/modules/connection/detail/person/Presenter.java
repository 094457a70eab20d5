/*
 * Drives the person detail screen for three contact kinds told apart by user type: colleague
 * (TONG_SHI), analyst (QUAN_SHANG) and other contact (OTHER). start redraws the whole screen from
 * mBean and mAnalystBean: setHead fills the header, setDetailList builds the info rows, and then
 * buttons and title actions are chosen by kind. Analyst data can arrive later through
 * ContactManager.getAnalystInfo, whose callback stores it and calls start again. Button handlers
 * use ARouter to open other screens, delete a contact, or follow and unfollow an analyst. On
 * follow and unfollow, the ContactManager callbacks update the button labels and the activity
 * result.
 */
package com.calnetor.irr.gongyong.modules.connection.detail.person;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.CallBackListener;
import com.calnetor.baseapp.presenter.BasePagePresenter;
import com.calnetor.baseapp.tools.DYToast;
import com.calnetor.baseapp.view.holder.bean.StringTagsBean;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.AnalystActivity;
import com.calnetor.irr.gongyong.modules.contact.model.ContactManager;
import com.calnetor.irr.gongyong.modules.contact.model.bean.AnalystBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

class Presenter extends BasePagePresenter<PersonCellBean> implements IContract.IPresenter {

    /**
     * mBean may be null; start, setHead and setDetailList then draw nothing for it, while the
     * button handlers expect it to be set.
     */
    protected IContract.IView mView;
    protected ContactBean mBean;
    /**
     * Analyst details come from the constructor or later from getAnalystInfo. When set, they take
     * priority over mBean for the header name and organization, the landline and the email.
     */
    AnalystBean mAnalystBean;

    /**
     * Stores the view, the contact and the optional analyst data; nothing is drawn until start
     * runs.
     */
    public Presenter(Context context, IContract.IView view, ContactBean bean, AnalystBean analystBean) {
        super(context, view);
        mView = view;
        mBean = bean;
        mAnalystBean = analystBean;
        // Registers this presenter for row taps, so onItemClick receives them.
        mView.setOnItemClickListener(this);
    }

    /**
     * No page requests are made; the detail rows are built locally in setDetailList.
     */
    @Override
    protected void startRequest(int curPage, int pageSize) {

    }

    @Override
    public void resetBean(ContactBean bean) {
        // A null bean keeps the current contact. Either way the screen is redrawn, through a
        // subclass's start where it is overridden.
        if(bean != null){
            mBean = bean;
        }
        start();
    }

    @Override
    public void start() {
        // The header and rows are rebuilt on every call, including the rerun after analyst data
        // loads.
        setHead();
        setDetailList();
        if(null != mBean){
            // Colleagues get a single remind button. The analyst type is matched through
            // EPersonType.getEPersonType, the other types by comparing getType values. A type
            // matching none of them gets no buttons.
            if(mBean.getUserType() == EPersonType.TONG_SHI.getType()){
                mView.setSingleBtn(getString(R.string.remind_him));
            }else if (EPersonType.getEPersonType(mBean.getUserType()) == EPersonType.QUAN_SHANG) {
                // A non-null lookup labels the follow button cancel_follow, and null labels it
                // add_attention_2. isZuHu users also get share_to_tong_shi as a left button.
                ContactBean bean = ContactManager.INSTANCE.getAnalyst(mBean.getCid(), String.valueOf(mBean.getUserType()));
                if(CurrentUser.getInstance().isZuHu()){
                    mView.setDoubleBtn(getString(R.string.share_to_tong_shi), bean != null ? getString(R.string.cancel_follow) : getString(R.string.add_attention_2));
                }else {
                    mView.setSingleBtn(bean != null ? getString(R.string.cancel_follow) : getString(R.string.add_attention_2));
                }

                // 判断上一个页面有没有AnalystActivity，如果有，在右边不显示"看活动"
                int count = 0;
                // Only a BaseActivity view is counted. For any other view, count stays 0 and the
                // watch_activity action is always added.
                if (mView instanceof BaseActivity){
                    count = BaseApp.getInstance().getActivityCount(AnalystActivity.class);
                }
                if (count <= 0){
                    mView.setRightTitleText(getString(R.string.watch_activity), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mBean != null){
                                // Opens the analyst detail route for this contact's name and id,
                                // with request code 2.
                                ARouter.getInstance().build("/contact/analyst/detail")
                                        .withString("bundleAuthorName", mBean.getName())
                                        .withString("bundleAuthorId", mBean.getCid())
                                        .navigation((Activity) mContext, 2);
                            }
                        }
                    });
                }
                // Analyst details are fetched once: the callback sets mAnalystBean, so the rerun
                // of start skips this block. Results that arrive after the view is gone are
                // ignored.
                if (mAnalystBean == null){
                    ContactManager.INSTANCE.getAnalystInfo(mBean.getCid(), new CallBackListener() {
                        @Override
                        public void callbackMethod(Object o) {
                            if (mView.isReady() && o instanceof AnalystBean) {
                                mAnalystBean = (AnalystBean) o;
                                // The rerun rebuilds the header and rows with the analyst's name,
                                // organization, honor, certificate and education.
                                start();
                            }
                        }
                    });
                }
            }else if(mBean.getUserType() == EPersonType.OTHER.getType()){
                // Other contacts get a delete button and a right button. The right button opens
                // the edit screen with request code 100 and logs the edit action.
                mView.setSingleBtn(getString(R.string.delete_friends));
                mView.setRightBtn(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/contact/person/edit")
                                .withParcelable("bundle_contact_bean", mBean)
                                .navigation((Activity) mContext, 100);
                        AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.CONTACTS_OF_OTHER_EDIT_CARD);
                    }
                });
            }
        }
    }

    @Override
    public void onCellClicked(PersonCellBean personCellBean) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Fills the header. Colleague avatars are paths appended to Config's user login URL; other
     * avatars are used as given. Example with no analyst data: the name is mBean's name and the
     * position is empty. With user type 2 the position falls back to mBean's org name, and user
     * type 1 uses ContactManager's company instead.
     */
    void setHead() {
        if (null != mBean) {
            String imageUrl;
            if (mBean.getUserType() == EPersonType.TONG_SHI.getType()) {
                imageUrl = Config.INSTANCE.getUserloginUrl() + mBean.getAvatar();
            } else {
                imageUrl = mBean.getAvatar();
            }
            String name = mAnalystBean != null ? mAnalystBean.getAuthorName() : mBean.getName();
            String position = mAnalystBean != null ? mAnalystBean.getOrganization() : "";
            if (TextUtils.isEmpty(position)){
                if (mBean.getUserType() == 1){
                    position = ContactManager.INSTANCE.getCompany();
                }else if (mBean.getUserType() == 2){
                    position = mBean.getOrgName();
                }
            }
            // The signature flag needs analyst data that is loaded and marked as celebrity; the
            // signature image URL always comes from mBean.
            boolean isSignature = mAnalystBean != null && mAnalystBean.isCelebrity();
            mView.setHead(imageUrl, name, position, isSignature, mBean.getImageUrl());
        }
    }

    /**
     * Tapping a phone or landline row starts a call. Rows with no number, or showing the no_data
     * text, do nothing. ACTION_CALL dials directly, which Android allows only with the CALL_PHONE
     * permission granted; without it the dialer opens with the number (ACTION_DIAL).
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the view's current list, which setDetailList fills.
        List<PersonCellBean> list = mView.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        PersonCellBean bean = list.get(position);

        // In the rows setDetailList builds, only phone and landline set a number. Every other row
        // keeps the default empty string and is skipped here.
        if(!TextUtils.isEmpty(bean.getPhoneNumber()) && !bean.getPhoneNumber().equals(mContext.getString(R.string.no_data))){
            Intent intent = new Intent();
            intent.setAction(ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                    ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + bean.getPhoneNumber()));
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onSingleBtnClicked(View view) {
        // Colleagues go to the at-someone screen, and other contacts get a delete confirmation.
        // Analysts toggle follow through onRightBtnClicked.
        if(mBean.getUserType() == EPersonType.TONG_SHI.getType()){
            ARouter.getInstance().build("/contact/person/atsomeone")
                    .withParcelable("bundle_contact_bean", mBean)
                    .navigation();
        }else if(mBean.getUserType() == EPersonType.OTHER.getType()){
            // The dialog is not cancelable, so only the delete or cancel button closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Irr_Theme_Dialog_Alert);
            builder.setMessage(R.string.is_delete_contact)
                    .setPositiveButton(getString(R.string.delete),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    if (mBean != null && !TextUtils.isEmpty(mBean.getCid())){
                                        mView.showLoading();
                                        // On success the screen is finished and a toast is shown.
                                        ContactManager.INSTANCE.sendDeleteContactRequest(mBean.getCid(), new CallBackListener() {
                                            @Override
                                            public void callbackMethod(Object o) {
                                                if (mView.isReady()) {
                                                    mView.finish();
                                                    DYToast.makeText(mContext,mContext.getString(R.string.delete_friends_sucess),Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                }
                            })
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setCancelable(false)
                    .show();
        }else if (EPersonType.getEPersonType(mBean.getUserType()) == EPersonType.QUAN_SHANG){
            // Analysts reuse the follow toggle, which matches the single follow button start shows
            // for users who are not isZuHu.
            onRightBtnClicked(view);
        }
    }

    @Override
    public void onLeftBtnClicked(View view) {
        // In this presenter the left button appears only through setDoubleBtn in the analyst
        // layout, and it opens the share screen with the contact.
        ARouter.getInstance().build("/contact/remind/person/share")
                .withParcelable("bundle_contact_bean", mBean)
                .navigation();
    }

    @Override
    public void onRightBtnClicked(View view) {
        // The same lookup that start used picks the action: a found entry asks to unfollow, and
        // none follows directly.
        ContactBean bean = ContactManager.INSTANCE.getAnalyst(mBean.getCid(), String.valueOf(mBean.getUserType()));
        if (bean != null){
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Irr_Theme_Dialog_Alert);
            builder.setMessage(getString(R.string.is_cancel_follow))
                    .setPositiveButton(getString(R.string.cancel_attention),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    mView.showLoading();
                                    if (mBean != null && !TextUtils.isEmpty(mBean.getCid())){
                                        ContactManager.INSTANCE.unattentToAAnalyst(mBean.getCid(), new CallBackListener() {
                                            @Override
                                            public void callbackMethod(Object o) {
                                                // After unfollowing, result code 1 carries
                                                // mAnalystBean back to the caller. The button is
                                                // relabeled add_attention_2 without redrawing the
                                                // page.
                                                if (mView.isReady()) {
                                                    mView.hideLoading();
                                                    Intent intent = new Intent();
                                                    intent.putExtra("bundle_analyst_bean", mAnalystBean);
                                                    mView.setResult(1, intent);
                                                    if(CurrentUser.getInstance().isZuHu()){
                                                        mView.setDoubleBtn(getString(R.string.share_to_tong_shi), getString(R.string.add_attention_2));
                                                    }else {
                                                        mView.setSingleBtn(getString(R.string.add_attention_2));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            })
                    .setNegativeButton(getString(R.string.continue_attention), null)
                    .setCancelable(false)
                    .show();
        }else {
            // Following sends mBean's own fields, whereas NotifyPresenter sends mAnalystBean's. On
            // success, result 1 is set and the button reads cancel_follow.
            if (mBean != null && !TextUtils.isEmpty(mBean.getCid())){
                mView.showLoading();
                ContactManager.INSTANCE.attentToAAnalyst(mBean.getCid(),
                        mBean.getName(),
                        mBean.getOrgName(),
                        mBean.getPosition(),
                        mBean.getTelephone(),
                        mBean.getAddress(),
                        mBean.getEducation(), new CallBackListener() {
                            @Override
                            public void callbackMethod(Object o) {
                                if (mView.isReady()) {
                                    mView.hideLoading();
                                    Intent intent = new Intent();
                                    intent.putExtra("bundle_analyst_bean", mAnalystBean);
                                    mView.setResult(1, intent);
                                    if(CurrentUser.getInstance().isZuHu()){
                                        mView.setDoubleBtn(getString(R.string.share_to_tong_shi), getString(R.string.cancel_follow));
                                    }else {
                                        mView.setSingleBtn(getString(R.string.cancel_follow));
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Builds the detail rows: rows specific to the kind come first, then phone, landline, email,
     * address and summary for every contact. An analyst gets 3 + 5 = 8 rows, a colleague 2 + 5 =
     * 7, another contact 6, and an unmatched type 5. Each row pairs a label with an icon and a
     * value passed through GlobalUtil.formatStrEmpty.
     */
    void setDetailList() {
        if (null != mBean) {
            List<PersonCellBean> stringBeansList = new ArrayList<>();

            if(mBean.getUserType() == EPersonType.TONG_SHI.getType()){
                PersonCellBean bean1 = new PersonCellBean();
                bean1.add(new StringTagsBean(getString(R.string.job)+"：").setLeftRes(R.drawable.ic_position))
                        .add(new StringTagsBean(GlobalUtil.formatStrEmpty(mBean != null ? mBean.getPosition() : null)));
                stringBeansList.add(bean1);

                PersonCellBean bean2 = new PersonCellBean();
                bean2.add(new StringTagsBean(getString(R.string.highest_education)+"：").setLeftRes(R.drawable.ic_education))
                        .add(new StringTagsBean(GlobalUtil.formatStrEmpty(mBean != null ? mBean.getEducation() : null)));
                stringBeansList.add(bean2);
            }else if (EPersonType.getEPersonType(mBean.getUserType()) == EPersonType.QUAN_SHANG){
                // Analyst rows read only mAnalystBean, so until its fetch completes they show
                // formatStrEmpty of null.
                PersonCellBean honor = new PersonCellBean();
                honor.add(new StringTagsBean(getString(R.string.honor_received)+"：").setLeftRes(R.drawable.ic_honor))
                        .add(new StringTagsBean(GlobalUtil.formatStrEmpty(mAnalystBean != null ? mAnalystBean.getHonor() : null)));
                stringBeansList.add(honor);

                PersonCellBean certificate = new PersonCellBean();
                certificate.add(new StringTagsBean(getString(R.string.report_number)+"：").setLeftRes(R.drawable.ic_certificate_number_blue))
                        .add(new StringTagsBean(GlobalUtil.formatStrEmpty(mAnalystBean != null ? mAnalystBean.getCertificate() : null)));
                stringBeansList.add(certificate);

                PersonCellBean education = new PersonCellBean();
                education.add(new StringTagsBean(getString(R.string.highest_education)+"：").setLeftRes(R.drawable.ic_education))
                        .add(new StringTagsBean(GlobalUtil.formatStrEmpty(mAnalystBean != null ? mAnalystBean.getEducation() : null)));
                stringBeansList.add(education);

            }else if(mBean.getUserType() ==  EPersonType.OTHER.getType()){
                PersonCellBean bean1 = new PersonCellBean();
                bean1.add(new StringTagsBean(getString(R.string.job)+"：").setLeftRes(R.drawable.ic_position))
                        .add(new StringTagsBean(GlobalUtil.formatStrEmpty(mBean != null ? mBean.getPosition() : null)));
                stringBeansList.add(bean1);
            }

            String phoneName = mBean.getPhoneNumber();
            // setIsPhone makes this row and the landline row dialable, and both values are colored
            // color_B1.
            PersonCellBean bean3 = new PersonCellBean().setIsPhone(phoneName);
            bean3.add(new StringTagsBean(getString(R.string.telephone) + "：").setLeftRes(R.drawable.ic_telephone))
                    .add(new StringTagsBean(GlobalUtil.formatStrEmpty(phoneName)).setColor(ContextCompat.getColor(mContext, R.color.color_B1)));
            stringBeansList.add(bean3);

            // The landline uses the analyst's telephone whenever analyst data exists, even if that
            // value is empty.
            String landLineName = mAnalystBean != null ? mAnalystBean.getTelephone() : mBean.getTelephone();
            PersonCellBean bean4 = new PersonCellBean().setIsPhone(landLineName);
            bean4.add(new StringTagsBean(getString(R.string.land_line)+"：").setLeftRes(R.drawable.ic_landline))
                    .add(new StringTagsBean(GlobalUtil.formatStrEmpty(landLineName)).setColor(ContextCompat.getColor(mContext, R.color.color_B1)));
            stringBeansList.add(bean4);

            PersonCellBean bean5 = new PersonCellBean();
            // Email also prefers analyst data when it is loaded, while the address row always
            // reads mBean.
            bean5.add(new StringTagsBean(getString(R.string.email) +"：").setLeftRes(R.drawable.ic_mail))
                    .add(new StringTagsBean(GlobalUtil.formatStrEmpty(mAnalystBean != null ? mAnalystBean.getEmail() : mBean.getEmail())));
            stringBeansList.add(bean5);

            PersonCellBean bean6 = new PersonCellBean();
            bean6.add(new StringTagsBean(getString(R.string.working_address) +"：").setLeftRes(R.drawable.ic_address))
                    .add(new StringTagsBean(GlobalUtil.formatStrEmpty(mBean != null ? mBean.getAddress() : null)));
            stringBeansList.add(bean6);

            // The summary falls back to no_desc when empty and, as the last row, drops its bottom
            // divider.
            String detail = TextUtils.isEmpty(mBean.getCdescription()) ? getString(R.string.no_desc) : mBean.getCdescription();
            PersonCellBean bean8 = new PersonCellBean();
            bean8.add(new StringTagsBean(getString(R.string.summary)+"：").setLeftRes(R.drawable.ic_brief))
                    .add(new StringTagsBean(detail)).setBottomLine(false);
            stringBeansList.add(bean8);

            if (!stringBeansList.isEmpty()) {
                // The new rows are passed to onSuccess together with the view's current list, and
                // the result becomes the view's list.
                mView.setList(onSuccess(mView.getList(), stringBeansList, -1));
            }
        }
    }

}
