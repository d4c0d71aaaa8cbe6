/*
 * Lists a course package's chapters; each row holds a heading and a nested list of its sections,
 * with lock or trial controls. initData attaches an adapter over dataList and asks the presenter
 * for the course by courseId. refreshGetChoicesSuccess fills dataList with the result's class
 * periods, and refreshGetChoicesFail shows a toast. The rows come from the presenter's course, but
 * the lock state and the video lookup in startVideoDetailActivity read mCourse, the course given
 * through the constructor or arguments. Tapping an unlocked or trial section opens
 * VideoDetailActivity, and a chapter's detail area opens another fragment through
 * FragmentLoaderActivity.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoDetailActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp.CourseClassZhangContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp.CourseClassZhangModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp.CourseClassZhangPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp.DaggerCourseClassZhangComponent;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.google.protobuf.GeneratedMessageV3;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 描述:课程包 课时列表
 */
@SuppressLint("ValidFragment")
public class CourseClassZhangFragment extends NewBaseFragment<CourseClassZhangPresenter> implements CourseClassZhangContract.View {


    @BindView(R.id.rv_courseclasszhang)
    RecyclerView rv_courseclasszhang;

    /**
     * Holds class_period messages from the presenter, one row per chapter.
     */
    private List<GeneratedMessageV3> dataList = new ArrayList<>();
    /**
     * The course from the constructor or restored arguments. It decides ownership and finds a
     * section's chapter, separately from the presenter's result.
     */
    private CoursePackage.course mCourse;
    private long courseId;


    /**
     * The course and id are kept in the fragment arguments too, so a fragment the system recreates
     * gets them back.
     */
    @SuppressLint("ValidFragment")
    public CourseClassZhangFragment(CoursePackage.course course, long courseId) {
        this.mCourse = course;
        this.courseId = courseId;
        Bundle args = new Bundle();
        args.putSerializable("course", course);
        args.putLong("courseId", courseId);
        setArguments(args);
    }

    public CourseClassZhangFragment() {
    }

    /**
     * The two-argument constructor also calls this, so the fields match the bundle. A missing
     * courseId key keeps the current value, and a missing course key sets mCourse to null.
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
        LinearLayoutManager manager = new LinearLayoutManager(
                getActivity(), OrientationHelper.VERTICAL, false);
        rv_courseclasszhang.setLayoutManager(manager);
        // The adapter keeps the dataList object itself, so later results must be copied into that
        // same list.
        rv_courseclasszhang.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<GeneratedMessageV3>() {
            @Override
            public BaseRecycleViewHolder<GeneratedMessageV3> createViewHolder(View view, int viewType) {
                return new CourseClassZhangViewHolder(view);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.fragment_course_class_zhang_item;
            }
        }));
        // mPresenter comes from the inject call in setupFragmentComponent; requireNonNull throws
        // if it is absent.
        Objects.requireNonNull(mPresenter).getChoices(courseId);
    }

    /**
     * One row per chapter. The chapter's heading and its nested list of sections are both built
     * from the row's class_period.
     */
    public class CourseClassZhangViewHolder extends BaseRecycleViewHolder<GeneratedMessageV3> {
        View itemView;
        TextView tv_courseclasszhang_dabiaoti;
        RecyclerView rv_courseclasszhang_xiaobiaoti;
        RelativeLayout rl_courseclasszhang_xiangjie;

        public CourseClassZhangViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_courseclasszhang_dabiaoti = itemView.findViewById(R.id.tv_courseclasszhang_dabiaoti);
            rv_courseclasszhang_xiaobiaoti = itemView.findViewById(R.id.rv_courseclasszhang_xiaobiaoti);
            rl_courseclasszhang_xiangjie = itemView.findViewById(R.id.rl_courseclasszhang_xiangjie);
        }

