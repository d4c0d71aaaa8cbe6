/*
 * Shows exercise-good cards in a two-column staggered grid under a title bar whose back arrow
 * finishes the activity. initData builds the grid and hands this fragment's two list fields to an
 * ExerciseAdapter. Cards appear only once both lists hold matching entries in the same order and
 * the adapter has been notified.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.lue;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.google.protobuf.GeneratedMessageV3;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExerciseFragment extends NewBaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    /**
     * Post models, read by the adapter at the same positions as list.
     */
    private List<GeneratedMessageV3> mList = new ArrayList<>();
    /**
     * Exercise goods; this list's size sets the adapter's row count.
     */
    private ArrayList<EzonZld.ExerciseGood>list = new ArrayList<>();
    @Override
    protected int getFragmentId() {
        initXianshi();
        return R.layout.fragment_exercise;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void refreshTitleBar() {

        // The left image finishes the host activity, and requireNonNull throws if the fragment is
        // detached when it is tapped.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(v -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("运动佳").setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Two vertical columns whose items keep their own heights, which suits the adapter's
        // per-item cover heights.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The decoration draws the app's divider drawable with horizontal orientation;
        // requireNonNull throws if the fragment has no context yet.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(getContext().getDrawable(R.drawable.bg_wonderful_divider)));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter receives the list fields as they stand at this point.
        ExerciseAdapter adapter = new ExerciseAdapter(getContext(),list,mList);
        mRecyclerView.setAdapter(adapter);
    }
    private void initXianshi(){

    }

    @Override
    protected String countPaeName() {
        return "ExerciseFragment";
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
