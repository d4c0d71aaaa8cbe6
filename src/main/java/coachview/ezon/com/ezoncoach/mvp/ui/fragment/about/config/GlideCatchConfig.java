/*
 * Constants for an image cache: its directory name and a 150000000 size cap.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.about.config;

public class GlideCatchConfig {
    public static final String GLIDE_CARCH_DIR="image_catch";
    public static final int GLIDE_CATCH_SIZE = 150000000;  // 150M
}
