// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served: where one
// title sits in the navigator, in pixels.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;
}
