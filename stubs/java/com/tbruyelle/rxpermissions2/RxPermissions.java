// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks the Android framework for
// runtime permissions through a headless fragment and emits true when all are granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity mActivity;
    private RequestFragment mFragment;

    public RxPermissions(@NonNull Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is (or becomes) granted, false otherwise. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) if (!isGranted(p)) missing.add(p);
            if (missing.isEmpty()) return Observable.just(true);
            return fragment().ask(missing.toArray(new String[0]));
        });
    }

    private RequestFragment fragment() {
        if (mFragment == null) {
            FragmentManager fm = ((FragmentActivity) mActivity).getSupportFragmentManager();
            mFragment = (RequestFragment) fm.findFragmentByTag(TAG);
            if (mFragment == null) {
                // not committed now: a request may come while the manager runs a transaction
                mFragment = new RequestFragment();
                fm.beginTransaction().add(mFragment, TAG).commitAllowingStateLoss();
            }
        }
        return mFragment;
    }

    public static class RequestFragment extends Fragment {
        private final SparseArray<PublishSubject<Boolean>> mPending = new SparseArray<>();
        private final SparseArray<String[]> mWaiting = new SparseArray<>();
        private int mNextCode = 1;

        Observable<Boolean> ask(String[] permissions) {
            int code = mNextCode++ & 0xff;
            PublishSubject<Boolean> subject = PublishSubject.create();
            mPending.put(code, subject);
            if (isAdded()) requestPermissions(permissions, code);
            else mWaiting.put(code, permissions);
            return subject;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Unlike RxPermissions' fragment, this one does not call setRetainInstance(true). When
            // the activity is recreated, a new fragment starts with an empty mPending, so a
            // request still waiting for its answer never emits.
            super.onCreate(savedInstanceState);
            for (int i = 0; i < mWaiting.size(); i++) requestPermissions(mWaiting.valueAt(i), mWaiting.keyAt(i));
            mWaiting.clear();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PublishSubject<Boolean> subject = mPending.get(requestCode);
            if (subject == null) return;
            mPending.remove(requestCode);
            boolean all = grantResults.length == permissions.length;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            subject.onNext(all);
            subject.onComplete();
        }
    }
}
