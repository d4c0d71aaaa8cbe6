/*
 * Holds a static SparseArray mapping int keys to MetadataKey entries, which starts out empty.
 */
package coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.transform;

import android.util.SparseArray;

public class MetadataTransform {
    private static SparseArray<MetadataKey> METADATA_KEYS = new SparseArray<>();
}
