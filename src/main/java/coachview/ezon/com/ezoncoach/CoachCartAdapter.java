/*
 * Binds each card to a row with its name and its end date after a fixed label, and shades the row
 * whose adapter position equals the chosen index. setPos stores a new index and redraws every row,
 * which also clears the shade from the row picked before.
 */
package coachview.ezon.com.ezoncoach;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The member cards the user holds for one coach; the picked one is highlighted.
 */
public class CoachCartAdapter extends BaseQuickAdapter<CoursePackage.my_cart, BaseViewHolder> {
    /**
     * Starts at -1, which matches no adapter position, so no row is shaded until setPos is called.
     */
    private int pos = -1;

    public CoachCartAdapter(int layoutResId, @Nullable List<CoursePackage.my_cart> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CoursePackage.my_cart item) {
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_time, "有效期至：" + item.getEndTime());
        helper.itemView.setBackgroundResource(helper.getAdapterPosition() == pos ? R.color.main_bg_color2 : android.R.color.transparent);
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
}
