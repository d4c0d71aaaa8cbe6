package coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.transform;

/**
 * A metadata key of MetadataTransform's table.
 */
public class MetadataKey {
}
