/*
 * Provides a single-field input screen configured entirely from its arguments: input type, unit
 * label, prefilled text, hint, title and an optional min/max range. initData runs setupInputType,
 * which sets up the field and the title bar. The save button rejects empty text and returns the
 * rest to the calling activity under KEY_INPUT_RESULT_TEXT with RESULT_OK. When a range key is
 * present, a TextWatcher swaps the save listener after each edit. Out of range, the listener only
 * shows a toast; in range, it validates and returns. The keyboard is shown 500 ms after each
 * resume and hidden on pause, back and view teardown.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.utils.InputMethodUtils;

import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

/**
 * 输入fragment
 */

public class InputFragment extends NewBaseFragment {
    /**
     * When true, save refuses text containing "<user_name>" or "</user_name>".
     */
    private boolean isNickName = false;
    public static final String KEY_TITLE_TEXT = "title";// 键 标题
    public static final String KEY_INPUT_TYPE = "inputType";//输入框类型：number text phone numberFloat
    public static final String VALUE_INPUT_TYPE_NUMBER = "number";
    public static final String VALUE_INPUT_TYPE_TEXT = "text";
    public static final String VALUE_INPUT_TYPE_PHONE = "phone";
    public static final String VALUE_INPUT_TYPE_NUMBER_FLOAT = "numberFloat";
    public static final String KEY_UNIT = "unit";// 键 单位
    public static final String KEY_FILL_TEXT = "fillText";// 键 填充文本
    public static final String KEY_FILL_HINT = "fillHint";// 键 提示文本
    public static final String KEY_RECOMMEND_TEXT = "recommendText";// 键 推荐文本
    public static final String KEY_RANGE_MIN = "min"; // 范围:最小，int
    public static final String KEY_RANGE_MAX = "max";// 范围：最大，int
    /**
     * Set when either range key is present; a missing bound then reads as 0, so passing only
     * max=20 gives the range 0..20.
     */
    private boolean haveRange = false;
    private int minRange = 0;
    private int maxRange = 0;
    public static final String KEY_INPUT_RESULT_TEXT = "resultText";// 输入值结果

