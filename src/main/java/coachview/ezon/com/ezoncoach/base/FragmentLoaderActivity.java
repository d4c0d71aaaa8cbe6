/*
 * Other screens start this activity with a key and optional extras. On a fresh start, initData
 * builds the fragment registered under that key, gives it all the extras as arguments and adds it
 * to the container. After recreation, it takes the fragment the manager restored. The fragment
 * then sets the title bar through a callback, and activity results and key presses are passed to
 * it.
 */
package coachview.ezon.com.ezoncoach.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.TitleBar;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * Hosts the fragment registered under a key in FragmentLoaderManager, below a title bar that the
 * fragment describes. The extras of the start become the fragment's arguments; results and the
 * back key that the activity receives are handed on to the fragment.
 */
public class FragmentLoaderActivity extends NewBaseActivity<IPresenter> implements NewBaseFragment.OnTopbarBuildCallback {
    /**
     * Extra that carries the key. Because all extras become arguments, the fragment also receives
     * it.
     */
    private static final String KEY_FRAGMENT = "fragment_key";

    @BindView(R.id.topbar)
    TitleBar titleBar;
    private NewBaseFragment fragment;

    public static void show(Context context, String key) {
        show(context, key, null);
    }

    public static void show(Context context, String key, Bundle bundle) {
        context.startActivity(intent(context, key, bundle));
    }

    public static void showForResult(Activity activity, String key, int requestCode) {
        showForResult(activity, key, null, requestCode);
    }

    public static void showForResult(Activity activity, String key, Bundle bundle, int requestCode) {
        activity.startActivityForResult(intent(activity, key, bundle), requestCode);
    }

    /**
     * Builds the intent used by both show and showForResult. The bundle's extras are merged beside
     * the key, so a bundle entry with the same name would replace the key.
     */
    private static Intent intent(Context context, String key, Bundle bundle) {
        Intent intent = new Intent(context, FragmentLoaderActivity.class).putExtra(KEY_FRAGMENT, key);
        return bundle == null ? intent : intent.putExtras(bundle);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fragment_loader;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // After recreation the fragment manager restores the fragment into its container, so it is
        // only looked up; adding a new one would stack a second copy.
        if (savedInstanceState != null) {
            fragment = (NewBaseFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        } else {
            try {
                // Creates an instance of the class registered under the key. Any failure in the
                // lookup or the construction ends the start with an IllegalStateException that
                // names the key.
                fragment = FragmentLoaderManager.getFragment(getIntent().getStringExtra(KEY_FRAGMENT)).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("no fragment under " + getIntent().getStringExtra(KEY_FRAGMENT), e);
            }
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, fragment).commit();
        }
        // Set on both paths, so a restored fragment also reaches this activity's title bar.
        fragment.setOnTopbarBuildCallback(this);
    }

    @Override
    public void setTitleBarOptions(TitleBar.Options options) {
        titleBar.setOptions(options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request code the activity sent itself, such as 5, gives 5 >> 16 == 0 and is forwarded
        // here by hand.
        super.onActivityResult(requestCode, resultCode, data);
        // requests the fragment started itself (upper bits set) already reached it through super
        if (requestCode >> 16 == 0) fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees each key first. The activity's default handling, such as finishing on
        // back, runs only when the fragment returns false.
        return fragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
