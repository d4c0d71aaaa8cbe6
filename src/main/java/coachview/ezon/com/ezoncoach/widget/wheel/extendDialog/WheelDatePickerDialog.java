/*
 * A dialog shown at the bottom of the screen with three NumberPicker wheels for year, month and
 * day. Every wheel change runs one shared listener, which first resizes the day wheel to the
 * chosen month and then, when scroll submit is on, reports the date. Confirm and cancel dismiss
 * first and then call the listener if one is set. The constructor and setValue also go through
 * updateDays, so the day range is valid before a day is set.
 */
package coachview.ezon.com.ezoncoach.widget.wheel.extendDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import coachview.ezon.com.ezoncoach.R;

import java.util.Calendar;

/**
 * 滚轮日期选择：year, month and day wheels at the bottom of the screen. Years run from
 * beforeYear years ago to futureYear years ahead; days follow the month. Confirm reports the
 * date (month 1..12) and closes; with scroll submit every turn of a wheel reports it too.
 */
public class WheelDatePickerDialog extends Dialog {

    public interface WheelDatePickerDialogListener {
        void OnSelected(int year, int month, int day);

        void OnCancel();
    }

    private final NumberPicker npYear;
    private final NumberPicker npMonth;
    private final NumberPicker npDay;
    private WheelDatePickerDialogListener listener;
    private boolean scrollSubmit;

    public WheelDatePickerDialog(Context context, int beforeYear, int futureYear) {
        super(context);
        setContentView(R.layout.dialog_wheel_date_picker);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        npYear = findViewById(R.id.np_year);
        npMonth = findViewById(R.id.np_month);
        npDay = findViewById(R.id.np_day);
        // With beforeYear 10 and futureYear 2, the wheel runs from ten years back to two years
        // ahead of the current year.
        npYear.setMinValue(thisYear - beforeYear);
        npYear.setMaxValue(thisYear + futureYear);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npDay.setMinValue(1);
        NumberPicker.OnValueChangeListener change = (picker, oldVal, newVal) -> {
            // Days are resized before the report, so the reported day is already clamped to the
            // month's length: a day of 31 becomes 30 when the month turns to April.
            updateDays();
            if (scrollSubmit && listener != null) {
                listener.OnSelected(npYear.getValue(), npMonth.getValue(), npDay.getValue());
            }
        };
        npYear.setOnValueChangedListener(change);
        npMonth.setOnValueChangedListener(change);
        npDay.setOnValueChangedListener(change);
        // The dialog opens on January 1 of the last year on the wheel, not on today.
        setValue(thisYear + futureYear, 1, 1);
        findViewById(R.id.tv_wheel_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.OnCancel();
        });
        findViewById(R.id.tv_wheel_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.OnSelected(npYear.getValue(), npMonth.getValue(), npDay.getValue());
        });
    }

    public void setListener(WheelDatePickerDialogListener listener) {
        this.listener = listener;
    }

    public void setScrollSubmit(boolean scrollSubmit) {
        this.scrollSubmit = scrollSubmit;
    }

    /**
     * Turns the wheels to the date (month 1..12); values out of range stop at the nearest end.
     */
    public void setValue(int year, int month, int day) {
        npYear.setValue(year);
        npMonth.setValue(month);
        // The day range is resized between setting the month and setting the day, so a day such as
        // 29 survives when the new year and month allow it. Setting the day first would clamp it
        // to the old month's length.
        updateDays();
        npDay.setValue(day);
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months are 0-based, so the wheel's 1..12 is shifted down by one. Clearing first
        // keeps leftover fields from changing the result; February of a leap year gives 29.
        c.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        npDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
