/*
 * Shows the fragment_feedback layout under a title bar with a back arrow and a white title. It
 * does no dependency injection and no data handling.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.feedback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;

import com.jess.arms.di.component.AppComponent;

import java.util.Objects;

public class FeedbackFragment extends NewBaseFragment {
    @Override
    protected void refreshTitleBar() {
        // The options are chained first and refreshTitleBarOptions is called afterward, so it sees
        // the full configuration. The right-side element is set to null, and the back click
        // finishes the host activity, throwing if the fragment is no longer attached.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("我要反馈")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        return "FeedbackFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_feedback;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public void setData(@Nullable Object data) {

    }
}
