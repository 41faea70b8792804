/*
 * Lets the user build a list of area codes with an AddressPicker popup and hands them back to the
 * caller as one comma-joined string. The picker opens on every resume and again from the add-area
 * text. Each confirmed code goes into the list adapter. The title bar's right button ends the
 * activity and returns the list, if there is one.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.adapter.AreaListAdapter;
import com.albeza.albeza_v2.view.AddressPicker;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

public class MerchantAreaActivity extends ABBaseActivity {

    private TitleBar titleBar;
    private TextView addAreaText;
    private ListView areaList;

    private AddressPicker areaPopup;
    private AreaListAdapter areaAdapter;
    private boolean isSingle = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_area;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("确定");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        addAreaText = (TextView) findView(R.id.tv_add_area);
        areaList = (ListView) findView(R.id.lv_area_list);
        areaAdapter = new AreaListAdapter(activity);
        areaList.setAdapter(areaAdapter);

        areaPopup = new AddressPicker(activity);

        // Without extras isSingle stays false, so several areas may be collected.
        if (extras != null) {
            isSingle = extras.getBoolean("is_single");
        }
    }

    @Override
    protected void initListener() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // The result is set only when at least one area exists; otherwise the activity
                // finishes without setResult and the caller gets Android's default
                // RESULT_CANCELED.
                if (areaAdapter.getData() != null && areaAdapter.getData().size() > 0) {
                    StringBuffer areas = new StringBuffer();
                    for (String s : areaAdapter.getData()) {
                        areas.append(s + ",");
                    }
                    Intent intent = new Intent();
                    // Each code is appended with a trailing comma and the last character is cut
                    // off, e.g. "110000" and "120000" give "110000,120000," and then
                    // "110000,120000".
                    intent.putExtra("area",
                            areas.toString().substring(0, areas.toString().length() - 1));
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        addAreaText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showAreaPicker();
            }
        });

        //城市选择事件
        areaPopup.setCallback(new AddressPicker.AreaSelectListener() {

            @Override
            public void onCityConfirmed(String areaCode) {
                // Duplicates are rejected with a toast and the popup stays open; only an accepted
                // code dismisses it.
                if (!areaAdapter.getData().contains(areaCode)) {
                    // In single mode the adapter data is reset with setData(null) before adding,
                    // so the new code replaces the earlier one.
                    if (isSingle) areaAdapter.setData(null);
                    areaAdapter.addData(java.util.Collections.singletonList(areaCode));
                    areaPopup.dismiss();
                } else {
                    showToast("已存在");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 延迟弹出地区选择窗口
        Handler handler = new Handler();
        // The 100 ms delay gives the activity window time to attach before the popup is anchored
        // to areaList.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                showAreaPicker();
            }
        }, 100);
    }

    private void showAreaPicker() {
        if (areaPopup == null) {
            areaPopup = new AddressPicker(activity);
        }
        // The delayed runnable can fire after finish() has been called, so the popup is only shown
        // while the activity is not finishing.
        if (!isFinishing()) {
            areaPopup.showAtLocation(areaList, Gravity.BOTTOM, 0, 0);
        }
    }


}
