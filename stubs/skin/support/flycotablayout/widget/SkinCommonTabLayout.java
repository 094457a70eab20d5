/*
 * Follows only the background; skin-support's version also re-skins the indicator and the selected
 * and unselected text colours.
 */
package skin.support.flycotablayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;
/**
 * Stand-in for skin-support 4.0.x's skinnable FlycoTabLayout's CommonTabLayout (jcenter only, not served): its layout's
 * background follow the skin.
 */
public class SkinCommonTabLayout extends com.flyco.tablayout.CommonTabLayout implements SkinCompatSupportable {

    private final SkinCompatHelper helper;

    public SkinCommonTabLayout(Context context) {
        this(context, null);
    }

    public SkinCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = SkinCompatHelper.of(this, attrs);
    }

    public SkinCommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = SkinCompatHelper.of(this, attrs);
    }

    @Override
    public void applySkin() {
        helper.applySkin();
    }
}
