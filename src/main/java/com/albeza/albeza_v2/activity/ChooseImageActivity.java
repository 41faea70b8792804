/*
 * Shows either the image at an incoming file path or a sample placeholder for a document item, and
 * lets the user take a photo or pick one from the gallery through the ABPhotoActivity base class.
 * Once the base class delivers the image to onImageReady, the file and its path are returned as
 * the result and the screen closes. The title-bar "完成" button instead returns the current path
 * unchanged.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import java.io.File;

public class ChooseImageActivity extends ABPhotoActivity implements View.OnClickListener {

    private ImageView imageView;
    private Button patButton;
    private Button pictureButton;
    private TextView remarkView;
    private TitleBar titleBar;
    private int itemId;
    private String filePath;
    private Intent requestIntent;
    private Uri imageUri;
    private File imageFile;
    /**
     * Parallel to itemIds: the drawable at index i belongs to the item id at the same index, so
     * both arrays must keep the same length and order.
     */
    private int placeholderDrawables[] = {R.drawable.sfzzm,
            R.drawable.sfzfm, R.drawable.scsfz,
            R.drawable.yhkzm, R.drawable.yyzz, R.drawable.mtz,
            R.drawable.dnz,
            R.drawable.htyz
    };
    private int itemIds[] = {
            9, 10, 8, 11, 12, 13, 14, 16
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_image;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("完成");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        imageView = (ImageView) findView(R.id.iv_image);
        patButton = (Button) findView(R.id.btn_pat);
        pictureButton = (Button) findView(R.id.btn_picture);
        remarkView = (TextView) findView(R.id.tv_photo_remark);

        // Sets the size fields inherited from the photo base class to 300 by 300.
        imageWidth = 300;
        imageHeight = 300;
    }

    @Override
    protected void initListener() {
        requestIntent = getIntent();
        // When "photo" is "1", only the camera button stays visible.
        if ("1".equals(requestIntent.getStringExtra("photo")))
            pictureButton.setVisibility(View.GONE);
        titleBar.setTiteTextView(requestIntent.getStringExtra("tipName"));

        String remark = requestIntent.getStringExtra("remark");
        remarkView.setText(remark);
        // Integer.parseInt throws NumberFormatException if the "itemId" extra is missing or not
        // numeric.
        itemId = Integer.parseInt(requestIntent.getStringExtra("itemId"));
        filePath = requestIntent.getStringExtra("filePath");
        if (filePath != null) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
        } else {
            imageView.setImageResource(getDrawableForItem(itemId));
        }
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("uri", imageUri);
                intent.putExtra("filePath", filePath);
                // Returns the current uri and file fields as they stand, along with the incoming
                // path.
                intent.putExtra("imgFile", imageFile);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        patButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
    }

    /**
     * Looks up the index of itemId in itemIds and returns the drawable at that index. For example,
     * id 8 matches index 2 and id 16 matches index 7; an unknown id such as 99 falls back to the
     * first drawable.
     */
    private int getDrawableForItem(int itemId) {
        if (itemId == itemIds[0])
            return placeholderDrawables[0];
        if (itemId == itemIds[1])
            return placeholderDrawables[1];
        if (itemId == itemIds[2])
            return placeholderDrawables[2];
        if (itemId == itemIds[3])
            return placeholderDrawables[3];
        if (itemId == itemIds[4])
            return placeholderDrawables[4];
        if (itemId == itemIds[5])
            return placeholderDrawables[5];
        if (itemId == itemIds[6])
            return placeholderDrawables[6];
        if (itemId == itemIds[7])
            return placeholderDrawables[7];
        return placeholderDrawables[0];
    }

    @Override
    protected String getPhotoDirName() {
        return "albeza";
    }

    @Override
    protected void onImageReady(File imgFile, Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        Log.d("filePath", "相册读取路径：" + filePath);
        Intent intent = new Intent();
        intent.putExtra("filePath", imgFile.getPath());
        intent.putExtra("imgFile", imgFile);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pat:
                // The file name is set from the item id before the capture or pick starts.
                setFileName(requestIntent.getStringExtra("itemId"));
                takePhoto();
                break;
            case R.id.btn_picture:
                setFileName(requestIntent.getStringExtra("itemId"));
                pickImage();
                break;
        }
    }
}
