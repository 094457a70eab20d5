/*
 * A RelativeLayout that shows a prompt when the current user lacks login or enterprise status, and
 * hides itself otherwise. On construction it inflates its layout, reads the showLogin,
 * showEnterprise and marginTop XML attributes, then calls refreshState. refreshState picks a state
 * from CurrentUser and those flags, and setContentByType rebuilds the child text views for that
 * state. The login text either calls a caller-supplied listener or starts the default login, and
 * the upgrade text routes to the enterprise guide page.
 */
package com.calnetor.irr.gongyong.modules.permission;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.LoginReason;

/**
 *  RelativeLayout 包括内容及按钮
 */

public class SystemPermissionView extends RelativeLayout {

    /**
     * Current state. setContentByType rewrites it before building children, because setContentView
     * reads it.
     */
    private EPermissionType mPermissionType = EPermissionType.NONE;
    private RelativeLayout mContentView; //内容
    private boolean mShowLogin = false;
    private boolean mShowEnterprise = false;
    private int mMarginTop;
    /**
     * When set, this listener replaces the default login call.
     */
    private OnClickListener mOnLoginClickListener;

    public SystemPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public SystemPermissionView(Context context) {
        this(context,null);
    }

    public SystemPermissionView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    private void init(Context context, AttributeSet attrs)
    {
        // The order matters: refreshState needs mContentView from inflation and the flags and
        // margin from initParams.
        inflateView(context);
        initParams(context,attrs);
        initState();
    }

    private void inflateView(Context context)
    {
        if(context != null){
            LayoutInflater from = LayoutInflater.from(context);
            // Inflating with this as the root attaches the layout's children directly to this
            // view.
            View view = from.inflate(R.layout.view_permission_state,this);
            mContentView = view.findViewById(R.id.content);
        }
    }

    public void setBgContentView(Drawable bg) {
        if (mContentView != null && bg != null) {
            mContentView.setBackground(bg);
        }
    }

