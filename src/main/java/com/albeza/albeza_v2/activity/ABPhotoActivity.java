/*
 * Both paths end in the same file: the camera writes there through a FileProvider URI, while a
 * gallery pick is copied there by ImageUtil.loadBitmapAndSave before decoding. Either way
 * onImageReady gets that file, and results that are not OK or carry another request code are
 * ignored.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.albeza.albeza_v2.util.ImageUtil;
import com.albeza.v2_library.image.StorageConfig;

import java.io.File;

/**
 * A screen that takes a photo or picks one from the gallery into
 * &lt;storage&gt;/getPhotoDirName()/&lt;file name&gt;.jpg and hands it to onImageReady, as a
 * bitmap of imageWidth x imageHeight when both are set.
 */
public abstract class ABPhotoActivity extends ABBaseActivity {

    private static final int TAKE_PHOTO = 1001, PICK_IMAGE = 1002;

    protected int imageWidth, imageHeight;
    /**
     * Base name of the saved image; until setFileName changes it, each new photo overwrites the
     * last one under the same name.
     */
    private String fileName = "photo";

    protected abstract String getPhotoDirName();

    protected abstract void onImageReady(File imageFile, Bitmap bitmap);

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private File imageFile() {
        File dir = new File(StorageConfig.rootPath, getPhotoDirName());
        // Creates the folder if needed so the camera app or the copy has somewhere to write.
        dir.mkdirs();
        return new File(dir, fileName + ".jpg");
    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", imageFile()));
        // Lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    public void pickImage() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || (requestCode != TAKE_PHOTO && requestCode != PICK_IMAGE)) return;
        File file = imageFile();
        if (requestCode == PICK_IMAGE) ImageUtil.loadBitmapAndSave(this, data.getData(), file);
        // Scaled to the set size only when both sides are positive; with either left at 0 the full
        // image is decoded.
        Bitmap bitmap = imageWidth > 0 && imageHeight > 0
                ? ImageUtil.decodeThumbnail(file.getPath(), imageWidth, imageHeight)
                : BitmapFactory.decodeFile(file.getPath());
        onImageReady(file, bitmap);
    }
}
