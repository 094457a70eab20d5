package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for skin-support 4.0.x's skinnable a radio group (jcenter only, not served): its layout's
 * background follow the skin.
 */
public class SkinCompatRadioGroup extends android.widget.RadioGroup implements SkinCompatSupportable {

    private final SkinCompatHelper helper;

    public SkinCompatRadioGroup(Context context) {
        this(context, null);
    }

    public SkinCompatRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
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
