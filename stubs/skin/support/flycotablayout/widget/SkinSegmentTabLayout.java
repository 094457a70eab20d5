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
 * Stand-in for skin-support 4.0.x's skinnable FlycoTabLayout's SegmentTabLayout (jcenter only, not served): its layout's
 * background follow the skin.
 */
public class SkinSegmentTabLayout extends com.flyco.tablayout.SegmentTabLayout implements SkinCompatSupportable {

    private final SkinCompatHelper helper;

    public SkinSegmentTabLayout(Context context) {
        this(context, null);
    }

    public SkinSegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = SkinCompatHelper.of(this, attrs);
    }

    public SkinSegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = SkinCompatHelper.of(this, attrs);
    }

    @Override
    public void applySkin() {
        helper.applySkin();
    }
}
