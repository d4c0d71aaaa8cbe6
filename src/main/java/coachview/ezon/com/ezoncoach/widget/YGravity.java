/*
 * Defines five vertical placement codes, 0 to 4, matching XGravity. The source-retained @IntDef
 * lets lint limit annotated int values to these constants.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({YGravity.CENTER, YGravity.ABOVE, YGravity.BELOW, YGravity.ALIGN_TOP, YGravity.ALIGN_BOTTOM})
@Retention(RetentionPolicy.SOURCE)
public @interface YGravity {
        int CENTER = 0;      //中间对齐
        int ABOVE = 1;       //上边
        int BELOW = 2;       //下边
        int ALIGN_TOP = 3;   //顶部对齐
        int ALIGN_BOTTOM = 4;//底部对齐
}
