/*
 * Draws a filled half-ellipse in login_layout_color across the view. The oval reaches 600 px past
 * each side and spans from -height to height, so it is centred on the top edge. Sweeping 0 to 180
 * degrees clockwise from the right draws its lower half. That half fills the view down to a curved
 * bottom edge, which touches the bottom only at the horizontal centre.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import coachview.ezon.com.ezoncoach.R;

public class LoginView extends View {
    private Context mContext;
    public LoginView(Context context) {
        super(context);
        mContext = context;
    }

    public LoginView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public LoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public LoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new anti-aliased Paint is built on every draw, giving the arc a smooth edge.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(mContext, R.color.login_layout_color));
        canvas.drawArc(new RectF(-600, -getHeight(), getWidth()+600, getHeight()),
                0,
                180,
                true,
                paint);
    }
}
