/*
 * Shows a contact's detail page: a header with avatar, name, organization and an optional card
 * image, a list of detail rows, and either one bottom button or a pair of bottom buttons. The
 * contact and analyst beans arrive as intent extras and go to a presenter, which then calls back
 * into this activity's view methods to fill the header, pick the button layout and set the
 * title-bar action. Taps on the bottom buttons go back to the presenter, and results from screens
 * opened with request codes 100 or 2 make the presenter reload through resetBean.
 */
package com.calnetor.irr.gongyong.modules.connection.detail.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseStringBeanLinearListActivity;
import com.calnetor.baseapp.contract.IPageContract;
import com.calnetor.irr.gongyong.comm.view.holder.StringListHolder;
import com.calnetor.baseapp.view.holder.bean.StringTagsBean;
import com.calnetor.irr.gongyong.modules.connection.common.HeaderView;
import com.calnetor.irr.gongyong.modules.contact.model.bean.AnalystBean;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.utils.GlideUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ContactPersonTypeActivity extends BaseStringBeanLinearListActivity<PersonCellBean,
        StringListHolder<StringTagsBean, PersonCellBean>> implements IContract.IView {
    LinearLayout mLlBtnContainer;
    TextView mTvContent1;
    TextView mTvContent2;
    TextView mTvContent3;
    HeaderView mVHeader;
    FrameLayout llCardContainer;
    ImageView ivCard;

    /**
     * Built in createPagePresenter and used by the click handler and onActivityResult, so both
     * depend on createPagePresenter having run first.
     */
    protected IContract.IPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarFontColor(R.color.color_B1);
    }

    @Override
    protected IPageContract.IPagePresenter<PersonCellBean> createPagePresenter() {
        // The views are looked up before the presenter is built, so every field is set by the time
        // the presenter is returned and can call back into the view.
        mVHeader = findViewById(R.id.v_header);
        mTvContent2 = findViewById(R.id.tv_content2);
        mTvContent3 = findViewById(R.id.tv_content3);
        mLlBtnContainer = findViewById(R.id.ll_btn_container);
        mTvContent1 = findViewById(R.id.tv_content1);
        ivCard = findViewById(R.id.iv_card);
        llCardContainer = findViewById(R.id.ll_card_container);

        mTvContent2.setOnClickListener(this::onViewClick);
        mTvContent3.setOnClickListener(this::onViewClick);
        mTvContent1.setOnClickListener(this::onViewClick);

        // Each bean is null when its extra is missing, so the presenter must handle a null
        // contact, a null analyst, or both.
        mPresenter = createPresenter(getIntent().hasExtra("bundle_contact_bean") ? (ContactBean) getIntent().getParcelableExtra("bundle_contact_bean") : null,
                getIntent().hasExtra("bundle_analyst_bean") ? (AnalystBean) getIntent().getParcelableExtra("bundle_analyst_bean") : null);
        return mPresenter;
    }

    /**
     * An overridable hook, so a subclass can supply a different presenter for the same two beans.
     */
    protected IContract.IPresenter createPresenter(ContactBean contactBean, AnalystBean analystBean) {
        return new Presenter(this, this, contactBean, analystBean);
    }

    @Override
    protected View createHolderView() {
        return View.inflate(this, R.layout.layout_cantact_person_item_view, null);
    }

    @Override
    protected StringListHolder<StringTagsBean, PersonCellBean> createHolder(View view) {
        return new StringListHolder<>(this, view);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_contact_person_new;
    }

    @Override
    public void setHead(String icon, String name,
                        String organization, boolean isMemberOfBasics, String imageUrl) {
        mVHeader.setIcon(icon).setName(name)
                .setOrganization(organization)
                .setCelebrity(isMemberOfBasics);
        // The card frame is only ever made visible here and is never hidden again, so once a later
        // call has shown it, an empty imageUrl leaves it showing.
        if (!TextUtils.isEmpty(imageUrl)){
            llCardContainer.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(this,ivCard,imageUrl);
        }
    }

    @Override
    public void setSingleBtn(String content) {
        mLlBtnContainer.setVisibility(View.GONE);
        mTvContent1.setVisibility(View.VISIBLE);
        mTvContent1.setText(content);
    }

    @Override
    public void setDoubleBtn(String leftBtnText, String rightButtonText) {
        mLlBtnContainer.setVisibility(View.VISIBLE);
        mTvContent1.setVisibility(View.GONE);
        mTvContent2.setText(leftBtnText);
        mTvContent3.setText(rightButtonText);
    }

    @Override
    public void setRightTitleText(String content, View.OnClickListener l) {
        // Shows a text action and hides the icon button; setRightBtn does the opposite, so the
        // most recent of the two calls decides what the title bar shows.
        mTitleBar.setRightTextVisible(true);
        mTitleBar.setRightText(content);
        mTitleBar.setRightButtonVisible(false);
        mTitleBar.getRightTextView().setOnClickListener(l);
    }

    @Override
    public void setRightBtn(View.OnClickListener l) {
        mTitleBar.setRightTextVisible(false);
        mTitleBar.setRightButtonResource(R.drawable.ic_edit_dark);
        mTitleBar.setRightButtonVisible(true);
        mTitleBar.setRightButtonClickListener(l);
    }

    public void onViewClick(View v) {
        // A hidden button is ignored, so the presenter only hears about taps on the layout that is
        // currently shown, but both tracking calls still run for every tap.
        if (v.getVisibility() == View.VISIBLE) {
            int id = v.getId();
            if (id == R.id.tv_content2) {
                mPresenter.onLeftBtnClicked(v);
            } else if (id == R.id.tv_content3) {
                mPresenter.onRightBtnClicked(v);
            } else if (id == R.id.tv_content1) {
                mPresenter.onSingleBtnClicked(v);
            }
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For request code 100 the presenter gets the returned contact bean, but only when the
        // result intent carries that extra; for code 2, any non-null result resets the presenter
        // with a null bean.
        if (requestCode == 100){
            if (intent != null && intent.hasExtra("bundle_contact_bean")){
                ContactBean contactBean = intent.getParcelableExtra("bundle_contact_bean");
                mPresenter.resetBean(contactBean);
            }
        }
        if (requestCode == 2){
            if (intent != null){
                mPresenter.resetBean(null);
            }
        }
    }
}
