/*
 * Shows the fragment_edit_cover layout as a NewBaseFragment; every lifecycle hook here is empty,
 * so nothing is injected, loaded or changed in the title bar.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;

import com.jess.arms.di.component.AppComponent;

public class EditCoverFragment extends NewBaseFragment {

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_edit_cover;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    protected String countPaeName() {
        // A fixed literal rather than a lookup of the class name, so renaming the class does not
        // change the value returned.
        return "EditCoverFragment";
    }
}
