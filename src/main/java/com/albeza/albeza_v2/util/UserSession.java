/*
 * Holds update details in static fields and runs the in-app update. showUpdateDialog asks for
 * confirmation, and startDownload streams downloadUrl into apkFile on a background thread. A
 * main-thread Handler shows progress and then opens the package installer, while the downloading
 * flag links the cancel button to the download loop. updateType decides cancelability: "2" makes
 * both dialogs non-cancelable, "1" adds a cancel button, and any other value adds none. apkFile is
 * fixed once by the static initializer.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.albeza.albeza_v2.activity.LoginActivity;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.image.StorageConfig;
import com.albeza.v2_library.util.Logger;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UserSession {

    public static File apkFile;                //版本更新文件
    public static String updateType = "";           //1:非强制更新  2:强制更新
    public static String downloadUrl = "";          //更新地址
    public static String updateMessage = "";        //更新提示信息
    /**
     * Set to true when a download starts and to false by the cancel button; the download thread
     * checks it after every read.
     */
    static boolean downloading = false;    //是否继续下载标识
    public static String sessionId, sessionName, sessionToken;    //GetAppInfo 返回的会话

    /** Takes up the session that GetAppInfo handed out: the signed-in user saved on this device. */
    public static void restore(Activity activity) {
        UserInfo.getInstance();
    }

    static {

        // "mounted" is the value of Environment.MEDIA_MOUNTED. Without external storage, the file
        // goes into the cache directory instead.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            apkFile = new File(StorageConfig.rootPath + File.separator + "albeza" + File.separator + "albeza.apk");
        } else {
            apkFile = new File(StorageUtils.getCacheDirectory(MyApplication.getInstance()).getPath(), "albeza.apk");
        }
    }

    public static void showUpdateDialog(Context context) {

        Logger.debug("doNewVersionUpdate");
        CustomDialog dialog = new CustomDialog(context);
        dialog.setTitleText("").setMessageText(updateMessage);
        dialog.setOkButton("", v -> {
            // 更新安装包下载、安装操作
            startDownload(context);
        });
        if ("2".equals(updateType)) {
            dialog.setCancelable(false);
        } else if ("1".equals(updateType)) {
            dialog.setCancelButton("", null);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private static void startDownload(Context context) {
        downloading = true;
        View dialogView = View.inflate(context, R.layout.app_update, null);
        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progress);
        TextView tv_progress = (TextView) dialogView.findViewById(R.id.tv_progress);
        CustomDialog dialog = new CustomDialog(context);
        dialog.setTitleText("")
                .setMessageText(updateMessage)
                .setCustomView(dialogView);

        if ("2".equals(updateType)) {
            dialog.setCancelable(false);
        } else if ("1".equals(updateType)) {
            dialog.setCancelButton(context.getResources().getString(R.string.cancel), v -> downloading = false);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Created on the thread running startDownload, which is the dialog's click callback on the
        // main thread, so messages can touch the views. Message 0 carries an int percentage, 1
        // means finished and opens the installer, and 2 means cancelled or failed and closes the
        // dialog.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        int progress = (int) msg.obj;
                        Log.d("Test", progress + "");
                        progressBar.setProgress(progress);
                        tv_progress.setText(progress + "%");
                        break;
                    case 1:
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= 24) {
                            //provider authorities
                            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", apkFile);
                            //Granting Temporary Permissions to a URI
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            uri = Uri.fromFile(apkFile);
                        }
                        // Needed because context may not be an Activity. addFlags keeps the read
                        // grant set above.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        context.startActivity(intent);
                        // Only for a forced update started from the login screen: that screen is
                        // closed once the installer opens.
                        if (context instanceof LoginActivity && "2".equals(updateType)) {
                            //登录页面，且是强制更新，那么启动安装以后，直接关闭登录页面
                            ((Activity) context).finish();
                        }
                        break;
                    case 2:

                        dialog.dismiss();

                        StorageConfig.deleteFiles(new File[]{});

                        break;
                    default:
                        break;
                }
            }
        };
        new Thread() {
            @Override
            public void run() {
                try {
                    int downloadCount = 0;
                    // A non-2xx response is turned into an IOException, so it ends like a network
                    // failure, with message 2.
                    Response response = ApiClient.execute(downloadUrl, downloadUrl);
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long contentLength = response.body().contentLength();
                    InputStream inputStream = response.body().byteStream();
                    FileOutputStream fos = null;
                    if (inputStream != null) {
                        // Any previous package file is replaced, and missing parent directories
                        // are created first.
                        if (apkFile.exists()) {
                            apkFile.delete();
                        }
                        if (!apkFile.getParentFile().exists()) {
                            apkFile.getParentFile().mkdirs();
                        }
                        apkFile.createNewFile();
                        fos = new FileOutputStream(apkFile);

                        byte[] buf = new byte[1024];
                        int ch = -1;
                        // Cancelling stops the loop after the next read, and that chunk is not
                        // written.
                        while ((ch = inputStream.read(buf)) != -1 && downloading) {
                            fos.write(buf, 0, ch);
                            downloadCount += ch;
                            // Sends the percentage of the known length: 512000 of 2048000 bytes
                            // gives 25. When the length is unknown (contentLength not above 0), no
                            // progress is sent.
                            if (contentLength > 0) {  // 仅在已知文件长度时上报进度
                                //将进度发给主线程
                                Message msg = handler.obtainMessage();
                                msg.what = 0;
                                //计算当前下载进度
                                msg.obj = (int) (((float) downloadCount / contentLength) * 100);
                                handler.sendMessage(msg);
                            }
                        }
                    }

                    fos.flush();
                    if (fos != null) {
                        fos.close();
                    }
                    // A download that reached the end of the stream without being cancelled goes
                    // on to install; a cancelled one goes to cleanup.
                    if (downloading) {
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }

            }
        }.start();
    }
}
