/*
 * Resolves a content Uri to a file-system path by reading the media store's DATA column.
 * getDataPath queries the Uri directly and falls back to the Uri's own path when the query gives
 * no cursor. getRealPath picks a lookup by API level: a direct query below 11, a CursorLoader from
 * 11 to 18, and from 19 on a lookup of the document's media ID among external images. The three
 * getRealPath lookups close their cursor and return null when it has no row.
 */
package com.albeza.albeza_v2.util;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * URI and PATH tools
 */
public class UriPathUtil {

    /**
     * 查询Uri对应的文件路径，查询失败时返回Uri自身的路径
     *
     * @param mContext
     * @param photoUri
     * @return
     */
    public static String getDataPath(Context mContext, Uri photoUri) {
        String photoPath = null;
        ContentResolver resolver = mContext.getContentResolver();
        String[] ids = { MediaStore.Images.Media.DATA };
        Cursor cursor = resolver.query(photoUri, ids, null, null, null);
        // When the resolver returns no cursor, the Uri's own path is returned unchanged.
        if (cursor == null) {
            photoPath = photoUri.getPath();
        } else {
            // If the cursor is empty, moveToFirst is false, and the read is skipped. If
            // the column is missing, getColumnIndex gives -1.
            int columnIndex = cursor.getColumnIndex(ids[0]);
            if (cursor.moveToFirst() && columnIndex >= 0) {
                photoPath = cursor.getString(columnIndex);
            }

            cursor.close();
        }
        return photoPath;
    }

    /**
     * 根据系统版本获取文件路径
     * @param context
     * @param conUri
     * @return
     */
    public static String getRealPath(final Context context, final Uri conUri) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {// api >= 11
            if(sdkVersion < 19) { // api < 19
                return getPathFromCursorLoader(context, conUri);
            } else { // api >= 19
                return getPathFromDocumentUri(context, conUri);
            }
        } else {
            return getPathFromContentUri(context, conUri);
        }
    }

    @TargetApi(19) private static String getPathFromDocumentUri(Context context, Uri fileUri) {
        String[] projections = { MediaStore.Images.Media.DATA };
        // Expects a document ID of the form type:id and keeps the part after the first colon; for
        // example, image:42 gives 42, which is then matched against the media _ID.
        String photoId = DocumentsContract.getDocumentId(fileUri).split(":")[1];

        String selection = MediaStore.Images.Media._ID + "=?";
        String[] selectionArgs = { photoId };
        ContentResolver resolver = context.getContentResolver();
        // Queries all external images rather than the passed Uri, so this path finds only
        // documents whose ID is an image row in the external media store.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projections, selection, selectionArgs, null);
        int idx = cursor.getColumnIndex(projections[0]);
        String filePath = null;
        if(cursor.moveToFirst()) {
            filePath = cursor.getString(idx);
        }
        cursor.close();
        return filePath;
    }

    private static String getPathFromCursorLoader(final Context context, final Uri conUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(context, conUri, proj, null, null, null);
        // Calling loadInBackground directly runs the query on the current thread and returns its
        // cursor synchronously.
        Cursor cursor = loader.loadInBackground();
        String result = null;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(proj[0]);
            if (cursor.moveToFirst() && columnIndex >= 0) {
                result = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return result;
    }

    private static String getPathFromContentUri(final Context context, final Uri conUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(conUri, proj, null, null, null);
        String result = null;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(proj[0]);
            if (cursor.moveToFirst() && columnIndex >= 0) {
                result = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return result;
    }
}
