package coachview.ezon.com.ezoncoach.adapter;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * The time filter of the enterprise video search: the same label cells as the region filter.
 */
public class EpSearchVideoTimeAdapter extends EpSearchVideoRegionAdapter {

    public EpSearchVideoTimeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
}
