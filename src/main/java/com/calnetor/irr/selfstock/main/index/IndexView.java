/*
 * Shows one market index as name, change percentage and last price, with both numbers tinted by
 * the sign of the change. A click opens a lazily built IndexPopupWindow, and a choice made there
 * is stored as the selected position and passed to the registered OnCheckChangedListener, which
 * IndexViewWrapper uses to refetch data. setData fills the texts from a snapshot, clear restores
 * placeholders, and applySkin reloads the arrow and drops the popup.
 */
package com.calnetor.irr.selfstock.main.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.common.bean.IndexSnapshotBean;
import com.calnetor.irr.selfstock.common.view.popupwindow.LayoutGravity;
import com.calnetor.irr.selfstock.main.index.popup.IndexPopupWindow;

import skin.support.widget.SkinCompatSupportable;

public class IndexView extends FrameLayout implements SkinCompatSupportable {
    private AppCompatTextView mTvName;
    private AppCompatTextView mTvChangePercent;
    private AppCompatTextView mTvIndex;
    private AppCompatImageView mIvArrow;
    /**
     * Index into Constants.SECIDS, 0 to 3; starts at the first entry and is reset to 0 by clear.
     */
    private int mSelectedPosition = 0;
    private OnCheckChangedListener mChangedListener;
    private IndexPopupWindow mIndexPopupWindow;
    private LayoutGravity mLayoutGravity;

    public IndexView(Context context) {
        super(context);
        init();
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.selfstock_view_index, this);
        mTvName = view.findViewById(R.id.tv_name);
        mTvChangePercent = view.findViewById(R.id.tv_change_percent);
        mTvIndex = view.findViewById(R.id.tv_index);
        mIvArrow = view.findViewById(R.id.iv_arrow);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Builds the popup on the first click only and reuses it afterwards; each click shows it 4 dp
     * below the anchor and asks it to load its chart. The selection callback stores the new
     * position only when a listener is set, so without one getSelectedPosition stays unchanged.
     */
    public void onViewClick(View v) {
        if (mIndexPopupWindow == null) {
            mIndexPopupWindow = new IndexPopupWindow(getContext(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mIndexPopupWindow.setChangedListener(selectedPosition -> {
                if (mChangedListener != null) {
                    mSelectedPosition = selectedPosition;
                    mChangedListener.onChanged(selectedPosition);
                }
            });
            mLayoutGravity = new LayoutGravity(129);
        }

        mIndexPopupWindow.showWindowOfAnchor(v, mLayoutGravity, 0, ScreenUtils.dp2px(4));
        mIndexPopupWindow.request();
    }


    public void setChangedListener(OnCheckChangedListener changedListener) {
        this.mChangedListener = changedListener;
    }

    /**
     * 设置新数据
     */
    @SuppressLint("SetTextI18n")
    public void setData(IndexSnapshotBean.SnapshotListBean forecastBean) {
        int color;
        // A null bean leaves every text and colour as it was.
        if (forecastBean != null) {
            refreshTvStr(mTvName, forecastBean.getSecShortName());

            // One colour serves both percentage and price: for example -0.8 picks tc_market_die
            // and 0 picks tc_market_default.
            double changePct = forecastBean.getChangePct();
            if (changePct > 0) {
                color = SkinColorUtils.getSkinColor(getContext(), "tc_market_zhang");
            } else if (changePct < 0) {
                color = SkinColorUtils.getSkinColor(getContext(), "tc_market_die");
            } else {
                color = SkinColorUtils.getSkinColor(getContext(), "tc_market_default");
            }
            mTvChangePercent.setTextColor(color);
            refreshTvStr(mTvChangePercent, forecastBean.getChangePctStr());

            mTvIndex.setTextColor(color);
            refreshTvStr(mTvIndex, forecastBean.getLastPriceStr());
        }
    }

    /**
     * Skips setText when the text already matches, so repeated polls with unchanged values do not
     * reset the view; a null string or view keeps the old text.
     */
    private void refreshTvStr(TextView tv, String string) {
        if (tv != null && string != null && !string.contentEquals(tv.getText())) {
            tv.setText(string);
        }
    }

    /**
     * Resets the position so the next request() starts from the first id; the name set here is the
     * same one requestData substitutes for the raw name.
     */
    @SuppressLint("SetTextI18n")
    public void clear() {
        mSelectedPosition = 0;
        mTvName.setText("上证指数");
        mTvChangePercent.setText(R.string.no_data);
        mTvIndex.setText(R.string.no_data);

        int color = SkinColorUtils.getSkinColor(getContext(), "tc_market_default");
        mTvChangePercent.setTextColor(color);
        mTvIndex.setTextColor(color);
    }

    @Override
    public void applySkin() {
        // The arrow is sized to the view's measured size, and clearing the popup reference makes
        // the next onViewClick build a new popup from the current skin.
        Drawable arrowDrawable = SkinColorUtils.getSkinDrawable(getContext(), "selfstock_ic_arrow_right_bottom");
        arrowDrawable.setBounds(0, 0, mIvArrow.getMeasuredWidth(), mIvArrow.getMeasuredHeight());
        mIvArrow.setImageDrawable(arrowDrawable);
        //popupWindow这时候要置null
        mIndexPopupWindow = null;
    }
}
