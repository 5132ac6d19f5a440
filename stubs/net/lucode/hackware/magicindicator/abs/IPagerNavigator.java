// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served: what a
// MagicIndicator shows and passes the pager's page events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** Called once the navigator is placed in its MagicIndicator: builds its views. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
