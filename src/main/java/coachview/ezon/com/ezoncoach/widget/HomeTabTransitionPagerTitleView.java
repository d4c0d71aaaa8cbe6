/*
 * Tab title that turns its text bold when its tab is entered and back to normal when the tab is
 * left, on top of the superclass colour transition.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HomeTabTransitionPagerTitleView extends ColorTransitionPagerTitleView {

  public HomeTabTransitionPagerTitleView(Context context) {
    super(context);
  }

  @Override public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    super.onEnter(index, totalCount, enterPercent, leftToRight);
    // The typeface is set after super, on each enter callback as the transition moves along.
    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
  }

  @Override public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    super.onLeave(index, totalCount, leavePercent, leftToRight);
    setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
  }
}
