/*
 * Adapts a list of strings to BaseQuickAdapter rows inflated from the layout id passed in; convert
 * writes nothing into a row, so each row shows only its layout's own content.
 */
package coachview.ezon.com.ezoncoach.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SwitchToZoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SwitchToZoneAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String item) {

    }
}
