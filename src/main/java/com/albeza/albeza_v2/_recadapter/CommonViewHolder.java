/*
 * Row holder used by every adapter here. It keeps the row's root view, the view type it was
 * created for, and a per-row cache of child views keyed by id. Each setter finds its target
 * through getView, casts it to the expected widget type, applies one change and returns the holder
 * so calls can chain. setRightText2 is the exception: it returns the LeftRightText itself.
 */
package com.albeza.albeza_v2._recadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.v2_library.image.ImageLoader;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LeftRightText;

/**
 * 通用的通用RecyclerView.ViewHolder
 */

public final class CommonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child views keyed by id. The cache lives as long as the holder, so a child that exists is
     * found with findViewById only once per row.
     */
    private final SparseArray<View>views;

    private final Context context;

    private final View itemView;

    private final int viewType;

    public CommonViewHolder(@NonNull Context context, @LayoutRes View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        // Holders made with this constructor always report view type 0.
        this.viewType = 0;
        this.views = new SparseArray<>();
    }

    public CommonViewHolder(@NonNull Context context, @LayoutRes View itemView, int viewType) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        this.viewType = viewType;
        this.views = new SparseArray<>();
    }

    /**
     * 获取viewHolder的根视图
     */
    public View getItemView() {
        return itemView;
    }

    /**
     * 获取viewType
     */
    public int getViewType() {
        return viewType;
    }

    @SuppressWarnings("unchecked")
    public <T extends View>T getView(@IdRes int viewId) {
        // On a miss the result is cached even when it is null, and SparseArray.get then returns
        // null again, so an id absent from the layout is searched for on every call.
        View view = views.get(viewId);

        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The unchecked cast takes its type from the assignment at the call site, so asking for
        // the wrong widget type throws ClassCastException there, not here.
        return (T)view;
    }

    public CommonViewHolder setText2(@IdRes int viewId, @Nullable CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public CommonViewHolder setTextWithColor(@IdRes int viewId, @Nullable CharSequence text, @ColorRes int colorId) {
        TextView textView = getView(viewId);
        // colorId is a color resource id resolved through the context's resources, not a packed
        // colour value.
        textView.setTextColor(context.getResources().getColor(colorId));
        textView.setText(text);
        return this;
    }

    public CommonViewHolder setTextRes(@IdRes int viewId, @StringRes int resId) {
        TextView textView = getView(viewId);
        textView.setText(resId);
        return this;
    }

    /**
     * Unlike the other setters, this returns the LeftRightText, so a chained call continues on the
     * widget rather than on the holder.
     */
    public LeftRightText setRightText2(int viewId, String value) {
        LeftRightText tvText = getView(viewId);
        tvText.setRightText(value);
        return tvText;
    }

    public CommonViewHolder setRightTextColor2(int viewId, int color) {
        LeftRightText tvText = getView(viewId);
        tvText.setRightTextColor(color);
        return this;
    }

    public CommonViewHolder setLeftText2(int viewId, String value) {
        LeftRightText tvText = getView(viewId);
        tvText.setLeftText(value);
        return this;
    }

    public CommonViewHolder setLeftRightText(int viewId, String leftValue, String rightValue) {
        LeftRightText tvText = getView(viewId);
        tvText.setLeftText(leftValue);
        tvText.setRightText(rightValue);
        return this;
    }

    public CommonViewHolder setHorizontalRightText(int viewId, String rightValue) {
        HorizontalItemView tvText = getView(viewId);
        tvText.setRightText(rightValue);
        return this;
    }

    public CommonViewHolder setHorizontalRightTextColor(int viewId, int color) {
        HorizontalItemView tvText = getView(viewId);
        tvText.setRightTextColor(color);
        return this;
    }

    /**
     * Does the same as setHorizontalRightText.
     */
    public CommonViewHolder setHorizontalValue(int viewId, String value) {
        HorizontalItemView tvText = getView(viewId);
        tvText.setRightText(value);
        return this;
    }


    public CommonViewHolder setImageResource2(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * The same drawableResId is passed in both of the last two argument positions of
     * ImageLoader.displayImage.
     */
    public CommonViewHolder loadImage(int viewId, String url, int drawableResId) {
        ImageLoader.displayImage(url, (ImageView) getView(viewId), drawableResId, drawableResId);
        return this;
    }

    public CommonViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView imageView = getView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    public CommonViewHolder loadImage(int viewId, String url) {
        ImageLoader.displayImage(url, (ImageView) getView(viewId));
        return this;
    }

}
