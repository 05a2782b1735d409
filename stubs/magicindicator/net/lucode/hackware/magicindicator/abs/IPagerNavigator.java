// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from the callers in this tree.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: it follows the pager's scroll and selection. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
