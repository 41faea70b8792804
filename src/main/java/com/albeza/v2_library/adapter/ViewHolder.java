/*
 * Wraps one inflated row and caches its children by id in a SparseArray. Each view is found once,
 * then reused on later binds. The setters look a view up through getView, cast it to the type they
 * need and return the holder, so calls can be chained. CommonAdapter creates it and sets position
 * on each bind.
 */
package com.albeza.v2_library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.v2_library.image.ImageLoader;
import com.albeza.v2_library.view.LeftRightText;

/** One row of a CommonAdapter: finds each child view once and sets its content. */
public class ViewHolder {

    private final Context context;
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Package-private so that CommonAdapter can update it on every getView.
     */
    int position;

    public ViewHolder(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
    }

    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // If findViewById returned null, null is cached, so the next call looks it up again.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (V) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // Takes a colour resource id, not an ARGB value, and resolves it here.
        view.setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setTextWithColor(int viewId, CharSequence text, int colorRes) {
        return setText(viewId, text).setTextColor(viewId, colorRes);
    }

    /**
     * The field is filled and then enabled or disabled, so a row can show a value the user cannot
     * change.
     */
    public ViewHolder setEditText(int viewId, String text, boolean editable) {
        EditText view = getView(viewId);
        view.setText(text);
        view.setEnabled(editable);
        return this;
    }

    /** The LeftRightText itself, so that its colour can follow. */
    public LeftRightText setRightText(int viewId, String text) {
        LeftRightText view = getView(viewId);
        view.setRightText(text);
        return view;
    }

    public ViewHolder setLeftRightText(int viewId, String left, String right) {
        // The right text is set first, and the left text on the LeftRightText returned by
        // setRightText.
        setRightText(viewId, right).setLeftText(left);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        // The image loads through ImageLoader into the ImageView found by id.
        ImageLoader.displayImage(url, (ImageView) getView(viewId));
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
