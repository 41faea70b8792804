package com.albeza.v2_library.image;

import android.os.Environment;

import java.io.File;

public class StorageConfig {

    /** The root of the shared storage, where the app keeps its folders. */
    public static final String rootPath = Environment.getExternalStorageDirectory().getPath();

    public static void deleteFiles(File[] files) {
        // A null array throws. Failed deletes are ignored, and a non-empty directory is not
        // removed.
        for (File file : files) file.delete();
    }
}
