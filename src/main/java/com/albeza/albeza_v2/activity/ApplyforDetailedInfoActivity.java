/*
 * Builds a detail screen at run time: for each key in KEYS it adds a LeftRightText row whose left
 * side is the label at the same index of the applyfor_detail_labels resource and whose right side
 * is that extra's string.
 */
package com.albeza.albeza_v2.activity;

import android.widget.LinearLayout;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LeftRightText;

/**
 * One device application: a row for each value that the application list sends as extras.
 */
public class ApplyforDetailedInfoActivity extends ABBaseActivity {

    /**
     * Order matters here: key i is paired with label i, so the labels array needs at least as many
     * entries as KEYS.
     */
    static final String[] KEYS = {"record_id", "needOperation", "createTime", "merchantName", "merchantNo",
            "bpName", "agentNameParent", "agentNameOne", "mobilephone", "address", "status", "updateTime",
            "remark", "agentNoParent", "agentNoOne", "sn", "isForce"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyfor_detailed_info;
    }

    @Override
    protected void initView() {
        LinearLayout rows = findView(R.id.ll_detail);
        String[] labels = getResources().getStringArray(R.array.applyfor_detail_labels);
        for (int i = 0; i < KEYS.length; i++) {
            LeftRightText row = new LeftRightText(this);
            row.setLeftText(labels[i]);
            // A missing extras bundle, a missing key or a null value all show as a blank value,
            // never as null.
            row.setRightText(extras == null ? "" : extras.getString(KEYS[i], ""));
            rows.addView(row);
        }
    }

    @Override
    protected void initListener() {
    }
}
