// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served: the mark
// under the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title sits, given after every layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
