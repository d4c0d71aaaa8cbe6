// Stand-in for MVPArms (com.jess.arms): keeps the started activities and the one in front;
// BaseApplication registers it for the activity life cycle.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager sInstance;
    private final Application mApplication;
    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mCurrent;

    public AppManager(Application application) {
        mApplication = application;
        sInstance = this;
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The resumed activity, else the newest one still alive, else null. */
    public Activity getTopActivity() {
        if (mCurrent != null) return mCurrent;
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { mActivities.add(a); }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { mCurrent = a; }
    @Override public void onActivityPaused(Activity a) { if (mCurrent == a) mCurrent = null; }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { mActivities.remove(a); if (mCurrent == a) mCurrent = null; }
}
