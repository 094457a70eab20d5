/*
 * A LinearLayout that inflates a result panel with an icon, a headline, a description and one
 * action button. A caller puts it into the success or failure state with setResultView or
 * setFailedView. Each setter rewrites all four views and sets mIsSucceed. A click on the action
 * button then goes to the listener's onResult or onFailed, depending on that flag.
 */
package com.calnetor.irr.selfstock.aiscan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.selfstock.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AIResultView extends LinearLayout implements View.OnClickListener {
    ImageView mImgImportResult;
    TextView mTvImportResult;
    TextView mTvImportDesc;
    TextView mTvReturn;

    private OnButtonClickListener mListener;

    /**
     * Only the two state setters assign this flag. It defaults to false, so a click before either
     * setter is called reports onFailed.
     */
    boolean mIsSucceed;

    public AIResultView(Context context) {
        this(context, null);
    }

    public AIResultView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so inflate returns this view itself, and the lookups below search
        // its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.selfstock_rrp_view_ai_result, this, true);

        mImgImportResult = view.findViewById(R.id.img_import_result);
        mTvImportResult = view.findViewById(R.id.tv_import_result);
        mTvImportDesc = view.findViewById(R.id.tv_import_desc);
        mTvReturn = view.findViewById(R.id.tv_return);

        // This view becomes the return button's click handler, through the project's click helper.
        RxJavaUtils.viewClick(mTvReturn, this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click reaches only the analytics tracking below.
        if (mListener != null) {
            if (mIsSucceed) {
                mListener.onResult();
            } else {
                mListener.onFailed();
            }
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setResultView(int count, int existCount) {
        mImgImportResult.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selfstock_ic_ai_success));
        // Example: count 3 and existCount 2 gives a headline with both numbers, "imported 3, 2
        // already in the watchlist". With existCount 0, only the imported count is shown.
        if (existCount > 0) {
            mTvImportResult.setText(String.format("成功导入%d只股票，%d只已存在自选股中", count, existCount));
        } else {
            mTvImportResult.setText(String.format("成功导入%d只股票", count));
        }
        mTvImportDesc.setText(getResources().getString(R.string.selfstock_import_desc_succeed));
        mTvReturn.setText("返回自选首页");
        // This must be set last among the state changes, because onClick reads it to choose the
        // callback.
        mIsSucceed = true;
    }

    public void setFailedView() {
        mImgImportResult.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selfstock_ic_ai_fail));
        mTvImportResult.setText("什么都没识别到…");
        mTvImportDesc.setText(getResources().getString(R.string.selfstock_import_desc_failed));
        mTvReturn.setText("重新选择图片");
        // With false set, the button that reads "choose image again" routes to onFailed.
        mIsSucceed = false;
    }

    public void setListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public interface OnButtonClickListener {
        void onResult();
        void onFailed();
    }
}
