/*
 * A popup that shows a title and a body text with its own close control, for the "说明" hint on the
 * aviation card. Its views are created and found during the base constructor.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.aviation.index;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @describe: 说明对话框popupwindow
 */
public class SimpleHintPopupWindow extends BaseBlockPopupWindow{

    /**
     * Assigned in initContentView during super(), and declared without initializers so those
     * values are kept.
     */
    private TextView mHintTitle;
    private TextView mHintContent;

    public SimpleHintPopupWindow(Context context, boolean isLand) {
        super(context, isLand);
    }

    @Override
    protected View initContentView() {
        View contentView = View.inflate(mContext, R.layout.popup_aviation_simple_hint, null);
        mHintTitle = (TextView) contentView.findViewById(R.id.tv_hintTitle);
        mHintContent = (TextView) contentView.findViewById(R.id.tv_hintContent);
        // The result is used without a check, so the layout must contain closePopup.
        contentView.findViewById(R.id.closePopup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return contentView;
    }

    /**
     * A null or empty argument leaves the text set by an earlier call in place.
     */
    public void setHintText(String title, String content) {
        if (mHintTitle != null && !TextUtils.isEmpty(title)) {
            mHintTitle.setText(title);
        }
        if (mHintContent != null && !TextUtils.isEmpty(content)) {
            mHintContent.setText(content);
        }
    }

}
