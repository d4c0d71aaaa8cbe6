package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.support.annotation.NonNull;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.contract.EnterPriseExcellentVideoContract;

import com.jess.arms.di.component.AppComponent;

/**
 * The enterprise's excellent videos, the first video tab of the zone and of its "more" screen. Its contract has no calls yet: the page shows that it has no videos.
 */
public class EnterPriseExcellentVideoFragment extends NewBaseFragment implements EnterPriseExcellentVideoContract.View {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_enterprise_video;
    }

    @Override
    protected String countPaeName() {
        return "EnterPriseExcellentVideoFragment";
    }

    @Override
    protected void refreshTitleBar() {
    }
}
