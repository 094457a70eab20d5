/*
 * Shows another user's zone. On creation it reads the username, account and avatar path from the
 * intent extras and fills the header. On every resume it asks the server for that account's
 * publish counts, and networkFinished writes the comment, report and meeting counts into the three
 * list items. Tapping an item opens the matching list screen for the same account through ARouter.
 * The request manager and the comment service are created lazily and reused.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.comment.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.MinePublishInfosProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.user.view.MineItemView;
import com.calnetor.irr.gongyong.modules.comment.CommentRequestManager;
import com.calnetor.irr.gongyong.modules.comment.CommentService;
import com.calnetor.irr.gongyong.modules.zhuhu.comment.EZoneType;
import com.calnetor.irr.gongyong.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZoneActivity extends BaseActivity {

	@BindView(R.id.item_morning_research)
	MineItemView mItemMorningResearch;

	@BindView(R.id.item_report_research)
	MineItemView mItemReportResearch;

	@BindView(R.id.item_comment)
	MineItemView mItemComment;

	@BindView(R.id.titleBar)
	DYTitleBar mTitleBar;
	@BindView(R.id.iv_user_icon)
	CircleImageView mIvUserIcon;
	@BindView(R.id.tv_username)
	TextView mTvUsername;
	@BindView(R.id.tv_company_name)
	TextView mTvCompanyName;

	private String mUsername;
	private String mAvatar;
	private String mAccount;

	private CommentRequestManager mRequestManager;

	private CommentService mService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, or the bound lookups would not find the
		// views.
		setInnerContentView(R.layout.activity_zone);
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		// Each extra is read only if present, so a missing extra leaves its field null and the
		// matching header view keeps its layout default.
		if (getIntent() != null) {
			if (getIntent().hasExtra("bundle_comment_username")) {
				mUsername = getIntent().getStringExtra("bundle_comment_username");
			}
			if (getIntent().hasExtra("bundle_account")) {
				mAccount = getIntent().getStringExtra("bundle_account");
			}
			if (getIntent().hasExtra("bundle_user_avatar")) {
				mAvatar = getIntent().getStringExtra("bundle_user_avatar");
			}
		}

		if (!TextUtils.isEmpty(mUsername)) {
			mTvUsername.setText(mUsername);
		}

		if (!TextUtils.isEmpty(mAvatar)) {
			// The avatar extra is a path appended to the configured base URL; an empty or missing
			// path skips loading entirely.
			String avatarUrl = Config.INSTANCE.getUserloginUrl().concat(mAvatar);
			GlideUtils.displayAvatar(this, mIvUserIcon, avatarUrl);

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no account nothing is requested and the counts stay unset. Running on every resume
		// also refreshes the counts after the user returns from a list screen.
		if (!TextUtils.isEmpty(mAccount)) {
			getRequestManager().sendGetPublishCountInfoRequest(this, this, mAccount, this);
		}
	}

	@Override
	public void networkFinished(String requestCode, BaseBusinessProcess process, int retCode, String message) {
		hideWaitDialog();
		// Success means a positive retCode and a non-null process; zero, a negative code or a null
		// process leaves the counts as they were.
		if (retCode > 0 && process != null) {
			if ("/personal/count".equals(requestCode)) {
				//发布信息
				MinePublishInfosProto.MinePublishInfoCountsInfo minePublishCountsInfo = mService.getMinePublishCountsInfo();
				if (minePublishCountsInfo != null) {
					// Each count is written only if the message carries it. For example, a comment
					// count of 12 becomes "12" and is inserted into the research_count format
					// string.
					if (minePublishCountsInfo.hasCommentCount()) {
						mItemComment.setItemRightCount(String.format(getString(R.string.research_count), String.valueOf(minePublishCountsInfo.getCommentCount())));
					}

					if (minePublishCountsInfo.hasReportCount()) {
						mItemReportResearch.setItemRightCount(String.format(getString(R.string.research_count), String.valueOf(minePublishCountsInfo.getReportCount())));
					}

					if (minePublishCountsInfo.hasMeetingCount()) {
						mItemMorningResearch.setItemRightCount(String.format(getString(R.string.research_count), String.valueOf(minePublishCountsInfo.getMeetingCount())));
					}
				}
			}
		}
	}

	@Override
	public void onErrorResponse(String requestCode, String requestUrl, String errorMsg, Throwable t) {
		super.onErrorResponse(requestCode, requestUrl, errorMsg, t);
	}

	@OnClick({R.id.leftButton, R.id.item_morning_research, R.id.item_report_research, R.id.item_comment})
	@SuppressLint("InvalidR2Usage")
	public void onViewClick(View view) {
		int id = view.getId();
		// Items are told apart by view id, and leftButton simply closes the screen. All three item
		// routes pass the same account plus an EZoneType naming the list; only the comments route
		// also adds bundleIsMyComment as false.
		if (id == R.id.leftButton) {
			finish();
		} else if (id == R.id.item_morning_research) {
			//早会点评
			ARouter.getInstance()
					.build("/zone/meeting")
					.withString("bundle_account", mAccount)
					.withSerializable("bundle_zone_type", EZoneType.MEETING)
					.navigation();
		} else if (id == R.id.item_report_research) {
			//研报
			ARouter.getInstance()
					.build("/zone/report")
					.withString("bundle_account", mAccount)
					.withSerializable("bundle_zone_type", EZoneType.REPORT)
					.navigation();
		} else if (id == R.id.item_comment) {
			//评论
			ARouter.getInstance()
					.build("/rrpuser/comments")
					.withString("bundle_account", mAccount)
					.withBoolean("bundleIsMyComment", false)
					.withSerializable("bundle_zone_type", EZoneType.COMMENT)
					.navigation();
		}

	}

	@Override
	public BaseBusinessProcess initService() {
		// Created once and then reused, so later calls return the same service whose data
		// networkFinished reads.
		if (mService == null) {
			mService = new CommentService();
		}
		return mService;
	}

	private CommentRequestManager getRequestManager(){
		// Created on the first resume that has an account, then reused by later resumes.
		if(mRequestManager == null){
			mRequestManager =  new CommentRequestManager();
		}
		return mRequestManager;
	}
}
