/*
 * Applies a light or dark skin to a DYSearchBar by recoloring its edit text's hint and text and by
 * replacing the search icon on the edit text's left label. setSearchBarTheme pulls the child views
 * off the bar and switches on the theme. DARK also shares one rounded background across the input
 * layout and the edit text's normal and selected states, and hides the bar's bottom line.
 * setSearchDraw loads the icon and sizes it before attaching it.
 */
package com.calnetor.iia.module_common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.common_view.widget.CEditText;
import com.calnetor.common_view.widget.DYSearchBar;
import com.calnetor.iia.module_common.utils.ShapeUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.R;

public class SearchBarUtils {
    /**
     * 更换 DYSearchBar 皮肤
     * @param dySearchBar   搜索栏
     * @param color 主题颜色
     */
    public static void setSearchBarTheme(DYSearchBar dySearchBar, final EThemeColor color) {
        // A null bar or theme is ignored without error.
        if (dySearchBar == null || color == null) {
            return;
        }
        Context context = dySearchBar.getContext();
        CEditText editText = dySearchBar.getEditText();
        TextView textView= editText.getTextLeft();
        View bottomLine = dySearchBar.findViewById(R.id.dy_search_bar_bottom_line);
        // Only LIGHT and DARK change anything. LIGHT sets colors and the icon only, so a
        // background or hidden bottom line left by an earlier DARK call stays as it was.
        switch (color) {
            case LIGHT:
                editText.setHintTextColor(SearchBarUtils.getColor(context, R.color.color_H5));
                setSearchDraw(textView, R.drawable.views_ic_search_black);
                editText.setTextColor(ContextCompat.getColor(context, R.color.color_H9));
                break;
            case DARK:
                editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_50W1));
                editText.setTextColor(Color.WHITE);
                setSearchDraw(textView, R.drawable.common_ic_search_white_for_bar);

                // One drawable instance with radius 4 serves as all three backgrounds below.
                GradientDrawable drawable = ShapeUtils.createRectRadius(R.color.color_H13, 4);
                editText.findViewById(R.id.common_view_dy_input_layout).setBackgroundDrawable(drawable);
                editText.setNormalBg(drawable);
                editText.setSelectBg(drawable);

                // The layout may not contain the bottom line, so its absence is tolerated.
                if (bottomLine != null) {
                    bottomLine.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts the drawable in the right-hand compound slot of the label. If the resource resolves to
     * null, the current icon is left in place.
     */
    private static void setSearchDraw (TextView textView, int res) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), res);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private static int getColor(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }
}
