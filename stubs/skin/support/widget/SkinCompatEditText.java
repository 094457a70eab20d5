/*
 * Follows only background and textColor from the layout tag; skin-support also skins the hint
 * colour and compound drawables.
 */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for skin-support 4.0.x's skinnable an edit text (jcenter only, not served): its layout's
 * background, text colour follow the skin.
 */
public class SkinCompatEditText extends androidx.appcompat.widget.AppCompatEditText implements SkinCompatSupportable {

    private final SkinCompatHelper helper;

    public SkinCompatEditText(Context context) {
        this(context, null);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new SkinCompatHelper(this, attrs);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