    /**
     * Read once from the arguments and reused by the watcher and both save handlers to choose the
     * range check and the empty-input label.
     */
    private String type;

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_recom)
    TextView tvRecom;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    private void setupInputType() {
        // A value outside the four constants matches no case and keeps the layout's input type;
        // the watcher then treats it as numeric, and the empty-input label stays blank.
        type = getArguments().getString(KEY_INPUT_TYPE, VALUE_INPUT_TYPE_TEXT);
        switch (type) {
            case VALUE_INPUT_TYPE_TEXT:
                etInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case VALUE_INPUT_TYPE_PHONE:
                etInput.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case VALUE_INPUT_TYPE_NUMBER:
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case VALUE_INPUT_TYPE_NUMBER_FLOAT:
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
        
        String unit = getArguments().getString(KEY_UNIT, "");
        if (TextUtils.isEmpty(unit)){
            tvUnit.setVisibility(View.GONE);
        } else {
            tvUnit.setText(unit);
            tvUnit.setVisibility(View.VISIBLE);
        }
        
        if (getArguments().containsKey(KEY_RANGE_MIN) || getArguments().containsKey(KEY_RANGE_MAX)){
            haveRange = true;
            minRange = getArguments().getInt(KEY_RANGE_MIN, 0);
            maxRange = getArguments().getInt(KEY_RANGE_MAX, 0);
        }
        String fillText = getArguments().getString(KEY_FILL_TEXT, "");
        etInput.setText(fillText);
        // Places the cursor after the prefilled text.
        etInput.setSelection(fillText.length());
        String fillHint = getArguments().getString(KEY_FILL_HINT, "");
        etInput.setHint(fillHint);
        // The watcher is added after setText(fillText), so the prefilled text is never
        // range-checked; until the first edit, save uses the handler set at the end of this
        // method.
        if (haveRange){
            etInput.addTextChangedListener(new TextWatcher() {
                
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    
                }
                
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    
                }
                
                @Override
                public void afterTextChanged(Editable s) {
                    boolean outOfRange = true;
                    if (VALUE_INPUT_TYPE_TEXT.equals(type)){
                        // Text length is counted in GBK bytes, falling back to the platform
                        // default charset if GBK is unsupported. With max 20, the user may enter
                        // 20 ASCII letters or 10 Chinese characters at 2 bytes each; "你好ab" counts
                        // as 6.
                        int len = s.toString().getBytes().length;
                        try {
                            len = s.toString().getBytes("GBK").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        outOfRange = len < minRange || len > maxRange;
                    } else {
                        float input = 0;
                        try {
                            // Unparsable text such as "" or "-" leaves input at 0. With range
                            // 0..300, empty text counts as in range, and save then rejects it as
                            // empty.
                            input = Float.parseFloat(s.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        outOfRange = input < minRange || input > maxRange;
                    }
                    if (outOfRange){
                        // Each branch replaces the save listener and calls refreshTitleBarOptions
                        // to apply it; the choice lasts until the next edit.
                        mTitleBarOptions.setRightL(view -> Toasty.info(Objects.requireNonNull(getActivity()), "输入长度需小于"+ maxRange+"个字符").show());
                        refreshTitleBarOptions();
                    } else {
                        // Repeats the checks and return steps of the default save handler below.
                        mTitleBarOptions.setRightL(view -> {
                            String inputText = etInput.getText().toString();
                            boolean isEmpty = TextUtils.isEmpty(inputText);
                            if (isEmpty){
                                String typeLabel = "";
                                switch (type) {
                                    case VALUE_INPUT_TYPE_TEXT:
                                        typeLabel = "字符";
                                        break;
                                    case VALUE_INPUT_TYPE_PHONE:
                                        typeLabel = "号码";
                                        break;
                                    case VALUE_INPUT_TYPE_NUMBER:
                                    case VALUE_INPUT_TYPE_NUMBER_FLOAT:
                                        typeLabel = "数值";
                                        break;
                                }
                                Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(), "请输入" + typeLabel).show();
                                return;
                            } else {
                                if (isNickName){
                                    if (inputText.contains("<user_name>")||inputText.contains("</user_name>")){
                                        Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(), "输入的昵称中包含特殊字符").show();
                                        return;
                                    }
                                }
                            }
                            // The field is disabled and the keyboard hidden before the activity
                            // finishes.
                            etInput.clearFocus();
                            etInput.setEnabled(false);
                            InputMethodUtils.hideEditTextInput(getActivity(), etInput);
                            Intent intent = new Intent();
                            intent.putExtra(KEY_INPUT_RESULT_TEXT, inputText);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        });
                        refreshTitleBarOptions();
                    }
                }
            });
        }
        // setShowSoftInputOnFocus exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            etInput.setShowSoftInputOnFocus(true);
        }
        etInput.requestFocus();
        String title = getArguments().getString(KEY_TITLE_TEXT, "");
        mTitleBarOptions.setTitle(title)
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_phone_number_black))
                .setLeftImageResource(R.mipmap.left_icon)
                .setLeftImageClick(view -> {
                    etInput.clearFocus();
                    etInput.setEnabled(false);
                    InputMethodUtils.hideEditTextInput(getActivity(), etInput);
                    getActivity().finish();
                })
                .setRightText(getString(R.string.save))
                .setRightColor(ContextCompat.getColor(getActivity(), R.color.main_login_color))
                .setRightL(view -> {
                    String inputText = etInput.getText().toString();
                    boolean isEmpty = TextUtils.isEmpty(inputText);
                    if (isEmpty){
                        String typeLabel = "";
                        switch (type) {
                            case VALUE_INPUT_TYPE_TEXT:
                                typeLabel = "字符";
                                break;
                            case VALUE_INPUT_TYPE_PHONE:
                                typeLabel = "号码";
                                break;
                            case VALUE_INPUT_TYPE_NUMBER:
                            case VALUE_INPUT_TYPE_NUMBER_FLOAT:
                                typeLabel = "数值";
                                break;
                        }
                        Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(), "请输入" + typeLabel).show();
                        return;
                    } else {
                        if (isNickName){
                            if (inputText.contains("<user_name>")||inputText.contains("</user_name>")){
                                Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(), "输入的昵称中包含特殊字符").show();
                                return;
                            }
                        }
                    }
                    etInput.clearFocus();
                    etInput.setEnabled(false);
                    InputMethodUtils.hideEditTextInput(getActivity(), etInput);
                    Intent intent = new Intent();
                    intent.putExtra(KEY_INPUT_RESULT_TEXT, inputText);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                });
        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        return "InputFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_input;
    }
    @Override
    public void onResume() {
        super.onResume();
        // new Handler() binds to the calling thread's looper, here the main thread in onResume.
        // After 500 ms it refocuses the field, runs its click listener and shows the keyboard.
        new Handler().postDelayed(() -> {
            etInput.requestFocus();
            etInput.callOnClick();
            InputMethodUtils.showEditTextInput(getActivity(), etInput);
        }, 500);
        
    }
    @Override
    public void onDestroyView() {
        // Hides the keyboard before the base class tears the view down.
        etInput.clearFocus();
        etInput.setEnabled(false);
        InputMethodUtils.hideEditTextInput(getActivity(), etInput);
        super.onDestroyView();
    }
    @Override
    public void onPause() {
        // Only this lifecycle method checks etInput for null before hiding the keyboard.
        if (etInput != null)
            InputMethodUtils.hideEditTextInput(getActivity(), etInput);
        // Sets a fade transition on the activity as the screen pauses.
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onPause();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All setup happens in setupInputType, including the title bar; refreshTitleBar is
        // therefore left empty.
        setupInputType();
    }

    @Override
    protected void refreshTitleBar() {

    }
}
