// Stand-in for MVPArms (com.jess.arms): the Application that builds and holds the AppComponent and
// lets its AppManager follow the activities.
package com.jess.arms.base;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;

public class BaseApplication extends Application {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent.builder().application(this).build();
        registerActivityLifecycleCallbacks(mAppComponent.appManager());
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
