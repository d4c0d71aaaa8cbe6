/*
 * Lists a course's introduction pictures in a vertical RecyclerView and can also show an
 * introduction text. initData attaches an adapter over dataList and then asks the presenter for
 * the course by courseId. The presenter answers through refreshGetChoicesSuccess, which refills
 * that same list, or through refreshGetChoicesFail, which shows an error toast. The course and id
 * come from the constructor, or from restored arguments through setArguments.
 * setupFragmentComponent must inject the presenter before initData runs, because initData calls
 * the presenter directly.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp.CourseClassClassContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp.CourseClassClassModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp.CourseClassClassPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp.DaggerCourseClassClassComponent;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the course's introduction pictures as a vertical list. The rows and their pictures come
 * from the presenter's result. The constructor takes arguments, which is why the lint check is
 * suppressed.
 */
@SuppressLint("ValidFragment")
public class CourseClassClassFragment extends NewBaseFragment<CourseClassClassPresenter> implements CourseClassClassContract.View {


    @BindView(R.id.rv_courseclassclass)
    RecyclerView rv_courseclassclass;
    @BindView(R.id.tv_coursedetailclass_jieshao)
    TextView tv_coursedetailclass_jieshao;

    /**
     * The adapter holds this exact list object, so results are copied into it rather than assigned
     * to the field; assigning a new list would leave the adapter showing the old one.
     */
    private List<String> dataList = new ArrayList<>();
    private CoursePackage.course mCourse;
    /**
     * Sent to the presenter in initData; it stays 0 if neither the constructor nor the arguments
     * set it.
     */
    private long courseId;

    /**
     * The course and id are kept in the fragment arguments too, so a fragment the system recreates
     * gets them back.
     */
    @SuppressLint("ValidFragment")
    public CourseClassClassFragment(CoursePackage.course course, long courseId) {
        this.mCourse = course;
        this.courseId = courseId;
        Bundle args = new Bundle();
        args.putSerializable("course", course);
        args.putLong("courseId", courseId);
        setArguments(args);
    }

    public CourseClassClassFragment() {
    }

    /**
     * This also runs from the two-argument constructor after the fields are set, so the fields end
     * up holding what the bundle holds. A missing courseId key keeps the current value, while a
     * missing course key sets mCourse to null.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            mCourse = (CoursePackage.course) args.getSerializable("course");
            courseId = args.getLong("courseId", courseId);
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout manager and adapter are set before the presenter call, so a quick result
        // already has an adapter to notify.
        LinearLayoutManager manager = new LinearLayoutManager(
                getActivity(), OrientationHelper.VERTICAL, false);
        rv_courseclassclass.setLayoutManager(manager);
        rv_courseclassclass.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<String>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<String> createViewHolder(@NotNull View view, int viewType) {
                return new CourseClassClassViewHolder(view);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.fragment_course_class_class_item;
            }
        }));
        // mPresenter is filled by the inject call in setupFragmentComponent; requireNonNull throws
        // at once if it is still missing.
        Objects.requireNonNull(mPresenter).getChoices(courseId);
    }

    public void setCourseIntroduce(String string) {

        // The bound view is null before binding and again after the view binding's unbind clears
        // it, so a call at those times is ignored.
        if (tv_coursedetailclass_jieshao != null) {
            tv_coursedetailclass_jieshao.setText(string);
        }
    }

    /**
     * Binds one picture string per row into the single ImageView of the item layout.
     */
    public class CourseClassClassViewHolder extends BaseRecycleViewHolder<String> {
        View itemView;
        ImageView iv_courseclassclass_lunbojieshao;

        public CourseClassClassViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iv_courseclassclass_lunbojieshao = itemView.findViewById(R.id.iv_courseclassclass_lunbojieshao);
        }

        @Override
        public void bindView(String data, int position) {
            // The picture is the row's own data from the presenter's result. If mCourse is null,
            // the row stays blank.
            if (mCourse != null) {
                String pic = data;
                // Glide.with(activity) ties the load to the activity's lifecycle; requireNonNull
                // throws if the fragment is no longer attached when a row binds.
                Glide.with(Objects.requireNonNull(getActivity())).asBitmap()
                        .load(DownloadUtil.getOrderIcon(pic))
                        .into(iv_courseclassclass_lunbojieshao);
            }
        }

        @Override
        public void bindView(String data, int position, List<Object> payLoads) {

        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the module's view, then injects the presenter
        // into this fragment.
        DaggerCourseClassClassComponent.builder()
                .appComponent(appComponent).courseClassClassModule(new CourseClassClassModule(this))
                .build().inject(this);
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.course course) {
        // Replaces the rows, so a repeated success does not add the picture list again.
        this.dataList.clear();
        this.dataList.addAll(course.getIntroducePicList());
        // A full change notice redraws every row, which also covers a new list that is shorter or
        // empty.
        rv_courseclassclass.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String msg) {
        // The toast uses the application context, but getActivity must still be non-null here or
        // requireNonNull throws.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    protected String countPaeName() {
        return "CourseClassClassFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_course_class_class;
    }

    /**
     * The title bar needs no refresh here, and setData ignores what it is given.
     */
    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }


}
