/*
 * Lets the user pick a gender and returns it to the host activity. initData checks the radio
 * button that matches the stored user's gender before it attaches the listener. The first change
 * the user makes then puts the gender value into the result Intent under "gender" and finishes the
 * activity with RESULT_OK.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.di.component.AppComponent;

public class UserGenderFragment extends NewBaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.radio_group_gender)
    RadioGroup radioGroupGender;

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_user_gender_select;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A value other than none, male or female matches no case and leaves both buttons as the
        // layout sets them.
        switch (UserSaver.getInstance().getUserInfo().getGenderValue()) {
            case User.UserGender.none_VALUE:
                rbMale.setChecked(false);
                rbFemale.setChecked(false);
                break;
            case User.UserGender.male_VALUE:
                rbFemale.setChecked(false);
                rbMale.setChecked(true);
                break;
            case User.UserGender.female_VALUE:
                rbMale.setChecked(false);
                rbFemale.setChecked(true);
                break;
        }
        // Attached last: checking a button earlier would fire onCheckedChanged and close the
        // screen at once.
        radioGroupGender.setOnCheckedChangeListener(this);
    }

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setTitle("选择性别")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setLeftImageClick(view -> getActivity().finish());
        refreshTitleBarOptions();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected String countPaeName() {
        return "UserGenderFragment";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Intent intent = new Intent();
        // An id that matches neither button still returns RESULT_OK, but with no gender extra.
        if (R.id.rb_male == checkedId) {
            intent.putExtra("gender", User.UserGender.male_VALUE);
        } else if (R.id.rb_female == checkedId) {
            intent.putExtra("gender", User.UserGender.female_VALUE);
        }
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
