/*
 * Shows one analyst's detail page: a header with name, follower count, resume, portrait and follow
 * button, above five tabs. onCreate reads the author id and name from the intent and binds the
 * header views. init then creates the view model and presenter and asks the view model to load the
 * analyst by id. Each loaded bean goes to refreshNewUserInfo, which hands it to the presenter,
 * redraws the header and pushes the WeChat id and name to every attached tab fragment that
 * implements ITabChild. Both follow controls call the presenter's onFollow, which reports back
 * through updateAttentionBtn and showMessage.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.tab.BaseMagicTabActivity;
import com.calnetor.baseapp.view.UnableTouchViewPage;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.v2.AnalystNewBean;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.detail.v2.AnalystNewViewModel;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail.ITabChild;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.news.NewsAnalystFragment;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.officialaccount.OfficialAccountFragment;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.profile.AnalystProfileFragment;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.researchreport.AnalystReportFragment;
import com.calnetor.irr.gongyong.modules.connection.timeline.analyst.viewpoint.ViewpointFragment;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GongyongTrackUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

@Route(path = "/contact/analyst/detail")
public class AnalystActivity extends BaseMagicTabActivity implements IAnalystContract.IView {
    public String mAuthorName = "";
    public String mAuthorID;
    private String mWechatId = "";
    TextView mTvFollowCount;
    private AnalystPresenter mPresenter;

    TextView mTvAuthorName;
    Drawable mAuthorDraw;
    TextView mTvAttentionBtn;
    private AnalystNewViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers open the route with "authorId"/"authorName", older ones with the "bundle" names.
        mAuthorID = getIntent().hasExtra("authorId") ? getIntent().getStringExtra("authorId") : getIntent().getStringExtra("bundleAuthorId");
        mAuthorName = getIntent().hasExtra("authorName") ? getIntent().getStringExtra("authorName") : getIntent().getStringExtra("bundleAuthorName");
        mTvAuthorName = findViewById(R.id.tv_authorName);
        mTvFollowCount = findViewById(R.id.tv_follow_count);
        mTvAttentionBtn = findViewById(R.id.tv_attention);
        // Loaded once and reused as the badge beside the name; its bounds are set in init because
        // setCompoundDrawables draws nothing without bounds.
        mAuthorDraw = ContextCompat.getDrawable(this, R.drawable.ic_vip_user);
        mTvAttentionBtn.setOnClickListener(this::onViewClick);
        // Must run after the header views are bound, since the observer registered in init writes
        // into them.
        init();
    }

    @Override
    protected List<String> getTitleList() {
        return ConstantUtils.getResArrayList(R.array.analystTabTitles);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_analyst;
    }

    public void init() {
        viewModel = new ViewModelProvider(this).get(AnalystNewViewModel.class);
        // The observer is registered before getAnalystInfo is called at the end of init, so the
        // loaded result reaches refreshNewUserInfo.
        viewModel.getAnalystData().observe(this, this::refreshNewUserInfo);

        // bindToLifecycle ties the presenter's follow requests to this activity's lifecycle
        // through the transformer passed in.
        mPresenter = new AnalystPresenter(this, mAuthorID, bindToLifecycle());
        mDYTabLayout.getLayoutParams().height = dip2px(44.0F);
        // Index 1 maps to the research report tab in getFragment.
        setTabIndex(1, false);
        mTitleBar.setRightButtonClickListener(v -> {
            mPresenter.onFollow();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mAuthorDraw.setBounds(0, 0, mAuthorDraw.getMinimumWidth(), mAuthorDraw.getMinimumHeight());
        if (mViewPager instanceof UnableTouchViewPage) {
            ((UnableTouchViewPage) mViewPager).setTouchEnabled(true);
        }
        mPresenter.start();
        // The exposure event uses the name from the intent, because the loaded name has not
        // arrived yet at this point.
        GongyongTrackUtils.exposureAnalystPage(mAuthorName, mAuthorID);
        viewModel.getAnalystInfo(mAuthorID);
    }

    /**
     * Returns null until the first non-null bean has been observed.
     */
    public AnalystNewBean getAuthorBean() {
        return mPresenter.getAuthorInfo();
    }

    @Override
    public void updateUserInfo(String wechatId, boolean followed, String name, String resume) {
    }

    @Override
    public void showMessage(String msg) {
        // Always shows the fixed follow-success text. The presenter calls this only after a
        // confirmed follow.
        ToastUtils.showShortToastSafe(this, getString(R.string.follow_success));
    }

    private void refreshNewUserInfo(AnalystNewBean bean) {
        // A null value from the observed data is ignored, and the header keeps its previous
        // contents.
        if (bean == null) return;
        // The presenter needs the bean before it does anything: onFollow ignores clicks until
        // authorInfo is set.
        mPresenter.setAuthorInfo(bean);

        mAuthorName = bean.getAuthorName();
        // getFragment reads this for tab 3 only when that fragment is created. Fragments that
        // already exist receive the id through updateAllPages instead.
        mWechatId = bean.getWechatID();
        mTvAuthorName.setText(mAuthorName);

        String followes = "关注：" + bean.getFollowNum();
        mTvFollowCount.setText(followes);
        // The VIP drawable is shown on the right of the name only for flagged authors and is
        // cleared otherwise, so a later bean can remove it.
        if (bean.isNewFortune()) {
            mTvAuthorName.setCompoundDrawables(null, null, mAuthorDraw, null);
        } else {
            mTvAuthorName.setCompoundDrawables(null, null, null, null);
        }
        updateAllPages(bean);
        TextView tvUserDesc = findViewById(R.id.tv_user_desc);
        // A null or empty resume hides the description line entirely.
        if (!TextUtils.isEmpty(bean.getAuthorResume())) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText(bean.getAuthorResume());
        } else {
            tvUserDesc.setVisibility(View.GONE);
        }

        // An empty portrait URL leaves whatever image is already in the view.
        if (!TextUtils.isEmpty(bean.getPortraitUrl())) {
            CircleImageView iv = findViewById(R.id.iv_icon_head);
            Glide.with(this)
                    .asBitmap()
                    .load(bean.getPortraitUrl())
                    .into(iv);
        }

        // The button reflects the follow flag loaded from the server.
        updateAttentionBtn(bean.getFollow());
    }

    /**
     * Walks only the fragments currently attached to the support fragment manager. Each one
     * implementing ITabChild gets its own fresh bundle with the WeChat id and author name.
     */
    private void updateAllPages(AnalystNewBean bean) {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        for (Fragment f : fragments) {
            if (f instanceof ITabChild) {
                Bundle b = new Bundle();
                b.putString("bundle_author_wechatid", bean.getWechatID());
                b.putString("authorName", bean.getAuthorName());
                ((ITabChild) f).shouldRefreshPager(b);
            }
        }
    }

    @Override
    public void updateAttentionBtn(boolean followed) {
        // Swaps the label, text colour and background together, so the two states never mix.
        if (followed) {
            mTvAttentionBtn.setText(R.string.has_attention);
            mTvAttentionBtn.setTextColor(ConstantUtils.getColor(R.color.color_H5));
            mTvAttentionBtn.setBackgroundResource(R.drawable.rectangle_solid_transparent_stroke_h2_1px_corner_2_size);
        } else {
            mTvAttentionBtn.setText(R.string.add_attention);
            mTvAttentionBtn.setTextColor(ConstantUtils.getColor(R.color.color_B1));
            mTvAttentionBtn.setBackgroundResource(R.drawable.rectangle_stroke_b14_1px_corner_2_size);
        }

    }

    @Nullable
    @Override
    protected Fragment getFragment(int position) {
        // Positions follow the order of the analystTabTitles array. Tab 3 takes the WeChat id and
        // tab 4 the name as they are at creation time, which may still be the initial empty or
        // intent values.
        switch (position) {
            case 0:
                return AnalystProfileFragment.newInstance(mAuthorID);
            case 1:
                return AnalystReportFragment.newInstance(mAuthorID);
            case 2:
                return ViewpointFragment.newInstance(mAuthorID);
            case 3:
                return OfficialAccountFragment.newInstance(mWechatId);
            case 4:
                return NewsAnalystFragment.newInstance(mAuthorName);
        }
        return null;
    }

    /**
     * Same path as the title-bar right button: toggle through the presenter, then report the click
     * to both tracking hooks.
     */
    public void onViewClick(View view) {
        mPresenter.onFollow();
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
