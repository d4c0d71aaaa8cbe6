// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The title views, laid out in the navigator, that the indicator moves between. */
    void onPositionDataProvide(List<View> titles);

    void onPageScrolled(int position, float positionOffset);
}
