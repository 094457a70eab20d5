/*
 * Renders a panel that asks the user to log in or to upgrade to an enterprise account, or hides
 * itself when neither applies. Construction inflates the layout, reads the showLogin,
 * showEnterprise and marginTop attributes, then calls refreshState, which reads the isLogin and
 * isZuHu flags of User.INSTANCE to pick an EPermissionType. setContentByType then rebuilds the
 * children of mContentView for that type. The guide link opens an ARouter route, and the login
 * link calls a caller-supplied listener or falls back to a default route. refreshState and
 * setContentByType use mContentView without a null check, so inflation must have found it.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.permission;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.irr.gongyong.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SystemPermissionView extends RelativeLayout {

    /**
     * Each constant pairs the main message with the link text shown beside or below it; NONE has
     * empty strings because the view is hidden for that type.
     */
    public enum EPermissionType {
        NONE(-1, "", ""),
        NEED_ENTERPRISE(0, "升级为企业用户才可享受研究功能哦～", "如何升级为企业用户"),
        NEED_LOGIN(1, "后查看更多", "登录/注册");
        private final int mIndex;
        private final String mContent;
        private final String mSubContent;

        EPermissionType(int index, String content, String subContent) {
            mIndex = index;
            mContent = content;
            mSubContent = subContent;
        }

        public int getIndex() {
            return mIndex;
        }

        public String getContent() {
            return mContent;
        }

        public String getSubContent() {
            return mSubContent;
        }
    }

    private EPermissionType mPermissionType = EPermissionType.NONE;

    /**
     * Top margin in pixels, applied to mContentView on every refresh; it stays 0 when the
     * marginTop attribute is absent.
     */
    private int mMarginTop;

    /**
     * Both flags default to false, so a view declared without these attributes always resolves to
     * NONE and stays hidden.
     */
    private boolean mShowLogin = false;
    private boolean mShowEnterprise = false;

    private RelativeLayout mContentView;

    @Nullable
    private OnClickListener mOnLoginClickListener;

    public SystemPermissionView(Context context) {
        this(context, null);
    }

    public SystemPermissionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SystemPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflation comes first because initState reaches refreshState, which uses mContentView. The
     * attributes are read before that so the margin and flags are in place.
     */
    private void init(Context context, AttributeSet attrs) {
        inflateView(context);
        initParams(context, attrs);
        initState();
    }

    private void inflateView(Context context) {
        if (context != null) {
            // Inflating with this view as root attaches the layout and returns this view, so the
            // cast holds. When context is null, mContentView stays null.
            RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_permission_state, this);
            mContentView = rootView.findViewById(R.id.content);
        }
    }

    public void setBgContentView(Drawable drawable) {
        if (mContentView != null && drawable != null) {
            mContentView.setBackground(drawable);
        }
    }

    private void initParams(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PermissionState);
        // getIndex visits only the attributes actually set in XML, so any unset ones keep the
        // field defaults.
        if (null != typedArray && typedArray.getIndexCount() > 0) {
            final int count = typedArray.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R.styleable.PermissionState_showLogin) {
                    mShowLogin = typedArray.getBoolean(R.styleable.PermissionState_showLogin, false);
                } else if (attr == R.styleable.PermissionState_showEnterprise) {
                    mShowEnterprise = typedArray.getBoolean(R.styleable.PermissionState_showEnterprise, false);
                } else if (attr == R.styleable.PermissionState_marginTop) {
                    mMarginTop = typedArray.getDimensionPixelSize(R.styleable.PermissionState_marginTop, 0);
                }
            }
        }
        // The TypedArray is recycled whether or not any attribute was present.
        if (null != typedArray) {
            typedArray.recycle();
        }
    }

    private void initState() {
        refreshState();
    }

    public void refreshState() {
        // The cast expects mContentView to sit directly inside a RelativeLayout. The margin is
        // reapplied on each refresh, not only at construction.
        RelativeLayout.LayoutParams params = (LayoutParams) mContentView.getLayoutParams();
        params.setMargins(0, mMarginTop, 0, 0);
        mContentView.setLayoutParams(params);

        // Login takes precedence: a logged-out user with both flags set sees NEED_LOGIN. Example:
        // logged in, isZuHu false and showEnterprise true gives NEED_ENTERPRISE.
        if (!User.INSTANCE.isLogin() && mShowLogin) {
            mPermissionType = EPermissionType.NEED_LOGIN;
        } else if (!User.INSTANCE.isZuHu() && mShowEnterprise) {
            mPermissionType = EPermissionType.NEED_ENTERPRISE;
        } else {
            mPermissionType = EPermissionType.NONE;
        }
        setContentByType(mPermissionType);
    }

    public void setContentByType(EPermissionType type) {
        // All children are dropped and rebuilt on each call, so repeated refreshes do not stack
        // duplicate views.
        mContentView.removeAllViews();
        // The type is stored before the views are built because setContentView reads
        // mPermissionType to choose its placement rule.
        mPermissionType = type;
        TextView contentTextView = setContentView(type.getContent());
        TextView subContentView = setSubContentView(type.getSubContent());
        // Listeners are attached to both links whatever the type; only the views added below can
        // actually be seen and clicked.
        subContentView.setOnClickListener(v -> {
            ARouter.getInstance().build("/rrpuser/enterprise/guide").navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The login link reuses the subContent text, which for NEED_LOGIN is the login/register
        // label.
        TextView loginView = setLoginView(type.getSubContent());
        loginView.setOnClickListener(v -> {
            // A listener set through setOnLoginClickListener replaces the default login route
            // instead of running alongside it.
            if (null != mOnLoginClickListener) {
                mOnLoginClickListener.onClick(v);
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation();
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // NEED_LOGIN adds the login link first so the message can be placed to its right.
        // NEED_ENTERPRISE stacks the link below the message. NONE hides the whole view.
        switch (type) {
            case NEED_ENTERPRISE:
                mContentView.addView(contentTextView);
                mContentView.addView(subContentView);
                setVisibility(VISIBLE);
                break;
            case NEED_LOGIN:
                mContentView.addView(loginView);
                mContentView.addView(contentTextView);
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Only changes the message child currently attached. For NONE no such child exists,
     * findViewById returns null and nothing changes.
     */
    public void setContentText(String content) {
        if (mContentView != null && content != null) {
            TextView textView = mContentView.findViewById(R.id.content_view);
            if (textView != null) {
                textView.setText(content);
            }
        }
    }

    private TextView setContentView(String content) {
        TextView contentView = new TextView(getContext());
        contentView.setId(R.id.content_view);
        contentView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_H8));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setText(content);
        // For NEED_LOGIN the message follows the login link on the same line; for the other types
        // it is centred on its own.
        if (mPermissionType == EPermissionType.NEED_LOGIN) {
            LayoutParams contentLayoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.login_view);
            contentLayoutParams.setMargins(0, 0, 0, 0);
            contentView.setLayoutParams(contentLayoutParams);
        } else {
            LayoutParams contentLayoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // MATCH_PARENT has the same value as RelativeLayout.TRUE (-1), so this switches on
            // centring.
            contentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, ViewGroup.LayoutParams.MATCH_PARENT);
            contentLayoutParams.setMargins(0, 0, 0, 0);
            contentView.setLayoutParams(contentLayoutParams);
        }
        return contentView;
    }

    private TextView setSubContentView(String subContent) {
        TextView subContentView = new TextView(getContext());
        subContentView.setId(R.id.sub_content_view);
        subContentView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B1));
        subContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subContentView.setText(subContent);
        LayoutParams subContentLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        subContentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, ViewGroup.LayoutParams.MATCH_PARENT);
        subContentLayoutParams.addRule(RelativeLayout.BELOW, R.id.content_view);
        // A 15dp gap separates message and link, converted to pixels for the current screen
        // density.
        subContentLayoutParams.setMargins(0, dip2px(15), 0, 0);
        subContentView.setLayoutParams(subContentLayoutParams);
        return subContentView;
    }

    /**
     * The login link gets no placement rule, so it sits at the top-left of mContentView and the
     * message is laid out beside it.
     */
    private TextView setLoginView(String subContent) {
        TextView loginView = new TextView(getContext());
        loginView.setId(R.id.login_view);
        loginView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B1));
        loginView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loginView.setText(subContent);
        LayoutParams subContentLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        subContentLayoutParams.setMargins(0, 0, 0, 0);
        loginView.setLayoutParams(subContentLayoutParams);
        return loginView;
    }

    /**
     * Takes effect on the next click, because the click handler reads the field when it runs.
     * Passing null restores the default route.
     */
    public void setOnLoginClickListener(@Nullable final OnClickListener onLoginClickListener) {
        mOnLoginClickListener = onLoginClickListener;
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 15dp at density 1.5 gives 22.5 +
     * 0.5 = 23.0, so 23.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
