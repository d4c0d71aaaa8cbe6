/*
 * Holds an inflated item view for a list adapter and caches its child views by id, so repeated
 * binds avoid findViewById. get either inflates a new holder and tags the view with it, or returns
 * the holder already tagged on a recycled convertView. Each setter looks a child up through that
 * cache, changes one property and returns this, so calls can be chained.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;

public class ViewHolder {
    private final SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;
    /**
     * Set only at inflation; a holder reused through get keeps its first position, and get ignores
     * the position passed in then.
     */
    private int mPosition;


    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // This tag is what get reads back for a recycled view.
        mConvertView.setTag(this);
    }

    /**
     * 获取/创建  一个ViewHolder
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // layoutId and parent matter only on this path. A convertView whose tag is not a
        // ViewHolder makes the cast throw ClassCastException.
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 根据id获取控件
     *
     * @param viewId
     * @param <T>
     * @return
     */
    public <T extends View> T getView(int viewId) {
        // A miss falls through to findViewById and stores the result. An id absent from the layout
        // stores null, so it is searched again next time.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is assigned.
        return (T) view;
    }

    /**
     * 设置文本
     *
     * @param viewId
     * @param text
     * @return
     */
    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 设置可见性
     *
     * @param viewId
     * @param visibility
     * @return
     */
    public ViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }


    /**
     * 设置通过resId设置背景
     *
     * @param viewId
     * @param resId
     * @return
     */
    public ViewHolder setBackgroundByResource(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置图片的resId
     *
     * @param viewId
     * @param resId
     * @return
     */
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 设置图片
     *
     * @param viewId
     * @param bm
     * @return
     */
    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url) {
        // mContext must be an Activity, or this cast throws ClassCastException.
        GlideUtil.showCenterCircleCrop((Activity) mContext,url,R.mipmap.img_xiazaibg,getView(viewId));
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, int resId) {
        // This overload sets the view's background, not its image.
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置是否显示
     *
     * @param viewId
     * @param visible
     * @return
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false maps to GONE, so the view also gives up its layout space.
        if (visible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
        return this;
    }

    /**
     * 设置点击事件
     *
     * @param viewId
     * @param l
     * @return
     */
    public ViewHolder setOnClikcListener(int viewId, View.OnClickListener l) {
        getView(viewId).setOnClickListener(l);
        return this;
    }

    /**
     * 设置是否可用
     *
     * @param viewId
     * @param enable
     * @return
     */
    public ViewHolder setEnable(int viewId, Boolean enable) {
        // enable is unboxed, so passing null throws NullPointerException.
        getView(viewId).setEnabled(enable);
        return this;
    }


    public int getPosition() {
        return mPosition;
    }

}
