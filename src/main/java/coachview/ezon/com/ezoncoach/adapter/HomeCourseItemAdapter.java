/*
 * Fills each member-card row. The coach icon name goes through DownloadUtil.getUserIcon to become
 * a loadable address, which Glide loads into the cover view, and the four texts are set in one
 * chained call on the holder.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.bean.CourseCardBean;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A member card row: coach picture, card name, introduction, city and price.
 */
public class HomeCourseItemAdapter extends BaseQuickAdapter<CourseCardBean.ResultBean.DataBean, BaseViewHolder> {

    public HomeCourseItemAdapter(int layoutResId, @Nullable List<CourseCardBean.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseCardBean.ResultBean.DataBean item) {
        // The image is loaded on every bind, so a recycled row gets the new card's picture and not
        // the one it showed before.
        Glide.with(mContext).load(DownloadUtil.getUserIcon(item.getCoach_icon())).into((ImageView) helper.getView(R.id.iv_cover));
        // The price is a float joined to the yuan sign with Java's default float text, so 99.0f
        // shows "￥99.0".
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_introduce, item.getIntroduce())
                .setText(R.id.tv_city, item.getCity()).setText(R.id.tv_price, "￥" + item.getReal_price());
    }
}
