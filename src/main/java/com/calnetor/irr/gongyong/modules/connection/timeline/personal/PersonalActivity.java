/*
 * Shows a person's page as three tabs (research reports, morning meetings, comments) under a
 * header with avatar, name and organization. onCreate reads the account, name and avatar from the
 * intent and creates the fragments. Only when an account is present does it start a
 * PersonalPresenter. The presenter calls setHeader and then setFragment, which passes the account
 * to each matching fragment held by the fragment manager. Without an account, neither setHeader
 * nor setFragment is called by this code.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity;
import com.calnetor.irr.gongyong.modules.connection.common.HeaderView;
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.comment.CommentPersonalFragment;
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.morningmeeting.MorningMeetingPersonalFragment;
import com.calnetor.irr.gongyong.modules.connection.timeline.personal.researchreport.ResearchReportPersonalFragment;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 人的个人主页
 */

@Route(path = "/contact/personal/info/page")
public class PersonalActivity extends BaseMagicTabActivity implements IPersonalContract.IView, HeaderView.IconClickListener {

    private ResearchReportPersonalFragment mResearchReportPersonalFragment;
    private MorningMeetingPersonalFragment mMorningMeetingPersonalFragment;
    private CommentPersonalFragment mCommentPersonalFragment;

    @BindView(R.id.v_header)
    HeaderView mHeader;

    /**
     * Name and avatar start from the intent, and setHeader may overwrite name, organization and
     * avatar with the contact's data.
     */
    private String mAccount;
    private String mName;
    private String mOrganization;
    private String mUrl;
    private PersonalPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setStatusBarFontColor(com.calnetor.irr.gongyong.R.color.color_B1);
        // handleIntent must run before createPresenter, which depends on mAccount.
        handleIntent();
        createFragment();
        createPresenter();
    }

    @Override
    protected List<String> getTitleList() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(com.calnetor.irr.gongyong.R.string.personal_research_report));
        titles.add(getString(com.calnetor.irr.gongyong.R.string.personal_morning_meeting));
        titles.add(getString(com.calnetor.irr.gongyong.R.string.personal_comment));
        return titles;
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("bundle_account")) {
            mAccount = intent.getStringExtra("bundle_account");
        }
        if (intent.hasExtra("bundle_comment_username")) {
            mName = intent.getStringExtra("bundle_comment_username");
        }
        if (intent.hasExtra("bundle_user_avatar")) {
            mUrl = intent.getStringExtra("bundle_user_avatar");
        }
        // The organization defaults to the current user's company name until setHeader finds a
        // non-empty organization name on the contact.
        mOrganization = CurrentUser.getInstance().getAccountInfo().getCompanyName();
    }

    private void createPresenter() {
        if (!TextUtils.isEmpty(mAccount)) {
            if (mPresenter == null) {
                mPresenter = new PersonalPresenter(this, this, mAccount);
            }
            mPresenter.start();
        }
    }

    private void createFragment() {
        mMorningMeetingPersonalFragment = new MorningMeetingPersonalFragment();
        mResearchReportPersonalFragment = new ResearchReportPersonalFragment();
        mCommentPersonalFragment = new CommentPersonalFragment();
    }

    @Override
    public void setFragment() {
        // Runs 100 ms later on the current thread's looper and looks fragments up in the fragment
        // manager rather than through the fields, so a fragment not yet added by then is not
        // started here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof ResearchReportPersonalFragment) {
                        ((ResearchReportPersonalFragment) fragment).start(mAccount);
                    } else if (fragment instanceof MorningMeetingPersonalFragment) {
                        ((MorningMeetingPersonalFragment) fragment).start(mAccount);
                    } else if (fragment instanceof CommentPersonalFragment) {
                        ((CommentPersonalFragment) fragment).start(mAccount);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void setHeader(final ContactBean bean) {

        if (bean != null) {
            // For user type 1 the avatar is appended to the configured login URL; for any other
            // type it is used as it stands.
            if (bean.getUserType() == 1) {
                mUrl = Config.INSTANCE.getUserloginUrl() + bean.getAvatar();
            } else {
                mUrl = bean.getAvatar();
            }
            // Name and organization are replaced only by non-empty values, and a null bean leaves
            // all three intent or default values in place.
            if (!TextUtils.isEmpty(bean.getName())) {
                mName = bean.getName();
            }
            if (!TextUtils.isEmpty(bean.getOrgName())) {
                mOrganization = bean.getOrgName();
            }
        }
        mHeader.setIcon(mUrl).setName(mName).setOrganization(mOrganization).setCelebrity(false).setBean(bean).setOnIconClickHandler(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_personal;
    }

    @Override
    protected Fragment getFragment(int position) {
        // Any position other than 0, 1 or 2 gets null.
        return position == 0 ? mResearchReportPersonalFragment
                : position == 1 ? mMorningMeetingPersonalFragment
                : position == 2 ? mCommentPersonalFragment : null;
    }

    @Override
    public void onIconClick(ContactBean bean) {
        mPresenter.openDetail(bean);
    }
}
