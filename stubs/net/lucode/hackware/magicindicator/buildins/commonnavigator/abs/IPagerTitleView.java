// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served: a title
// of one page; the navigator tells it when its page is selected or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
