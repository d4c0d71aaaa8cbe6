package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.support.annotation.NonNull;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.contract.EnterPriseAllVideoContract;

import com.jess.arms.di.component.AppComponent;

/**
 * All videos of the enterprise, the second video tab of the zone and of its "more" screen. Its contract has no calls yet: the page shows that it has no videos.
 */
public class EnterPriseAllVideoFragment extends NewBaseFragment implements EnterPriseAllVideoContract.View {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_enterprise_video;
    }

    @Override
    protected String countPaeName() {
        return "EnterPriseAllVideoFragment";
    }

    @Override
    protected void refreshTitleBar() {
    }
}
