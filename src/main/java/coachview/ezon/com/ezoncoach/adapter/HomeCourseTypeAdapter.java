/*
 * Shows one sport label per chip from good_at_sport_str. The chip whose layout position equals the
 * stored index is selected and coloured white, and every other chip uses the accent colour. A new
 * pick goes through setPos, which redraws every chip.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.bean.CourseCardType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One filter chip a row entry; the chip at the chosen position (setPos, 0 at first) is highlighted.
 */
public class HomeCourseTypeAdapter extends BaseQuickAdapter<CourseCardType.ResultBean, BaseViewHolder> {
    private int pos;

    public HomeCourseTypeAdapter(int layoutResId, @Nullable List<CourseCardType.ResultBean> data) {
        super(layoutResId, data);
    }

    /**
     * Every chip is redrawn so that the old chip loses its highlight. The index is not
     * range-checked, so a value past the end highlights no chip.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseCardType.ResultBean item) {
        TextView text = helper.getView(R.id.tv_text);
        text.setText(item.getGood_at_sport_str());
        // The selected state is set on every bind, so a recycled chip does not keep a selection
        // from its previous position.
        text.setSelected(helper.getLayoutPosition() == pos);
        // The text colour is read from the state just set: white when selected, the accent colour
        // otherwise.
        text.setTextColor(ContextCompat.getColor(mContext, text.isSelected() ? R.color.white : R.color.courses_accent));
    }
}
