/*
 * Shows a popup with a vertical list of strings and reports which entry the user tapped. The
 * constructor fixes the window setup, builds the list and gives each row a click handler that
 * reports the row's index to the listener and then closes the popup. While the popup is shown,
 * showPopupWindow dims the host activity to half opacity. The overridden dismiss sets it back to
 * full opacity, so every close path restores the screen.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectPopWindow extends PopupWindow {

    private Activity activity;
    private View conentView;
    /**
     * May be null; the row click handler checks it before calling, so a popup without a listener
     * still closes on tap.
     */
    private OnCheckClickListener listener;

    private RecyclerView rv;

    public SelectPopWindow(Activity context, OnCheckClickListener listener, List<String> list) {
        // Inflated with no parent, so the layout root's own size attributes are not applied; the
        // window size is set in code just below.
        this.conentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_select_popup, null);
        this.activity = context;
        this.listener = listener;

        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(conentView);
        // The width is fixed at 150dp converted to pixels, and the height wraps the list, so a
        // long list makes the popup taller.
        setWidth(DeviceUtils.dip2px(context, 150f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the background drawable set below, let a
        // touch outside the popup close it through dismiss.
        setFocusable(true);
        setOutsideTouchable(true);
        this.update();
        conentView.measure(0,0);
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        this.setAnimationStyle(android.R.style.Animation_Dialog);

        rv = conentView.findViewById(R.id.string_list);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(context.getDrawable(R.drawable.bg_divider));
        rv.addItemDecoration(itemDecoration);
        // The list is handed to the adapter as-is; every row uses item_popup and a
        // VideoViewHolder.
        rv.setAdapter(new SimpleRecycleViewAdapter<>(list
                , new BaseRecycleViewHolderFactory<String>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.item_popup;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<String> createViewHolder(@NotNull View view, int viewtype) {
                return new VideoViewHolder(view);
            }
        }));
    }


    /**
     * Binds one string into a row and wires the tap that reports its index.
     */
    private class VideoViewHolder extends BaseRecycleViewHolder<String> {

        View itemView;
        TextView tvStr;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvStr = itemView.findViewById(R.id.tv_string);
        }

        @Override
        public void bindView(final String s, final int position) {
            tvStr.setText(s);
            // The listener is replaced on each bind, so it always carries the position of the
            // latest bind rather than the string itself.
            tvStr.setOnClickListener(v -> {
                            // A tap that CheckClickUtils treats as too fast is dropped, so neither
                            // the callback nor the dismiss runs.
                            if(CheckClickUtils.isFastClick()){
                    return;
                }

                if (listener != null) {
                    listener.onCheck(position);
                }
                // Closing after the callback also restores the activity's alpha through the
                // overridden dismiss.
                SelectPopWindow.this.dismiss();
            });
        }

        /**
         * Payload binds do nothing, so a partial update leaves the row's text and click handler as
         * they were.
         */
        @Override
        public void bindView(String s, int position, @NotNull List<Object> list) {

        }
    }





    /**
     * 显示popupWindow
     * @param parent
     */
    public void showPopupWindow(View parent, int x, int y) {
        // Works as a toggle: calling it while the popup is showing closes it instead.
        if(!this.isShowing()){
            setBackgroundAlpha(0.5f);
            // x and y are pixel offsets from the top-left corner of the parent's window, for
            // example (0, 200) puts the popup 200px down at the left edge.
            this.showAtLocation(parent, Gravity.START | Gravity.TOP, x, y);
        }else {
            this.dismiss();
        }
    }
    @Override
    public void dismiss() {
        // Runs for any close and resets the alpha set in showPopupWindow to 1.
        super.dismiss();
        setBackgroundAlpha(1f);
    }
    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only the area behind the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Receives the zero-based index of the tapped entry in the list passed to the constructor.
     */
    public interface OnCheckClickListener {
        /**
         * @param position
         */
        public void onCheck(int position);
    }
}
