package skin.support.utils;

/** Stand-in for skin-support 4.0.x's record of the current skin; "" is the default skin. */
public class SkinPreference {

    private static final SkinPreference INSTANCE = new SkinPreference();

    private String skinName = "";

    public static SkinPreference getInstance() {
        return INSTANCE;
    }

    public String getSkinName() {
        return skinName;
    }

    public SkinPreference setSkinName(String skinName) {
        this.skinName = skinName == null ? "" : skinName;
        return this;
    }
}
