package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.mvp.contract.EpNotifyContract;

import com.jess.arms.di.component.AppComponent;

/**
 * All notices of the enterprise zone, opened from its notices' "more". Its contract has no calls yet: the screen shows its title.
 */
public class EpNotifyActivity extends NewBaseActivity implements EpNotifyContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ep_notify;
    }
}
