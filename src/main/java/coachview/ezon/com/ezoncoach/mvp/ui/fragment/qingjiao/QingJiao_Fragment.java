/*
 * Fragment with no presenter that supplies only its layout and a title bar: a back image that
 * finishes the hosting activity, a fixed title in white, and setRightL(null).
 * setupFragmentComponent and setData do nothing, so nothing is injected and incoming data is
 * ignored.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.qingjiao;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;

import com.jess.arms.di.component.AppComponent;

import java.util.Objects;

public class QingJiao_Fragment extends NewBaseFragment {
    @Override
    protected int getFragmentId() {
        return R.layout.fragment_qing_jiao_;
    }

    @Override
    protected void refreshTitleBar() {
        // getActivity() goes unchecked into ContextCompat.getColor, so this must run while the
        // fragment is attached; the back click also throws through requireNonNull if it fires
        // after detaching.
        mTitleBarOptions
                .setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("确认订单")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        return "QingJiao_Fragment";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }


}
