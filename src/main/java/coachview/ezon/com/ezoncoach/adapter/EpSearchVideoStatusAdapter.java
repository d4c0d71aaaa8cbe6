package coachview.ezon.com.ezoncoach.adapter;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * The status filter of the enterprise video search: the same label cells as the region filter.
 */
public class EpSearchVideoStatusAdapter extends EpSearchVideoRegionAdapter {

    public EpSearchVideoStatusAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
}
