/*
 * Opens a file in an external viewer. It guesses the MIME type from the extension and shares the
 * file through the app's FileProvider.
 */
package com.albeza.albeza_v2.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

/** Opens a downloaded file in an app that can show its type. */
public final class FileOpener {

    private FileOpener() {
    }

    public static void openFile(Context context, File file) {
        String name = file.getName();
        // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and the whole name
        // is used. For example, "report.PDF" gives "pdf".
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".FileProvider" and must match the provider
        // declared for this app.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file),
                type == null ? "*/*" : type);
        // Grants the viewer read access to the content URI. NEW_TASK lets a context that is not an
        // Activity start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the type, a short toast is shown instead of a crash.
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
