/*
 * A focusable popup offering two tappable text items. A click on either reports its position to
 * the registered listener, 0 for the first and 1 for the second, and then closes the popup. The
 * listener is optional and can be set or replaced at any time before a click.
 */
package com.calnetor.irr.gongyong.comm.view;
import com.calnetor.baseapp.view.OnItemClickListener;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calnetor.irr.gongyong.R;

public class WebMailPopupWindow extends PopupWindow implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener;

    public WebMailPopupWindow(Context context) {
        super(context);

        View popView = View.inflate(context, R.layout.view_pop_webmail_announce, null);

        popView.findViewById(R.id.tv_title_one).setOnClickListener(this);
        popView.findViewById(R.id.tv_title_two).setOnClickListener(this);

        setContentView(popView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);
        // An empty drawable background, together with the focusable and outside-touchable flags,
        // lets a touch outside the window dismiss it.
        setBackgroundDrawable(new ColorDrawable());

        setAnimationStyle(R.style.popupAnimation);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // dismiss runs after every click routed here, whether or not a listener is set.
        int id = v.getId();
        if (id == R.id.tv_title_one) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(0, v);
            }
        } else if (id == R.id.tv_title_two) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(1, v);
            }
        }
        dismiss();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
