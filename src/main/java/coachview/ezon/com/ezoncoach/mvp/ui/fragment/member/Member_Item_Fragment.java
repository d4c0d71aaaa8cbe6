/*
 * Shows the detail page of one store that an earlier screen placed in the MemberSaver singleton,
 * so it works only after MemberSaver.savemember has been called; Member_List_Fragment does this
 * when a row is tapped. initData reads that store, loads its two pictures with Glide through
 * DownloadUtil.getOrderIcon, and fills the text views bound by Member_Item_Fragment_ViewBinding.
 * If nothing was saved, the host activity is closed instead of showing an empty page.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.protocbuf.entity.MemberWelfare;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;

import java.util.Objects;

/**
 * ================================================
 * Description: 商店详情界面
 * ================================================
 */
public class Member_Item_Fragment extends NewBaseFragment {

    @BindView(R.id.rv_memberitem)
    ImageView mrv_memberitem;
    @BindView(R.id.tv_memberitem_name)
    TextView mtv_memberitem_name;
    @BindView(R.id.tv_memberitem_dizhi)
    TextView mtv_memberitem_dizhi;
    @BindView(R.id.tv_memberitem_shijian)
    TextView mtv_memberitem_shijian;
    @BindView(R.id.tv_memberitem_jieshao)
    TextView mtv_memberitem_jieshao;
    @BindView(R.id.tv_memberitem_youhui)
    TextView mtv_memberitem_youhui;
    @BindView(R.id.tv_memberitem_wenyi)
    TextView mtv_memberitem_wenyi;
    @BindView(R.id.rv_memberitema)
    ImageView mrv_memberitema;
    @BindView(R.id.tv_memberitem_wener)
    TextView mtv_memberitem_wener;


    @Override
    protected String countPaeName() {
        return "Member_Item_Fragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_member__item_;
    }

    @Override
    protected void refreshTitleBar() {
        // The back icon closes the whole host activity rather than popping a fragment. The title
        // text is set to white, and the right-hand slot is cleared with null.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> {Objects.requireNonNull(getActivity()).finish();})
                .setTitle("商店详情")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white)).
                setRightL(null);
        // Runs only after every option above has been set on mTitleBarOptions.
        refreshTitleBarOptions();
    }

    /**
     * No component is built or injected here, so this screen gets all its data from MemberSaver.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        MemberWelfare.MemberStore member = MemberSaver.getInstance().getmember();
        // A null store means no row was picked before this screen opened. Finishing the activity
        // avoids the null dereferences in the getters below, and the getActivity check covers a
        // fragment that is already detached.
        if (member == null) {
            if (getActivity() != null) getActivity().finish();
            return;
        }
        member.getLogo();
        String storePic = member.getStorePic();
        // DownloadUtil.getOrderIcon turns storePic into a loadable address before Glide decodes it
        // as a bitmap into the top image. requireNonNull throws if the fragment has lost its
        // activity.
        Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(DownloadUtil.getOrderIcon(storePic)).into(mrv_memberitem);
        String name = member.getName();
        mtv_memberitem_name.setText(name);
        String storeAddress = member.getStoreAddress();
        mtv_memberitem_dizhi.setText(storeAddress);
        String businessTime = member.getBusinessTime();
        mtv_memberitem_shijian.setText(businessTime);
        String storeIntroduction = member.getStoreIntroduction();
        mtv_memberitem_jieshao.setText(storeIntroduction);
        String discount = member.getDiscount();
        mtv_memberitem_youhui.setText(discount);
        String articleIntroductionFirst = member.getArticleIntroductionFirst();
        // Both article paragraphs get two full-width spaces in front, so their first line shows
        // indented.
        mtv_memberitem_wenyi.setText("　　"+articleIntroductionFirst);
        String articleIntroductionPic = member.getArticleIntroductionPic();
        Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(DownloadUtil.getOrderIcon(articleIntroductionPic)).into(mrv_memberitema);
        String articleIntroductionLast = member.getArticleIntroductionLast();
        mtv_memberitem_wener.setText("　　"+articleIntroductionLast);
    }
}
