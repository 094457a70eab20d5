/*
 * skin-support's helpers apply the current skin as soon as they get an id from attributes or
 * setBackgroundResource; this one waits for the next loadSkin, so views made under a non-default
 * skin start with plain resources.
 */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

/**
 * Stand-in for skin-support 4.0.x's helper: keeps the resource ids a view got from its layout
 * (background, text colour, image) and applies their variant for the current skin.
 */
public class SkinCompatHelper {

    public static final int INVALID_ID = 0;

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final View view;
    private int backgroundResId;
    private int textColorResId;
    private int srcResId;

    /**
     * Returns any id unchanged; skin-support gives INVALID_ID for framework resource ids.
     */
    public static int checkResourceId(int resId) {
        return resId;
    }

    /** The helper of a view outside this package. */
    public static SkinCompatHelper of(View view, AttributeSet attrs) {
        return new SkinCompatHelper(view, attrs);
    }

    SkinCompatHelper(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs != null) {
            backgroundResId = attrs.getAttributeResourceValue(ANDROID, "background", INVALID_ID);
            textColorResId = attrs.getAttributeResourceValue(ANDROID, "textColor", INVALID_ID);
            srcResId = attrs.getAttributeResourceValue(ANDROID, "src", INVALID_ID);
        }
        if (view instanceof SkinCompatSupportable) {
            SkinCompatManager.addSkinView(view.getContext(), (SkinCompatSupportable) view);
        }
    }

    void setBackgroundResource(int resId) {
        backgroundResId = resId;
    }

    public void applySkin() {
        Context context = view.getContext();
        try {
            if (backgroundResId != INVALID_ID && "drawable".equals(type(context, backgroundResId))) {
                view.setBackground(SkinCompatResources.getDrawable(context, backgroundResId));
            } else if (backgroundResId != INVALID_ID) {
                view.setBackgroundColor(SkinCompatResources.getColor(context, backgroundResId));
            }
            if (textColorResId != INVALID_ID && view instanceof TextView) {
                ((TextView) view).setTextColor(SkinCompatResources.getColor(context, textColorResId));
            }
            if (srcResId != INVALID_ID && view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(SkinCompatResources.getDrawable(context, srcResId));
            }
        } catch (RuntimeException e) {
            // a resource of an unexpected type keeps what the view has
        }
    }

    private static String type(Context context, int resId) {
        return context.getResources().getResourceTypeName(resId);
    }
}
