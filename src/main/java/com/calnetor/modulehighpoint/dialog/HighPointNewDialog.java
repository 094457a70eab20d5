/*
 * Builds an alert dialog with a fixed layout: an optional image, title, message and up to two
 * buttons, each hidden until its setter is called. The constructor runs builder, which finds the
 * views, hides them and creates the Dialog. Each setter fills a view and raises a flag, and show
 * applies the flags through setLayout just before displaying. Both buttons and the close icon
 * dismiss the dialog after the caller's listener runs, then report the click to both tracking
 * helpers.
 */
package com.calnetor.modulehighpoint.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.modulehighpoint.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class HighPointNewDialog extends HighPointCustomDialog {
    private TextView tvTitle, tvMessage;
    private TextView btnPositive, btnNegative;
    /**
     * These flags record which setters were called; only setLayout reads them, so a setter's
     * effect becomes visible at the next show.
     */
    private boolean showImage = false;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showNegBtn = false;
    private boolean showPosBtn = false;
    private ImageView ivImage;
    /**
     * Mirrors the show and dismiss calls made through this object.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId(){
        return R.layout.high_point_calnetor_new_dialog;
    }

    public HighPointNewDialog(Context context){
        super(context);
        builder();
    }

    /**
     * Every section starts GONE so an unset part takes no space.
     */
    public HighPointNewDialog builder() {
        ivImage = view.findViewById(R.id.dialog_img_above);
        ivImage.setVisibility(View.GONE);
        tvTitle = view.findViewById(R.id.dialog_title);
        tvTitle.setVisibility(View.GONE);
        tvMessage = view.findViewById(R.id.dialog_message);
        tvMessage.setVisibility(View.GONE);
        btnNegative = view.findViewById(R.id.dialog_btn_negative);
        btnNegative.setVisibility(View.GONE);
        btnPositive = view.findViewById(R.id.dialog_btn_positive);
        btnPositive.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The width is 80% of the screen width ScreenUtils reports, so 1080 gives 864, and the
        // height follows the content.
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(context) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Default close action; setCloseIconClickListener replaces it with one that also calls the
        // caller's listener.
        view.findViewById(R.id.dialog_close_btn).setOnClickListener(v -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    public HighPointNewDialog setImage(int resId) {
        showImage = true;
        ivImage.setImageResource(resId);
        return this;
    }

    public HighPointNewDialog setImage(String url) {
        showImage = true;
        // Glide loads the URL asynchronously into the image view.
        Glide.with(context).load(url).into(ivImage);
        return this;
    }

    public HighPointNewDialog setTitle(String title) {
        showTitle = true;
        tvTitle.setText(title);
        return this;
    }

    public HighPointNewDialog setMsg(String msg) {
        showMsg = true;
        tvMessage.setText(msg);
        return this;
    }

    public HighPointNewDialog setMsg(SpannableStringBuilder strMsg) {
        showMsg = true;
        tvMessage.setText(strMsg);
        return this;
    }

    public HighPointNewDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btnNegative.setText(text);
        // The caller's listener runs before dismiss, so it still sees the dialog open; a null
        // listener just dismisses.
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    public HighPointNewDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btnPositive.setText(text);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    public HighPointNewDialog setCloseIconClickListener(final View.OnClickListener listener) {
        view.findViewById(R.id.dialog_close_btn).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    private void setLayout() {
        if (showImage) {
            ivImage.setVisibility(View.VISIBLE);
        } else {
            // Without an image, the title gets a 30 px top margin; this cast assumes the title
            // sits in a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            params.setMargins(0, 30, 0, 0);
        }
        // With neither a title nor a message set, a fixed default title is shown so the dialog
        // still has a line of text.
        if (!showTitle && !showMsg) {
            tvTitle.setText("提示");
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            tvMessage.setVisibility(View.VISIBLE);
            // Lets the message scroll when its text is longer than the view.
            tvMessage.setMovementMethod(new ScrollingMovementMethod());
        }
        // The negative button only becomes visible together with the positive one; setting only a
        // negative button leaves both hidden.
        if (showPosBtn && showNegBtn) {
            btnPositive.setVisibility(View.VISIBLE);
            btnNegative.setVisibility(View.VISIBLE);
        }
        if (showPosBtn && !showNegBtn) {
            btnPositive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // The layout must be applied before the Dialog is shown, because visibility comes only
        // from the flags.
        setLayout();
        isShow = true;
        super.show();
    }

    @Override
    public void dismiss() {
        isShow = false;
        super.dismiss();
    }

    public boolean isShow() {
        return isShow;
    }

}
