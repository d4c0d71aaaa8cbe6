/*
 * Runs the main screen: a radio group of four tabs swaps four fragment instances into one
 * container, and a publish button opens a one-video picker whose result leads to the post editor.
 * The Dagger-injected presenter does the network work and answers through the refresh callbacks
 * below. The personal tab is fed from those callbacks: it gets the unread total and is reloaded
 * when user info arrives. A version check runs once in initData, and a positive answer leads
 * through a popup, a download and then the system package installer.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.widget.RadioGroup;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerMainStudentComponent;
import coachview.ezon.com.ezoncoach.di.module.MainStudentModule;
import coachview.ezon.com.ezoncoach.mvp.contract.MainStudentContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.MainStudentPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.PersonalFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.ExpertReviewsFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.FineFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.FollowVideoFragment;
import coachview.ezon.com.ezoncoach.popup.CheckVersionPopup;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.Glide4Engine;
import coachview.ezon.com.ezoncoach.utils.ImageGetUtils;

import com.jess.arms.di.component.AppComponent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Objects;

/**
 * The main screen after sign-in: the home feed, the follow feed, expert reviews and the personal
 * centre as tabs, and a publish button (pick a video, then write the post). It keeps the stored
 * user fresh, shows the unread message count on the personal tab, checks for a new version, and
 * closes when the user signs out elsewhere.
 */
public class MainActivity extends NewBaseActivity<MainStudentPresenter> implements MainStudentContract.View {
    /**
     * Request code for the Matisse picker; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int REQUEST_CODE_PUBLISH = 1011;
    /**
     * The same id and token pair is passed both to the version check and to the download, so both
     * calls ask about the same app.
     */
    private static final String FIR_APP_ID = "FIR_APP_ID_PLACEHOLDER";
    private static final String FIR_API_TOKEN = "FIR_API_TOKEN_PLACEHOLDER";

    /**
     * Each tab fragment is created once with the activity and reused on every tab switch, so
     * callbacks such as the message count can reach personalFragment even while another tab is
     * shown.
     */
    private final FineFragment fineFragment = new FineFragment();
    private final FollowVideoFragment followVideoFragment = new FollowVideoFragment();
    private final ExpertReviewsFragment expertReviewsFragment = new ExpertReviewsFragment();
    private final PersonalFragment personalFragment = new PersonalFragment();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, and it must happen before initData, because every
        // Objects.requireNonNull(mPresenter) below throws NullPointerException if the presenter
        // was not set.
        DaggerMainStudentComponent.builder().appComponent(appComponent).mainStudentModule(new MainStudentModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        RadioGroup tabs = findViewById(R.id.rg_main_tab);
        // The listener is attached before the check call below, so that initial check goes through
        // it and puts the home fragment on screen.
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked radio id, turned into a string, is the fragment tag, so each tab keeps
            // one tag, for example rb_main_follow always maps to followVideoFragment under the
            // same tag.
            showThisFragment(R.id.fl_main_content, tab(checkedId), String.valueOf(checkedId));
            // Opening the mine tab refreshes user info and counts again, on top of the refresh
            // that onResume does.
            if (checkedId == R.id.rb_main_mine) refreshMine();
        });
        tabs.check(R.id.rb_main_home);
        // Matisse is limited to video and to one item, so the result handled under
        // REQUEST_CODE_PUBLISH holds at most one Uri.
        findViewById(R.id.tv_main_publish).setOnClickListener(v -> Matisse.from(this)
                .choose(MimeType.ofVideo())
                .maxSelectable(1)
                .imageEngine(new Glide4Engine())
                .showSingleMediaType(true)
                .forResult(REQUEST_CODE_PUBLISH));
        Objects.requireNonNull(mPresenter).checkFirVersion(FIR_APP_ID, FIR_API_TOKEN);
    }

    /**
     * Maps a radio id to its fragment; rb_main_home and any id not listed fall through to
     * fineFragment.
     */
    private Fragment tab(int id) {
        if (id == R.id.rb_main_follow) return followVideoFragment;
        if (id == R.id.rb_main_review) return expertReviewsFragment;
        if (id == R.id.rb_main_mine) return personalFragment;
        return fineFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the badge and the stored user catch up after
        // other screens change them.
        refreshMine();
    }

    /** The stored user and the message count anew; the mine tab shows them when it is shown. */
    private void refreshMine() {
        Objects.requireNonNull(mPresenter).getUserInfo();
        // mPresenter was null-checked on the line above; the expert flag read from UserSaver picks
        // which counts the presenter requests.
        mPresenter.getMessageCount(UserSaver.getInstance().isExpert());
    }

    @Override
    protected String getReceiverAction() {
        // Broadcast action handed to the base class; a sender meant to close this screen has to
        // use exactly this string.
        return "close_main_student_action";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (requestCode == REQUEST_CODE_PUBLISH && resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            // Only the first Uri is read, which matches the one-item limit, and it is turned into
            // a file path for the editor under the "pic_path" key.
            bundle.putString("pic_path", ImageGetUtils.getImageAbsolutePath(this, Matisse.obtainResult(data).get(0)));
            FragmentLoaderActivity.show(this, "FRAGMENT_POST_EDIT", bundle);
        }
    }

    @Override
    public Activity getViewContext() {
        return this;
    }

    @Override
    public void refreshMessageCountSuccess(EzonZld.GetMessageCountResponse response) {
        // The badge is the sum of the four counts; for example 2 mentions, 3 comments, 0 system
        // messages and 5 likes give 10.
        personalFragment.setMsgNum(response.getAtCount() + response.getCommentCount() + response.getSystemMsgCount() + response.getThumbUpCount());
    }

    /**
     * A failed count leaves the badge at its last value.
     */
    @Override
    public void refreshMessageCountFail(String error) {
    }

    @Override
    public void refreshGetUserInfoSuccess(User.GetUserInfoResponse response) {
        // The fragment reloads its content only when it is on screen; a hidden one is left as it
        // is.
        if (personalFragment.isVisible()) personalFragment.initData(null);
    }

    @Override
    public void refreshGetUserInfoFail(String error) {
    }

    @Override
    public void refreshNeedUpdate(String changelog) {
        // Posted with runOnUiThread because the popup must be built on the main thread; the
        // popup's button starts the download with the same id and token.
        runOnUiThread(() -> new CheckVersionPopup(this)
                .setUpdate(changelog, v -> Objects.requireNonNull(mPresenter).downloadNewVersion(FIR_APP_ID, FIR_API_TOKEN))
                .showPopupWindow());
    }

    @Override
    public void refreshDownloadSuccess(String filePath) {
        // The authority is the package name plus ".fileProvider" and must match the provider
        // declared for the app, or getUriForFile throws IllegalArgumentException.
        Uri apk = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", new File(filePath));
        // The read grant lets the installer open the content Uri, and NEW_TASK starts it in its
        // own task.
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void refreshDownloadFail() {
        // Shown on the main thread because a toast cannot be raised from another one.
        runOnUiThread(() -> Toasty.error(getApplicationContext(), getString(R.string.download_fail)).show());
    }

    /**
     * Referee, sign-out success and sign-out failure results are accepted but change nothing on
     * this screen.
     */
    @Override
    public void refreshIsHaveRefereeResponse(EzonZldActivity.IsHaveRefereeResponse response) {
    }

    @Override
    public void refreshSignOutSuccess() {
    }

    @Override
    public void refreshSignOutFail(String error) {
    }
}
