/*
 * Only inflates the activity_recycle layout. setupActivityComponent and initData have empty
 * bodies, so this screen builds no Dagger component, injects nothing and loads no data.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.mvp.presenter.RecyclePresenter;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class RecycleActivity extends BaseActivity<RecyclePresenter> {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recycle;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


}
