/*
 * Shows an image tile with a delete icon. It inflates layout_image_view, shows the image
 * center-cropped from a Bitmap or Uri, and on a tap of the delete icon calls DeleteListener with
 * this view's tag. Callers tell tiles apart by setting a String tag on each one.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.albeza.albeza_v2_zfhhr.R;

public class DeleteImageView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private ImageView imageView;//显示图片
    private ImageView deleteView;//删除
    private DeleteListener deleteListener;
    public DeleteImageView(Context context) {
        super(context);
        this.context=context;
        initViews();
        bindListeners();
    }

    private void initViews(){
        LayoutInflater.from(context).inflate(R.layout.layout_image_view,this,true);
        imageView=(ImageView) findViewById(R.id.iv_image);
        // CENTER_CROP fills the tile and crops any overflow instead of letting it show past the
        // edges.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        deleteView=(ImageView)findViewById(R.id.iv_image_delete);
    }

    private void bindListeners(){
        deleteView.setOnClickListener(this);
    }

    public ImageView getImageView(){
        return this.imageView;
    }

    public void setImageViewBitmap(Bitmap bitmap){
        imageView.setImageBitmap(bitmap);
    }
    public void setImageViewUri(Uri uri){
        imageView.setImageURI(uri);
    }

    public interface DeleteListener{
        void onDeleteClick(String tag);
    }

    @Override
    public void onClick(View v) {
        if(deleteListener!=null){
            // The tag is cast to String, so it must be a String or null. A null tag is passed on
            // as null.
            deleteListener.onDeleteClick((String)getTag());
        }
    }

    public void setOnDeleteClickListener(DeleteListener deleteListener){
        this.deleteListener=deleteListener;
    }
}
