/*
 * Builds an alert-style dialog with an optional image, title, message and up to two buttons, on
 * top of the inflated view and the Dialog held by CustomDialog. The constructor runs builder(),
 * which finds every child view, hides it, and wraps the layout in a Dialog sized to 80% of the
 * screen width. Each setter fills in content and raises a show flag but leaves visibility alone.
 * show() then runs setLayout(), which turns the flags into visible views just before the dialog
 * appears. Every button, including the close icon, dismisses the dialog and then reports the click
 * to two click-tracking helpers.
 */
package com.calnetor.rrp.cloud.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.rrp.cloud.CalneTorCloud;
import com.calnetor.rrp.cloud.R;
import com.calnetor.rrp.cloud.common.drawable.RoundColorDrawable;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CalnetorNewDialog extends CustomDialog {

    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView btnNegative;
    private TextView btnPositive;

    /**
     * Set by the setters and read only by setLayout(); they are never reset, so content set once
     * stays visible on later shows.
     */
    private boolean showImage = false;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showNegBtn = false;
    private boolean showPosBtn = false;


    public CalnetorNewDialog(Context context) {
        super(context);
        // Must follow super(context), which has already inflated view from getLayoutId(); every
        // lookup in builder() reads from that view.
        builder();
    }

    public CalnetorNewDialog builder() {
        //3.设置图片
        ivImage = view.findViewById(R.id.dialog_img_above);
        // Each part starts hidden so that only the ones a setter asked for become visible in
        // setLayout().
        ivImage.setVisibility(View.GONE);

        //4.设置内容
        tvTitle = view.findViewById(R.id.dialog_title);
        tvTitle.setVisibility(View.GONE);

        tvMessage = view.findViewById(R.id.dialog_message);
        tvMessage.setVisibility(View.GONE);

        //5.设置按钮
        btnNegative = view.findViewById(R.id.dialog_btn_negative);
        btnNegative.setVisibility(View.GONE);

        btnPositive = view.findViewById(R.id.dialog_btn_positive);
        btnPositive.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.CloudAlertDialogStyle);
        // Width is 80% of the screen width in pixels, e.g. a 1080 px wide screen gives 864 px; the
        // height follows the content.
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(context) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));

        view.findViewById(R.id.dialog_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through CustomDialog.dismiss(), so isShow is cleared as well as the Dialog
                // being closed.
                CalnetorNewDialog.this.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    public CalnetorNewDialog setImage(@DrawableRes int drawId) {
        showImage = true;
        ivImage.setImageResource(drawId);

        return this;
    }

    public CalnetorNewDialog setImage(String path) {
        showImage = true;
        // Glide loads the path asynchronously into ivImage, so the picture may appear after the
        // dialog is already on screen.
        Glide.with(context).load(path).into(ivImage);
        return this;
    }

    /**
     * 设置标题
     */
    public CalnetorNewDialog setTitle(String title) {
        showTitle = true;
        tvTitle.setText(title);

        return this;
    }

    /**
     * 设置内容
     */
    public CalnetorNewDialog setMsg(String msg) {
        showMsg = true;
        tvMessage.setText(msg);

        return this;
    }


    public CalnetorNewDialog setMsg(SpannableStringBuilder spannableStringBuilder) {
        showMsg = true;
        tvMessage.setText(spannableStringBuilder);

        return this;
    }

    /**
     * 设置取消按钮
     */
    public CalnetorNewDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btnNegative.setText(text);
        btnNegative.setTextColor(CalneTorCloud.INSTANCE.getCloudThemeColor());
        // The cast requires the button's layout background to be a GradientDrawable; its 1 px
        // stroke and the text are tinted with the cloud theme color.
        GradientDrawable gradientDrawable = (GradientDrawable) btnNegative.getBackground();
        gradientDrawable.setStroke(1, CalneTorCloud.INSTANCE.getCloudThemeColor());
        btnNegative.setBackground(gradientDrawable);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the dialog closes; with a null listener the
                // button only closes it.
                if (listener != null) {
                    listener.onClick(v);
                }
                CalnetorNewDialog.this.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    /**
     * 设置确认按钮
     */
    public CalnetorNewDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btnPositive.setText(text);
        // Each call replaces the layout background with a new RoundColorDrawable filled with the
        // theme color.
        RoundColorDrawable roundColorDrawable = new RoundColorDrawable();
        roundColorDrawable.setColor(CalneTorCloud.INSTANCE.getCloudThemeColor());
        btnPositive.setBackground(roundColorDrawable);

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                CalnetorNewDialog.this.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    private void setLayout() {
        if (showImage) {
            ivImage.setVisibility(View.VISIBLE);
        } else {
            // Without an image the title gets a 30 px top margin; the cast requires the title to
            // sit directly in a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.setMargins(0, 30, 0, 0);
        }
        // With neither title nor message set, a fixed default title text is shown so the dialog
        // still carries some text.
        if (!showTitle && !showMsg) {
            tvTitle.setText("提示");
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setMovementMethod(new ScrollingMovementMethod());
        }
        // The negative button is shown only together with the positive one; with only a negative
        // button set, no button appears.
        if (showPosBtn && showNegBtn) {
            btnPositive.setVisibility(View.VISIBLE);
            btnNegative.setVisibility(View.VISIBLE);
        }
        if (showPosBtn && !showNegBtn) {
            btnPositive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cloud_calnetor_new_dialog;
    }

    @Override
    public void show() {
        // Visibility has to be applied before super.show() so the dialog opens with its final
        // layout.
        setLayout();
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