        @Override
        public void bindView(GeneratedMessageV3 data, int position) {
            //type==1为章标题，type==2为该章下的小节
            List<CoursePackage.class_section> dataList = new ArrayList<>();
            // dataList is only filled from getClassPeriodList, so each row holds a class_period
            // and the cast holds. The sections list is a fresh local per bind, so a recycled row
            // does not keep earlier sections.
            CoursePackage.class_period period = (CoursePackage.class_period) data;

            // Section type 1 sets the heading and type 2 goes into the nested list; other types
            // are skipped. If there are several type 1 sections, the last one wins. If there is
            // none, the heading stays empty.
            tv_courseclasszhang_dabiaoti.setText("");
            for (int k = 0; k < period.getClassSectionList().size(); k++) {
                if (period.getClassSectionList().get(k).getType() == 1) {

                    // position counts from 0, so row 0 with a type 1 section named Intro reads 第1章
                    // Intro, and row 2 reads 第3章.
                    tv_courseclasszhang_dabiaoti.setText("第" + (position + 1) + "章 " +
                            period.getClassSectionList().get(k).getName());

                } else if (period.getClassSectionList().get(k).getType() == 2) {

                    List<CoursePackage.class_section> classSectionList = period.getClassSectionList();
                    if (classSectionList != null && classSectionList.size() > 0) {

                        dataList.add(period.getClassSectionList().get(k));
                    }
                }
            }

            // A new layout manager and adapter are attached on every bind, so a recycled row shows
            // only this period's type 2 sections.
            LinearLayoutManager manager = new LinearLayoutManager(
                    getActivity(), OrientationHelper.VERTICAL, false);
            rv_courseclasszhang_xiaobiaoti.setLayoutManager(manager);
            rv_courseclasszhang_xiaobiaoti.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<CoursePackage.class_section>() {
                @Override
                public BaseRecycleViewHolder<CoursePackage.class_section> createViewHolder(View view, int viewType) {
                    // The chapter row's position is handed to each section holder, which stores it
                    // as groupPosition.
                    return new CourseClassZhangItemViewHolder(view, position);
                }

                @Override
                public int layoutId(int viewType) {
                    return R.layout.fragment_course_class_zhang_itemm;
                }
            }));

            rl_courseclasszhang_xiangjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    // The detail link sends the class id of the period's last section, whatever
                    // its type, to the fragment loaded under FRAGMENT_COURSECLASSWEN.
                    bundle.putLong("class_id", period.getClassSectionList().
                            get(period.getClassSectionList().size() - 1).getClassId());
                    FragmentLoaderActivity.show(getContext(), "FRAGMENT_COURSECLASSWEN",
                            bundle);

                }
            });
        }

        @Override
        public void bindView(GeneratedMessageV3 data, int position, List<Object> payLoads) {

        }
    }

    /**
     * Shows one section's name and either a lock button or a trial label, chosen by isFree and by
     * whether mCourse is owned.
     */
    public class CourseClassZhangItemViewHolder extends BaseRecycleViewHolder<CoursePackage.class_section> {
        int groupPosition;
        View itemView;
        TextView tv_courseclasszhang_jianjie;
        ImageButton ib_lock;
        TextView tv_coursepackage_shikan;

        public CourseClassZhangItemViewHolder(View itemView, int position) {
            super(itemView);
            groupPosition = position;
            this.itemView = itemView;
            tv_courseclasszhang_jianjie = itemView.findViewById(R.id.tv_courseclasszhang_jianjie);
            ib_lock = itemView.findViewById(R.id.ib_lock);
            tv_coursepackage_shikan = itemView.findViewById(R.id.tv_coursepackage_shikan);
        }

        @Override
        public void bindView(CoursePackage.class_section data, int position) {

            String packageClassName = data.getName();
            long packageClassType = data.getType();
            long packageClassIsFree = data.getIsFree();

            tv_courseclasszhang_jianjie.setText(packageClassName);

            // Ownership is read from mCourse, not from the presenter's course, so mCourse must be
            // set before any section binds.
            boolean get_isHave = mCourse.getIsHave();

            // isFree 0 shows the lock button, with the open icon anniu_kaisuo if owned and the
            // closed anniu_suo if not; any other value hides the lock and shows the trial label.
            // For example, isFree 0 on an unowned course gives a visible closed lock.
            if (packageClassIsFree == 0) {
                ib_lock.setVisibility(View.VISIBLE);
                tv_coursepackage_shikan.setVisibility(View.GONE);
                if (get_isHave) {
                    ib_lock.setBackgroundResource(R.mipmap.anniu_kaisuo);

                } else {
                    ib_lock.setBackgroundResource(R.mipmap.anniu_suo);

                }
            } else {
                ib_lock.setVisibility(View.GONE);
                tv_coursepackage_shikan.setVisibility(View.VISIBLE);

            }

            // Listeners are set again on every bind, so a recycled row acts on its current
            // section; the trial label always opens the video.
            tv_coursepackage_shikan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startVideoDetailActivity(data);
                }
            });
            ib_lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This repeats the icon test: only a paid section of an unowned course is
                    // blocked, with a toast asking to buy the course first, and every other case
                    // opens the video.
                    if (packageClassIsFree == 0 && !get_isHave) {
                        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "请您先购买课程哦").show();

                    } else {
                        startVideoDetailActivity(data);
                    }
                }
            });
        }

        @Override
        public void bindView(CoursePackage.class_section data, int position, List<Object> payLoads) {

        }
    }

    //章节详情点击回调
    private void startVideoDetailActivity(CoursePackage.class_section section) {
        // Builds the video screen's extras from mCourse and from the tapped section's class id.
        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);

        int chapterIndex = 0;
        String class_section_name = "";
        String course_name = "";
        // Searches every section of every chapter in mCourse for the tapped class id. If several
        // match, the last match wins; if none match, the title falls back to chapter 1 with empty
        // names.
        for (int i = 0; i < mCourse.getClassPeriodList().size(); i++) {

            CoursePackage.class_period class_period = mCourse.getClassPeriodList().get(i);

            for (int j = 0; j < class_period.getClassSectionList().size(); j++) {

                CoursePackage.class_section class_section = class_period.getClassSectionList().get(j);
                if (class_section.getClassId() == section.getClassId()) {
                    // The title uses the name of the chapter's first section, and the course name
                    // uses the matched section's own name. For example, a match in chapter index 2
                    // whose first section is Basics gives 第3章 Basics.
                    class_section_name = mCourse.getClassPeriod(i).getClassSection(0).getName();
                    course_name = class_section.getName();
                    chapterIndex = i;
                }
            }
        }


        intent.putExtra("video_class_section_name", "第" + (chapterIndex + 1) + "章 " + class_section_name);
        intent.putExtra("video_course_name", course_name);
        intent.putExtra("class_id", section.getClassId());
        // The value passed in as courseId is sent under the key course_id.
        intent.putExtra("course_id", courseId);
        // The whole course travels as a Serializable extra, as it does in the argument bundle.
        intent.putExtra("course_package_course", mCourse);

        startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the module's view, then injects the presenter
        // into this fragment.
        DaggerCourseClassZhangComponent.builder()
                .appComponent(appComponent).courseClassZhangModule(new CourseClassZhangModule(this))
                .build().inject(this);
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.course course) {
        // Replaces the rows, so a repeated success does not duplicate the chapter rows.
        this.dataList.clear();
        this.dataList.addAll(course.getClassPeriodList());
        // A full change notice redraws every chapter row, which also covers a shorter or empty
        // result.
        rv_courseclasszhang.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String msg) {
        // The toast uses the application context, but getActivity must be non-null here or
        // requireNonNull throws.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    protected String countPaeName() {
        return "CourseClassZhangFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_course_class_zhang;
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
