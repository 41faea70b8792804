/*
 * Shows the current user's share page in a WebView and lets the user share it or save it as an
 * image. The page address is built from a host and port chosen by the change_key preference, with
 * the user number placed in the recommendedUserId query. The share buttons capture the WebView as
 * a bitmap and pass it to the UMeng share API for WeChat friends or moments, and shareListener
 * reports the outcome. The title bar's right button saves a screenshot once EasyPermissions
 * confirms storage access, and offers the settings screen when permission is permanently refused.
 */
package com.albeza.albeza_v2.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.ScreenshotUtil;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <b>应用描述：</b> 分享<br/>
 */
public class ShareActionActivity extends ABBaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private TitleBar titleBar;
    private WebView webView;
    private LinearLayout contentLayout, shareLayout;
    private TextView friendShareView, circleShareView;
    /**
     * Request code passed to EasyPermissions; onPermissionsGranted does not check it, so any
     * granted request saves the image.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 0x000a;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_action;
    }

    @Override
    protected void initView() {
        // loadPage looks up the WebView itself, so it does not rely on the fields assigned below.
        loadSharePage();
        friendShareView = (TextView) findView(R.id.wechat_ivew_hy);
        circleShareView = (TextView) findView(R.id.wechat_ivew_py);
        titleBar = (TitleBar) findView(R.id.tb_title);
        contentLayout = (LinearLayout) findView(R.id.linearLayout);
        shareLayout = (LinearLayout) findView(R.id.ll_sharelayout);
    }

    private void setShareViewsVisible(final boolean bShowShare) {
        // Posted to the UI thread so the WebViewClient callbacks can call it; the title bar's
        // right (save) button and both layouts are shown or hidden together.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bShowShare) {
                    titleBar.setShowRight(View.VISIBLE);
                    contentLayout.setVisibility(View.VISIBLE);
                    shareLayout.setVisibility(View.VISIBLE);
                } else {
                    titleBar.setShowRight(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    shareLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadSharePage() {
        // change_key picks the stored host and port pair: 0 uses the online pair, 1 the zsc pair,
        // and 2 and 3 the same test pair, each falling back to the server config defaults; any
        // other value loads no page, and %s stays in the template for the user number.
        switch ((Integer) PreferenceUtil.getValue("change_key", Integer.valueOf(0))) {
            case 0:
                loadPage("http://" + (String) PreferenceUtil.getValue("online_url", Constants.ServerConfig.apiHost) + ":" + (String) PreferenceUtil.getValue("online_port", Constants.ServerConfig.apiPort) + "/core2/superPushClient/superPushShareSDB?recommendedUserId=%s");
                break;
            case 1:
                loadPage("http://" + (String) PreferenceUtil.getValue("zsc_url", Constants.ServerConfig.apiHost) + ":" + (String) PreferenceUtil.getValue("zsc_port", Constants.ServerConfig.apiPort) + "/core2/superPushClient/superPushShareSDB?recommendedUserId=%s");
                break;
            case 2:
                loadPage("http://" + (String) PreferenceUtil.getValue("test_url", Constants.ServerConfig.apiHost) + ":" + (String) PreferenceUtil.getValue("test_port", Constants.ServerConfig.apiPort) + "/core2/superPushClient/superPushShareSDB?recommendedUserId=%s");
                break;
            case 3:
                loadPage("http://" + (String) PreferenceUtil.getValue("test_url", Constants.ServerConfig.apiHost) + ":" + (String) PreferenceUtil.getValue("test_port", Constants.ServerConfig.apiPort) + "/core2/superPushClient/superPushShareSDB?recommendedUserId=%s");
                break;
        }
    }

    public void loadPage(String urlTemplate) {
        webView = (WebView) findView(R.id.web_shareinfo);
        WebSettings settings = webView.getSettings();
        // 是否支持JavaScript
        settings.setJavaScriptEnabled(true);
        // 允许JavaScript自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启数据库存储
        settings.setDatabaseEnabled(true);
        settings.setGeolocationDatabasePath(activity.getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");//设置默认的编码格式为UTF-8
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(false);// 去掉右下⻆的放大缩⼩按钮
        // Fills %s with the stored user number, so a template ending in recommendedUserId=%s with
        // user number 1001 gives recommendedUserId=1001; the error retry also reloads this url.
        final String url = String.format(urlTemplate, UserInfo.getUserInfo2SP().getUserNo());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView, and returning true keeps the system from
                // opening it elsewhere.
                view.loadUrl(url);

                // 在当前WebView内加载
                return true;
            }

            // 页面开始
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
                // The detail page with option=true hides the save button and the share bar; every
                // other page shows them.
                if (url.contains("sdb-detail.html?option=true")) {
                    setShareViewsVisible(false);
                } else {
                    setShareViewsVisible(true);
                }
            }

            // 页面结束
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            // One flag for the life of this client: the first load error reloads the original
            // share url rather than the failing one, and any later error only hides the loading
            // view.
            private boolean errorReloaded = false;

            //页面链接错误的情况
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!errorReloaded) {
                    errorReloaded = true;
                    webView.loadUrl(url);
                } else {
                    hideLoading();
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {
        friendShareView.setOnClickListener(this);
        circleShareView.setOnClickListener(this);
        titleBar.setLeftOnClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                goBackOrFinish();
            }
        });
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // 保存图片到相册
                checkStoragePermissionAndSave();
            }
        });
    }

    private void goBackOrFinish() {
        // Steps back through the WebView history before closing; both the title bar and the back
        // key use this.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 返回原来页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            // The back key is routed to goBackOrFinish and never reaches super.onKeyDown.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveImage() {
        // ScreenshotUtil saves an image of the WebView; success shows the saved file path, and
        // failure shows the message it reports.
        ScreenshotUtil.saveScreenshot(this, webView, new ScreenshotUtil.ScreenshotCallback() {
            @Override
            public void onSaved(File targetFile) {
                Log.e("ShareActionActivity", "onSuccess(ShareActionActivity.java:60)" + targetFile.getPath());
                showToast("保存成功:" + targetFile.getPath());
            }

            @Override
            public void onFailed(String errMsg) {
                showToast(errMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards returning data to UMShareAPI as part of the share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Returning from the settings screen that onPermissionsDenied opens retries the save
        // without checking permissions again.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // 由于是引导用户手动设置权限，因此未必设置成功
            Log.i("ShareActionActivity", "onPermissionsDenied:------>自定义设置授权后返回APP");
            saveImage();
        }
    }

    /**
     * Shared by both share targets; onStart needs no action.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            Log.e("ShareActionActivity", "onError(ShareActionActivity.java:68)" + "分享失败" + throwable.getMessage());
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            showToast("分享被取消");
        }
    };

    private void shareToPlatform(SHARE_MEDIA platform) {
        // The shared image is the bitmap ScreenshotUtil captures from the WebView, wrapped as a
        // UMImage.
        Bitmap shareBitmap = ScreenshotUtil.captureView(this, webView);

        UMImage imageMedia = new UMImage(this, shareBitmap);

        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(imageMedia)
                .setCallback(shareListener).share();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat_ivew_hy:
                // 分享到微信
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wechat_ivew_py:
                // 分享到朋友圈
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * 检查权限 读 写SD卡 并保存图片
     */
    private void checkStoragePermissionAndSave() {
        // Runtime permission checks apply from API 23; on older versions the save runs directly.
        if (Build.VERSION.SDK_INT >= 23) {
            final String[] perms = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (EasyPermissions.hasPermissions(activity, perms)) {
                saveImage();
            } else {
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", REQUEST_STORAGE_PERMISSION, perms);
            }
        } else {
            saveImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into the onPermissionsGranted or
        // onPermissionsDenied callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.e("ShareActionActivity", "onPermissionsGranted(ShareActionActivity.java:221)" + "onPermissionsGranted:" + requestCode + ":" + perms.size());
        saveImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permanently denied permissions lead to the settings dialog; an ordinary denial
        // leaves the image unsaved with no message.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
