package skin.support.widget;

/** Stand-in for skin-support 4.0.x (jcenter only, not served): a view that re-reads its colours when the skin changes. */
public interface SkinCompatSupportable {
    void applySkin();
}
