/*
 * RecyclerView that sets itself up as a vertical list, with an animator and row dividers, whether
 * it is built in code or inflated from XML. Every constructor funnels into the three-argument one.
 */
package com.albeza.albeza_v2._recadapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import android.support.v7.widget.DividerItemDecoration;

/**
 * LinearLayout RecyclerView
 */

public class CommonLinerRecyclerView extends RecyclerView {
    public CommonLinerRecyclerView(Context context) {
        this(context, null);
    }

    public CommonLinerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLinerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Lets RecyclerView skip resizing itself when adapter contents change; this is correct
        // only while the view's size comes from its layout parameters, not its rows.
        setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);

        setItemAnimator(new DefaultItemAnimator());

        // 1: vertical list divider
        addItemDecoration(new DividerItemDecoration(context, 1));
    }

    @Override
    public void setAdapter(Adapter adapter) {

        super.setAdapter(adapter);
    }

}
