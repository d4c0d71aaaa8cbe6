// Stand-in for the pull-to-refresh handler of the ultra-ptr fork the app was built with: the served
// in.srain.cube:ultra-ptr 1.0.11 (whose PtrFrameLayout calls this) declares only checkCanDoRefresh and
// onRefreshBegin, while every handler of the app also implements onComplete and onStart, which nothing calls.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);

    void onComplete();

    void onStart();
}
