/*
 * Supplies only its layout resource and a page name string to the NewBaseFragment base; its data,
 * title bar, injection and setData hooks all do nothing.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;

import com.jess.arms.di.component.AppComponent;

public class PersonRecordFragment extends NewBaseFragment {
    @Override
    protected int getFragmentId() {
        return R.layout.fragment_person_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    protected String countPaeName() {
        // Page name returned from countPaeName; it matches the class's simple name.
        return "PersonRecordFragment";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
