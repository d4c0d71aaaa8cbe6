/*
 * Defines five horizontal placement codes, 0 to 4. The source-retained @IntDef lets lint limit
 * annotated ints to these, and nothing is kept at runtime.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({XGravity.CENTER, XGravity.LEFT, XGravity.RIGHT, XGravity.ALIGN_LEFT,XGravity.ALIGN_RIGHT})
@Retention(RetentionPolicy.SOURCE)
public @interface XGravity {
    int CENTER = 0;//中间对齐
    int LEFT = 1;//左
    int RIGHT = 2;//右
    int ALIGN_LEFT = 3;//左对齐
    int ALIGN_RIGHT = 4;//右对齐

}
