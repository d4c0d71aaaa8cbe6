/*
 * Shows the fragment_update_recon layout under a title bar with a back arrow and a fixed title. It
 * has no dependency injection and ignores any data passed in, so its only work is inflating the
 * layout and setting up the title bar.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;

import com.jess.arms.di.component.AppComponent;

import java.util.Objects;

public class UpdateReconFragment extends NewBaseFragment {


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected String countPaeName() {
        return "UpdateReconFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_update_recon;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void refreshTitleBar() {
        // The back image finishes the host activity; requireNonNull throws if the fragment is
        // detached when this setup or the click runs. The title colour is resolved through the
        // application context.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)	//设置左边图片
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())//设置左边图片的点击事件
                .setTitle("更新认证资料")
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(),R.color.login_phone_number_black));	//设置标题颜色
        refreshTitleBarOptions();

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
