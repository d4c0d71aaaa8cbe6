/*
 * Shows a static agreement page from its layout, with a title bar whose back arrow finishes the
 * hosting activity. The fragment takes no data and no presenter. All its behaviour lives in
 * refreshTitleBar, which configures the shared title bar options and then applies them.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment

import android.support.v4.content.ContextCompat
import android.view.View
import coachview.ezon.com.ezoncoach.R
import coachview.ezon.com.ezoncoach.base.NewBaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import java.util.Objects

class UserAgreementFragment : NewBaseFragment<IPresenter>() {

    override fun countPaeName(): String {
        return "UserAgreementFragment"
    }

    override fun refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Finishing the activity closes the whole screen, not just this fragment.
                        Objects.requireNonNull(activity)!!.finish()
                    }
                })
                .setTitle("用户须知")
                .setTitleColor(ContextCompat.getColor(activity!!, R.color.white))
                .setRightL(null)
        // The chain above only builds the options; this call applies them to the bar.
        refreshTitleBarOptions()
    }

    override fun getFragmentId(): Int {
        return R.layout.fragment_user_agreement
    }

    override fun setData(data: Any?) {
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }
}
