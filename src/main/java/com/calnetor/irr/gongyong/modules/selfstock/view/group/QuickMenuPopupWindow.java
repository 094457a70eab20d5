/*
 * A popup that shows up to five text menu entries in its container, with 1dp dividers between
 * them. setMenuList checks the list and rebuilds the entries. A tap on an entry passes its text
 * and index to the listener set through setOnMenuItemClickListener, then dismisses the popup. The
 * cell position is only stored here for callers to read back.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.group;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.irr.gongyong.R;

import java.util.List;

public class QuickMenuPopupWindow extends PopupWindow {

    private final LinearLayout mMenuContainer;

    private List<String> mMenuList;

    private Context mContext;

    private OnItemClickListener<String> mOnMenuItemClickListener;

    private int mCellPosition;

    public QuickMenuPopupWindow(Context context) {
        mContext = context;
        // Inflated with the application context; mContext is still used for the entry views,
        // colors and metrics.
        final View view = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.layout_quick_menu_pop, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background drawable set, so a touch outside the
        // popup dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.popupAnimation);

        mMenuContainer = (LinearLayout) view.findViewById(R.id.menuContainer);
    }

    private void createMenuView() {

        // Builds one TextView per entry, padded 12dp on each side and centered.
        for (int i = 0; i < mMenuList.size(); i++) {

            final String itemMenu = mMenuList.get(i);

            // A null or empty entry throws. Entries built before it stay in the container.
            if (TextUtils.isEmpty(itemMenu)) {
                throw new RuntimeException("find some menu is null or length = 0 !!");
            }

            // The index is copied into a final local so each click listener keeps its own
            // position.
            final int finalI = i;

            TextView textView = new TextView(mContext);
            textView.setText(itemMenu);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_W1));

            textView.setPadding(dip2px(12), 0, dip2px(12), 0);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, a tap only dismisses the popup.
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.onItemClicked(v, mMenuList.get(finalI), finalI);
                    }
                    dismiss();
                }
            });

            mMenuContainer.addView(textView);

            //添加分割线
            if (!(i == mMenuList.size() - 1)) {
                View view = new View(mContext);
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_W1));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip2px(1), LinearLayout.LayoutParams.MATCH_PARENT);
                lp.topMargin = dip2px(5);
                lp.bottomMargin = dip2px(5);

                view.setLayoutParams(lp);

                mMenuContainer.addView(view);

            }


        }

    }


    public void setMenuList(List<String> menuList) {
        this.mMenuList = menuList;

        // Null and empty lists are rejected before any view is built.
        if (mMenuList == null || menuList.isEmpty()) {
            throw new IllegalArgumentException("MenuList not allow empty or null !!");
        }

        // More than five entries throws. Exactly five are accepted.
        if (mMenuList.size() > 5) {
            throw new ArrayIndexOutOfBoundsException("MenuList's size must <= 5");
        }

        // Clears the old entries first, so repeated calls replace the menu instead of stacking
        // onto it.
        mMenuContainer.removeAllViews();

        createMenuView();
    }

    private int dip2px(int dipValue) {
        // Converts dp to pixels with the display density and truncates the result; for example,
        // 12dp at density 1.5 gives 18px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, mContext.getResources().getDisplayMetrics());
    }

    public void setOnMenuItemClickListener(OnItemClickListener<String> listener) {
        mOnMenuItemClickListener = listener;
    }

    /**
     * Only stored here, for callers to read back through getCellPosition.
     */
    public void setCellPosition(int cellPosition) {
        mCellPosition = cellPosition;
    }

    public int getCellPosition() {
        return mCellPosition;
    }

}
