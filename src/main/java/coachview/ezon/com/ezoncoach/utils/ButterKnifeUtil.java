/*
 * Binds ButterKnife views of a target to a source view and registers the Unbinder with
 * LifeCycleHolder. The registration is keyed to the activity found from the view's context, so the
 * binding is released in onDestroy. ActivityUtil.getActivity may hand LifeCycleHolder a null
 * activity.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import razerdp.util.log.PopupLog;

public class ButterKnifeUtil {

    private static final String TAG = "ButterKnifeUtil";

    public static void bind(@NonNull final Object target, @NonNull final View source){
        LifeCycleHolder.handle(ActivityUtil.getActivity(source.getContext()), ButterKnife.bind(target, source), new LifeCycleHolder.Callback<Unbinder>() {
            @Override
            public void onDestroy(@Nullable Unbinder unbinder) {
                // The log uses the source view's context because the callback has no other
                // reference to it.
                PopupLog.i(TAG, source.getContext(), unbinder);
                if(unbinder!=null){
                    // Unbind failures are logged, not rethrown, so the destroy path carries on.
                    try {
                        unbinder.unbind();
                    }catch (Exception e){
                        PopupLog.e(TAG, e);
                    }
                }
            }
        });
    }
}
