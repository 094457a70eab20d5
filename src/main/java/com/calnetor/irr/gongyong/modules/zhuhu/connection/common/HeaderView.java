/*
 * Shows a contact header made of an avatar, a celebrity badge, a name and an organization,
 * inflated into this RelativeLayout by every constructor. Each setter returns the view so calls
 * can be chained, and empty name or organization text hides its label. The stored bean is read
 * when the avatar is tapped, not when the listener is set, so setBean may come before or after
 * setOnIconClickHandler.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.utils.GlideUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class HeaderView extends RelativeLayout {

    private Context mContext;
    private ImageView mIvIcon;
    private ImageView mIvCelebrity;
    private TextView mTvName;
    private TextView mTvOrganization;
    /**
     * Bean handed to the icon listener; until setBean is given a non-null bean, avatar taps only
     * reach the analytics trackers.
     */
    private ContactBean mBean;

    public HeaderView(Context context) {
        super(context);
        initView(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View.inflate(context, R.layout.common_personal_header_view, this);
        mIvIcon = findViewById(R.id.iv_icon);
        mIvCelebrity = findViewById(R.id.iv_celebrity);
        mTvName = findViewById(R.id.tv_name);
        mTvOrganization = findViewById(R.id.tv_organization);
    }

    public HeaderView setIcon(String url) {
        // Loading is delegated to the image helper with the context captured at inflation.
        GlideUtils.displayContactHeader(mContext, url, mIvIcon);
        return this;
    }

    public HeaderView setCelebrity(boolean isCelebrity) {
        mIvCelebrity.setVisibility(isCelebrity ? VISIBLE : GONE);
        return this;
    }

    public HeaderView setName(String name) {
        mTvName.setText(name);
        mTvName.setVisibility(TextUtils.isEmpty(name) ? GONE : VISIBLE);
        return this;
    }

    public HeaderView setOrganization(String organization) {
        mTvOrganization.setText(organization);
        mTvOrganization.setVisibility(TextUtils.isEmpty(organization) ? GONE : VISIBLE);
        return this;
    }

    public HeaderView setBean(ContactBean bean) {
        mBean = bean;
        return this;
    }

    public HeaderView setOnIconClickHandler(IconClickListener listener) {
        // Each call replaces the avatar's click listener; a null listener is allowed and only
        // skips the callback.
        mIvIcon.setOnClickListener(v -> {
            if (listener != null && mBean != null) {
                listener.onIconClick(mBean);
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    /**
     * Callback receiving the bean set through setBean when the avatar is tapped.
     */
    public interface IconClickListener {
        void onIconClick(ContactBean bean);
    }
}
