/*
 * Shows the member welfare screen. initData asks the presenter for the welfare modules. On success
 * the reply is stored and turned into one tab and one Member_List_Fragment per city, with
 * listeners keeping the ViewPager and the TabLayout in step both ways. A failure shows an error
 * toast. Tapping the rl_scwdzsewm view opens a dialog with the current user's circle-cropped
 * avatar and nickname, closed by tapping iv_erweimaguan.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp.DaggerMemberComponent;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp.MemberContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp.MemberModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp.MemberPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.MemberWelfare;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 会员福利
 */
public class MemberFragment extends NewBaseFragment<MemberPresenter> implements MemberContract.View {

    public static final int GET_ALL = 0;
    public static final int GET_MORE = 1;
    @BindView(R.id.rl_scwdzsewm)
    RelativeLayout mRlScwdzsewm;
    private LastTimeUpdateView header;
    private List<EzonZld.ExerciseGood> choices = new ArrayList<>();
    private long updateTime = 0;
    private boolean isEnd = false;
    public int getType = GET_ALL;
    @BindView(R.id.fl_tab)
    TabLayout mFlTab;
    @BindView(R.id.fl_vp)
    ViewPager mFlVp;
    /**
     * 全部福利模块
     */
    private MemberWelfare.GetMemberWelfareModulesResponse mResponse;

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions
                .setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(v -> getActivity().finish())
                .setTitle("会员福利")
                .setTitleColor(ContextCompat.getColor(getActivity(),R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        return "MemberFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_member;
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMemberComponent
                .builder()
                .appComponent(appComponent)
                .memberModule(new MemberModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Objects.requireNonNull(mPresenter).getChoices(0L);
    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void refreshGetChoicesSuccess(MemberWelfare.GetMemberWelfareModulesResponse response) {
        // Stored before getCity runs, because getCity reads the city list from this field.
        this.mResponse=response;
        getCity();
    }

    private void getCity() {
        // Tab i and page i come from the same city i, so a tab position is also a page index.
        // Example: three cities give three tabs and three pages, and selecting the tab at position
        // 2 shows page 2.
        ArrayList<android.support.v4.app.Fragment> listFragment = new ArrayList<>();
        List<MemberWelfare.MemberCity> cityList = mResponse.getCityList();
        for (int i = 0; i < cityList.size(); i++) {
            mFlTab.addTab(mFlTab.newTab().setText(cityList.get(i).getName()));
            long cityId = cityList.get(i).getId();
            listFragment.add(new Member_List_Fragment(cityId));
        }
        Member_VpAdapter member_vpAdapter = new Member_VpAdapter(getChildFragmentManager(), listFragment);
        mFlVp.setAdapter(member_vpAdapter);
        // Swiping the pager moves the tab selection, and the tab listener below moves the pager,
        // so either control changes the other.
        mFlVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mFlTab));
        mFlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mFlVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void refreshGetChoicesFail(String message) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
    }

    @OnClick(R.id.rl_scwdzsewm)
    public void onViewClicked(View view) {
        if (CheckClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_scwdzsewm:
                // The dialog view and the dialog are built anew on each click.
                View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_layout_erweima, null);
                AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                        .setView(dialog_view)
                        .create();

                alertDialog.show();
                //初始化dialog上的控件
                ImageView iv_touxiang = dialog_view.findViewById(R.id.iv_touxiang);
                ImageView iv_erweimaguan = dialog_view.findViewById(R.id.iv_erweimaguan);
                TextView tv_erweimaming = dialog_view.findViewById(R.id.tv_erweimaming);
                // Avatar and nickname come from the stored user info; if the avatar fails to load,
                // img_xiazaibg is shown.
                User.GetUserInfoResponse userInfo = UserSaver.getInstance().getUserInfo();
                Glide.with(this)
                        .asBitmap()
                        .load(DownloadUtil.getUserIcon(userInfo.getIcon().getHighPath()))
                        .apply(RequestOptions
                                .bitmapTransform(new CircleCrop())
                                .error(R.mipmap.img_xiazaibg))
                        .into(iv_touxiang);
                tv_erweimaming.setText(userInfo.getNickName());


                // Tapping this image closes the dialog.
                iv_erweimaguan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                break;
        }
    }
}
