/*
 * Lists the merchant types stored in preferences under "MerType". Tapping one saves its name and
 * value to SessionHolder, opens MccActivity with the name as the "MerType" extra, and closes this
 * page. The list is bound in initListener, and nothing is bound when the stored list is null or
 * empty.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.albeza.albeza_v2.adapter.MccTypeAdapter;
import com.albeza.albeza_v2.model.MccType;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.SessionHolder;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.List;
import java.util.Map;

public class SimpleListActivity extends ABBaseActivity implements AdapterView.OnItemClickListener{
    private ListView listView;
    private MccTypeAdapter adapter;
    private List<MccType> mccTypes;
    private String[] names;
    private Intent intent;
    Map<String, List<MccType>> mccMap;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_list;
    }

    @Override
    protected void initView() {
        listView = (ListView) findView(R.id.lv_simple_list);
    }

    @Override
    protected void initListener() {
        mccTypes = PreferenceUtil.getList("MerType");
        // When the list is missing or empty, no adapter or item listener is set, so onItemClick
        // cannot run without mccTypes.
        if (mccTypes == null || mccTypes.size() <= 0) return;
        adapter = new MccTypeAdapter(this, true);
        adapter.addItems(mccTypes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used as an index into mccTypes, the same list handed to the adapter.
        SessionHolder.getInstance().setFirstAndSecondValues(mccTypes.get(position).getSysName(), mccTypes.get(position).getSysValue());
        intent = new Intent();
        intent.putExtra("MerType", mccTypes.get(position).getSysName());
        intent.setClass(this, MccActivity.class);
        startActivity(intent);
        // Finished so that going back from MccActivity skips this list.
        finish();
    }
}
