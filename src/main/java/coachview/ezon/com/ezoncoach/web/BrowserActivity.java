/*
 * Shows a web page named by intent extras inside a WebView under a title bar whose back icon
 * finishes the activity. The layout comes from initView, and the view setup happens in initData.
 */
package coachview.ezon.com.ezoncoach.web;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.widget.TitleBar;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * A plain web page (the user and privacy agreements): the page of the extra "web_http_url", on the
 * app's server, under a title bar with the extra "activity_title".
 */
public class BrowserActivity extends NewBaseActivity<IPresenter> {

    /**
     * Left empty, so nothing is injected into this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_browser;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The base class setup runs before this screen's views are set.
        super.initData(savedInstanceState);
        ((TitleBar) findViewById(R.id.topbar)).setOptions(new TitleBar.Options()
                .setTitle(getIntent().getStringExtra("activity_title"))
                .setLeftImageResource(R.mipmap.left_icon)
                .setLeftImageClick(v -> finish()));
        WebView webView = findViewById(R.id.web_browser);
        // With a client set, links the page opens load inside this WebView rather than being
        // handed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The path from the extra goes through AppConstant.onServer before loading.
        webView.loadUrl(AppConstant.onServer(getIntent().getStringExtra("web_http_url")));
    }
}
