package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.view.View;

/**
 * Hides a bar (e.g. the search bar over a list) while the content scrolls up and shows it again
 * when it scrolls down.
 */
public class ViewVisibilityOrGone {

    private final View view;

    public ViewVisibilityOrGone(Context context, View view) {
        this.view = view;
    }

    /**
     * @param moveUp true while the content moves up (finger moving up)
     */
    public void setCurrentMove(boolean moveUp) {
        int visibility = moveUp ? View.GONE : View.VISIBLE;
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
