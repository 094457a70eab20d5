/*
 * Shows a contact header with an avatar, a celebrity badge, a name and an organization, inflated
 * from a layout by every constructor. Each setter returns this, so calls can be chained, and the
 * name and organization views hide themselves when given empty text. A click on the avatar passes
 * the stored contact to a listener, so setBean must be called before clicks deliver anything.
 */
package com.calnetor.irr.gongyong.modules.connection.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.contact.model.bean.ContactBean;
import com.calnetor.irr.gongyong.utils.GlideUtils;

public class HeaderView extends RelativeLayout{

    private Context mContext;
    private ImageView mIvIcon;
    private ImageView mIvCelebrity;
    private TextView mTvName;
    private TextView mTvOrganization;
    /**
     * Contact passed to the icon click listener; it stays null until setBean is called.
     */
    private ContactBean mBean;

    public HeaderView(Context context) {
        super(context);
        initView(context);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this. The layout is inflated into this view itself, so the
     * findViewById lookups below only work after the inflate call.
     */
    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.common_personal_header_view, this);
        mIvIcon = (ImageView) findViewById(R.id.iv_icon);
        mIvCelebrity = (ImageView) findViewById(R.id.iv_celebrity);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvOrganization = (TextView) findViewById(R.id.tv_organization);
    }

    public HeaderView setIcon(String iconUrl) {
        GlideUtils.displayContactHeader(mContext, iconUrl, mIvIcon);
        return this;
    }

    public HeaderView setCelebrity(boolean isCelebrity) {
        mIvCelebrity.setVisibility(isCelebrity ? VISIBLE : GONE);
        return this;
    }

    public HeaderView setName(String name) {
        mTvName.setText(name);
        // Null or empty text hides the view with GONE, so it takes no space in the layout.
        mTvName.setVisibility(TextUtils.isEmpty(name) ? GONE : VISIBLE);
        return this;
    }

    public HeaderView setOrganization(String org) {
        mTvOrganization.setText(org);
        mTvOrganization.setVisibility(TextUtils.isEmpty(org) ? GONE : VISIBLE);
        return this;
    }

    public HeaderView setBean(ContactBean bean) {
        mBean = bean;
        return this;
    }

    /**
     * Replaces any click listener already set on the avatar.
     */
    public HeaderView setOnIconClickHandler(final IconClickListener listener) {
        mIvIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mBean is read when the click happens, not when the handler is set, so setBean
                // may be called before or after this. A click does nothing while either the
                // listener or the bean is null.
                if (listener != null && mBean != null) {
                    listener.onIconClick(mBean);
                }
            }
        });
        return this;
    }

    public interface IconClickListener {
        void onIconClick(ContactBean bean);
    }
}
