package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.mvp.contract.EnterpriseZoneVerifyContract;

import com.jess.arms.di.component.AppComponent;

/**
 * The enterprise's verification, opened from the zone's enterprise info. Its contract has no calls yet: the screen shows its title.
 */
public class EnterpriseZoneVerifyActivity extends NewBaseActivity implements EnterpriseZoneVerifyContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_enterprise_zone_verify;
    }
}
