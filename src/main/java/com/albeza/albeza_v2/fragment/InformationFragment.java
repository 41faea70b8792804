/*
 * Shows a merchant-information web page in a WebView under a title bar, with pull-to-refresh that
 * reloads the page. onViewCreated sets up the title bar, then the WebView, then the refresh
 * listener. The WebViewClient shows loading when a page starts, and dismisses it and ends any
 * refresh when the page finishes. Every link navigation inside the page is diverted to
 * WebViewActivity, carrying the page title and target URL.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.pulltorefresh.PullToRefreshBase;
import com.albeza.v2_library.pulltorefresh.PullToRefreshScrollView;
import com.albeza.v2_library.view.TitleBar;

public class InformationFragment extends ABBaseFragment {
    private WebView webView;
    private PullToRefreshScrollView refreshScrollView;

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_* attributes of the root element are
        // ignored.
        return inflater.inflate(R.layout.fragment_information, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scroll_view);
        TitleBar tb = (TitleBar) view.findViewById(R.id.title_bar);
        tb.setShowLeft(View.GONE);
        tb.setTiteTextView(getResources().getString(R.string.merchant_information));
        tb.setTiteTextViewColor(R.color.gray_text_color_33333);
        tb.setTitleBg(R.color.white);

        initWebView(view);
        // Runs after initWebView because the refresh listener calls webView.reload and needs the
        // field already assigned.
        setupPullRefresh();
    }

    private void setupPullRefresh() {
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Reloading fires onPageStarted and then onPageFinished, and the latter is what
                // ends the pull-to-refresh spinner.
                webView.reload();
            }
        });
    }

    private void initWebView(View view) {
        webView = (WebView) view.findViewById(R.id.web_infor);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // JavaScript and DOM storage are enabled so that scripts on the page can run and keep
        // local state.
        webView.getSettings().setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21. MIXED_CONTENT_NEVER_ALLOW blocks insecure
        // subresources on a secure page.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 页面内的链接交给 WebViewActivity 打开
        webView.setWebViewClient(new InfoWebViewClient());
        webView.loadUrl("http://www.merchantinfo.example/app/video_sdb.php");
    }

    protected class InfoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The target URL is passed under the "canps_query" key, and the same string serves as
            // the intent_flag value.
            Bundle b1 = new Bundle();
            b1.putString("title", view.getTitle());
            b1.putString("canps_query", url);
            b1.putString("intent_flag", "canps_query");
            ActivityUtils.startActivity(activity, WebViewActivity.class, b1, -1);
            // Returning true stops the in-place navigation, so this WebView stays on the original
            // page while the link opens in its own activity.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // showLoading and dismissLoading come from ABBaseFragment, and each page load pairs
            // one call of each.
            showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dismissLoading();
            if (refreshScrollView.isRefreshing()) {
                refreshScrollView.onRefreshComplete();
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Calling super keeps WebViewClient's default handling, which cancels the load when a
            // certificate error occurs.
            super.onReceivedSslError(view, handler, error);
        }
    }
}
