package coachview.ezon.com.ezoncoach.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import coachview.ezon.com.ezoncoach.R;

/**
 * Cover over a web page: a spinner while it loads; after a failed load a retry text whose click
 * goes to the retry listener.
 */
public class LoadingView extends FrameLayout {

    private final View progress;
    private final View retry;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_loading_view, this, true);
        progress = findViewById(R.id.pb_loading_view);
        retry = findViewById(R.id.tv_loading_retry);
    }

    /**
     * Ends the spinner; unless the load succeeded the retry text shows.
     */
    public void loadEnd(boolean success) {
        progress.setVisibility(GONE);
        retry.setVisibility(success ? GONE : VISIBLE);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retry.setOnClickListener(v -> {
            progress.setVisibility(VISIBLE);
            retry.setVisibility(GONE);
            if (listener != null) listener.onClick(v);
        });
    }
}
