/*
 * Hosts a WebView whose content depends on the intent_flag extra: a remote query page, an
 * agreement page, or a news item given either as a link or as stored HTML. initView applies shared
 * settings (JavaScript, single-column layout, DOM storage, no mixed content on API 21 and later),
 * sets the title from extras, then picks the load path by flag. A loading overlay is shown when a
 * page starts and hidden when it finishes or when progress reaches 80. The back key steps through
 * WebView history before leaving the screen, and onDestroy clears and destroys the WebView.
 */
package com.albeza.albeza_v2.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.view.TitleBar;

/**
 * <b>WebViewActivity</b>
 * </p>
 * web view界面
 */
public class WebViewActivity extends ABBaseActivity {

    private TitleBar titleBar;
    private WebView webView;
    private String content;
    private String flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        webView = (WebView) findView(R.id.web_view);

        // JavaScript is enabled for every page this screen loads, whatever the flag.
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置布局的适配
        // LayoutAlgorithm 是一个枚举，用来控制 html 的布局排版
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);

        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //禁止HTTPS页面加载HTTP混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // All loading, the chrome client and the download listener are set up only when extras are
        // present; without extras the WebView stays blank.
        if (extras != null) {
            String title = extras.getString("title");
            titleBar.setTiteTextView(title);

            flag = extras.getString("intent_flag");
            // For this flag, the extra of the same name holds the URL to load.
            if ("canps_query".equals(flag)) {
                webView.getSettings().setSupportZoom(true);
                content = extras.getString("canps_query");
                Logger.debug("TAG", "content = " + content);
                webView.loadUrl(content);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        webView.loadUrl(s);
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        showLoading("加载中，请稍等");
                    }

                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        hideLoading();
                    }
                });
            } else if (!TextUtils.isEmpty(flag) && "agreement".equals(flag)) {
                webView.loadUrl(((Constants.ServerConfig) null).agreementUrl);
            } else if ("news_center".equals(flag)) {
                // When link is empty or is not an http or https URL, the body is read from the
                // news_content preference and rendered as HTML.
                String link = extras.getString("link");
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        webView.loadUrl(s);
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        showLoading("加载中，请稍等");
                    }

                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        hideLoading();
                    }
                });
                if (!TextUtils.isEmpty(link) && URLUtil.isNetworkUrl(link)) {
                    webView.getSettings().setSupportZoom(true);
                    webView.loadUrl(link);
                } else {
                    content = PreferenceUtil.getString("news_content");
                    Logger.debug("TAG", "content = " + content);
                    // With a null base URL the page loads as about:blank, so relative links in the
                    // stored HTML do not resolve against any server.
                    webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                }
            }
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int i) {
                    // The overlay is dropped at 80 percent progress, before onPageFinished, so the
                    // page becomes usable without waiting for its last resources.
                    if (i >= 80) {
                        hideLoading();
                    }
                }

                @Override
                public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                    super.onReceivedIcon(webView, bitmap);
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(final String s, final GeolocationPermissions.Callback callback) {
                    // 询问用户后授予定位权限，不保留授权
                    new AlertDialog.Builder(WebViewActivity.this)
                            .setMessage(s + " 请求获取您的位置")
                            .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The third argument, retain, is false in every branch, so
                                    // each answer applies only to this request and the prompt
                                    // appears again next time.
                                    callback.invoke(s, true, false);
                                }
                            })
                            .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.invoke(s, false, false);
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    // Dismissing the dialog without pressing a button counts as a
                                    // denial, so the page's geolocation request is always
                                    // answered.
                                    callback.invoke(s, false, false);
                                }
                            })
                            .show();
                }
            });
            //设置WebView的下载监听
            webView.setDownloadListener(new WebViewDownloadListener());
        }
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // hideLoading runs first so no overlay outlives the screen. destroy() comes last because
        // the WebView must not be used after it.
        hideLoading();
        webView.freeMemory();
        webView.clearSslPreferences();
        webView.clearView();
        webView.clearFormData();
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearMatches();
        webView.removeAllViews();
        webView.destroy();

        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is consumed, and only while the WebView has history;
        // otherwise the event goes to default handling, which normally closes the activity.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * WebView下载监听
     */
    private class WebViewDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are not handled in the app: the URL is passed via ACTION_VIEW to whatever
            // app can open it. The user agent, content disposition, MIME type and length are
            // ignored.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
