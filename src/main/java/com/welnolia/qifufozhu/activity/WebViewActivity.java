/*
 * An activity that hosts one WebView. onCreate binds the views, enables JavaScript and DOM
 * storage, attaches a plain client and a chrome client that reports progress, then loads whatever
 * getUrl returns. getUrl is the hook subclasses override, and onDestroy releases the view binding.
 */
package com.welnolia.qifufozhu.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.welnolia.qifufozhu.R;

import butterknife.Unbinder;

/**
 * A web page in a WebView with a loading bar: the intent's "url" extra (subclasses may give
 * another address). Links open inside the page; back goes back in the page's history first.
 */
public class WebViewActivity extends AppCompatActivity {
    WebView mWebViewWeb;
    ProgressBar mWebViewProgress;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Both view fields are used right after this, so binding has to happen before the settings
        // below.
        unbinder = new WebViewActivity_ViewBinding(this);
        mWebViewWeb.getSettings().setJavaScriptEnabled(true);
        mWebViewWeb.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        mWebViewWeb.setWebViewClient(new WebViewClient());
        mWebViewWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mWebViewProgress.setProgress(newProgress);
                // The bar hides once progress reaches 100 and becomes visible again when the next
                // page reports less than 100.
                mWebViewProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getUrl();
        // A missing address leaves the WebView blank instead of loading anything.
        if (url != null) {
            mWebViewWeb.loadUrl(url);
        }
    }

    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void onBackPressed() {
        if (mWebViewWeb.canGoBack()) {
            mWebViewWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
