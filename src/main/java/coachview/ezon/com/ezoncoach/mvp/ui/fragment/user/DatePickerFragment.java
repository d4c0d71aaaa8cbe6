/*
 * Shows a birthday picker screen built around one text field. The field is filled from the "date"
 * argument, and a wheel date dialog opens 300 ms after initData and again whenever the field is
 * tapped. Each pick is written back into the field as yyyyMMdd text, and the next dialog starts
 * from whatever that text parses to. The title bar's save button sends the field text to the
 * calling activity under InputFragment.KEY_INPUT_RESULT_TEXT with RESULT_OK and finishes. If the
 * field is empty, it prompts instead and reopens the picker.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.widget.wheel.extendDialog.WheelDatePickerDialog;

import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * 选择时间fragment
 */

public class DatePickerFragment extends NewBaseFragment {
    
    /**
     * Passed with futureYear to the WheelDatePickerDialog constructor each time showDialog runs;
     * neither value is changed anywhere in this class.
     */
    private int beforeYear = 130;
    private int futureYear = 0;
    /**
     * Holds the "date" argument only long enough to fill the field; later reads always use the
     * field's text instead.
     */
    private String birthday;
    
    @BindView(R.id.et_date_picker)
    EditText et_date_picker;
    @BindView(R.id.parent_bottom)
    View parent_bottom;

    @Override
    public void setData(@Nullable Object data) {

    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        parent_bottom.setVisibility(View.GONE);
        // The caller must supply arguments; a missing "date" key leaves birthday null.
        birthday = getArguments().getString("date");
        et_date_picker.setText(birthday);
        // Posts showDialog to the main looper with a 300 ms delay, so the picker opens on its own
        // after initData has returned.
        new Handler(Looper.getMainLooper()).postDelayed(()->
                showDialog(), 300);
    }
    
    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.left_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("选择生日")
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black))
                .setRightText(getString(R.string.save))
                .setRightColor(ContextCompat.getColor(getActivity(), R.color.main_login_color))
                .setRightL(view -> {
                    String s = et_date_picker.getText().toString();
                    if (TextUtils.isEmpty(s)){
                        Toasty.info(getActivity(), "请选择日期").show();
                        // Goes through the click binding and onViewClicked, so the fast-click
                        // check applies and the picker reopens for the user.
                        et_date_picker.performClick();
                        return;
                    }
                    // The result uses InputFragment's key, so callers read this screen and the
                    // text input screen the same way.
                    Intent intent = new Intent();
                    intent.putExtra(InputFragment.KEY_INPUT_RESULT_TEXT, s);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                });
        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        return "DatePickerFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_date_picker;
    }

    @OnClick({R.id.et_date_picker})
    public void onViewClicked(View view) {
        // Ignores the tap when CheckClickUtils.isFastClick() returns true.
        if (CheckClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.et_date_picker:
                showDialog();
                break;

        }
    }

    private void showDialog() {
        // A new dialog is built on every call, so it always starts from the field's current text
        // rather than an earlier dialog's state.
        WheelDatePickerDialog dialog = new WheelDatePickerDialog(getActivity(), beforeYear, futureYear);
        dialog.setScrollSubmit(true);
        dialog.setListener(new WheelDatePickerDialog.WheelDatePickerDialogListener() {
            @Override
            public void OnSelected(int year, int month, int day) {
                // Pads month and day to two digits so the text matches the yyyyMMdd pattern parsed
                // below; for example, month 3 and day 7 become "0307" after the year.
                et_date_picker.setText(year + "" + ((month < 10) ? ("0" + month) : month) + "" + ((day < 10) ? ("0" + day) : day));
            }

            @Override
            public void OnCancel() {

            }
        });

        // Seeds the dialog from the field: empty text and text that fails to parse both leave the
        // calendar at the current moment, so the wheel starts at today.
        String s = et_date_picker.getText().toString();
        Calendar calendar  = Calendar.getInstance();
        if (!TextUtils.isEmpty(s)){
            try {
                calendar.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(s));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Calendar.MONTH counts from 0, so 1 is added to give the 1-12 month the OnSelected
            // callback also uses.
            dialog.setValue(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            dialog.setValue(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        dialog.show();
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
