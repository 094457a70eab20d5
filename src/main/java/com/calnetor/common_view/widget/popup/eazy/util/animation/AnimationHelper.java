/*
 * Collects fade and scale configs in a builder and turns them into one set that plays them all
 * together for 300 ms. asAnimation gives a view AnimationSet with alphas and height scales;
 * asAnimator gives an AnimatorSet of alpha ObjectAnimators. toShow and toDismiss build the same
 * set, so the configs alone set the direction, for example AlphaConfig.OUT for a dismiss.
 */
package com.calnetor.common_view.widget.popup.eazy.util.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds popup show and dismiss animations from fades and scales: asAnimation for a view
 * Animation, asAnimator for an Animator. Each config carries its own direction.
 */
public class AnimationHelper {

    private static final long DURATION = 300;

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static AnimatorBuilder asAnimator() {
        return new AnimatorBuilder();
    }

    public static class AnimationBuilder {
        private final List<AlphaConfig> alphas = new ArrayList<>();
        private final List<ScaleConfig> scales = new ArrayList<>();

        public AnimationBuilder withAlpha(AlphaConfig config) {
            alphas.add(config);
            return this;
        }

        public AnimationBuilder withScale(ScaleConfig config) {
            scales.add(config);
            return this;
        }

        public Animation toShow() {
            return build();
        }

        public Animation toDismiss() {
            return build();
        }

        private Animation build() {
            // True makes all parts share one interpolator.
            AnimationSet set = new AnimationSet(true);
            for (AlphaConfig a : alphas) {
                set.addAnimation(new AlphaAnimation(a.from, a.to));
            }
            for (ScaleConfig s : scales) {
                // The width stays at 1; the height scales from s.from to s.to about the horizontal
                // center and pivotY, so BOTTOM_TO_TOP grows from the bottom edge.
                set.addAnimation(new ScaleAnimation(1f, 1f, s.from, s.to,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, s.pivotY));
            }
            set.setDuration(DURATION);
            // Keeps the last frame after the end, so a finished fade-out stays transparent until
            // the window goes.
            set.setFillAfter(true);
            return set;
        }
    }

    public static class AnimatorBuilder {
        private final List<AlphaConfig> alphas = new ArrayList<>();

        public AnimatorBuilder withAlpha(AlphaConfig config) {
            alphas.add(config);
            return this;
        }

        public Animator toShow() {
            return build();
        }

        public Animator toDismiss() {
            return build();
        }

        private Animator build() {
            AnimatorSet set = new AnimatorSet();
            List<Animator> parts = new ArrayList<>();
            for (AlphaConfig a : alphas) {
                // No target yet; BasePopupWindow.dismiss sets the content view as the target on
                // the whole set before starting it.
                parts.add(ObjectAnimator.ofFloat(null, "alpha", a.from, a.to));
            }
            // An empty alphas list gives a set with no parts.
            set.playTogether(parts);
            set.setDuration(DURATION);
            return set;
        }
    }
}
