/*
 * Follows only a background set in the layout tag; skin-support also takes it from the view's
 * style.
 */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for skin-support 4.0.x's skinnable a frame layout (jcenter only, not served): its layout's
 * background follow the skin.
 */
public class SkinCompatFrameLayout extends android.widget.FrameLayout implements SkinCompatSupportable {

    private final SkinCompatHelper helper;

    public SkinCompatFrameLayout(Context context) {
        this(context, null);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new SkinCompatHelper(this, attrs);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new SkinCompatHelper(this, attrs);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (helper != null) {
            helper.setBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        helper.applySkin();
    }
}
