/*
 * Displays a notification popup whose layout holds a user name, time, image, title, scope,
 * content, a video player and a receive count. Clicks on the close, receive and delete views all
 * arrive at one handler that branches on the view id, and the close button dismisses the popup.
 */
package coachview.ezon.com.ezoncoach.popup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.ButterKnifeUtil;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

import com.makeramen.roundedimageview.RoundedImageView;

import razerdp.basepopup.BasePopupWindow;

public class EpNotifyPopup extends BasePopupWindow {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_receive)
    FrameLayout btnReceive;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.tv_notify_scope)
    TextView tvNotifyScope;
    @BindView(R.id.tv_notify_content)
    TextView tvNotifyContent;
    @BindView(R.id.video_player)
    CustomJzvdStd videoPlayer;
    @BindView(R.id.tv_receive_num)
    TextView tvReceiveNum;
    @BindView(R.id.btn_del_notify)
    RelativeLayout btnDelNotify;

    public EpNotifyPopup(Context context) {
        super(context);
        // The bound fields stay null until this call, so they are usable only once the constructor
        // has returned.
        ButterKnifeUtil.bind(this,getContentView());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_ep_notify);
    }

    @OnClick({R.id.btn_del_notify,R.id.btn_close, R.id.btn_receive})
    public void onViewClicked(View view) {
        // The three click sources share this method, so the view id alone decides the action.
        switch (view.getId()) {
            case R.id.btn_close:
                //退出Popup
                dismiss();
                break;
        }
    }
}
