package skin.support;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import skin.support.utils.SkinPreference;
import skin.support.widget.SkinCompatSupportable;

/**
 * Stand-in for skin-support 4.0.x's manager (jcenter only, not served). Only the built-in strategy
 * is known: a skin is a suffix of resource names in the app itself. Loading one records it and
 * has every live registered view apply it.
 */
public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    private final List<WeakReference<SkinCompatSupportable>> views = new ArrayList<>();

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /** Registers view so that later skin loads reach it. */
    public static void addSkinView(Context context, SkinCompatSupportable view) {
        synchronized (INSTANCE.views) {
            INSTANCE.views.add(new WeakReference<>(view));
        }
    }

    /** Loads skinName ("" for the default); strategies other than the built-in one do nothing. */
    public void loadSkin(String skinName, int strategy) {
        if (strategy != SKIN_LOADER_STRATEGY_BUILD_IN) {
            return;
        }
        SkinPreference.getInstance().setSkinName(skinName);
        List<SkinCompatSupportable> live = new ArrayList<>();
        synchronized (views) {
            for (Iterator<WeakReference<SkinCompatSupportable>> it = views.iterator(); it.hasNext(); ) {
                SkinCompatSupportable view = it.next().get();
                if (view == null) {
                    it.remove();
                } else {
                    live.add(view);
                }
            }
        }
        for (SkinCompatSupportable view : live) {
            view.applySkin();
        }
    }
}
