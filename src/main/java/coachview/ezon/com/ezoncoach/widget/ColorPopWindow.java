/*
 * Small fixed-size popup for picking a pen colour and, for some pen types, one of two shape tools.
 * The type given to the constructor decides the starting tool id and which icons the two image
 * views show. Each tap then reports the colour, the type and the current tool id to the listener
 * and closes the popup. Both setup and each tap re-apply immersive full-screen flags to the host
 * activity's window.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

public class ColorPopWindow extends RelativePopupWindow implements View.OnClickListener {

    private Context mContext;
    private RelativeLayout rlW;
    private RelativeLayout rlR;
    private RelativeLayout rlG;
    private RelativeLayout rlB;
    private RelativeLayout rlY;
    private View view;

    private OnToolsChangeListener onToolsChangeListener;
    /**
     * This persists across taps within one popup, so a colour tap reports the tool picked earlier.
     */
    private int toolsId = 1;
    private int imageViewType = 0;
    private ImageView iv1;
    private ImageView iv2;

    /**
     * The context must be an Activity, because hideBottomUIMenu casts it to reach the window.
     */
    public ColorPopWindow(Context c, int type) {
        this.imageViewType = type;
        this.mContext = c;
        view = LayoutInflater.from(c).inflate(R.layout.popup_color_view, null);
        initView();
        setContentView(view);

        // 143 by 80 dp are converted to pixels for the screen density; at a density of 3 this is
        // 429 by 240 pixels.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 143, c.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, c.getResources().getDisplayMetrics());
        setWidth(width);
        setHeight(height);

        // The popup is not focusable, so showing it does not take focus from the host.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    private void initView() {
        hideBottomUIMenu(mContext);
        rlW = view.findViewById(R.id.rl_w);
        rlW.setOnClickListener(this);
        rlR = view.findViewById(R.id.rl_r);
        rlR.setOnClickListener(this);
        rlG = view.findViewById(R.id.rl_g);
        rlG.setOnClickListener(this);
        rlB = view.findViewById(R.id.rl_b);
        rlB.setOnClickListener(this);
        rlY = view.findViewById(R.id.rl_y);
        rlY.setOnClickListener(this);

        iv1 = view.findViewById(R.id.iv_pic1);
        iv1.setOnClickListener(this);
        iv2 = view.findViewById(R.id.iv_pic2);
        iv2.setOnClickListener(this);


        // Types 0 and 3 start on tool 1, and types 5 and 6 on tool 2; any other type keeps the
        // field default of 1.
        if (imageViewType == 0 || imageViewType == 3) {
            toolsId = 1;
        } else if (imageViewType == 5 || imageViewType == 6) {
            toolsId = 2;
        }
        // Only types 0, 5, 3 and 6 make the second icon visible here for tool 2. Types 1, 2 and 7
        // set just the first icon, and other types leave both as the layout sets them.
        if (imageViewType == 0 || imageViewType == 5) {
            iv1.setImageResource(R.mipmap.icon_byuan_w);
            iv2.setVisibility(View.VISIBLE);
            iv2.setImageResource(R.mipmap.icon_bfang_w);
        } else if (imageViewType == 1) {
            iv1.setImageResource(R.mipmap.icon_bjiaod_w);
        } else if (imageViewType == 2) {
            iv1.setImageResource(R.mipmap.icon_bjiant_w);
        } else if (imageViewType == 3 || imageViewType == 6) {
            iv1.setImageResource(R.mipmap.icon_bxiand_w);
            iv2.setVisibility(View.VISIBLE);
            iv2.setImageResource(R.mipmap.icon_bqux_w);
        }else if(imageViewType == 7){
            iv1.setImageResource(R.mipmap.icon_btext_w);
        }
    }

    public void setOnToolsChangeListener(OnToolsChangeListener onToolsChangeListener) {
        this.onToolsChangeListener = onToolsChangeListener;
    }

    @Override
    public void onClick(View v) {

        if (CheckClickUtils.isFastClick()) {
            return;
        }
        hideBottomUIMenu(mContext);

        // The colour starts as the white resource colour. Tapping a tool icon leaves it there, so
        // a tool change is reported with this colour rather than one picked earlier.
        int colorValue = mContext.getResources().getColor(R.color.white);
        switch (v.getId()) {
            case R.id.rl_w:
                colorValue = Color.WHITE;
                break;
            case R.id.rl_r:
                colorValue = ContextCompat.getColor(mContext, R.color.color_edit1);
                break;
            case R.id.rl_g:
                colorValue = ContextCompat.getColor(mContext, R.color.color_edit2);
                break;
            case R.id.rl_b:
                colorValue = ContextCompat.getColor(mContext, R.color.color_edit3);
                break;
            case R.id.rl_y:
                colorValue = ContextCompat.getColor(mContext, R.color.color_edit4);
                break;
            case R.id.iv_pic1:
                // Tool taps only change toolsId; the listener is still called and the popup still
                // closes.
                toolsId = 1;
                break;
            case R.id.iv_pic2:
                toolsId = 2;
                break;
            default:
                break;
        }

        // Without a listener, the tap still closes the popup.
        if (null != onToolsChangeListener) {
            onToolsChangeListener.onColorChange(colorValue, imageViewType, toolsId);
        }

        dismiss();
    }


    /**
     * Receives the chosen colour, the type passed to the constructor unchanged, and the tool id 1
     * or 2.
     */
    public interface OnToolsChangeListener {
        /**
         * 笔类型
         * @param color 颜色
         * @param type 笔类型
         * @param toolsId 图形
         */
        void onColorChange(int color, int type, int toolsId);
    }

    /**
     * Hides the navigation and status bars. Sticky immersive mode lets a swipe show them briefly
     * before they hide again.
     */
    private void hideBottomUIMenu(Context c) {
        ((Activity) c).getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
