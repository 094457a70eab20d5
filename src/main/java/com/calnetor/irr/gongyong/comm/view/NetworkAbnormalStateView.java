/*
 * A placeholder panel for loading, empty and error states, inflated from a layout and hidden until
 * a state has something to show. Each enum constant holds its text, icon, optional loading
 * animation with a dp size, and a refresh button label. setCurState applies a constant through
 * refreshNetworkState only when the state actually changes. Taps on the refresh button always
 * reach the refresh listener; taps on the icon reach it only in the listed empty-data states.
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.common_utils.Utils;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NetworkAbnormalStateView extends RelativeLayout {
    ImageView mIvIcon;
    TextView mTvContent;
    TextView mTvBtnRefresh;
    ProgressBar mPbProgressBar;
    TextView mTvTopContent;
    /**
     * Starts at NETWORK_DEFAULT, so calling setCurState(NETWORK_DEFAULT) first does nothing and
     * the panel stays hidden from init.
     */
    private ENetWorkAbnormalState mCurState = ENetWorkAbnormalState.NETWORK_DEFAULT;
    private OnClickListener mBtnRefreshClickListener;
    //记录上次设置的动画资源，避免重复设置
    private int mLastAnimationRes;

    public NetworkAbnormalStateView(Context context) {
        super(context);
        init(context);
    }

    public NetworkAbnormalStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NetworkAbnormalStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NetworkAbnormalStateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ENetWorkAbnormalState getCurState() {
        return mCurState;
    }

    /**
     * Setting the same state again is a no-op; null is accepted and hides the panel.
     */
    public void setCurState(ENetWorkAbnormalState curState) {
        if (mCurState != curState) {
            mCurState = curState;
            refreshNetworkState();
        }
    }

    public void setBtnRefreshClickListener(OnClickListener btnRefreshClickListener) {
        mBtnRefreshClickListener = btnRefreshClickListener;
    }

    /**
     * With attachToRoot true the returned view is this layout, so the lookups search the new
     * children. A null context leaves every child field null.
     */
    private void init(Context context) {
        if (context != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_loading_error_or_none, this, true);
            mIvIcon = view.findViewById(R.id.iv_icon);
            mTvContent = view.findViewById(R.id.tv_content);
            mTvBtnRefresh = view.findViewById(R.id.tv_btn_refresh);
            mPbProgressBar = view.findViewById(R.id.pb_progressBar);
            mTvTopContent = view.findViewById(R.id.tv_top_content);

            mTvBtnRefresh.setOnClickListener(this::onClick);
            mIvIcon.setOnClickListener(this::onClick);

            setVisibility(GONE);
        }
    }

    public TextView getContentView(){
        return mTvContent;
    }

    public ImageView getImageView(){
        return mIvIcon;
    }

    /**
     * 网络异常处理点击事件
     * 1、@string/refresh 刷新
     * 2、@string/loading_again 重新加载
     * 3、空状态 点图标刷新
     * @param view
     */
    public void onClick(View view) {
        if (mBtnRefreshClickListener != null) {
            if (view.getId() == R.id.tv_btn_refresh) {
                mBtnRefreshClickListener.onClick(view);
            } else if (view.getId() == R.id.iv_icon) {
                // Tapping the icon counts as a refresh only in these five empty states; in other
                // states the tap is still tracked but triggers nothing.
                if (mCurState == ENetWorkAbnormalState.NO_CALENDAR_LIST_DATA || mCurState == ENetWorkAbnormalState.NO_SEARCH_DATA
                        || mCurState == ENetWorkAbnormalState.NO_WEBMAIL_ANNOUNCEMENT || mCurState == ENetWorkAbnormalState.NETWORK_NO_NEWS
                        || mCurState == ENetWorkAbnormalState.NETWORK_NO_ANNOUNCEMENT) {
                    mBtnRefreshClickListener.onClick(view);
                }
            }
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void refreshNetworkState() {
        // Content text alone does not show the panel. For example, NETWORK_DEFAULT has text but
        // icon -1, animation -1 and empty top text, so it hides.
        if (mCurState == null || (mCurState.mIconRes <= 0 && mCurState.mAnimationRes <= 0 && TextUtils.isEmpty(mCurState.mTopContent))) {
            mPbProgressBar.setVisibility(GONE);
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            //显示图标
            if (mCurState.mIconRes > 0) {
                mIvIcon.setImageResource(mCurState.mIconRes);
            }
            mIvIcon.setVisibility(mCurState.mIconRes > 0 ? VISIBLE : GONE);

            //显示动画
            if (mCurState.mAnimationRes > 0 && mLastAnimationRes != mCurState.mAnimationRes) {
                mLastAnimationRes = mCurState.mAnimationRes;
                Drawable animationDrawable = Utils.getContext().getResources().getDrawable(mCurState.mAnimationRes);
                mPbProgressBar.setIndeterminateDrawable(animationDrawable);
                // The sizes are in dp; the loading states ask for 221 by 54.
                mPbProgressBar.getLayoutParams().height = ScreenUtils.dp2px(mCurState.mAnimationHeight);
                mPbProgressBar.getLayoutParams().width = ScreenUtils.dp2px(mCurState.mAnimationWidth);
                mPbProgressBar.setLayoutParams(mPbProgressBar.getLayoutParams());
            }
            mPbProgressBar.setVisibility(mCurState.mAnimationRes > 0 ? VISIBLE : GONE);

            //显示文字内容
            if (TextUtils.isEmpty(mCurState.mContent)) {
                mTvContent.setVisibility(GONE);
            } else {
                mTvContent.setVisibility(VISIBLE);
                mTvContent.setText(mCurState.mContent);
            }

            //显示按钮上面的文字
            if (TextUtils.isEmpty(mCurState.mTopContent)) {
                mTvTopContent.setVisibility(GONE);
            } else {
                mTvTopContent.setVisibility(VISIBLE);
                mTvTopContent.setText(mCurState.mTopContent);
            }

            //显示刷新按钮
            if (!GlobalUtil.checkStringEmpty(mCurState.mRefreshBtnContent)) {
                mTvBtnRefresh.setVisibility(VISIBLE);
                mTvBtnRefresh.setText(mCurState.mRefreshBtnContent);
            } else {
                mTvBtnRefresh.setVisibility(GONE);
            }

        }
    }

    /**
     * The constructor order is content, top text, button label, icon, animation, width, height,
     * which differs from the field order. A value of -1 means none. The strings are resolved once,
     * when the enum class is first initialised.
     */
    public enum ENetWorkAbnormalState {
        NETWORK_DEFAULT(Utils.getContext().getString(R.string.default_state), "", "", -1, -1, -1, -1),
        NETWORK_LOADING("", "", "", -1, R.drawable.common_animation_list_view_loading, 221, 54),
        NETWORK_LOADING_TEXT(Utils.getContext().getString(R.string.loading), "", "", -1, R.drawable.common_animation_list_view_loading, 221, 54),
        NETWORK_NO_INFO_WITH_FRESH(Utils.getContext().getString(R.string.sorry_and_no_related_content), "", Utils.getContext().getString(R.string.refresh),
                R.drawable.ic_network_no_data, -1, -1, -1),
        NETWORK_DISCONNECT(Utils.getContext().getString(R.string.network_problem), "", Utils.getContext().getString(R.string.refresh),
                R.drawable.ic_network_no, -1, -1, -1),
        NETWORK_FAIL(Utils.getContext().getString(R.string.loading_failed_and_try_again), "", Utils.getContext().getString(R.string.loading_again),
                R.drawable.ic_network_fail, -1, -1, -1),
        NETWORK_NO_ANNOUNCEMENT(Utils.getContext().getString(R.string.sorry_and_no_related_content), "", "", R.drawable.ic_network_no_data, -1, -1, -1),
        NETWORK_NO_NEWS(Utils.getContext().getString(R.string.sorry_and_no_related_content), "", "", R.drawable.ic_network_no_data, -1, -1, -1),
        NO_WEBMAIL_ANNOUNCEMENT(Utils.getContext().getString(R.string.sorry_and_no_related_content), "", "", R.drawable.ic_network_no_data, -1, -1, -1),
        NO_SEARCH_DATA(Utils.getContext().getString(R.string.sorry_and_no_related_content), "", "", R.drawable.ic_network_no_data, -1, -1, -1),
        NO_CALENDAR_LIST_DATA(Utils.getContext().getString(R.string.sorry_and_no_calendar_content), "", "", R.drawable.ic_network_no_data, -1, -1, -1),

        NO_FOLLOW_AND_GOTO_ADDED("暂无关注的分析师和机构\n可以去[推荐]或[排行]发现", "", "", R.drawable.ic_network_no_data, -1, -1, -1);

        private final String mContent;
        private final String mTopContent;
        private final int mIconRes;
        private final String mRefreshBtnContent;
        private final int mAnimationRes;
        private final int mAnimationWidth;
        private final int mAnimationHeight;

        ENetWorkAbnormalState(String content, String topContent, String refreshBtnContent, int iconRes, int animationRes, int animationWidth, int animationHeight) {
            mContent = content;
            mTopContent = topContent;
            mIconRes = iconRes;
            mRefreshBtnContent = refreshBtnContent;
            mAnimationRes = animationRes;
            mAnimationWidth = animationWidth;
            mAnimationHeight = animationHeight;
        }


    }
}
