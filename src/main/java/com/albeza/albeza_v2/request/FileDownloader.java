/*
 * Downloads a file over HTTP into a fixed folder under StorageConfig.rootPath, then either opens
 * it or reports its name to a listener. A DownloadBuilder collects the context, URL, file name,
 * tag and optional listener, and building the downloader tries to create the folder. download
 * checks the name and URL. If a file of that name is already saved, it opens that file instead of
 * fetching; otherwise it starts a DownloadTask. The task's background step runs fetchFile, and its
 * post-execute step checks whether the file exists and passes it on. Success or failure is decided
 * only by whether the file is in the folder afterwards.
 */
package com.albeza.albeza_v2.request;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.albeza.albeza_v2.util.FileOpener;
import com.albeza.v2_library.image.StorageConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Function : 文件下载器
 */
public final class FileDownloader {

    private Object tag;
    private String downloadUrl;
    private String fileName;
    public Context context;
    /**
     * Fixed download folder. Files are written and looked up by bare name directly inside it.
     */
    private String baseDir = StorageConfig.rootPath + "/albeza_v2/";
    private DownloadListener2 listener;           // 下载成功后的监听,若为null,默认打开文件.

    /**
     * Calls createDir on every construction, so creating the folder is tried before download or
     * isFileExists reads it. A failed mkdirs is not reported.
     */
    private FileDownloader(DownloadBuilder builder) {
        this.tag = builder.tag;
        this.downloadUrl = builder.downloadUrl;
        this.fileName = builder.fileName;
        this.context = builder.context;
        this.listener = builder.listener;
        createDir();
    }

    private void createDir() {
        File file = new File(baseDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static DownloadBuilder builder(Context context) {
        return new DownloadBuilder(context);
    }

    public static class DownloadBuilder {
        private Object tag;
        private String downloadUrl;
        private String fileName;
        public Context context;
        private DownloadListener2 listener;

        /**
         * The context is taken at construction because both ways of opening a file pass it to
         * FileOpener.
         */
        public DownloadBuilder(Context context) {
            this.context = context;
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public DownloadBuilder setListener(DownloadListener2 listener) {
            this.listener = listener;
            return this;
        }

        public DownloadBuilder setDownloadUrl(@NonNull String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public DownloadBuilder setFileName(@NonNull String fileName) {
            this.fileName = fileName;
            return this;
        }

        public FileDownloader build() {
            return new FileDownloader(this);
        }
    }

    public interface DownloadListener2 {
        void onDownloaded(String savePath);
    }

    /**
     * 开始下载
     */
    public void download() {

        // Checks run in this order: empty name, empty URL, then a URL that is not http or https.
        // Each throws IllegalStateException before any network or file work.
        if (TextUtils.isEmpty(fileName)){
            throw new IllegalStateException("===mFileName is null===");
        }
        if (TextUtils.isEmpty(downloadUrl)){
            throw new IllegalStateException("===mDownloadUrl is null===");
        }
        if (!URLUtil.isNetworkUrl(downloadUrl)){
            throw new IllegalStateException(downloadUrl + "===The url is Illegal address.===");
        }
        // A file already saved under this name is opened directly and no download happens, even
        // when a listener is set. For example, a second download of report.pdf just reopens the
        // saved copy.
        if (isFileExists(fileName)) {
            FileOpener.openFile(context, new File(baseDir, fileName));
            return;
        }
        // The AsyncTask receives the URL and the name as params[0] and params[1], and doDownload
        // reads them in that order.
        new DownloadTask().execute(downloadUrl, fileName);

    }

    /**
     * 下载文件
     */
    private void fetchFile(@NonNull final String url) {
        // Uses the url argument but the fileName field, so the name passed to the task is only
        // used afterwards for the existence check.
        try {
            URL mUrl = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) mUrl.openConnection();
            // Asking for identity encoding makes the server send the body uncompressed, so the
            // bytes are written as served.
            httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
            httpURLConnection.setRequestProperty("User-Agent",
                    " Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) " +
                            "Chrome/37.0.2062.120 Safari/537.36");
            // Connect and read each time out after 15 seconds; a timeout lands in the catch below,
            // which logs it and removes the partial file.
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(15000);
            httpURLConnection.connect();
            InputStream inputStream = httpURLConnection.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            //获取网络文件流总长度
            httpURLConnection.getContentLength();
            // Any old file is removed and an empty one created before the status code is read; a
            // non-200 reply deletes it again.
            File file = new File(baseDir, fileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            //获取服务器返回的状态码
            int responseCode = httpURLConnection.getResponseCode();
            //判断HTTP响应的状态码
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // Copies in 4096-byte chunks and writes only readLength bytes of each, so a short
                // last chunk is not padded with stale bytes.
                byte[] bufferBytes = new byte[4096];
                int readLength = 0;
                //创建字节输出流对象
                OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                //循环读取流并且写入到本地
                while ((readLength = bufferedInputStream.read(bufferBytes)) != -1) {
                    //写入到文件夹
                    outputStream.write(bufferBytes, 0, readLength);
                }
                //刷新管道
                outputStream.flush();
                //关闭流
                outputStream.close();
                bufferedInputStream.close();
                // 下载完成
                System.out.println(responseCode + "：下载完成！！！");
            } else {
                file.delete();
                System.out.println(responseCode + "：下载失败！！！");
            }
            // 关闭连接
            httpURLConnection.disconnect();
        } catch (Exception e) {
            // Failures are printed and the partial file removed; nothing reaches the listener from here.
            new File(baseDir, fileName).delete();
            System.out.println("下载失败！！！");
            e.printStackTrace();
        }
    }

    /**
     * @param fileName 要下载的文件名
     * @return 根据下载服务路径下的文件列表判断文件是否存在
     */
    private boolean isFileExists(String fileName) {
        // list() returns null when the folder is missing or cannot be read, and that counts as not
        // found.
        String[] files = new File(baseDir).list();
        if (files == null) {
            return false;
        }
        boolean isExists = false;
        // An exact, case-sensitive match against the folder's direct entries; subfolders are not
        // searched.
        for (int i = 0; i < files.length; i++) {
            if (files[i].equals(fileName)) {
                isExists = true;
                break;
            }
        }
        return isExists;
    }

    /**
     * An inner non-static class, so its steps can reach the enclosing downloader's fileName,
     * baseDir, listener and context.
     */
    class DownloadTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            return doDownload(params);
        }

        @Override
        protected void onPostExecute(String s) {
            onDownloadDone(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * 下载程序
         * @param params downloadUrl,fileName
         */
        protected String doDownload(String... params) {
            // params[1] is the bare file name, not a full path. It is returned unchanged and
            // reaches onPostExecute as savedPath.
            String downUrl = params[0];
            String savePath = params[1];
            fetchFile(downUrl);
            return savePath;
        }

        /**
         * Runs as AsyncTask's onPostExecute on the main thread. The listener gets the bare file
         * name, while the default path opens the file under baseDir.
         */
        protected void onDownloadDone(String savedPath) {
            super.onPostExecute(savedPath);
            // Success is judged only by the name being present; a failed response leaves no file.
            if (isFileExists(savedPath)) {
                if (listener != null) {
                    listener.onDownloaded(savedPath);
                } else {
                    FileOpener.openFile(context, new File(baseDir, savedPath));
                }
            } else {
                // A missing file is only printed; the listener is not called on failure.
                System.out.println("载失败，请稍后重试！！！");
            }

        }
    }
}
