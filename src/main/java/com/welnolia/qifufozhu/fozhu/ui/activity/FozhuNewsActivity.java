/*
 * Shows one news item inside an AgentWeb browser. initViews builds the web view first, then
 * fetches the detail for the intent's id, and a successful reply shows the first item's title and
 * loads its link. The AgentWeb lifecycle follows this activity's pause, resume and destroy, and
 * key events go to AgentWeb before the activity.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.CourseDetailEntity;
import com.welnolia.qifufozhu.fozhu.common.MediaInfo;
import com.welnolia.qifufozhu.fozhu.utils.MyGson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.ui.binding.NewsActivityBinding;
import com.blankj.utilcode.util.CollectionUtils;
import com.just.agentweb.WebViewClient;

public class FozhuNewsActivity extends BaseActivity<NewsActivityBinding> {
    private String courseId;
    private AgentWeb agentWeb;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Does the same as onBackClick; initViews ends up wiring this one to the back button.
     */
    private void onCloseClick(View view) {
        finish();
    }

    private void loadDetail(String id) {
        // onFailure is empty, so a failed request leaves the title and web view as initViews left
        // them.
        AppApi.getDataInfo(id, new StringCallback() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(String result) {
                CourseDetailEntity entity = MyGson.fromJson(result, CourseDetailEntity.class);
                // A null parse result skips display entirely.
                if (entity != null)
                    displayInfo(entity.getInfo());
            }
        });
    }

    @Override
    public NewsActivityBinding createBinding() {
        return NewsActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Relies on initViews having created agentWeb; the wrapper's pause, resume and destroy follow
     * this activity's own lifecycle.
     */
    @Override
    public void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True means AgentWeb consumed the key, and the activity's default handling is then
        // skipped.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();
        applyStatusBarLight(R.color.color_fed106);
    }

    private void initWebView() {
        // The browser fills flWebLayout completely, and its top progress indicator uses
        // color_c99462 at a height of 3.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.flWebLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.color_c99462, null), 3)
                .interceptUnkownUrl()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                                   SslError error) {
                        //取消SSL认证 停止文档加载
                        handler.cancel();
                    }
                })
                .createAgentWeb()
                .ready()
                .get();
        WebView webView = agentWeb.getWebCreator().getWebView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.evaluateJavascript("document.body.style.backgroundColor = '#FFff00';", null);
        // JavaScript runs but may not open windows by itself; pages are laid out in a single
        // column with text at 110 percent.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setUseWideViewPort(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(false);
        settings.setTextZoom(110);
    }

    private void displayInfo(MediaInfo info) {
        // Only the first item is used. A null or empty item list leaves the title unchanged and
        // the web view unloaded.
        if (!CollectionUtils.isEmpty(info.getItems())) {
            binding.tvTitle.setText(info.getItems().get(0).getTitle());
            // Kept in a field, though only the loadUrl call here reads it.
            url = info.getItems().get(0).getLink();
            agentWeb.getUrlLoader().loadUrl(url);
        }
    }

    private String url;

    @Override
    public void initViews(Bundle bundle) {
        binding.btnBack.setOnClickListener(v -> onBackClick(v));
        courseId = getIntent().getStringExtra("id");
        // Must run before loadDetail, since displayInfo loads the url through agentWeb.
        initWebView();
        // The request is asynchronous; displayInfo runs later, and only on success.
        loadDetail(courseId);
        // Replaces the listener set at the top of this method; both handlers just finish the
        // activity.
        binding.btnBack.setOnClickListener(v -> onCloseClick(v));
    }

    @Override
    public void preInit() {
        setTransparentStatusBar();
    }
}
