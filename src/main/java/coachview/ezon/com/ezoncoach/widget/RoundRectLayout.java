/*
 * Clips a RelativeLayout and all it draws, background and children alike, to a rounded outline.
 * The radius is fixed when the layout is built, and the provider reads the view's current width
 * and height whenever the framework asks for the outline.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose content (background and children) is clipped to rounded corners, 8dp.
 */
public class RoundRectLayout extends RelativeLayout {

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 8dp converted to pixels: at density 2.0 it is 16px.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
