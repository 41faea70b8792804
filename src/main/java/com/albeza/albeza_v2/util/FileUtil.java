/*
 * Helpers that read a stream, a file or an Android asset fully into memory as bytes or a string,
 * and check whether a name is listed in the app's own directory under the storage root. Each
 * reader copies through a 1024-byte buffer into a ByteArrayOutputStream. Failure is reported only
 * by printing the stack trace and returning a fallback value, so callers must check for an empty
 * string or null. All methods are static and share nothing but the fixed directory path.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;

import com.albeza.v2_library.image.StorageConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Built once when the class loads, so later changes to StorageConfig.rootPath are not picked
     * up here.
     */
    private static final String appDirPath = StorageConfig.rootPath + "/albeza_v2/";

    /**
     * 读取流并转换为字符串
     *
     * @param inStream
     * @return
     */
    public static String readStreamToString(InputStream inStream) {
        // A caller gets an empty string, not null, if reading fails; the stream is not closed here
        // and stays the caller's to close.
        String result = "";
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len;
            while ((len = inStream.read(b, 0, b.length)) != -1) {
                bos.write(b, 0, len);
            }
            // Decodes with the platform default charset.
            result = new String(bos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static byte[] readFileBytes(String filePath) {
        // Stays null when the file is missing or a read fails.
        byte[] result = null;
        try {
            File file = new File(filePath);
            FileInputStream fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1024];
            int n;
            while ((n = fileInputStream.read(b)) != -1) {
                byteArrayOutputStream.write(b, 0, n);
            }
            byteArrayOutputStream.flush();
            fileInputStream.close();
            byteArrayOutputStream.close();
            // Still valid after close(), since closing a ByteArrayOutputStream does not discard
            // its buffer.
            result = byteArrayOutputStream.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读取asset下的文件内容
     *
     * @param context
     * @return
     */
    public static String readAssetAsString(Context context, String fileName) {

        // Null is returned when the asset could not be opened or read.
        String result = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            if (is != null) {
                int len;
                byte[] b = new byte[1024];
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = is.read(b)) != -1) {
                    bos.write(b, 0, len);
                }
                is.close();
                bos.close();
                result = new String(bos.toByteArray());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * 读取App专用目录文件列表判断文件是否存在
     *
     * @param fileName
     * @return
     */
    public static boolean fileExistsInAppDir(String fileName) {
        boolean result = false;

        File appDir = new File(appDirPath);
        // Lists only direct entries, so a name inside a subfolder never matches, while a folder
        // with that name does.
        String[] list = appDir.list();
        // 目录不存在时 list() 返回 null
        if (list == null) {
            return result;
        }
        for (int i = 0; i < list.length; i++) {
            // The comparison is exact and case-sensitive.
            if (list[i].equals(fileName)) {
                result = true;
                break;
            }
        }

        return result;
    }
}
