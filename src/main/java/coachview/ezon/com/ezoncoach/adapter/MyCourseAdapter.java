/*
 * Binds course package entries into list rows through BaseQuickAdapter, which calls convert once
 * per item with a reused holder; each row shows the course cover image, name and introduction.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<CoursePackage.my_course,BaseViewHolder>{

    public MyCourseAdapter(int layoutResId, @Nullable List<CoursePackage.my_course> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CoursePackage.my_course item) {
        String courseName = item.getName();
        String courseIntro = item.getIntroduce();
        String courseCoverPath = item.getCover();
        // Loads the cover as a bitmap after passing the stored cover value through
        // DownloadUtil.getOrderIcon; mContext is the context held by BaseQuickAdapter.
        Glide.with(mContext)
                .asBitmap()
                .load(DownloadUtil.getOrderIcon(courseCoverPath))
                .into((ImageView) helper.getView(R.id.iv_coursepackage_kecheng));
        // The setText calls can be chained because each returns the same holder.
        helper.setText(R.id.tv_coursepackage_name_kecheng,courseName)
                .setText(R.id.tv_coursepackage_jieshao_kecheng,courseIntro);
    }
}
