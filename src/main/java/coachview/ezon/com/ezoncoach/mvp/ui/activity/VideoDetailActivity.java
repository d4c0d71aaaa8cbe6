/*
 * Shows one course class video with its like count and the course's chapter list. initData reads
 * the chapter and class titles, class_id, course_id and a serialized course from the Intent, then
 * asks the presenter for the video address when class_id is set and for the course detail in every
 * case. The presenter answers through refreshGetChoicesSuccess, which starts playback, and
 * refreshCourseDetailSuccess, which fills the chapter list and requests the like count of the open
 * class. classId is shared state: praise-count requests overwrite it and the like button sends it,
 * while tapping a class row changes the player, the titles and the like count together.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.bean.CourseNumBean;
import coachview.ezon.com.ezoncoach.di.component.DaggerVideoDetailComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.VideoDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.GetTokenModel;
import coachview.ezon.com.ezoncoach.mvp.presenter.VideoDetailPresenter;
import coachview.ezon.com.ezoncoach.net.IBaseView;
import coachview.ezon.com.ezoncoach.net.RequestDataPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.StatusBarUtils;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

import com.google.gson.Gson;
import com.google.protobuf.GeneratedMessageV3;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class VideoDetailActivity extends NewBaseActivity<VideoDetailPresenter> implements VideoDetailContract.View, IBaseView {
    @BindView(R.id.video_player)
    CustomJzvdStd mVideoPlayer;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_praise_count)
    TextView mTvPraiseCount;
    @BindView(R.id.rl_detail)
    RelativeLayout mRlDetail;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.parentLike)
    LinearLayout mParentLike;
    /**
     * Backing list of the chapter adapter, holding class_period messages from the course detail
     * response; the shown code only appends to it, so each detail response adds its periods after
     * those already listed.
     */
    private List<GeneratedMessageV3> dataList = new ArrayList<>();
    /**
     * Class whose video and like state are shown; -1 means none, which makes initData skip the
     * address request and blocks the like request. requestCoursePraiseNum replaces it whenever
     * another class is picked.
     */
    private long classId = -1;
    /**
     * Course read from the Intent extra course_package_course; chapter rows, class rows and
     * playerVideoCourse take titles, sections and ownership from it, so it must be set before the
     * list binds any row.
     */
    private CoursePackage.course mGetmember;

    /**
     * Builds the Dagger component from the app component and this view, then injects the presenter
     * that initData and requestVideoAddress call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_detail;
    }

    /**
     * Reads the launch extras: an Intent without class_id shows an error toast but still requests
     * the course detail, and course_id falls back to 0 when it is absent.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.black);
        // Tints the back icon white to stand out on the black status bar colour set just above.
        mIvBack.setColorFilter(getResources().getColor(R.color.white));
        Intent intent = getIntent();
        if (intent != null) {
            mTvName.setText(intent.getStringExtra("video_class_section_name"));
            mTvDetail.setText(intent.getStringExtra("video_course_name"));
            classId = getIntent().getLongExtra("class_id", -1);
            if (classId != -1) {
                requestVideoAddress(classId);
            } else {
                Toasty.error(this, "没有这样的视频").show();
            }
            long course_id = intent.getLongExtra("course_id", 0);
            Objects.requireNonNull(mPresenter).getCourseDetail(course_id);
            // A missing extra leaves mGetmember null.
            mGetmember = (CoursePackage.course) intent.getSerializableExtra("course_package_course");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Every chapter row is a VideoDetailsViewHolder inflated from the chapter item layout;
        // refreshCourseDetailSuccess notifies this adapter after adding to dataList.
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<GeneratedMessageV3>() {
            @Override
            public BaseRecycleViewHolder<GeneratedMessageV3> createViewHolder(View view, int type) {
                return new VideoDetailsViewHolder(view);
            }

            @Override
            public int layoutId(int type) {
                return R.layout.fragment_course_class_zhang_item;
            }
        }));
    }

    /**
     * 请求视频地址
     */
    private void requestVideoAddress(long classId) {
        // requireNonNull throws NullPointerException at once if injection has not set the
        // presenter.
        Objects.requireNonNull(mPresenter).getVideoAddress(classId);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getViewContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Handles the address response for both the first video and any class picked later: the file
     * address goes through DownloadUtil.getOrderIcon, the result becomes the player source with an
     * empty title, and playback starts at once.
     */
    @Override
    public void refreshGetChoicesSuccess(CoursePackage.get_address_response body) {
        mVideoPlayer.setUp(DownloadUtil.getOrderIcon(body.getFileAddress().getAddress()), "");
        mVideoPlayer.startVideo();
    }

    /**
     * Appends the course's periods to the chapter list, then walks every section of every period
     * and requests the like count for each section whose class id equals classId. Example: classId
     * 42 and a period holding sections 40 and 42 send one request, for section 42; with classId -1
     * or no match, no request is sent.
     */
    @Override
    public void refreshCourseDetailSuccess(CoursePackage.course course) {
        dataList.addAll(course.getClassPeriodList());
        mRecyclerView.getAdapter().notifyDataSetChanged();

        List<CoursePackage.class_period> classPeriodList = course.getClassPeriodList();
        if (classPeriodList != null && classPeriodList.size() > 0) {
            for (int i = 0; i < classPeriodList.size(); i++) {
                CoursePackage.class_period class_period = classPeriodList.get(i);
                for (int j = 0; j < class_period.getClassSectionList().size(); j++) {
                    long id = class_period.getClassSectionList().get(j).getClassId();
                    if (classId == id) {
                        classId = class_period.getClassSectionList().get(j).getClassId();
                        requestCoursePraiseNum(class_period.getClassSectionList().get(j));
                    }
                }
            }
        }
    }

    /**
     * Shows the presenter's failure message as an error toast.
     */
    @Override
    public void refreshGetChoicesFail(String msg) {
        Toasty.error(this, msg).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Jzvd.backPress returns true when the player consumes the key itself, for example by leaving
     * full screen; only otherwise does the activity handle back and close.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Forwards the activity lifecycle to Jzvd so the video pauses with the activity and continues
     * when it returns; onDestroy releases all players.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    /**
     * A like needs a token first: GetTokenModel fetches it, then thumbClass is sent for the
     * current classId with this activity as the IBaseView that receives the answer in
     * onRequestSuccess.
     */
    @OnClick({R.id.iv_back, R.id.parentLike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.parentLike:
                if (classId != -1) {
                    GetTokenModel.getToken(this, new GetTokenModel.GetTokenListener() {
                        @Override
                        public void getTokenSuccess(String key) {
                            new RequestDataPresenter().thumbClass(classId, key, VideoDetailActivity.this);
                        }
                    });
                } else {
                    Toasty.error(this, "没有找到这个课节").show();
                }
                break;
        }
    }

    /**
     * The like-count query and the thumb action both answer with the same JSON shape, parsed into
     * CourseNumBean; only code 0 updates the like icon's selected state and the count text, and
     * any other code leaves both unchanged.
     */
    @Override
    public void onRequestSuccess(@Nullable String url, @Nullable String response) {
        Gson gson = new Gson();
        switch (url) {
            case "course/getCourseClassThumbUpNumber":
            case "course/thumbClass":
                CourseNumBean courseNumBean = gson.fromJson(response, CourseNumBean.class);
                if (courseNumBean.getCode() == 0) {
                    int thump_up_number = courseNumBean.getResult().getThumb_up_number();
                    boolean is_thump = courseNumBean.getResult().isIs_thumb();
                    mIvLike.setSelected(is_thump);
                    mTvPraiseCount.setText(thump_up_number + "");
                }
                break;
        }
    }

    /**
     * Request errors are ignored, so the like icon and count keep their last values.
     */
    @Override
    public void onRequestError(@Nullable String error) {

    }

    //adapter
    private class VideoDetailsViewHolder extends BaseRecycleViewHolder<GeneratedMessageV3> {

        /**
         * Chapter row views: the title, the nested list of its classes and the link to the chapter
         * detail.
         */
        TextView tv_courseclasszhang_dabiaoti;
        RecyclerView rv_courseclasszhang_xiaobiaoti;
        RelativeLayout rl_courseclasszhang_xiangjie;
        View itemView;

        public VideoDetailsViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_courseclasszhang_dabiaoti = (TextView) itemView.findViewById(R.id.tv_courseclasszhang_dabiaoti);
            rv_courseclasszhang_xiaobiaoti = (RecyclerView) itemView.findViewById(R.id.rv_courseclasszhang_xiaobiaoti);
            rl_courseclasszhang_xiangjie = itemView.findViewById(R.id.rl_courseclasszhang_xiangjie);

        }

        /**
         * Builds a chapter row from mGetmember's period at this position, not from the data
         * argument. Sections of type 1 set the title to "第N章 " plus their name, the last such
         * section winning, and type 2 sections go into the nested list. Example: position 0 with
         * sections [type 1 "Intro", type 2 A, type 2 B] gives the title "第1章 Intro" and nested
         * rows A and B. A new nested adapter is made on each bind.
         */
        @Override
        public void bindView(GeneratedMessageV3 data, int position) {
            List<CoursePackage.class_section> classSectionList = new ArrayList<>();
            // Cleared first because rows are reused; a chapter with no type 1 section shows an
            // empty title.
            tv_courseclasszhang_dabiaoti.setText("");
            for (int j = 0; j < mGetmember.getClassPeriodList().get(position).getClassSectionList().size(); j++) {
                if (mGetmember.getClassPeriodList().get(position).getClassSectionList().get(j).getType() == 1) {//类型(=1 介绍  =2 课程)
                    tv_courseclasszhang_dabiaoti.setText("第" + (position + 1) + "章 " + mGetmember.getClassPeriodList().get(position).getClassSectionList().get(j).getName());
                } else if (mGetmember.getClassPeriodList().get(position).getClassSectionList().get(j).getType() == 2) {
                    List<CoursePackage.class_section> sections = mGetmember.getClassPeriodList().get(position).getClassSectionList();
                    if (sections != null && sections.size() > 0) {
                        classSectionList.add(mGetmember.getClassPeriodList().get(position).getClassSectionList().get(j));
                    }
                }
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(VideoDetailActivity.this, RecyclerView.VERTICAL, false);
            rv_courseclasszhang_xiaobiaoti.setLayoutManager(layoutManager);
            rv_courseclasszhang_xiaobiaoti.setAdapter(new SimpleRecycleViewAdapter<>(classSectionList, new BaseRecycleViewHolderFactory<CoursePackage.class_section>() {
                @Override
                public BaseRecycleViewHolder<CoursePackage.class_section> createViewHolder(View view, int type) {
                    // Each class row keeps the chapter position it was created for.
                    return new VideoDetailChildViewHolder(view, position);
                }


                @Override
                public int layoutId(int type) {
                    return R.layout.fragment_course_class_zhang_itemm;
                }
            }));
            // Opens the FRAGMENT_COURSECLASSWEN screen with the class id of the chapter's last
            // section, so the chapter needs at least one section.
            rl_courseclasszhang_xiangjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("class_id", mGetmember.getClassPeriodList().get(position).getClassSectionList().get(mGetmember.getClassPeriodList().get(position).getClassSectionList().size() - 1).getClassId());
                    FragmentLoaderActivity.show(VideoDetailActivity.this, "FRAGMENT_COURSECLASSWEN", bundle);
                }
            });
        }

        /**
         * Payload updates change nothing on the row.
         */
        @Override
        public void bindView(GeneratedMessageV3 data, int position,@NotNull List<Object> payloads) {

        }
    }

    /**
     * Class row inside a chapter: shows the class name and either a lock button or a trial label,
     * and either one can start that class's video.
     */
    private class VideoDetailChildViewHolder extends BaseRecycleViewHolder<CoursePackage.class_section> {

        int groupPosition;
        View itemView;
        TextView tv_courseclasszhang_jianjie;
        ImageButton ib_lock;
        TextView tv_coursepackage_shikan;

        public VideoDetailChildViewHolder(View itemView, int groupPosition) {
            super(itemView);
            this.groupPosition = groupPosition;
            this.itemView = itemView;
            tv_courseclasszhang_jianjie = (TextView) itemView.findViewById(R.id.tv_courseclasszhang_jianjie);
            ib_lock = (ImageButton) itemView.findViewById(R.id.ib_lock);
            tv_coursepackage_shikan = itemView.findViewById(R.id.tv_coursepackage_shikan);
        }

        /**
         * isFree 0 marks a paid class: the lock shows, selected with the open icon when the course
         * is owned (getIsHave) and unselected with the closed icon otherwise. Any other value
         * hides the lock and shows the trial label. The lock click checks that selected flag, so a
         * paid class plays only when owned, while the trial label always plays.
         */
        @Override
        public void bindView(CoursePackage.class_section data, int position) {
            String name = data.getName();
            data.getType();
            long isFree = data.getIsFree();
            tv_courseclasszhang_jianjie.setText(name);
            boolean isHave = mGetmember.getIsHave();

            if (isFree == 0) {
                ib_lock.setVisibility(View.VISIBLE);
                tv_coursepackage_shikan.setVisibility(View.GONE);
                //锁起来 还是 打开
                if (isHave) {
                    ib_lock.setSelected(true);
                    ib_lock.setBackgroundResource(R.mipmap.anniu_kaisuo);
                } else {
                    ib_lock.setSelected(false);
                    ib_lock.setBackgroundResource(R.mipmap.anniu_suo);
                }
            } else {
                ib_lock.setVisibility(View.GONE);
                tv_coursepackage_shikan.setVisibility(View.VISIBLE);
            }

            tv_coursepackage_shikan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playerVideoCourse(data);
                }
            });

            ib_lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ib_lock.isSelected()) {
                        playerVideoCourse(data);
                    } else {
                        Toasty.error(VideoDetailActivity.this, "您还没有购买这个课程").show();
                    }
                }
            });
        }

        @Override
        public void bindView(CoursePackage.class_section data, int position, @NotNull List<Object> payloads) {

        }
    }

    /**
     * 小标题播放视频
     */
    private void playerVideoCourse(CoursePackage.class_section data) {
        // Finds the period holding data's class id to rebuild the header; if several sections
        // match, the last one wins, and with no match the header reads "第1章 " with empty titles.
        // Example: a match in period index 2 gives "第3章 " plus the name of that period's first
        // section, with the matched section's name below.
        String title_jiang = "";
        String title_zhang = "";
        int groupPosition = 0;
        for (int i = 0; i < mGetmember.getClassPeriodList().size(); i++) {
            CoursePackage.class_period class_period = mGetmember.getClassPeriodList().get(i);
            for (int j = 0; j < class_period.getClassSectionList().size(); j++) {
                CoursePackage.class_section class_section2 = class_period.getClassSectionList().get(j);
                if (class_section2.getClassId() == data.getClassId()) {//找到相同的课节
                    groupPosition = i;
                    title_jiang = mGetmember.getClassPeriod(groupPosition).getClassSection(0).getName();
                    title_zhang = class_section2.getName();
                }
            }
        }
        mTvName.setText("第" + (groupPosition + 1) + "章 " + title_jiang);
        mTvDetail.setText(title_zhang);
        // Then loads the new video and its like count, which also moves classId to this class.
        requestVideoAddress(data.getClassId());
        requestCoursePraiseNum(data);
    }

    /**
     * Sets classId before the token request, so a later like tap targets this class even before
     * the count reply arrives; that reply is handled in onRequestSuccess.
     */
    private void requestCoursePraiseNum(CoursePackage.class_section data) {
        classId = data.getClassId();
        GetTokenModel.getToken(this, new GetTokenModel.GetTokenListener() {
            @Override
            public void getTokenSuccess(String key) {
                new RequestDataPresenter().getCourseClassThumbUpNumber(data.getClassId(), key, VideoDetailActivity.this);
            }
        });
    }
}
