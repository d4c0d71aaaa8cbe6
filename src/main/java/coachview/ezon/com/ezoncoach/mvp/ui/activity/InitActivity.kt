/*
 * Builds a paged splash screen. It creates one ContentFragment per background image, places them
 * in a ViewPagerAdapter, and hands that adapter and the page count to the SplashLayout in the
 * layout. Only the last fragment gets the true flag, so it alone can differ from the earlier
 * pages. The activity has no presenter and injects nothing.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import coachview.ezon.com.ezoncoach.R
import coachview.ezon.com.ezoncoach.adapter.ViewPagerAdapter
import coachview.ezon.com.ezoncoach.base.NewBaseActivity
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.ContentFragment
import coachview.ezon.com.ezoncoach.widget.SplashLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

class InitActivity : NewBaseActivity<IPresenter>() {

    private var adapter: ViewPagerAdapter? = null
    private var fragments: MutableList<Fragment>? = null
    /**
     * Page order follows this array; adding an entry adds a page, and the last entry always gets
     * the true flag.
     */
    private val bgRes = intArrayOf(R.mipmap.hudongbianji, R.mipmap.qiujiaozhuanjia, R.mipmap.zuixinshipin)

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        fragments = ArrayList()
        for (i in bgRes.indices) {
            val fragment: ContentFragment
            // With three images, i=2 is the last index, so pages 0 and 1 get false and page 2 gets
            // true.
            if (i == bgRes.size - 1) {
                fragment = ContentFragment.getInstance(bgRes[i], true)
            } else {
                fragment = ContentFragment.getInstance(bgRes[i], false)
            }

            fragments?.add(fragment)
        }
        adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        // The cast requires ViewPagerAdapter to be a FragmentPagerAdapter; otherwise it throws
        // ClassCastException.
        findViewById<SplashLayout>(R.id.splash_layout)!!.showSplash(adapter as FragmentPagerAdapter, fragments!!.size)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_init
    }
}
