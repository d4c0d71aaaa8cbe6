/*
 * Shows a screen with two rounded tiles that start either an expert application or an agency
 * application, under a title bar whose back icon finishes the host activity. The generated binding
 * class fills the two tile fields and sends taps to onViewClicked. That method ignores taps that
 * CheckClickUtils reports as too fast. Otherwise it opens FragmentLoaderActivity with a fragment
 * key string and an empty Bundle. The layout comes from getFragmentId, and the remaining overrides
 * are NewBaseFragment hooks that are left empty or pass straight to the superclass.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.widget.RoundRectLayout;

import com.jess.arms.di.component.AppComponent;

import java.util.Objects;

public class SetInFragment extends NewBaseFragment {

    @BindView(R.id.rrl_expert)
    RoundRectLayout mRrlExpert;
    @BindView(R.id.rrl_agency)
    RoundRectLayout mRrlAgency;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_set_in;
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected String countPaeName() {
        // The page name is a string literal rather than getClass().getSimpleName(), so renaming
        // the class leaves this value unchanged.
        return "SetInFragment";
    }

    @Override
    protected void refreshTitleBar() {
        // requireNonNull(getActivity()) throws NullPointerException if the fragment is detached,
        // both here and later when the back icon is tapped. The colour is resolved through the
        // application context rather than the activity.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("申请官方认证")
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black));
        // Runs after the builder chain so the left image, click handler, title and colour set
        // above are already on mTitleBarOptions.
        refreshTitleBarOptions();
    }

    @OnClick({R.id.rrl_expert, R.id.rrl_agency})
    public void onViewClicked(View view) {
        // This is a second debounce on top of ButterKnife's DebouncingOnClickListener in the
        // binding class; a tap judged fast returns before any navigation.
        if (CheckClickUtils.isFastClick()) {
            return;
        }
        // Any id other than the two tiles falls through the switch with no action. Each case
        // passes a fresh empty Bundle, so the opened fragment gets no arguments from here.
        switch (view.getId()) {
            case R.id.rrl_expert:
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_APPLY_FOR_EXPERT", new Bundle());
                break;
            case R.id.rrl_agency:
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_AGENCY_SET_IN", new Bundle());
                break;
        }
    }
}
