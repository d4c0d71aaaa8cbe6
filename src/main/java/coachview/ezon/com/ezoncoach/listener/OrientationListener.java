/*
 * Turns accelerometer readings into one of four screen orientations and notifies a callback only
 * when that orientation changes. Events from other sensor types are ignored. The x and y
 * components are tested against a 4.5 threshold to choose portrait, landscape, reverse landscape
 * or reverse portrait, and a reading that fits none of these bands leaves the state untouched.
 * Because the stored orientation starts as portrait, a first portrait reading fires no callback.
 */
package coachview.ezon.com.ezoncoach.listener;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class OrientationListener implements SensorEventListener {
    private OnOrientationChangeListener mListener;
    /**
     * Holds the last orientation reported. It is compared before each notification.
     */
    private int mOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationListener(OnOrientationChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        int sensorType = sensorEvent.sensor.getType();
        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
                break;
            default:
                return;
        }

        int orientation;

        float[] values = sensorEvent.values;
        float x = values[0];// X lateral
        float y = values[1];// Y longitudinal

        // Accelerometer values are in m/s², so 4.5 is a little under half of standard gravity. An
        // axis must carry at least that much for the reading to count as leaning that way.
        final float halfG = 4.5f;

        // For example, an upright device reads about x=0, y=9.8 and lands here, while x=9.8, y=0
        // falls into the landscape branch.
        if (x < halfG && x >= -halfG && y >= halfG) {// 竖屏，正向
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (x >= halfG && y < halfG && y >= -halfG) {// 横屏的方向
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (x <= -halfG && y < halfG && y >= -halfG) {// 横屏的方向
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (x < halfG && x >= -halfG && y <= -halfG) {// reverse portrait
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else {// flat or diagonal: keep the current orientation
            return;
        }

        // Repeated readings in the same band fire nothing. The field is updated even when no
        // listener is set.
        if (mOrientation != orientation) {
            if (mListener != null) {
                mListener.orientationChanged(orientation);
            }
            mOrientation = orientation;
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public interface OnOrientationChangeListener {
        void orientationChanged(int orientation);
    }

}
