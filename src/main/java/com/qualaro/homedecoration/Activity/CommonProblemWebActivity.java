/*
 * Shows a help page in a WebView under a title bar, with a progress bar that tracks page loading
 * and hides itself when loading completes. initData configures the WebView for wide-viewport
 * display with zoom turned off and JavaScript enabled. It also installs WebProgressClient, which
 * drives the progress bar and answers every JavaScript alert, confirm and prompt itself, so no
 * native dialog appears.
 */
package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.R;

public class CommonProblemWebActivity extends BaseActivity {
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_problem_web;
    }

    @Override
    public void initData() {
        // Matches the 0 to 100 range that WebChromeClient reports to onProgressChanged.
        pb.setMax(100);
        WebSettings settings = webView.getSettings();
        // Wide viewport together with overview mode lays the page out at its viewport width and
        // scales it to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setWebChromeClient(new WebProgressClient());
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl("");
    }

    @Override
    public void initView() {
        setTitleText("常见问题");
    }

    class WebProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);
            // Once hidden, the bar is never shown again, so later loads in this WebView show no
            // progress.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);

            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning true marks the dialog as handled, so WebView shows no native alert,
            // confirm or prompt box; the result is answered at once so the page's script goes on.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Cancelling makes the page's confirm() return false, as if the user pressed cancel.
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // Cancelling makes the page's prompt() return null, as if the user dismissed it.
            result.cancel();
            return true;
        }
    }
}