    private void initParams(Context context, AttributeSet attrs)
    {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PermissionState);
        // Only attributes actually set in XML are visited, so unset ones keep their defaults:
        // false, false and 0.
        if(typedArray!=null&&typedArray.getIndexCount()>0){
            int count = typedArray.getIndexCount();
            for(int i=0 ;i<count;i++){
                int index = typedArray.getIndex(i);
                if(index==R.styleable.PermissionState_showLogin){
                    mShowLogin = typedArray.getBoolean(R.styleable.PermissionState_showLogin,false);
                }else if(index==R.styleable.PermissionState_showEnterprise){
                    mShowEnterprise = typedArray.getBoolean(R.styleable.PermissionState_showEnterprise,false);
                }else if(index==R.styleable.PermissionState_marginTop){
                    mMarginTop =  typedArray.getDimensionPixelSize(R.styleable.PermissionState_marginTop, 0);
                }
            }
        }
        if(typedArray!=null){
            typedArray.recycle();
        }
    }

    private void initState()
    {
        refreshState();
    }

    /**
     * Login is checked first. When logged out with both flags true, the result is NEED_LOGIN. When
     * logged in but not ZuHu with showEnterprise set, it is NEED_ENTERPRISE. Every other case is
     * NONE, which hides the view.
     */
    public void refreshState() {
    	RelativeLayout.LayoutParams params = (LayoutParams) mContentView.getLayoutParams();
		// The top margin from the marginTop attribute is reapplied on every refresh.
		params.setMargins(0, mMarginTop, 0, 0);
		mContentView.setLayoutParams(params);
        if(!CurrentUser.getInstance().isLogin()&&mShowLogin){//未登录显示登录按钮
            mPermissionType = EPermissionType.NEED_LOGIN;
        }else if(!CurrentUser.getInstance().isZuHu()&&mShowEnterprise){ //非组户显示升级按钮
            mPermissionType = EPermissionType.NEED_ENTERPRISE;
        }else{ //组户显示
            mPermissionType = EPermissionType.NONE;
        }
        setContentByType(mPermissionType);
    }

    public void setContentByType(EPermissionType permissionType)
    {
        // Earlier children are removed so that repeated calls do not stack duplicate views.
        mContentView.removeAllViews();
        mPermissionType = permissionType;
        View contentView = setContentView(permissionType.getContent());
        View subContentView = setSubContentView(permissionType.getSubContent());
        // The login view gets the sub text too, which is the login/register label in NEED_LOGIN.
        View loginView = setLoginView(permissionType.getSubContent());

        // Both listeners are attached even when their view is not added for this state.
        subContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/enterprise/guide").navigation();
            }
        });

         loginView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLoginClickListener != null) {
                    mOnLoginClickListener.onClick(v);
                }else {
                    BaseApp.getInstance().login(getContext(), LoginReason.COMMENT.toString());
                }
            }
        });

        switch (permissionType)
        {
            // The content text is placed to the right of the login view, so the two read as one
            // line.
            case NEED_LOGIN:
                mContentView.addView(loginView);
                mContentView.addView(contentView);
                setVisibility(VISIBLE);
                break;
            // Content is centered, with the upgrade link centered 15dp below it.
            case NEED_ENTERPRISE:
                mContentView.addView(contentView);
                mContentView.addView(subContentView);
                setVisibility(VISIBLE);
                break;
            default:
                // NONE adds no children and hides the whole view.
                setVisibility(GONE);
                break;
        }
    }

    /**
     * This only has an effect after a state that adds the content_view child; null text is
     * ignored.
     */
    public void setContentText(String text) {
        if (mContentView != null && text != null) {
            TextView contentView = mContentView.findViewById(R.id.content_view);
            if(contentView != null){
                contentView.setText(text);
            }
        }
    }

    private TextView setContentView(String content)
    {
        TextView contentView = new TextView(getContext());
        contentView.setId(R.id.content_view);
        contentView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_H8));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        contentView.setText(content);
        LayoutParams params;
        // In the login state the text sits to the right of login_view; in every other state it is
        // centered horizontally.
        if(mPermissionType == EPermissionType.NEED_LOGIN){
            params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.login_view);
            params.setMargins(0,0,0,0);
            contentView.setLayoutParams(params);
        }else{
            params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.setMargins(0,0,0,0);
            contentView.setLayoutParams(params);
        }
        return contentView;
    }

    private TextView setSubContentView(String subContent)
    {

        TextView subContentView = new TextView(getContext());
        subContentView.setId(R.id.sub_content_view);
        subContentView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_B1));
        subContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        subContentView.setText(subContent);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.BELOW, R.id.content_view);
        // The 15dp gap is converted to pixels for the current screen density.
        params.setMargins(0,dip2px(15),0,0);
        subContentView.setLayoutParams(params);
        return subContentView;
    }

    private TextView setLoginView(String subContent)
    {
        TextView subContentView = new TextView(getContext());
        subContentView.setId(R.id.login_view);
        subContentView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_B1));
        subContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        subContentView.setText(subContent);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,0,0);
        subContentView.setLayoutParams(params);
        return subContentView;
    }

    public void setOnLoginClickListener(OnClickListener onClickListener) {
        mOnLoginClickListener = onClickListener;
    }

    //根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public int dip2px(float dpValue)
    {
        // Example: at density 2.0, 15dp gives 15*2+0.5 = 30.5, which truncates to 30px; at density
        // 1.5 it gives 23px.
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Each state carries an index, the main prompt text and the sub text used for the link or
     * login label. NONE has empty texts.
     */
    public enum EPermissionType {
        NONE(-1,"",""),
        NEED_ENTERPRISE(0,"升级为企业用户才可享受研究功能哦～","如何升级为企业用户"),
        NEED_LOGIN(1,"后查看更多","登录/注册");

        private int mIndex;
        private String mContent;
        private String mSubContent;

        public int getIndex() {
            return mIndex;
        }

        public String getContent() {
            return mContent;
        }

        public String getSubContent() {
            return mSubContent;
        }

        EPermissionType(int index,String content,String subContent)
        {
            mIndex = index;
            mContent = content;
            mSubContent = subContent;
        }


    }
}
