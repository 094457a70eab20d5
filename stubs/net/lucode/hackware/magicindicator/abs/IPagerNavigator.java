package net.lucode.hackware.magicindicator.abs;

/** Stand-in for MagicIndicator 1.7 (JitPack only, not served): what a MagicIndicator shows and forwards page changes to. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void notifyDataSetChanged();
}
