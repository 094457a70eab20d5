/*
 * Follows only a background set in the layout tag; skin-support also takes it from the view's
 * style.
 */
package skin.support.constraint;

import android.content.Context;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;
/**
 * Stand-in for skin-support 4.0.x's skinnable a constraint layout (jcenter only, not served): its layout's
 * background follow the skin.
 */
public class SkinCompatConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout implements SkinCompatSupportable {

    private final SkinCompatHelper helper;

    public SkinCompatConstraintLayout(Context context) {
        this(context, null);
    }

    public SkinCompatConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = SkinCompatHelper.of(this, attrs);
    }

    public SkinCompatConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = SkinCompatHelper.of(this, attrs);
    }

    @Override
    public void applySkin() {
        helper.applySkin();
    }
}
