/*
 * Fills each course-pack row. The cover name goes through DownloadUtil.getOrderIcon to become a
 * loadable address, which Glide loads into the cover view, and the four texts are set in one
 * chained call on the holder.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.bean.CoursePackBean;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A course pack row: cover, course name, introduction, city and price.
 */
public class HomeCoursePackItemAdapter extends BaseQuickAdapter<CoursePackBean.ResultBean.DataBean, BaseViewHolder> {

    public HomeCoursePackItemAdapter(int layoutResId, @Nullable List<CoursePackBean.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CoursePackBean.ResultBean.DataBean item) {
        // The image is loaded on every bind, so a recycled row gets this pack's cover and not the
        // one it showed before.
        Glide.with(mContext).load(DownloadUtil.getOrderIcon(item.getCover())).into((ImageView) helper.getView(R.id.iv_cover));
        // The price is a float joined to the yuan sign with Java's default float text, so 128.5f
        // shows "￥128.5".
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_introduce, item.getIntroduce())
                .setText(R.id.tv_city, item.getCity()).setText(R.id.tv_price, "￥" + item.getReal_price());
    }
}
