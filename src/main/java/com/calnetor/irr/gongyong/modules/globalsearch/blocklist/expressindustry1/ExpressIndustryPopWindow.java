/*
 * A popup where the user picks an indicator type and a market type in two radio groups.
 * setIndustryType preselects both from the current content strings. OK maps the checked button IDs
 * to enum values, sends them to the listener and closes. Picking the index type (btn_data_3) hides
 * the market row and always sends BusinessUnKnow as the market. The isLand flag chooses the
 * layout, and only the landscape layout has a background view that closes the popup when tapped.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.expressindustry1;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Listens to its own buttons and to the indicator radio group.
 */
class ExpressIndustryPopWindow extends PopupWindow implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
    private final Context mContext;
    private final View mContentView;

        private RadioGroup mDataGroup;
        private RadioGroup mBusinessGroup;

        private TextView mBtnOk;
        private TextView mBtnClose;
        private CallBackListener mCallBackListener;

        private int mDataIndex;
        private int mBussinessIndex;
        private View marketView;
        private View bgView;

    public void setCallBackListener(CallBackListener listener) {
        mCallBackListener = listener;
    }

    /**
     * Full width and content height. Focusable with outside touches enabled, and a background
     * drawable set so touches outside can close it.
     */
    ExpressIndustryPopWindow(Context context, boolean isLand) {
        mContext = context;
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        if (isLand) {
            mContentView = View.inflate(mContext, R.layout.pop_express_industry_land, null);
        } else {
            mContentView = View.inflate(mContext, R.layout.pop_express_industry, null);
        }
        setContentView(mContentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.popupAnimation);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        // ll_bgview exists only in the landscape layout; in portrait bgView stays null.
        if (isLand) {
            bgView = mContentView.findViewById(R.id.ll_bgview);
            bgView.setOnClickListener(this);
        }
        initContentView();
    }

    private void initContentView() {
        mBtnOk = (TextView) mContentView.findViewById(R.id.tv_sure);
        mBtnClose = (TextView) mContentView.findViewById(R.id.btn_close);
        mBtnOk.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);

        // The market row, hidden while the index type is selected.
        marketView = mContentView.findViewById(R.id.ll_frequency);

        mDataGroup = (RadioGroup) mContentView.findViewById(R.id.radio_group_data);
        mDataGroup.setOnCheckedChangeListener(this);

        // No listener here; the market group is only read when OK is pressed.
        mBusinessGroup = (RadioGroup) mContentView.findViewById(R.id.radio_group_business);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_sure) {

            // Unknown IDs, including no selection (-1), fall back to BusinessIncome for the
            // indicator and BusinessUnKnow for the market.
            int dId = mDataGroup.getCheckedRadioButtonId();
            ConstantUtils.EExpressIndicType type;

            //指标类型
            if(dId == R.id.btn_data_1){
                type = ConstantUtils.EExpressIndicType.BusinessIncome;
            } else if(dId == R.id.btn_data_2){
                type = ConstantUtils.EExpressIndicType.BusinessCount;
            } else if (dId == R.id.btn_data_3) {
                type = ConstantUtils.EExpressIndicType.BusinessZhiShu;
            } else {
                type = ConstantUtils.EExpressIndicType.BusinessIncome;
            }

            //市场类型
            int bId = mBusinessGroup.getCheckedRadioButtonId();
            ConstantUtils.EExpressMarketType mType;

            if (bId == R.id.btn_business_1) {
                mType = ConstantUtils.EExpressMarketType.BusinessLocal;
            } else if (bId == R.id.btn_business_2) {
                mType = ConstantUtils.EExpressMarketType.BusinessNoLocal;
            } else if (bId == R.id.btn_business_3) {
                mType = ConstantUtils.EExpressMarketType.BusinessNations;
            } else {
                mType = ConstantUtils.EExpressMarketType.BusinessUnKnow;
            }

            if (mCallBackListener != null) {
                // Index type ignores the market selection and always reports BusinessUnKnow.
                mCallBackListener.callbackMethod(type, type == ConstantUtils.EExpressIndicType.BusinessZhiShu ? ConstantUtils.EExpressMarketType.BusinessUnKnow : mType);
            }
            dismiss();
        } else if(id == R.id.btn_close || id == R.id.ll_bgview) {
            dismiss();
        }
        // Every click, OK included, is reported to both tracking helpers.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Null inputs become empty strings and unmatched values select the first buttons. check() also
     * fires onCheckedChanged when the checked ID changes, which sets the market row's visibility
     * the same way.
     */
    void setIndustryType(String type, String mType) {
        type = type == null ? "" : type;
        mType = mType == null ? "" : mType;
        int dId;
        if(type.equals(ConstantUtils.EExpressIndicType.BusinessZhiShu.getContent())) {
            dId = R.id.btn_data_3;
            marketView.setVisibility(View.INVISIBLE);
        } else if(type.equals(ConstantUtils.EExpressIndicType.BusinessCount.getContent())) {
            dId = R.id.btn_data_2;
        } else {
            dId = R.id.btn_data_1;
        }

        mDataGroup.check(dId);

        int bId;
        if(mType.equals(ConstantUtils.EExpressMarketType.BusinessNoLocal.getContent())) {
            bId = R.id.btn_business_2;
        } else if(mType.equals(ConstantUtils.EExpressMarketType.BusinessNations.getContent())) {
            bId = R.id.btn_business_3;
        } else {
            bId = R.id.btn_business_1;
        }

        mBusinessGroup.check(bId);

    }

    void showPopupWindow(View parent) {
        // Shown at the top of the parent's window with zero offset.
        showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    /**
     * Receives the chosen indicator type and market type when OK is pressed.
     */
    interface CallBackListener {
        void callbackMethod(ConstantUtils.EExpressIndicType dataIndex, ConstantUtils.EExpressMarketType bussinessIndex);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps the market row hidden exactly while the index type is checked.
        marketView.setVisibility(checkedId == R.id.btn_data_3 ? View.INVISIBLE : View.VISIBLE);
        ViewClickHookAop.trackRadioGroup(group, checkedId);
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }
}
