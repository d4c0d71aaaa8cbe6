/*
 * Registers an Application-wide lifecycle listener that waits for one activity's destruction. On
 * that event the listener removes itself and passes the held object to the callback. The listener
 * keeps references to the activity and the object until then.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Holds an object until its activity is destroyed, then hands it to the callback once.
 */
public class LifeCycleHolder {

    public interface Callback<T> {
        void onDestroy(T t);
    }

    /**
     * Nothing is held when the activity is null.
     */
    public static <T> void handle(Activity activity, T t, Callback<T> callback) {
        // A null callback is also ignored, since there would be nothing to hand the object to.
        if (activity == null || callback == null) {
            return;
        }
        // Application callbacks receive events from every activity of the app, so the listener
        // filters for the one it was given.
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                // The comparison uses identity, so another instance of the same activity class
                // does not trigger the callback.
                if (destroyed == activity) {
                    // The listener unregisters before calling back, so the callback runs once and
                    // the application drops its references to the activity and the object.
                    application.unregisterActivityLifecycleCallbacks(this);
                    callback.onDestroy(t);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }
}
