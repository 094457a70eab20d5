/*
 * Renders the analyst brief card: name, position, expandable education, organization,
 * certification and email fields, and a follow label. The presenter pushes data in through
 * setBoxBean. That call also hands the analyst id to the presenter and sets the label from the
 * presenter's follow state. Tapping the label goes through onFollow, which requires a logged-in
 * user and asks for confirmation before an unfollow.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.brief;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.BaseView;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.IBoxViewInterfaces;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BriefView extends BaseView implements IBoxViewInterfaces.IBoxBeanView<BriefBean>, IContract.IView {

    private BriefPresenter mPresenter;

    TextView mTvName;
    TextView mTvPosition;
    ExpandableTextView mTvEducation;
    ExpandableTextView mTvOrganization;
    ExpandableTextView mTvCertification;
    ExpandableTextView mTvEmail;
    TextView mTvFollow;

    public BriefView(Context context) {
        super(context);

        setContentView(R.layout.item_global_analyst_brief);
        // Without a layout view, the constructor stops here and every widget field stays null.
        if (getLayoutView() == null ) {
            return;
        }
        mTvName = getLayoutView().findViewById(R.id.tv_name);
        mTvPosition = getLayoutView().findViewById(R.id.tv_position);
        mTvEducation = getLayoutView().findViewById(R.id.tv_education);
        mTvOrganization = getLayoutView().findViewById(R.id.tv_organization);
        mTvCertification = getLayoutView().findViewById(R.id.tv_certification);
        mTvEmail = getLayoutView().findViewById(R.id.tv_email);
        mTvFollow = getLayoutView().findViewById(R.id.tv_follow);
        mTvFollow.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void setBoxBean(BriefBean boxBean) {
        // The presenter is fetched and cast on each bind, so this view must be paired with a
        // BriefPresenter.
        mPresenter = (BriefPresenter) getPresenter();

        // setId must come first, because checkFollowState on the next line looks the analyst up by
        // that id.
        mPresenter.setId(String.valueOf(boxBean.getId()));
        setFollow(mPresenter.checkFollowState());

        mTvName.setText(boxBean.getAuthorName());
        mTvPosition.setText(boxBean.getPosition());

        mTvEducation.setValue(boxBean.getEducation());
        mTvOrganization.setValue(boxBean.getOrganization());
        mTvCertification.setValue(boxBean.getCertificate());
        mTvEmail.setValue(boxBean.getEmail());
    }

    /**
     * The tracking calls run for every click routed here, whatever the view id.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_follow) {
            onFollow();
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onFollow() {
        // A logged-out user is routed to another page through ARouter, and no follow request is
        // sent.
        if (!User.INSTANCE.isLogin()) {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation();
            return;
        }
        // Only unfollowing asks for confirmation. The positive button calls the presenter's
        // onFollow, which rereads the state and sends the unfollow. The negative button only
        // closes the dialog.
        if (mPresenter.checkFollowState()) {
            new AlertDialog.Builder(mContext, R.style.Irr_Theme_Dialog_Alert)
                    .setMessage("是否确定取消关注？")
                    .setPositiveButton("取消关注", (dialog, which) -> {
                        mPresenter.onFollow();
                        ViewClickHookAop.trackDialog(dialog, which);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    })
                    .setNegativeButton("继续关注", null)
                    .setCancelable(false)
                    .show();
        } else {
            mPresenter.onFollow();
        }
    }

    /**
     * Switches the label between the has_attention and add_attention strings.
     */
    @Override
    public void setFollow(boolean isFollowed) {
        if (isFollowed) {
            mTvFollow.setText(R.string.has_attention);
        } else {
            mTvFollow.setText(R.string.add_attention);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToastSafe(mContext, mContext.getString(R.string.follow_success));
    }
}
