package coachview.ezon.com.ezoncoach.utils;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Verification-code countdown on a send button: while it runs the button is not clickable, shows
 * the seconds left and the waiting background; at the end its text, background and click come
 * back.
 */
public class TimeCount extends CountDownTimer {

    private final TextView view;
    private final int waitingBgRes;
    private final CharSequence text;
    private final Drawable background;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view, int waitingBgRes) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.waitingBgRes = waitingBgRes;
        this.text = view.getText();
        this.background = view.getBackground();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setClickable(false);
        view.setBackgroundResource(waitingBgRes);
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setText(text);
        view.setBackground(background);
        view.setClickable(true);
    }
}
